package com.evnomex.danbao.ui.page.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import P0.i_2
import y0.b
import y0.x_2

internal suspend fun Context.loadDrawable(
    request: i_2,
    out: MutableState<Drawable?>,
) {
    val imageLoader = x_2.a(this)
    val result = imageLoader.c(request)

    val drawable = result.a()?.b(resources)

    // If the result yields no drawable, null is written, replacing any earlier value in out.
    out.value = drawable
}
