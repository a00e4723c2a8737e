/*
 * Wraps Qiniu UploadManager.put for a content Uri or a file path into a cold Flow of
 * PermissionState. Each collection starts one upload; the completion callback goes through
 * onUploadComplete, which sends one value into the callbackFlow channel, and awaitClose keeps the
 * producer suspended so that the later callback can still send.
 */
package app.extension

import android.content.ContentResolver
import android.net.Uri
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

fun uploadUri(
    uploadManager: UploadManager,
    token: String,
    resolver: ContentResolver,
    uri: Uri,
    key: String? = null,
    context: CoroutineContext
): Flow<PermissionState> = callbackFlow {
    uploadManager.put(uri, resolver, key, token, { s, info, response ->
        onUploadComplete(s, info, response)
    }, null)
    awaitClose {  }
}

fun uploadPath(
    uploadManager: UploadManager,
    token: String,
    path: String,
    key: String? = null,
    context: CoroutineContext
): Flow<PermissionState> = callbackFlow {
    uploadManager.put(path, key, token, { s, info, response ->
        onUploadComplete(s, info, response)
    }, null)
    awaitClose {  }
}

// Sends the stored key on success, otherwise the error text.
private fun ProducerScope<PermissionState>.onUploadComplete(
    s: String,
    info: ResponseInfo,
    response: JSONObject?,
) {
    val statusCode = info.statusCode
    if (info.isOK) {
        "${(info.response.get("key"))} $response".logDebug("result")
        // The key is read from the server's JSON response in info, not from the callback's s
        // argument.
        trySend(PermissionState(statusCode, key = info.response.get("key") as String))
    } else {
        // On failure the status code is sent together with info.error.
        trySend(PermissionState(statusCode, info.error))
    }
}
