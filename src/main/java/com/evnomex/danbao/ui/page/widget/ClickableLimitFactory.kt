/*
 * Builds click modifiers that drop taps arriving within intervalMillis of the last accepted one.
 * Each instance keeps the callback and settings given to a constructor. Both invoke and
 * buildModifier wrap the given modifier with clickable and remember the last accepted time per
 * composed element. Only buildModifier also checks an Android permission first. When that
 * permission is denied, it asks through a snackbar before calling onClick.
 */
package com.evnomex.danbao.ui.page.widget

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickableLimitFactory : @Composable (Modifier) -> Modifier {
    private val intervalMillis: Long
    /**
     * Null skips the permission check in buildModifier.
     */
    private val permission: String?
    private lateinit var context: Context
    private val hostState: SnackbarHostState?
    private val onClick: () -> Unit
    /**
     * The short constructor leaves this and context unset, so both may only be read when
     * permission is non-null.
     */
    private lateinit var scope: CoroutineScope
    private val message: String

    internal constructor(
        intervalMillis: Long,
        permission: String?,
        context: Context,
        hostState: SnackbarHostState?,
        onClick: () -> Unit,
        scope: CoroutineScope,
        message: String
    ) {
        this.intervalMillis = intervalMillis
        this.permission = permission
        this.context = context
        this.hostState = hostState
        this.onClick = onClick
        this.scope = scope
        this.message = message
    }

    /**
     * This constructor is throttle-only. With permission null, the && in buildModifier
     * short-circuits, so the unset context and scope are never read.
     */
    internal constructor(
        limit: Long,
        onClick: () -> Unit
    ) {
        intervalMillis = limit
        permission = null
        hostState = null
        this.onClick = onClick
        message = ""
    }

    @Composable
    fun buildModifier(composedModifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // Remembered outside composed, so this source belongs to the calling composable, while the
        // timestamp below is remembered per composed element.
        val interactionSource = remember { MutableInteractionSource() }

        return composedModifier.composed {
            val state = remember { mutableStateOf(0L) }
            this.clickable(
                interactionSource = interactionSource,
                indication = indication
            ) {
                val now = SystemClock.elapsedRealtime()
                // The comparison is strictly greater-than on elapsed time. With intervalMillis 500
                // and a last accept at 1000, taps at 1300 and 1500 are dropped and one at 1501 is
                // accepted. The 0 start lets the first tap through once uptime exceeds the
                // interval.
                if (now - state.value > intervalMillis) {
                    // Stamped before the permission branch, so a tap that only shows the snackbar
                    // still opens a new throttle window.
                    state.value = now
                    // 缺少权限时先用提示条说明，用户确认后再执行点击
                    if (permission != null && context.checkSelfPermission(permission) != 0) {
                        // Without a host state, a denied permission ends the tap with nothing
                        // shown and onClick not run.
                        if (hostState != null) {
                            scope.launch {
                                // Suspends until the snackbar closes; with Indefinite duration it
                                // stays up until its action is pressed or it is dismissed
                                // elsewhere.
                                val result = this@ClickableLimitFactory.hostState.showSnackbar(
                                    this@ClickableLimitFactory.message, "好的",
                                    false,
                                    SnackbarDuration.Indefinite
                                )

                                // Only pressing the action runs onClick; a dismissal drops the
                                // tap.
                                when (result) {
                                    SnackbarResult.ActionPerformed -> this@ClickableLimitFactory.onClick.invoke()
                                    SnackbarResult.Dismissed -> {
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the permission is granted or none was required, so the
                        // click runs at once.
                        onClick.invoke()
                    }
                }
            }
        }
    }

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        // Same throttle as buildModifier but with no permission gate; lastClickTime is remembered
        // per composed element, so the window survives recomposition.
        return modifier.composed {
            var lastClickTime by remember { mutableStateOf(0L) }
            // Ignores clicks that arrive within `limit` milliseconds of the last accepted one
            clickable(
                interactionSource = interactionSource,
                indication = indication
            ) {
                val currentClickTime = SystemClock.elapsedRealtime()
                if (currentClickTime - lastClickTime > intervalMillis) {
                    lastClickTime = currentClickTime
                    onClick()
                }
            }
        }
    }
}
