/*
 * Exposes the sign-up screen as a composable function object; invoking it reads the
 * protocol-selection flag from the view model and hands ProtocolRadioButton a callback that sends
 * a Submit action.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction

class SignUpContentLambda(
    private val viewModel: SignUpViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SignUpContent()
    }

    @Composable
    fun SignUpContent() {
        val checked = viewModel.uiState.isProtocolButtonSelected
        ProtocolRadioButton(checked) {
            sendSignUpEvent(viewModel)
        }
    }

    private fun sendSignUpEvent(viewModel: SignUpViewModel) =
        viewModel.onAction(UpdateAction.Submit)
}
