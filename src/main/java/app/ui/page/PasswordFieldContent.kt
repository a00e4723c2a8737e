/*
 * Renders the password input bound to the login view model: the displayed value comes from the
 * model's UI state and every edit is sent back as AccountEvent3.UpdatePassword. The field masks
 * characters, opens a password keyboard with a Done action and is passed a maxLength of 8.
 */
package app.ui.page

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import ui.widget.CBasicTextFieldLargeCornerGradient
import com.evnomex.danbao.viewmodel.AccountEvent3
import com.evnomex.danbao.viewmodel.LoginViewModel

/**
 * 密码输入框
 */
class PasswordFieldContent(private val model: LoginViewModel) {

    @Composable
    fun Content() {
        // Read on each recomposition, so the field shows only what the model has stored.
        val password = model.getUiState().password
        CBasicTextFieldLargeCornerGradient(
            password,
            { onPasswordChanged(model, it) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            visualTransformation = PasswordVisualTransformation(),
            placeholder = "请输入密码",
            maxLength = 8
        )
    }

    /**
     * The typed text is not applied locally; it appears only once the model updates its state from
     * this event.
     */
    private fun onPasswordChanged(model: LoginViewModel, it: String) {
        model.onAction(AccountEvent3.UpdatePassword(it))
    }

}
