/*
 * Composable content for a meet list card laid out in a ConstraintLayout scope. It shows a square,
 * cropped image, with an image-count tag pinned near its top-start corner and a distance label
 * near its bottom-end corner. Each composition resets the scope, recreates three references and
 * attaches constraint lambdas. After the composition is applied, it snapshots the scope's
 * constraints into a RawConstraintSet. The snapshot is either written into the two shared states
 * or sent through the channel, so whatever reads those states or that channel receives each new
 * set.
 */
package com.evnomex.danbao.ui.page

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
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
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.UserInfo
import image.ImageRequests
import kotlinx.coroutines.channels.Channel

class MeetListItemContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val constraintSetState: MutableState<RawConstraintSet?>,
    private val lastConstraintSetState: MutableState<RawConstraintSet?>,
    private val producer: Channel<ConstraintSet>,
    private val images: List<Any>,
    private val userInfo: UserInfo
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        recomposeTrigger.value = Unit

        // The source is set only while it is still Unknown, so any other value already present is
        // kept.
        if (sourceRef.value == CompositionSource.Unknown) {
            sourceRef.value = CompositionSource.Content
        }
        // Clearing the scope first makes createRefs start from a fresh count on each composition.
        scope.reset()
        
        val (image, tag, distance) = scope.createRefs()
        
        // If the images list is empty, the first element falls back to the home_datu_pic mipmap
        // resource.
        AsyncImage(
            model = ImageRequests.create(images.getOrElse(0) { R.mipmap.home_datu_pic }, LocalContext.current),
            contentDescription = null,
            modifier = with(scope) {
                // The image is full width, square and clipped to the card shape. It gets no links
                // of its own, so the tag and the distance label anchor to it.
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CardDefaults.shape)
                    .constrainAs(image, remember { NoOpConstrainAction })
            },
            contentScale = ContentScale.Crop,
        )

        showImageNumberTag(images, with(scope) {
            // Keyed on image, so the lambda is rebuilt only when that reference changes.
            Modifier.constrainAs(tag, remember(image) { TopStartLinkConstraint(image) })
        })
        showPositionDistance(
            userInfo.distance,
            with(scope) {
                Modifier.constrainAs(distance, remember(image) { BottomEndLinkConstraint(image) })
            },
        )

        SideEffect {
            // Cloning separates the snapshot from later changes to the scope's container object.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // The first set is stored directly; later ones are sent through the channel.
            if (constraintSetState.value == null || lastConstraintSetState.value == null) {
                constraintSetState.value = constraintSet
                // Both states now hold the same set, so later runs take the channel branch.
                lastConstraintSetState.value = constraintSetState.value
            } else {
                // trySend does not suspend, and its returned result is not checked.
                producer.trySend(constraintSet)
            }
        }
    }

    // Renders one row of the meet list; rows whose data is not loaded yet stay empty.
    @Composable
    fun LazyItemScope.renderItem(items: LazyPagingItems<UserInfo>, index: Int) {
        // Indexing LazyPagingItems also reports the access to paging, which may trigger loading of
        // further pages.
        val userInfo = items[index] ?: return
        MeetListItem(userInfo)
    }
}
