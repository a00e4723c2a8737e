package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.viewmodel.AccountEvent2
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel

// Ignores clicks that arrive within [limit] milliseconds of the last accepted one.
class ClickLimitAction(
    private val limit: Long,
    private val lastClickTime: MutableState<Long>,
    private val model: ForgetPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        // elapsedRealtime counts from boot and is not affected by changes to the wall clock.
        val currentTime = SystemClock.elapsedRealtime()
        // The comparison is strict. With a limit of 300, taps at 1000 and 1300 drop the second,
        // while a tap at 1301 passes.
        if (currentTime - ClickableLimitModifier.lastClickOf(lastClickTime) > limit) {
            // Only accepted taps update the timestamp, so rapid tapping does not keep extending
            // the blocked window.
            ClickableLimitModifier.storeLastClick(lastClickTime, currentTime)
            model.onAction(AccountEvent2.Back)
        }
    }
}
