// Stand-in for the IM chat kit's dialog callback (a UI kit module, not on Maven Central): what the kit hands
// the app's service provider (app.support.KitActions.configure) to receive the dialog it made.
package support

import android.app.AlertDialog

interface LocationPermissionState {
    fun onDialogCreated(dialog: AlertDialog)
}
