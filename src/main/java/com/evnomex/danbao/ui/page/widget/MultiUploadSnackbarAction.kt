/*
 * Shows an indefinite snackbar with an action label, and hands the Matisse launcher to
 * uploadAction only if the user presses that action.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource

suspend fun MultiUploadSnackbarAction(
    state: SnackbarHostState,
    msg: String,
    uploadAction: (matisse: ManagedActivityResultLauncher<Matisse, List<MediaResource>>) -> Unit,
    matisse: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
) {
    // Suspends until the snackbar closes; with no timeout and no dismiss button, only the action
    // or an outside dismissal ends it.
    val result = state.showSnackbar(msg, "好的", false, SnackbarDuration.Indefinite)
    when (result) {
        SnackbarResult.ActionPerformed -> uploadAction.invoke(matisse)
        SnackbarResult.Dismissed -> {}
    }
}
