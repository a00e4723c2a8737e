/*
 * Shows a snackbar and dismisses it after a set time, so it does not stay for the full Long
 * duration.
 */
package app.extension

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun showCSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    lifecycle: Long = 1000
) {
    coroutineScope {
        val job = launch {
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Long
            )
        }
        // The enclosing coroutineScope waits out this delay, so the caller suspends for about
        // lifecycle milliseconds (1000 by default); cancelling the job then dismisses the
        // snackbar.
        delay(lifecycle)
        job.cancel()
    }
}
