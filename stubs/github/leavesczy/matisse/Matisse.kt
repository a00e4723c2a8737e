// Stand-in for the Matisse image picker (io.github.leavesczy:matisse, not on Maven Central): the types and
// members the app calls. Picking goes to the system's image chooser and capture to the camera app (see
// MatisseContract / MatisseCaptureContract); what they return is read back through the ContentResolver.
package github.leavesczy.matisse

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import kotlinx.parcelize.Parcelize
import java.io.File
import java.net.URLConnection

/** What the picker is asked for: at most [maxSelectable] items of [mediaType]. */
class Matisse(
    val maxSelectable: Int = 1,
    val imageEngine: ImageEngine = CoilImageEngine(),
    val mediaType: MediaType = MediaType.ImageOnly,
    val captureStrategy: CaptureStrategy? = null,
) {
    /** The same request as some callers spell it; no debug output here. */
    constructor(maxSelectable: Int, mediaEngine: ImageEngine, mediaTypeExclusive: MediaType, debugMode: Boolean?) :
            this(maxSelectable, mediaEngine, mediaTypeExclusive, null as CaptureStrategy?)
}

/** A photo taken with the camera, stored where [captureStrategy] says. */
class MatisseCapture(val captureStrategy: CaptureStrategy)

sealed class MediaType(val mimeType: String) {
    data object ImageOnly : MediaType("image/*")
}

/** Where a captured photo goes. */
interface CaptureStrategy {
    /** A Uri the camera may write the photo named [fileName] to, or null when none can be made. */
    fun createImageUri(context: Context, fileName: String): Uri?
}

/** Captured photos go to the shared MediaStore (DCIM). */
class MediaStoreCaptureStrategy : CaptureStrategy {
    override fun createImageUri(context: Context, fileName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}

/** One picked or captured file: [path] is a readable file holding its bytes. */
class MediaResource(val uri: Uri, val path: String, val name: String, val mimeType: String) {
    // the shrunk names some callers use
    fun p(): String = path
    fun o(): String = name
    fun n(): String = mimeType
    fun q(): Boolean = mimeType.startsWith("video/")

    companion object {
        /**
         * Reads name, type and file path of [uri]. A Uri with no readable file behind it (a document or
         * FileProvider Uri) is copied into the cache, so that [path] can always be read.
         */
        @JvmStatic
        fun from(context: Context, uri: Uri, fallbackName: String?): MediaResource? {
            val resolver = context.contentResolver
            var name: String? = null
            var path: String? = null
            if (uri.scheme == "file") {
                path = uri.path
                name = path?.let { File(it).name }
            } else {
                resolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }
                            ?.let { name = cursor.getString(it) }
                        cursor.getColumnIndex(MediaStore.MediaColumns.DATA).takeIf { it >= 0 }
                            ?.let { path = cursor.getString(it) }
                    }
                }
            }
            val fileName = name ?: fallbackName ?: uri.lastPathSegment ?: return null
            val mimeType = resolver.getType(uri)?.takeIf { it != "application/octet-stream" }
                ?: URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream"
            if (path == null || !File(path!!).canRead()) {
                val copy = File(File(context.cacheDir, "matisse").apply { mkdirs() }, "${System.currentTimeMillis()}_$fileName")
                val input = resolver.openInputStream(uri) ?: return null
                input.use { source -> copy.outputStream().use { source.copyTo(it) } }
                path = copy.absolutePath
            }
            return MediaResource(uri, path!!, fileName, mimeType)
        }
    }
}

/** Draws media in the picker's grid ([Thumbnail]) and preview ([Image]). */
interface ImageEngine : Parcelable {
    @Composable
    fun Thumbnail(mediaResource: MediaResource)

    @Composable
    fun Image(mediaResource: MediaResource)
}

@Parcelize
class CoilImageEngine : ImageEngine {
    @Composable
    override fun Thumbnail(mediaResource: MediaResource) {
        AsyncImage(
            model = mediaResource.uri,
            contentDescription = mediaResource.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    override fun Image(mediaResource: MediaResource) {
        AsyncImage(
            model = mediaResource.uri,
            contentDescription = mediaResource.name,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
