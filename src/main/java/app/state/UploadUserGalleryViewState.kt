/*
 * Immutable state for a list of image strings, capped at six by default.
 */
package app.state

data class UploadUserGalleryViewState(
    val test: String = "",
    val images: List<String> = emptyList(),
    val maxImageCount: Int = 6
)
