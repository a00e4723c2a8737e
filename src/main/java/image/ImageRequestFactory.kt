package image

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

/**
 * Builds the coil request for an image: [url] is any coil model (a URL, a drawable, a resource
 * id); [placeId] and [errorId] are drawable ids shown while loading and on failure.
 */
object ImageRequestFactory {
    fun create(url: Any?, context: Context, placeId: Int? = null, errorId: Int? = null): ImageRequest =
        ImageRequest.Builder(context)
            .data(url)
            .apply {
                placeId?.let { placeholder(it) }
                errorId?.let { error(it) }
            }
            .build()
}
