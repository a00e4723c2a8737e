/*
 * Composable body for a square grid tile clipped to the card shape and built in a constraint
 * layout scope. It clears the scope, creates refs for the image, the count tag and the distance
 * label, draws the first image cropped, and anchors the tag and the label to opposite corners of
 * the image. After the composition commits, a SideEffect snapshots the resulting constraints
 * through CaptureConstraintSetAction, so every child must be declared before that step.
 */
package com.evnomex.danbao.ui.page

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.UserInfo
import image.ImageRequests
import pa.p

class MeetGridItemContent(
    private val recomposeState: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val copyState: MutableState<RawConstraintSet?>,
    private val producer: p<RawConstraintSet>,
    private val imageUrls: List<Any>,
    private val userInfo: UserInfo,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, amount: Int) {
        // Assigned first on every invocation, before any child is declared.
        recomposeState.value = Unit
        // Only an Unknown source is replaced, so a source that was already set is kept.
        if (sourceRef.value == CompositionSource.Unknown) {
            sourceRef.value = CompositionSource.Content
        }
        // The scope is reset before createRefs, so this pass declares its refs against a cleared
        // scope.
        scope.reset()
        // Destructuring takes the first three refs in order: image, count tag, distance label.
        val (image, number, distance) = scope.createRefs()
        Modifier
            .fillMaxWidth()
            .aspectRatio(1F)
            .clip(CardDefaults.shape)
            .run {
                with(scope) {
                    // With an empty imageUrls the bundled home_datu_pic mipmap is shown, so a user
                    // with no images still gets an image in the tile. Otherwise only the first
                    // entry is used.
                    AsyncImage(
                        model = ImageRequests.build(
                            if (imageUrls.isNotEmpty()) imageUrls[0] else R.mipmap.home_datu_pic,
                            LocalContext.current,
                        ),
                        contentDescription = null,
                        modifier = constrainAs(image, remember { EmptyConstrainBlock }),
                        contentScale = ContentScale.Crop,
                    )
                    // Keyed on image, so the link block is built again only when the image ref
                    // changes.
                    showImageNumberTag(imageUrls, Modifier.constrainAs(number, remember(image){
                        TopStartLinkBlock(image)
                    }))
                    showPositionDistance(userInfo.distance, Modifier.constrainAs(distance, remember(image){
                        BottomEndLinkBlock(image)
                    }))
                }
            }

        // A SideEffect runs after this composition is applied, so the snapshot includes all three
        // constrained children.
        SideEffect(CaptureConstraintSetAction(scope, setState, copyState, producer))
    }

    /**
     * A null entry, such as a paged placeholder that is not yet loaded, renders nothing.
     */
    @Composable
    fun LazyGridItemScope.GridItemContent(items: LazyPagingItems<UserInfo>, index: Int) {
        items[index]?.let { MeetGridItem(it) }
    }
}
