/*
 * Hosts the snackbars posted to the view model's snackbar host state, so messages sent there
 * appear in this composable.
 */
package app.ui.page

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import com.evnomex.danbao.viewmodel.IntroductionViewModel

class SnackbarContent(private val model: IntroductionViewModel) {
    @Composable
    fun render() {
        SnackbarHost(hostState = model.snackbarHostState)
    }
}
