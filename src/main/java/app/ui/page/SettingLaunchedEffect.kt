/*
 * Suspending hook whose only action is marking the settings model ready.
 */
package app.ui.page

import com.evnomex.danbao.viewmodel.SettingViewModel

suspend fun SettingLaunchedEffect(model: SettingViewModel) {
    model.markReady()
}
