/*
 * Renders a send-code button backed by one of two view models, chosen by which constructor built
 * the instance. Built with a SettingViewModel, it reads the old-phone fields of getPhoneState()
 * and dispatches UpdateState.OldPhoneSendSms on click. Built with a SignUpViewModel, it reads
 * uiState and calls onAction with UpdateAction.Dismiss. In both modes an enabled button shows the
 * plain button text, and a disabled one shows that text in an accent color followed by a fixed
 * suffix in the secondary color.
 */
package app.ui.page

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.evnomex.danbao.viewmodel.SettingViewModel
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import com.evnomex.danbao.viewmodel.UpdateState
import ui.widget.CTextButton

class SendCodeButton {
    /**
     * Each instance sets exactly one of these two lateinit fields, and reading the other one
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var model: SettingViewModel
    private lateinit var signUpModel: SignUpViewModel

    constructor(model: SettingViewModel) {
        this.model = model
    }

    constructor(model: SignUpViewModel) {
        signUpModel = model
    }

    @Composable
    fun Content() {
        // The early return is what keeps a sign-up instance from reaching the settings branch
        // below, which reads the unset model.
        if (::signUpModel.isInitialized) {
            SignUpContent()
            return
        }
        // The settings variant is offset by (-6, 10) dp, while the sign-up variant shifts only x,
        // by -15 dp.
        CTextButton(
            onClick = {
                      dispatchSendCode(model)
            },
            modifier = Modifier.offset(x = (-6).dp,y=10.dp)
            ,
            enabled = (model.getPhoneState().oldSmsCodeButtonEnabled)
        ) {
            // This branches on the same oldSmsCodeButtonEnabled flag as enabled, so the text with
            // the suffix appears only while clicks are blocked.
            if (model.getPhoneState().oldSmsCodeButtonEnabled) {
                Text(
                    model.getPhoneState().oldSmsCodeButtonText,
                    color = AppColors.highlight(),
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                // Countdown: remaining time followed by "后再获取"
                Text(
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                            withStyle(style = SpanStyle(color = AppColors.highlight())) {
                                append(model.getPhoneState().oldSmsCodeButtonText)
                            }
                            withStyle(style = SpanStyle(color = AppColors.textSecondary())) {
                                append("后再获取")
                            }
                        }
                    })
            }
        }
    }
    /**
     * The send is left to the settings model, which reacts to the old-phone send action.
     */
    private fun dispatchSendCode(model: SettingViewModel) {
        model.dispatch(UpdateState.OldPhoneSendSms)
    }

    @Composable
    private fun SignUpContent() {
        // The sign-up variant uses the primary color and bodyMedium for its enabled text, where
        // the settings variant uses the highlight color and bodySmall.
        CTextButton(
            onClick = { onSendCodeClick(signUpModel) },
            Modifier.offset(x = -15.dp),
            enabled = signUpModel.uiState.smsCodeButtonEnabled,
        ) {
            if (signUpModel.uiState.smsCodeButtonEnabled) {
                Text(
                    text = signUpModel.uiState.smsCodeButtonText,
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppColors.primary()
                )
            } else {
                // 显示倒计时状态
                Text(
                    text = buildAnnotatedString {
                        // The outer span fixes the size for both colored parts, since this Text
                        // gets no style argument.
                        withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                            withStyle(style = SpanStyle(color = AppColors.primary())) {
                                append(signUpModel.uiState.smsCodeButtonText) // 倒计时数字，主题色
                            }
                            withStyle(style = SpanStyle(color = AppColors.textSecondary())) {
                                append("后再获取") // “后再获取”，次要色
                            }
                        }
                    },

                    )
            }

        }
    }

    /**
     * This forwards a single UpdateAction to the sign-up model; the button holds no countdown of
     * its own.
     */
    private fun onSendCodeClick(model: SignUpViewModel) {
        model.onAction(UpdateAction.Dismiss)
    }
}
