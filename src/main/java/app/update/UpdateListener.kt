package app.update

interface UpdateListener {
    fun onDownloadStart()

    fun onDownloadPending()

    fun onDownloadProgress(progress: String)

    fun onDownloadError(message: String?)

    fun onDownloadSuccess(message: String?)

    fun onDownloadIdle()
}
