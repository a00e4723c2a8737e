/*
 * Handles the two results of an update check: a toast saying the app is current, or an
 * UpdateDialog given the update data. A weak reference to the last dialog built blocks a second
 * dialog while one is showing, without keeping that dialog alive.
 */
package app.ui.page

import android.content.Context
import app.extension.showToast
import app.update.UpdateDialog
import com.evnomex.danbao.repo.model.response.AppUpdateData
import com.evnomex.danbao.viewmodel.BaseViewModel
import java.lang.ref.WeakReference

object CheckAppUpdateAction {
    private var shownUpdateDialog: WeakReference<UpdateDialog>? = null

    fun showLatestVersionToast(
        context: Context,
        appUpdateData: AppUpdateData
    ) {
        context.showToast("已经是最新的版本了")
    }

    fun showUpdateDialog(
        viewModel: BaseViewModel,
        context: Context,
        appUpdateData: AppUpdateData
    ) {
        // If the earlier dialog is still showing, the new data is dropped; a dismissed or
        // collected dialog lets a new one through.
        if (shownUpdateDialog?.get()?.isShowing == true) return
        // A new dialog object is built when none is showing, bound to the view model's appUpdateUtils.
        val updateDialog = UpdateDialog(viewModel.appUpdateUtils, context)
        shownUpdateDialog = WeakReference(updateDialog)
        if (!updateDialog.isShowing) {
            updateDialog.appUpdateData = appUpdateData
            updateDialog.show()
        }
    }
}
