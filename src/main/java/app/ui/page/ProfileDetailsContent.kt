/*
 * Renders the nickname, gender and birthday rows of the profile page from the view model's user
 * info. Tapping nickname or birthday dispatches an action that opens an editor. The gender row has
 * no arrow and a no-op click, so it cannot be edited here.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import com.evnomex.danbao.viewmodel.IntroductionViewModel
import com.evnomex.danbao.viewmodel.UserProfileAction
import model.ContactField
import model.MetricType

class ProfileDetailsContent(private val model: IntroductionViewModel) {
    @Composable
    fun render() {
        IntroductionItem("昵称", model.userInfoState.nickname.orEmpty()) { updateNickname(model) }
        IntroductionItem(
            "性别",
            model.userInfoState.sex.orEmpty(),
            arrow = false,
            onClick = { noop() }
        )
        IntroductionItem("生日", model.userInfoState.birthday.orEmpty()) { updateBirthday(model) }
    }

    private fun updateNickname(model: IntroductionViewModel) {
        // The display uses orEmpty, but the raw nickname, possibly null, is passed as the initial
        // text, and the dialog caps input at 10 characters.
        model.dispatch(
            UserProfileAction.OpenDialogAction(
                dialogType = ContactField.NICKNAME,
                initialText = model.userInfoState.nickname,
                maxLength = 10
            )
        )
    }

    private fun noop() = Unit

    private fun updateBirthday(model: IntroductionViewModel) {
        // Birthday is edited in a bottom sheet rather than a dialog, seeded with the current raw
        // value.
        model.dispatch(
            UserProfileAction.OpenBottomSheetAction(
                bottomSheetType = MetricType.Birth,
                initialText = model.userInfoState.birthday
            )
        )
    }
}
