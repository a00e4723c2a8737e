/*
 * Starts each download at once on OkHttp's background threads and streams the body to a file named
 * from the URL. Start, progress, range, ready and failure events go through RequestDispatcher.
 * enqueue sets request.filepath before any event is sent, so listeners can read it.
 */
package app.transfer

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.utils.AppUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads each request's URL into the app's APK directory with OkHttp, reporting to its listener
 * on the main thread.
 */
class TransferManager private constructor(private val context: Context) {
    private val client = OkHttpClient()
    private val dispatcher = RequestDispatcher(Handler(Looper.getMainLooper()))

    fun enqueue(request: TransferRequest): Int {
        // The name is the last path segment without its query: a URL ending 'app.apk?x=1' gives
        // 'app.apk'. A URL ending in '/' falls back to the request id plus '.apk'.
        val name = request.url.substringAfterLast('/').substringBefore('?').ifEmpty { "${request.id}.apk" }
        request.filepath = File(AppUtils.getApkDirectory(context), name).path
        dispatcher.enqueueStart(request)
        client.newCall(Request.Builder().url(request.url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A ResponseException reports its status code; any other IOException reports -1.
                dispatcher.enqueueFailure(request, (e as? ResponseException)?.statusCode ?: -1, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { save(request, it) }
                    dispatcher.enqueueFileReady(request)
                } catch (e: IOException) {
                    // An IOException from save skips the ready event and is reported through
                    // onFailure instead.
                    onFailure(call, e)
                }
            }
        })
        return request.id
    }

    private fun save(request: TransferRequest, response: Response) {
        if (!response.isSuccessful) throw ResponseException(response.code, response.message)
        val body = response.body ?: throw ResponseException(response.code, "empty body")
        // contentLength is -1 when the server sends no length, and that -1 is passed as the total
        // in range events.
        val total = body.contentLength()
        val file = File(request.filepath).apply { parentFile?.mkdirs() }
        var done = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    // Both events are posted for every chunk read, each chunk up to 8192 bytes,
                    // with done as the running byte count.
                    dispatcher.enqueueProgress(request, done)
                    dispatcher.enqueueRange(request, done, total)
                }
            }
        }
    }

    class Builder {
        private var context: Context? = null

        fun context(context: Context) = apply { this.context = context.applicationContext }

        /**
         * checkNotNull throws IllegalStateException if context was never set. Only the application
         * context is stored, so no Activity is held.
         */
        fun build() = TransferManager(checkNotNull(context))
    }
}
