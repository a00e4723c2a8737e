/*
 * Draws one 90 dp image tile inside a ConstraintLayout, centered in its parent and reporting taps
 * back with its index. The image is the entry at images[imageIndex], or a bundled picture when
 * that entry is blank. When isSetting is true, a 30 dp delete target overlaps the tile's top-right
 * corner and reports its own tap with the same index.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.extension.clickableLimit
import coil3.compose.AsyncImage
import com.evnomex.danbao.R

@Composable
internal fun ConstraintLayoutScope.UploadImageViewContent(
    images: List<String>,
    imageIndex: Int,
    modifier: Modifier,
    onImageClick: (index: Int) -> Unit,
    isSetting: Boolean,
    onDeleteClick: (index: Int) -> Unit
) {
    val (deleteImg, imageRef) = createRefs()
    // imageIndex must be a valid index into images or this lookup throws; the placeholder and
    // error painters show the same bundled picture as the blank fallback.
    AsyncImage(
        model = images[imageIndex].takeUnless { it.isBlank() } ?: R.mipmap.tianjiabeijing_pic,
        contentDescription = null,
        modifier = modifier.size(90.dp).clip(MaterialTheme.shapes.small)
            .constrainAs(imageRef) {
                centerTo(parent)
            }
            .clickableLimit {
                onImageClick(imageIndex)
            },
        placeholder = painterResource(R.mipmap.tianjiabeijing_pic),
        error = painterResource(R.mipmap.tianjiabeijing_pic),
        contentScale = ContentScale.Crop
    )
    if (isSetting) {
        Box(
            modifier = Modifier
                .constrainAs(deleteImg) {
                    // Negative 8 dp margins shift the box up and right past the image's corner, so
                    // it straddles the edge.
                    top.linkTo(imageRef.top, -8.dp)
                    end.linkTo(imageRef.end, -8.dp)
                }
                .size(30.dp)
                .clickableLimit {
                    onDeleteClick(imageIndex)
                },
            contentAlignment = Alignment.Center
        ) {
            // The 25 dp icon sits centered in the 30 dp box, so the tap area is slightly larger
            // than the icon.
            Image(
                painter = painterResource(id = R.mipmap.deletepic),
                contentDescription = null,
                modifier = Modifier.size(25.dp)
            )
        }
    }
}
