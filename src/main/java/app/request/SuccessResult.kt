package app.request

import app.image.Image
import app.memory.MemoryCache
import app.source.DataSource

/**
 * The [ImageResult] when the request is successful.
 *
 * @param image The resulting image.
 * @param request The request that created this result.
 * @param dataSource The data source that loaded the image.
 * @param memoryCacheKey The memory cache key for this request, or null.
 * @param diskCacheKey The disk cache key for this request, or null.
 * @param isSampled True if the image has been down sampled.
 * @param isPlaceholderCached True if the placeholder was cached.
 */
data class SuccessResult(

    override val image: Image,

    override val request: ImageRequest,

    val dataSource: DataSource = DataSource.MEMORY,

    val memoryCacheKey: MemoryCache.Key? = null,

    val diskCacheKey: String? = null,

    val isSampled: Boolean = false,

    val isPlaceholderCached: Boolean = false,
) : ImageResult
