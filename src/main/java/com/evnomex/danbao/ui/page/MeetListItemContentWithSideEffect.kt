/*
 * Builds the same image, tag and distance children in a ConstraintLayout scope as the other meet
 * list card content. Instead of snapshotting constraints itself, it runs a side effect supplied by
 * the caller. The scope's helpers hash code is recorded before the reset and compared once the
 * children are declared. The side effect is scheduled to run after the composition is applied only
 * when the two values differ.
 */
package com.evnomex.danbao.ui.page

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
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.evnomex.danbao.repo.model.response.UserInfo
import image.ImageRequests

class MeetListItemContentWithSideEffect(
    private val recomposeTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val sideEffect: () -> Unit,
    private val images: List<Any>,
    private val userInfo: UserInfo
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        recomposeTrigger.value = Unit
        // This is captured before reset, so the check below compares against the value left by the
        // previous composition.
        var helpersHash = scope.helpersHashCode

        scope.reset()
        // The destructuring order decides which reference is the image, which is the tag and which
        // is the distance label.
        val (image, tag, distance) = scope.createRefs()
        
        // If the images list is empty, the image falls back to the home_datu_pic mipmap resource.
        AsyncImage(
            model = ImageRequests.create(
                images.getOrElse(0) { com.evnomex.danbao.R.mipmap.home_datu_pic },
                LocalContext.current
            ),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CardDefaults.shape)
                    .constrainAs(image, remember { NoOpConstrainAction })
            },
            contentScale = ContentScale.Crop,
        )

        showImageNumberTag(images, with(scope) {
            // The tag stays 18 dp inside the image's top-start corner.
            Modifier.constrainAs(tag, remember(image) { TopStartLinkConstraint(image) })
        })
        showPositionDistance(
            userInfo.distance,
            with(scope) {
                // The distance label stays 18 dp inside the image's bottom-end corner.
                Modifier.constrainAs(distance, remember(image) { BottomEndLinkConstraint(image) })
            },
        )
        // If the hash is unchanged, no SideEffect is registered in this composition, so sideEffect
        // does not run.
        if (scope.helpersHashCode != helpersHash) {
            SideEffect(sideEffect)
        }
    }
}
