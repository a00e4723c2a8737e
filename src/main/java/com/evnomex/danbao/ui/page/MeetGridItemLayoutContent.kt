/*
 * Composable body for the same square grid tile as MeetGridItemContent, except that the caller
 * supplies the action that runs after the commit. It records the scope's helpersHashCode before
 * resetting the scope and declares the image, count tag and distance label again. It then compares
 * the hash to decide whether to register that action.
 */
package com.evnomex.danbao.ui.page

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
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.UserInfo
import image.ImageRequests

class MeetGridItemLayoutContent(
    private val recomposeState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffectAction: () -> Unit,
    private val imageUrls: List<Any>,
    private val userInfo: UserInfo,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, amount: Int) {
        recomposeState.value = Unit
        // Read before reset, so it holds the previous pass's value for the comparison below.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (image, number, distance) = scope.createRefs()
        Modifier
            .fillMaxWidth()
            .aspectRatio(1F)
            .clip(CardDefaults.shape)
            .run {
                with(scope) {
                    // Falls back to the bundled mipmap when imageUrls is empty. Otherwise only the
                    // first entry is shown.
                    AsyncImage(
                        model = ImageRequests.build(
                            if (imageUrls.isNotEmpty()) imageUrls[0] else R.mipmap.home_datu_pic,
                            LocalContext.current,
                        ),
                        contentDescription = null,
                        modifier = constrainAs(image, remember { EmptyConstrainBlock }),
                        contentScale = ContentScale.Crop,
                    )
                    // remember(image) reuses the link block until the image ref changes.
                    showImageNumberTag(imageUrls, Modifier.constrainAs(number, remember(image){
                        TopStartLinkBlock(image)
                    }))
                    showPositionDistance(userInfo.distance, Modifier.constrainAs(distance, remember(image){
                        BottomEndLinkBlock(image)
                    }))
                }
            }
        // Only run the side effect when the helper set changed during this pass.
        if (scope.helpersHashCode != helpersHashCode) {
            // When the hash is unchanged no SideEffect is registered, and sideEffectAction does
            // not run for this pass.
            SideEffect(sideEffectAction)
        }
    }
}
