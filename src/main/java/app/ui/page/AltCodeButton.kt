/*
 * Renders the resend-code button for the new phone number, driven entirely by the phone state of a
 * SettingViewModel. Each recomposition reads getPhoneState() again. When the button is enabled, it
 * shows the state's button text. When disabled, it shows that text in the highlight color followed
 * by a fixed suffix in the secondary color. A click dispatches UpdateState.NewPhoneSendSms to the
 * model.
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
import com.evnomex.danbao.viewmodel.UpdateState
import ui.widget.CTextButton

class AltCodeButton(
    private val model: SettingViewModel
) {
    @Composable
    fun Content() {
        // Both the enabled flag and the content branch read newSmsCodeButtonEnabled, so the
        // countdown variant only ever shows on a button that cannot be clicked.
        CTextButton(
            onClick = {
                dispatchResendCode(model)
            },
            modifier = Modifier.offset(x = (-6).dp, y = 10.dp)
            ,
            enabled = (model.getPhoneState().newSmsCodeButtonEnabled)
        ) {
            if (model.getPhoneState().newSmsCodeButtonEnabled) {
                Text(
                    model.getPhoneState().newSmsCodeButtonText,
                    color = AppColors.highlight(),
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                // Countdown: remaining time followed by "后再获取"
                Text(
                    buildAnnotatedString {
                        // This outer span sets bodyMedium size for both inner spans, because this
                        // Text gets no style argument.
                        withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                            withStyle(style = SpanStyle(color = AppColors.highlight())) {
                                append(model.getPhoneState().newSmsCodeButtonText)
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
     * The model owns the send and any countdown; the button changes no state itself.
     */
    private fun dispatchResendCode(model: SettingViewModel) {
        model.dispatch(UpdateState.NewPhoneSendSms)
    }

}
