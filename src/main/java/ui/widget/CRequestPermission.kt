package ui.widget

import com.google.accompanist.permissions.PermissionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Shows a granted message, or an explanation with a button that opens the system permission
 * request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CRequestPermission(permission: String) {
    // The remembered state survives recomposition, and its status updates after the user answers
    // the dialog, which recomposes this branch.
    val permissionState = rememberPermissionState(permission = permission)
    if (permissionState.status.isGranted) {
        Text("Camera permission Granted")

    } else {

        Column( verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The rationale flag is true only after an earlier denial while the system still
            // allows asking again.
            val textToShow = if (permissionState.status.shouldShowRationale) {
                // If the user has denied the permission but the rationale can be shown,
                // then gently explain why the app requires this permission
                "The camera is important for this app. Please grant the permission."

            } else {
                // If it's the first time the user lands on this feature, or the user
                // doesn't want to be asked again for this permission, explain that the
                // permission is required
                "Camera not available"
            }
            Text(textToShow)
            // The button is shown on every denied path, including the rationale case.
            Spacer(modifier = Modifier.height(8.dp))
            // Request permission
            CButton(onClick = {launchPermissionRequest(permissionState)}, content = CRequestPermissionComposables.requestPermissionButton)
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun launchPermissionRequest(permissionState: PermissionState) {
    permissionState.launchPermissionRequest()
}
