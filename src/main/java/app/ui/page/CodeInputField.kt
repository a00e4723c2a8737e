/*
 * Shows the verification code entry for sign-up. Content reads model.uiState.smsCode and routes
 * each new value from onValueChange through onCodeChanged as an UpdateSmsCode action, so the
 * displayed text comes from the view model state.
 */
package app.ui.page

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import ui.widget.CBasicTextFieldLargeCornerGradient

//验证码输入
class CodeInputField(private val model: SignUpViewModel) {

    @Composable
    fun Content() {
        // Input uses a numeric keyboard and the Next IME action, and maxLength 6 is passed to the
        // widget.
        CBasicTextFieldLargeCornerGradient(
            value = model.uiState.smsCode,
            onValueChange = { s -> onCodeChanged(model, s) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            placeholder = "请输入验证码",
            maxLength = 6
        )
    }

    private fun onCodeChanged(model: SignUpViewModel, code: String) {
        model.onAction(UpdateAction.UpdateSmsCode(code))
    }
}
