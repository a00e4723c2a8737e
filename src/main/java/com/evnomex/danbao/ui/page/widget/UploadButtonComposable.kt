/*
 * Draws a 90 dp image pinned to the top-start corner of a ConstraintLayout, with a clickable area
 * that ignores rapid repeat taps. A tap runs onClick only when the given runtime permission is
 * granted; otherwise it shows deniedMessage in a snackbar. After each composition it snapshots the
 * scope's constraints: the first snapshot seeds startConstraintSet and endConstraintSet, and later
 * ones go to producer.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.core.content.ContextCompat
import com.evnomex.danbao.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pa.p

class UploadButtonComposable(private val state: MutableState<Unit>, private val ref: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val changed: Int, private val startConstraintSet: MutableState<RawConstraintSet?>, private val endConstraintSet: MutableState<RawConstraintSet?>, private val producer: p<RawConstraintSet>, private val permission: String, private val context: Context, private val snackbarHostState: SnackbarHostState, private val onClick: () -> Unit, private val coroutineScope: CoroutineScope, private val deniedMessage: String) {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        this.state.value = Unit
        // Marks the composition source as Content, but only the first time, while it is still
        // Unknown.
        if (this.ref.value === CompositionSource.Unknown) {
            this.ref.value = CompositionSource.Content
        }
        // Resetting first makes createRefs hand out the same references on every recomposition.
        this.scope.reset()
        val first = this.scope.createRefs().component1()
        val painter = painterResource(R.mipmap.fabu_addpic)
        val scope = this.scope
        val width = Modifier.size(90.dp)
        // Pins the image's top and start edges to the parent's.
        val constrainBlock: ConstrainScope.() -> Unit = {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = with(scope) { width.constrainAs(first, constrainBlock) }
                .clip(MaterialTheme.shapes.small)
                .composed {
                    // Clicks within 300 ms of the previous one are ignored
                    var lastClickTime by remember { mutableLongStateOf(0L) }
                    this.clickable {
                        // elapsedRealtime does not follow wall-clock changes. Clicks at 5000 and
                        // 5200 ms differ by 200, which is under 300, so the second is dropped; a
                        // click at 5300 passes.
                        val now = SystemClock.elapsedRealtime()
                        if (now - lastClickTime >= 300L) {
                            // The time is stored before the permission check, so a refused tap
                            // also opens a new 300 ms window.
                            lastClickTime = now
                            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                                onClick()
                            } else {
                                // showSnackbar suspends, so it is launched in coroutineScope
                                // rather than run inside the click callback.
                                coroutineScope.launch { snackbarHostState.showSnackbar(deniedMessage) }
                            }
                        }
                    }
                }
        )
        // Runs after each successful composition and follows the same rule as
        // ConstraintSetSnapshotAltAction: the first snapshot fills both sets, and any later one is
        // sent to producer.
        SideEffect {
            val rawConstraintSet = RawConstraintSet(this.scope.containerObject.clone())
            if (this.startConstraintSet.value != null && this.endConstraintSet.value != null) {
                this.producer.trySend(rawConstraintSet)
                return@SideEffect
            }
            this.startConstraintSet.value = rawConstraintSet
            this.endConstraintSet.value = this.startConstraintSet.value
        }
    }
}
