/*
 * Renders the password input as a stateless field whose value is model.uiState.password, with each
 * edit sent as AccountEvent2.UpdatePassword.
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

class PasswordField(private val model: ForgetPasswordViewModel) {
    @Composable
    fun Content() {
        val password = model.uiState.password
        // ImeAction.Done marks this as the form's last field, and maxLength caps input at 8
        // characters. Nothing here checks the lower bound of 6 that the placeholder names.
        CBasicTextFieldLargeCorner(
            value = password,
            onValueChange = { model.onAction(AccountEvent2.UpdatePassword(it)) },
            color = AppColors.textColor(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            placeholder = "请设置6-8位密码",
            maxLength = 8
        )
    }
}
