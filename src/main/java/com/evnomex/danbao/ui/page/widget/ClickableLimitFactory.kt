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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Throttled click that, if a permission is given and not granted, asks through a snackbar before
 * running onClick.
 */
class ClickableLimitFactory internal constructor(
    private val intervalMillis: Long,
    private val permission: String?,
    private val context: Context,
    private val hostState: SnackbarHostState?,
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val message: String
) {

    @Composable
    fun buildModifier(composedModifier: Modifier): Modifier {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }

        return composedModifier.composed {
            // Last accepted click time, kept per element; starting at 0 lets the first click
            // through.
            val state = remember { mutableStateOf(0L) }
            this.clickable(
                interactionSource = interactionSource,
                indication = indication
            ) {
                val now = SystemClock.elapsedRealtime()
                // Strictly greater: with 300 ms and a last click at 1000, a click at 1300 is
                // dropped and 1301 runs.
                if (now - state.value > intervalMillis) {
                    // Stamped before the permission check, so a click that only shows the snackbar
                    // still starts a new interval.
                    state.value = now
                    // 缺少权限时先用提示条说明，用户确认后再执行点击
                    if (permission != null && context.checkSelfPermission(permission) != 0) {
                        // With the permission missing and no host state, the click does nothing.
                        if (hostState != null) {
                            scope.launch {
                                // Indefinite keeps the bar until the user taps 好的 or dismisses it;
                                // only the action runs onClick.
                                val result = this@ClickableLimitFactory.hostState.showSnackbar(
                                    this@ClickableLimitFactory.message, "好的",
                                    false,
                                    SnackbarDuration.Indefinite
                                )

                                when (result) {
                                    SnackbarResult.ActionPerformed -> this@ClickableLimitFactory.onClick.invoke()
                                    SnackbarResult.Dismissed -> {
                                    }
                                }
                            }
                        }
                    } else {
                        onClick.invoke()
                    }
                }
            }
        }
    }
}
