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
        // Gender is display-only: it has no arrow and taps do nothing.
        IntroductionItem(
            "性别",
            model.userInfoState.gender.orEmpty(),
            showArrow = false,
            onItemClick = { noop() }
        )
        IntroductionItem("生日", model.userInfoState.birthday.orEmpty()) { updateBirthday(model) }
    }

    private fun updateNickname(model: IntroductionViewModel) {
        // Opens the edit dialog prefilled with the current nickname, which may be null.
        model.dispatch(
            UserProfileAction.OpenDialogAction(
                contactField = ContactField.NICKNAME,
                content = model.userInfoState.nickname,
                maxLines = 10
            )
        )
    }

    private fun noop() = Unit

    private fun updateBirthday(model: IntroductionViewModel) {
        // Opens the birth picker sheet seeded with the stored birthday, which may be null.
        model.dispatch(
            UserProfileAction.OpenBottomSheetAction(
                metricType = MetricType.Birth,
                value = model.userInfoState.birthday
            )
        )
    }
}
