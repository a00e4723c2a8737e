/*
 * Receives transfer events keyed by request id. Every callback has an empty default body, so
 * implementers override only the events they need.
 */
package app.transfer

interface TransferListener {
    fun onStart(id: Int) {}

    fun onRange(id: Int, start: Long, end: Long) {}

    fun onProgress(id: Int, bytes: Long) {}

    fun onFileReady(id: Int, filepath: String) {}

    fun onFailure(id: Int, statusCode: Int, statusMessage: String?) {}

    companion object {
        // Listener that ignores every event
        val noop: TransferListener = object : TransferListener {
        }
    }
}
