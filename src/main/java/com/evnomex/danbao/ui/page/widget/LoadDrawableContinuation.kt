/*
 * Executes a Coil request on the app-wide singleton loader, suspending until it finishes, and
 * stores the resulting image as a Drawable in out, or null when the result has no image.
 */
package com.evnomex.danbao.ui.page.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest

internal suspend fun Context.loadDrawable(
    request: ImageRequest,
    out: MutableState<Drawable?>,
) {
    val imageLoader = SingletonImageLoader.get(this)
    val result = imageLoader.execute(request)

    val drawable = result.image?.asDrawable(resources)

    out.value = drawable
}
