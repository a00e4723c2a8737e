/*
 * Loads media through Coil for an ImageEngine, showing full images as zoomable, width-filling
 * views and thumbnails as cropped tiles. One ZoomState per engine is shared by every Image call on
 * that instance. Parcelling stores no state, so an engine rebuilt from a parcel starts with a
 * fresh ZoomState.
 */
package com.evnomex.danbao.utils.image

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import github.leavesczy.matisse.ImageEngine
import github.leavesczy.matisse.MediaResource
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Coil 图片加载引擎
 */
internal class ZoomableCoilImageEngine : ImageEngine {

    val zoomState = ZoomState()

    @Composable
    override fun Image(mediaResource: MediaResource) {
        // On success the painter's intrinsic size is handed to zoomState so zoom bounds match the
        // image; vertical scrolling lets images taller than the view after FillWidth be panned.
        AsyncImage(
            modifier = Modifier.fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .zoomable(zoomState),
            model = mediaResource.uri,
            contentDescription = mediaResource.o(),
            contentScale = ContentScale.FillWidth,
            filterQuality = FilterQuality.None,
            onSuccess = {
                zoomState.setContentSize(it.painter.intrinsicSize)
            },
        )
    }

    @Composable
    override fun Thumbnail(mediaResource: MediaResource) {
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = mediaResource.uri,
            contentDescription = mediaResource.o(),
            contentScale = ContentScale.Crop,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ZoomableCoilImageEngine> {
        override fun createFromParcel(parcel: Parcel): ZoomableCoilImageEngine {
            // Reads back and discards the single int that writeToParcel wrote, keeping the parcel
            // position in step.
            parcel.readInt()
            return ZoomableCoilImageEngine()
        }

        override fun newArray(size: Int): Array<ZoomableCoilImageEngine?> {
            return arrayOfNulls(size = size)
        }
    }
}
