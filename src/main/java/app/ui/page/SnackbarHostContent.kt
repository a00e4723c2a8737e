/*
 * Shows snackbars from the snackbar host state owned by the sign-up step 1 view model, so any
 * messages queued on that state appear here.
 */
package app.ui.page

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel

class SnackbarHostContent(private val model: SignUpStep1ViewModel) {
    @Composable
    fun Content() {
        val snackbarHostState = model.snackbarHostState
        SnackbarHost(snackbarHostState)
    }
}
