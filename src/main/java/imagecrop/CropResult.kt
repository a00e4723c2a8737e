package imagecrop

import android.net.Uri
import github.leavesczy.matisse.MediaResource

/**
 * The cropped image (uri is null when no output could be made) and the media it was cut from.
 */
data class CropResult(
    val uri: Uri?,
    val fileName: String,
    val mimeType: String,
    val sourceMedia: MediaResource,
)
