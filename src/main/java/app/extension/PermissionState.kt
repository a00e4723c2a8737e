package app.extension

/**
 * The outcome of one Qiniu upload: the HTTP status, the error text, or the stored key.
 */
data class PermissionState(val code: Int, val message: String? = null, val key: String? = null)
