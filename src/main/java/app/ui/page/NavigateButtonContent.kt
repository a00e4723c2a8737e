/*
 * Renders a top app bar with an empty title. Its back click posts UiEvent.PopBackEvent through
 * FlowBus on the supplied scope, and the controller is handed to the bar itself.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.evnomex.danbao.utils.FlowBus
import app.state.UiEvent
import kotlinx.coroutines.CoroutineScope
import ui.widget.CTopAppBarLayout

class NavigateButtonContent(private val controller: NavController, private val scope: CoroutineScope) {
    @Composable
    fun Content() {
        // Keyed on scope, so the click handler keeps the same identity across recompositions until
        // a different scope is passed.
        val topBarClick = remember(scope) { { sendEvent(scope) } }
        CTopAppBarLayout("", navController = controller, onBackClick = topBarClick)
    }

    companion object {
        @JvmStatic
        fun sendEvent(scope: CoroutineScope) {
            FlowBus.postAnnotated(scope, UiEvent.PopBackEvent)
        }
    }
}
