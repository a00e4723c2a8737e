/*
 * Opens the nickname edit dialog through the profile view model, dropping any click that comes
 * within limitMs of the last accepted one.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import model.ContactField
import com.evnomex.danbao.viewmodel.ProfileAction
import com.evnomex.danbao.viewmodel.ProfileViewModel

/** Action opening nickname dialog honoring click limiter. */
class ClickLimitNicknameAction(
    private val limitMs: Long,
    private val lastClick: MutableState<Long>,
    private val model: ProfileViewModel,
) {
    fun onClick() {
        val now = SystemClock.elapsedRealtime()
        if (now - ClickLimitNicknameModifier.readLastClick(lastClick) > limitMs) {
            ClickLimitNicknameModifier.writeLastClick(lastClick, now)
            // A missing userInfo or nickname becomes an empty string, so the dialog always gets a
            // non-null starting value.
            val nickname = model.userInfoState.value.userInfo?.nickname.orEmpty()
            model.dispatch(ProfileAction.OpenDialog(ContactField.NICKNAME, nickname))
        }
    }
}
