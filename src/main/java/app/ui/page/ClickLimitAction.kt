/*
 * Wraps an action as a plain function value that runs it only when more than intervalMs has passed
 * since the last accepted call. The last-call time is read and written through the caller's
 * MutableState via ClickableLimitModifier, so instances given the same state object share one
 * cooldown. The secondary constructors fix the action to a single view-model event.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.viewmodel.AccountEvent2
import com.evnomex.danbao.viewmodel.AccountEvent3
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel
import com.evnomex.danbao.viewmodel.LoginViewModel

class ClickLimitAction(private val intervalMs: Long,  private val  lastClickTime: MutableState<Long> , private val action: () -> Unit) :
    () -> Unit {

    constructor(intervalMs: Long, lastClickTime: MutableState<Long>, model: LoginViewModel) :
        this(intervalMs, lastClickTime, { model.onAction(AccountEvent3.Confirm) })

    // Ignores clicks that arrive within [limit] milliseconds of the last accepted one.
    constructor(limit: Long, lastClickTime: MutableState<Long>, model: ForgetPasswordViewModel) :
        this(limit, lastClickTime, { model.onAction(AccountEvent2.Back) })

    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        // 距上次点击超过 intervalMs 才触发
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes cannot unlock or block clicks. The
        // test is strict: with intervalMs 300 and a last click at 1000, a click at 1300 is dropped
        // and one at 1301 runs.
        if (currentTimeMillis - ClickableLimitModifier.lastClickOf(lastClickTime) > intervalMs) {
            // The time is stored before the action runs, so the cooldown counts from when the
            // click was accepted.
            ClickableLimitModifier.storeLastClick(lastClickTime, currentTimeMillis)
            action()
        }
    }
}
