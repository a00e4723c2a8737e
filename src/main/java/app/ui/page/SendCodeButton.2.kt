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
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import ui.widget.CTextButton

class SendCodeButton(private val model: SignUpViewModel) {

    @Composable
    fun Content() {
        // enabled follows canResend, so the button ignores taps while the countdown text is shown.
        CTextButton(
            onClick = { onSendCodeClick(model) },
            Modifier.offset(x = -15.dp),
            enabled = model.uiState.canResend,
        ) {
            // When canResend is true, countdownText is shown alone in the primary color. Otherwise
            // the "后再获取" suffix is appended to it.
            if (model.uiState.canResend) {
                Text(
                    text = model.uiState.countdownText,
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppColors.primary()
                )
            } else {
                // 显示倒计时状态
                Text(
                    text = buildAnnotatedString {
                        // The outer span fixes one font size, so both inner spans match in size
                        // and differ only in color.
                        withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                            withStyle(style = SpanStyle(color = AppColors.primary())) {
                                append(model.uiState.countdownText) // 倒计时数字，主题色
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
     * A tap only sends UpdateAction.Dismiss to the view model.
     */
    private fun onSendCodeClick(model: SignUpViewModel) {
        model.onAction(UpdateAction.Dismiss)
    }
}
