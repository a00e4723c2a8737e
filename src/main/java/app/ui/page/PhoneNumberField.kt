/*
 * Renders the phone number input as a stateless field whose value is model.uiState.phoneNumber,
 * with each edit sent as AccountEvent2.UpdatePhoneNumber.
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

class PhoneNumberField(private val model: ForgetPasswordViewModel) {
    @Composable
    fun Content() {
        val phone = model.uiState.phoneNumber
        // Uses a numeric keyboard with ImeAction.Next, since the code field follows, and maxLength
        // stops input at 11 characters. Typed text reaches the model only through onValueChange.
        CBasicTextFieldLargeCorner(
            value = phone,
            onValueChange = { model.onAction(AccountEvent2.UpdatePhoneNumber(it)) },
            color = AppColors.textColor(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            placeholder = "请输入手机号",
            maxLength = 11
        )
    }
}
