/*
 * Dialog that shows an update's notes and version and registers itself with AppUpdateUtils, so
 * download events rewrite its update button text. appUpdateData must be set before the dialog is
 * first created, because onCreate binds views and then reads it. If it is null, nothing is bound
 * and no listener is added. Force updates hide the close and cancel controls and block dismissal
 * by touching outside. Cancel stores the version under the same key handleUpdate checks.
 */
package app.update

import enums.UpdateType
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.utils.AppUtils
import app.utils.DataStoreUtils
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.AppUpdateData

class UpdateDialog(val appUpdateUtils: AppUpdateUtils, context: Context) : Dialog(context),
    UpdateListener {
    private var contentView: TextView? = null
    private var updateButton: TextView? = null
    private var closeButton: ImageView? = null
    private var versionView: TextView? = null
    private var cancelButton: TextView? = null
    /**
     * Read only in onCreate, so assigning it after the dialog is created has no effect on the
     * shown content.
     */
    var appUpdateData: AppUpdateData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_update_dialog)
        bindViews()
        bindUpdateInfo()
    }

    init {
        // Runs at construction, before onCreate, so the window shows only the layout's own
        // content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDownloadStart() {
        updateButton?.text = "下载中"
    }

    override fun onDownloadPending() {

    }

    override fun onDownloadProgress(progress: String) {
        updateButton?.text = "下载中..." + progress + "%"
    }

    override fun onDownloadError(message: String?) {
        // The update button's click is replaced, so the next tap opens the app market instead of
        // retrying the download. The tap does nothing if package info is null.
        updateButton?.text = "下载失败,去应用市场更新"
        updateButton?.setOnClickListener {
            val packageInfo: PackageInfo = AppUtils.getPackageInfo2(context) ?: return@setOnClickListener
            AppUtils.openMarket(context, packageInfo.packageName)
        }
    }

    /**
     * The message here is the downloaded file's path, which this dialog does not use.
     */
    override fun onDownloadSuccess(message: String?) {
        updateButton?.text = "立即更新"
    }

    override fun onDownloadIdle() {
    }

    fun bindViews() {
        contentView = findViewById(R.id.tv_content)
        updateButton = findViewById(R.id.tv_update)
        closeButton = findViewById(R.id.iv_close)
        versionView = findViewById(R.id.tv_version)
        cancelButton = findViewById<View>(R.id.tv_btn1) as TextView
    }

    fun bindUpdateInfo() {
        // This non-null local shadows the property, and the click lambdas below capture it.
        val appUpdateData = this.appUpdateData ?: return
        appUpdateUtils.addListener(this)
        contentView?.text = appUpdateData.message ?: ""
        contentView?.movementMethod = ScrollingMovementMethod.getInstance()
        versionView?.text = "v" + appUpdateData.versionName
        val updateType: UpdateType = UpdateType.fromValue(appUpdateData.updateType)
        if (updateType == UpdateType.FORCE) {
            closeButton?.visibility = View.GONE
            cancelButton?.visibility = View.GONE
            // Requires the update button to exist in the layout with a LinearLayout parent, so the
            // margins can be set directly.
            val updateButtonLayoutParams: LinearLayout.LayoutParams =
                updateButton!!.layoutParams as LinearLayout.LayoutParams
            updateButtonLayoutParams.setMargins(
                AppUtils.dpToPx(45F), AppUtils.dpToPx(15F),
                AppUtils.dpToPx(45F), AppUtils.dpToPx(40F)
            )
            updateButton?.layoutParams = updateButtonLayoutParams
            setCanceledOnTouchOutside(false)
        } else {
            // For non-force updates the cancel button keeps its layout visibility.
            closeButton?.visibility = View.VISIBLE
            setCanceledOnTouchOutside(true)
        }
        closeButton?.setOnClickListener { v: View? -> dismiss() }
        cancelButton?.setOnClickListener { v: View? ->
            DataStoreUtils.putIntSync("ignore_app_version", appUpdateData.versionNumber)
            dismiss()
        }
        // A repeated tap during a download only shows the "downloading" toast from startDownload.
        updateButton?.setOnClickListener { v: View? -> appUpdateUtils.startDownload(appUpdateData) }
    }
}
