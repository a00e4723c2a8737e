/*
 * Composes a clickable image inside a ConstraintLayout scope. Each call writes shownState and
 * moves compositionSource from Unknown to Content. It then rebuilds the scope's references and
 * lays out a 90 dp image centered in the parent, clipped to the theme's small shape. A click
 * factory with 300 ms is attached, and ImageSideEffect is registered to run after every successful
 * composition.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evnomex.danbao.R
import pa.p

internal class UploadImageContent(
    private val shownState: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val flags: Int,
    private val imageState: MutableState<Any?>,
    private val countState: MutableState<Any?>,
    private val producer: p<*>,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        shownState.value = Unit
        // Only an Unknown source is promoted, so a value set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass's references before createRefs, so each composition gets fresh
        // refs instead of accumulating them.
        scope.reset()
        val (tempRef) = scope.createRefs()
        Image(
            painter = painterResource(id = R.mipmap.fabu_addpic),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .size(90.dp)
                    .constrainAs(tempRef, CenterToParentDefault)
            }
                .clip(MaterialTheme.shapes.small)
                .composed(factory = ThrottledClickFactory(300L, onClick))
        )
        // Runs after each successful composition, handing the scope, both states and producer to
        // ImageSideEffect.
        SideEffect(
            effect = ImageSideEffect(
                scope = scope,
                imageState = imageState,
                countState = countState,
                producer = producer
            )
        )
    }
}
