/*
 * Draws the SMS-code button that overlays the code field. Its enabled state and label both come
 * from the view model, and a click sends AccountEvent2.Save.
 */
package app.ui.page

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnomex.danbao.viewmodel.AccountEvent2
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel
import ui.widget.CTextButton

class ResendButton(private val model: ForgetPasswordViewModel) {
    @Composable
    fun Content() {
        val text = ResendText(model)
        // The -15.dp x offset moves the button 15.dp in from the right edge of the Box it is
        // aligned to.
        CTextButton(
            onClick = { requestResend(model) },
            modifier = Modifier.offset((-15).dp, 0.dp),
            enabled = model.uiState.smsCodeButtonEnabled,
            content = { text.ResendContent(this) }
        )
    }

    private fun requestResend(model: ForgetPasswordViewModel) {
        model.onAction(AccountEvent2.Save)
    }
}
