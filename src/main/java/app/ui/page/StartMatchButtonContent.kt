/*
 * Draws a white button with a fixed caption whose click sends ProfileEvent.SubmitClicked to the
 * sign-up view model. The button's inner content comes from
 * SignUpStep1Singletons.startButtonContent.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ui.widget.buttonLayout
import com.evnomex.danbao.viewmodel.ProfileEvent
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel

class StartMatchButtonContent(private val model: SignUpStep1ViewModel) {
    @Composable
    fun Content() {
        // Keyed on model, so the lambda is rebuilt only when a different view model instance is
        // passed.
        val onClick = remember(model) { { dispatchStart(model) } }
        buttonLayout(Color.White, "开始遇见", onClick, content = SignUpStep1Singletons.startButtonContent)
    }

    companion object {
        @JvmStatic
        fun dispatchStart(model: SignUpStep1ViewModel) {
            model.onAction(ProfileEvent.SubmitClicked)
        }
    }
}
