/*
 * Builds a scrollable profile-editing page from four white rounded groups stacked top to bottom:
 * the header, the details, body metrics, and then job, income, city, relationship status and
 * WeChat. Each row shows a value from model.userInfoState, with null shown as empty text. A tap
 * dispatches a UserProfileAction carrying the field's type and its current value. The view model
 * holds all the state, and this class only reads it and sends actions.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.extension.cleanArea
import model.ContactField
import model.MetricType
import app.ui.theme.AppColors
import com.evnomex.danbao.viewmodel.IntroductionViewModel
import com.evnomex.danbao.viewmodel.UserProfileAction
import kotlinx.coroutines.CoroutineScope

/**
 * The scope is passed only to ProfileHeaderContent, while the model is shared by every group.
 */
class IntroColumnContent(
    private val scope: CoroutineScope,
    private val model: IntroductionViewModel
) {
    @Composable
    fun Content() {
        // rememberScrollState keeps the scroll offset across recompositions, so the stacked groups
        // can run past the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.pageBackground())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these WhiteCornerColumn blocks is the order the groups appear on the
            // page.
            WhiteCornerColumn {
                ProfileHeaderContent(scope, model).render()
            }
            WhiteCornerColumn {
                ProfileDetailsContent(model).render()
            }
            WhiteCornerColumn {
                // The subtitle uses the value read during composition, but onClick reads
                // userInfoState.height again when tapped, so the sheet gets the value current at
                // tap time. A null height shows an empty subtitle and is passed on as null.
                val height = model.userInfoState.height
                IntroductionItem(
                    title = "身高",
                    subtitle = height ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.HEIGHT, model.userInfoState.height))
                    }
                )
                val weight = model.userInfoState.weight
                IntroductionItem(
                    title = "体重",
                    subtitle = weight ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.WEIGHT, model.userInfoState.weight))
                    }
                )
                val charm = model.userInfoState.charm
                IntroductionItem(
                    title = "美丽部位",
                    subtitle = charm ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.CHARM, model.userInfoState.charm))
                    }
                )
            }
            WhiteCornerColumn {
                val job = model.userInfoState.job
                IntroductionItem(
                    title = "职业",
                    subtitle = job ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.JOB, model.userInfoState.job))
                    }
                )
                val income = model.userInfoState.income
                IntroductionItem(
                    title = "收入",
                    subtitle = income ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.INCOME, model.userInfoState.income))
                    }
                )
                // A null city becomes an empty string before cleanArea, which is called here on a
                // non-null receiver. The row shows the cleaned text, but the action below still
                // sends the raw, possibly null, city.
                val city = (model.userInfoState.city ?: "").cleanArea()
                IntroductionItem(
                    title = "城市",
                    subtitle = city,
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.City, model.userInfoState.city))
                    }
                )
                // The relationship row reads the life field and pairs it with
                // MetricType.MARRIED_STATUS.
                val marriedStatus = model.userInfoState.life
                IntroductionItem(
                    title = "情感状态",
                    subtitle = marriedStatus ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenBottomSheetAction(MetricType.MARRIED_STATUS, model.userInfoState.life))
                    }
                )
                val wechat = model.userInfoState.wechat
                // Unlike the rows above, WeChat opens a dialog instead of a bottom sheet, keyed by
                // ContactField.WECHAT, with the literal 20 passed after the current value.
                IntroductionItem(
                    title = "微信",
                    subtitle = wechat ?: "",
                    onClick = {
                        model.dispatch(UserProfileAction.OpenDialogAction(ContactField.WECHAT, model.userInfoState.wechat, 20))
                    }
                )
            }
        }
    }
}
