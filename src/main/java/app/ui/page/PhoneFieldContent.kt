/*
 * Renders the phone-number input bound to the login view model: the value is read from the UI
 * state and each edit is dispatched as AccountEvent3.UpdatePhone. It requests a number keyboard
 * with a Next action and is passed a maxLength of 11.
 */
package app.ui.page

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ui.widget.CBasicTextFieldLargeCornerGradient
import com.evnomex.danbao.viewmodel.AccountEvent3
import com.evnomex.danbao.viewmodel.LoginViewModel

/**
 * 手机号输入框
 */
class PhoneFieldContent( private val model: LoginViewModel) {

    @Composable
    fun Content() {
        val phone = model.getUiState().phoneNumber
        CBasicTextFieldLargeCornerGradient(phone, { onPhoneChanged(model, it) }, placeholder = "请输入手机号",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            maxLength = 11)
    }

    /**
     * Until the model stores the new number, the field keeps showing the old value.
     */
    private fun onPhoneChanged(model: LoginViewModel, it: String) {
        model.onAction(AccountEvent3.UpdatePhone(it))
    }
}
