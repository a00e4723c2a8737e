/*
 * Forwards transfer events to each request's listener by posting the callback to the given
 * Handler. Listeners therefore run later on that handler's thread, not the caller's. Because posts
 * queue in order, callbacks arrive in the order they were enqueued.
 */
package app.transfer

import android.os.Handler
import java.util.concurrent.Executor

internal class RequestDispatcher(handler: Handler) {
    // Runs every listener callback on the handler's thread
    @JvmField
    val executor = Executor { r: Runnable -> handler.post(r) }

    fun enqueueFailure(request: TransferRequest, statusCode: Int, msg: String?) {
        executor.execute { request.listener.onFailure(request.id, statusCode, msg) }
    }

    fun enqueueRange(request: TransferRequest, startInclusive: Long, end: Long) {
        executor.execute { request.listener.onRange(request.id, startInclusive, end) }
    }

    fun enqueueStart(request: TransferRequest) {
        executor.execute { request.listener.onStart(request.id) }
    }

    fun enqueueProgress(request: TransferRequest, bytes: Long) {
        executor.execute { request.listener.onProgress(request.id, bytes) }
    }

    fun enqueueFileReady(request: TransferRequest) {
        // The filepath is read when the callback runs, not when it is enqueued.
        executor.execute { request.listener.onFileReady(request.id, request.filepath) }
    }
}
