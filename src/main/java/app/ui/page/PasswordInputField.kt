/*
 * Shows the password entry for sign-up. Content reads model.uiState.password and hands each new
 * value from onValueChange to onPasswordChanged, which sends it to the view model as an
 * UpdatePassword action, so the field displays the view model state.
 */
package app.ui.page

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import ui.widget.CBasicTextFieldLargeCornerGradient

//密码输入
class PasswordInputField(private val model: SignUpViewModel) {

    @Composable
    fun Content() {
        // Uses a password keyboard with the Done IME action, and maxLength 8 matches the upper
        // bound of 8 in the placeholder.
        CBasicTextFieldLargeCornerGradient(
            value = model.uiState.password,
            onValueChange = { s -> onPasswordChanged(model, s) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            placeholder = "请设置6-8位密码",
            maxLength = 8
        )
    }

    private fun onPasswordChanged(model: SignUpViewModel, password: String) {
        model.onAction(UpdateAction.UpdatePassword(password))
    }
}
