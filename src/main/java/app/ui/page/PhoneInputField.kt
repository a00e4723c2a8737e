package app.ui.page

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import ui.widget.CBasicTextFieldLargeCornerGradient

//手机号输入
class PhoneInputField(private val model: SignUpViewModel) {

    @Composable
    fun Content() {
        // The field shows model.uiState.phoneNumber, so typed text appears only after the view model
        // applies the update. maxLength 11 goes to the widget.
        CBasicTextFieldLargeCornerGradient(
            value = model.uiState.phoneNumber,
            onValueChange = { s -> onPhoneChanged(model, s) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            placeholder = "请输入手机号",
            maxLength = 11
        )
    }

    /**
     * Each edit is forwarded whole as UpdatePhoneNumber. Nothing is filtered here.
     */
    private fun onPhoneChanged(model: SignUpViewModel, phone: String) {
        model.onAction(UpdateAction.UpdatePhoneNumber(phone))
    }
}
