package imagecrop

import github.leavesczy.matisse.MediaResource

/**
 * What CropImageActivityResultContract crops: the picked file, the wanted shape and size, and the
 * picked media it came from.
 */
data class CropRequest(
    val sourcePath: String,
    val aspectX: Int,
    val aspectY: Int,
    val mimeType: String,
    val sourceUri: String,
    val outputWidth: Int,
    val outputHeight: Int,
    val sourceMedia: MediaResource,
)
