/*
 * Fetches the latest release, decides whether it applies to the installed build, and downloads the
 * package while reporting progress to registered listeners. checkUpdate requests the release and
 * passes its data to handleUpdate. handleUpdate filters by version code, by the ignored optional
 * version and by external storage state before calling the caller's action. startDownload is
 * guarded by the shared downloading flag and falls back to the app market when there is no URL.
 * Otherwise it enqueues a high-priority transfer whose callbacks drive the onDownload methods,
 * which update the flag, notify listeners and install the finished file.
 */
package app.update

import enums.UpdateType
import android.content.Context
import android.os.Environment
import android.widget.Toast
import app.api.ApiService
import app.extension.logDebug
import app.transfer.TransferListener
import app.transfer.TransferManager
import app.transfer.TransferPriority
import app.transfer.TransferRequest
import app.utils.AppUtils
import app.utils.DataStoreUtils
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.response.AppUpdateData
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat

class AppUpdateUtils(private val context: Context, var repoApi: ApiService) {
    /**
     * A LinkedHashSet keeps listeners in registration order and ignores a second add of the same
     * instance.
     */
    private val listeners: MutableSet<UpdateListener> = LinkedHashSet()

    /**
     * Set when a transfer is enqueued and on start or progress, and cleared on completion or
     * error. While it is true, startDownload only shows a toast.
     */
    private var downloading = false

    /**
     * Null is skipped, and the method returns this so calls can be chained.
     */
    fun addListener(listener: UpdateListener?): AppUpdateUtils {
        if (null != listener) {
            listeners.add(listener)
        }
        return this
    }

    suspend fun checkUpdate(
        showIgnoredVersion: Boolean = false,
        noUpdateAction: (AppUpdateData) -> Unit = {
        },
        action: (AppUpdateData) -> Unit
    ) {
        val result = repoApi.getLatestAppRelease()
        // A failure is only logged, and a success with null data does nothing, so in both cases
        // neither callback runs.
        when (result) {
            is ApiResult.Success -> {
                result.value.data?.let {
                    handleUpdate(it, showIgnoredVersion, noUpdateAction, action)
                }
            }
            is ApiResult.Failure -> {
                logDebug("checkUpdate请求抛出异常" + result.errorText)
            }
        }
    }

    fun handleUpdate(
        data: AppUpdateData,
        showIgnoredVersion: Boolean = false,
        noUpdateAction: (AppUpdateData) -> Unit = {
        },
        action: (AppUpdateData) -> Unit
    ) {
        // No update applies when the installed code is at least the server's, e.g. installed 12
        // and server 12 goes to noUpdateAction.
        if (AppUtils.getVersionCode(context) >= data.versionNumber) {
            noUpdateAction(data)
            return
        }
        // Only OPTIONAL updates can be suppressed by the stored ignored version; any other type
        // passes this check.
        val type = UpdateType.fromValue(data.updateType)

        // Skip an optional update the user chose to ignore, unless asked to show it
        if (type == UpdateType.OPTIONAL && DataStoreUtils.getIntSync(
                "ignore_app_version",
                -1
            ) == data.versionNumber
            && !showIgnoredVersion
        ) {
            return
        }
        // Without mounted external storage, it returns without calling either callback.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            logDebug("sdk卡未加载")
            return
        }
        action(data)
    }

    fun startDownload(appUpdateData: AppUpdateData) {
        if (downloading) {
            Toast.makeText(context, "下载中，请稍等", Toast.LENGTH_SHORT).show()
            return
        }
        val downUrl = appUpdateData.downUrl
        // With no URL, the app market page for this package is opened, if package info is
        // available, and the downloading flag stays false.
        if (downUrl == null) {
            AppUtils.getPackageInfo2(context)?.let {
                AppUtils.openMarket(context, it.packageName)
            }
            return
        }

        // The flag is set before enqueueing, so a second tap while the task is still queued gets
        // the toast instead of starting another transfer.
        downloading = true
        TransferManager.Builder()
            .context(context)
            .build()
            .enqueue(
                request = TransferRequest.Builder()
                    .url(downUrl)
                    .priority(TransferPriority.HIGH)
                    .listener(object : TransferListener {
                        // This makes onDownloadStart fire once, on the first progress callback,
                        // rather than from onStart.
                        private var started = false

                        override fun onFailure(taskId: Int, code: Int, message: String?) {
                            super.onFailure(taskId, code, message)
                            // Listeners receive only the message from this Throwable, which may be
                            // null.
                            onDownloadError(Throwable(message = message))
                        }

                        override fun onProgress(taskId: Int, progress: Long) {
                            super.onProgress(taskId, progress)
                            if (!started) {
                                started = true
                                onDownloadStart()
                            }
                        }

                        override fun onFileReady(taskId: Int, filepath: String) {
                            super.onFileReady(taskId, filepath)
                            onDownloadComplete(File(filepath))
                        }

                        override fun onStart(taskId: Int) {
                            super.onStart(taskId)
                        }

                        override fun onRange(taskId: Int, downloaded: Long, total: Long) {
                            super.onRange(taskId, downloaded, total)
                            val df: NumberFormat = DecimalFormat("#.##")
                            logDebug("download:$downloaded/$total")
                            // The percentage is formatted to at most two decimals, e.g. 512 of
                            // 2048 gives "25" and 1 of 3 gives "33.33"; listeners add the percent
                            // sign.
                            onDownloadProgress(df.format(downloaded * 100.0 / total))
                        }

                    })
                    .build(),
            )

    }

    /**
     * Listeners receive the file path before the install is started.
     */
    fun onDownloadComplete(file: File) {
        downloading = false
        listeners.forEach {
            it.onDownloadSuccess(file.path)
        }
        logDebug("文件下载完成，准备安装，文件地址：${file.path}")
        AppUtils.installApk(context, file)
    }

    fun onDownloadError(error: Throwable?) {
        downloading = false
        listeners.forEach {
            it.onDownloadError(error?.message)
        }
        logDebug("文件下载出错，异常信息为：" + error?.message)
    }

    fun onDownloadStart() {
        logDebug("文件开始下载")
        downloading = true
        listeners.forEach {
            it.onDownloadStart()
        }
    }

    fun onDownloadProgress(progress: String) {
        downloading = true
        listeners.forEach {
            it.onDownloadProgress(progress)
        }
        logDebug("文件正在下载中，进度为${progress}%")
    }
}
