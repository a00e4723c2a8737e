/*
 * Acts as a clickable onClick callback that dispatches ProfileAction.CloseDialog to model only
 * when more than limitMs has passed since the last accepted click.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.viewmodel.ProfileAction
import com.evnomex.danbao.viewmodel.ProfileViewModel

class ClickLimitViewModelAction(
    val limitMs: Long,
    val lastClick: MutableState<Long>,
    val model: ProfileViewModel
) : () -> Unit {

    fun clickIfAllowed() {
        val now = SystemClock.elapsedRealtime()
        val previous = ClickLimitIndicationModifier.getLastClickTime(lastClick)
        // Ignore clicks that arrive within limitMs of the last accepted one
        if (now - previous > limitMs) {
            ClickLimitIndicationModifier.setLastClickTime(lastClick, now)
            model.dispatch(ProfileAction.CloseDialog)
        }
    }

    override fun invoke() {
        clickIfAllowed()
    }
}
