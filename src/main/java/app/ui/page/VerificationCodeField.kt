/*
 * Renders the SMS code input, reading model.uiState.smsCode and sending each edit as
 * AccountEvent2.UpdateSmsCode, so the view model holds the value.
 */
package app.ui.page

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.theme.AppColors
import com.evnomex.danbao.viewmodel.AccountEvent2
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel
import ui.widget.CBasicTextFieldLargeCorner

class VerificationCodeField(private val model: ForgetPasswordViewModel) {
    @Composable
    fun Content() {
        val code = model.uiState.smsCode
        // Uses a numeric keyboard with ImeAction.Next, as the password field follows, and
        // maxLength caps input at 6 characters. The parent Box draws ResendButton over this
        // field's right end.
        CBasicTextFieldLargeCorner(
            value = code,
            onValueChange = { model.onAction(AccountEvent2.UpdateSmsCode(it)) },
            color = AppColors.textColor(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            placeholder = "请输入验证码",
            maxLength = 6
        )
    }
}
