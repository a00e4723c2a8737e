/*
 * Chooses the resend button's label from model.uiState. While smsCodeButtonEnabled is true it
 * shows smsCodeButtonText alone in the primary color. Otherwise it builds an annotated string of
 * that text plus a fixed suffix in the secondary color.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.theme.AppColors
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel

class ResendText(private val model: ForgetPasswordViewModel) {
    @Composable
    fun ResendContent(rowScope: RowScope) {
        if (model.uiState.smsCodeButtonEnabled) {
            Text(
                text = model.uiState.smsCodeButtonText,
                color = AppColors.primaryColor(),
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            val annotated = buildAnnotatedString {
                // The outer span sets bodyMedium's font size, so the disabled label matches the
                // enabled one, whose style is bodyMedium.
                withStyle(SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                    withStyle(SpanStyle(color = AppColors.primaryColor())) {
                        append(model.uiState.smsCodeButtonText)
                    }
                    withStyle(SpanStyle(color = AppColors.secondaryColor())) {
                        append("后再获取")
                    }
                }
            }
            Text(annotated)
        }
    }
}
