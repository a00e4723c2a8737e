/*
 * Drops repeated taps that come too soon after the last accepted one. clickableLimit returns a
 * clickable modifier that keeps the time of the last accepted click in remembered state. It calls
 * onClick only when more than interval milliseconds of elapsed realtime have passed since that
 * click.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickLimitModifier(private val interval: Long, private val onClick: () -> Unit) {

    fun Modifier.clickableLimit(): Modifier {
        return composed {
            val indication = LocalIndication.current

            val interactionSource = remember {
                MutableInteractionSource();
            }
            composed {
                // Starts at zero, so the first click passes once the clock exceeds interval. With
                // interval 300, clicks at 1000, 1200 and 1300 give only the first, because 200 and
                // 300 are not greater than 300.
                val lastClickTime = remember { mutableStateOf(0L) }
                clickable(
                    interactionSource,
                    indication,
                    onClick = {
                        val clickTime = SystemClock.elapsedRealtime()

                        // Only accept a click once the interval since the last accepted one has passed
                        if (clickTime - lastClickTime.value > interval) {
                            // Updated only on accepted clicks, so a burst of rejected taps does
                            // not extend the wait.
                            lastClickTime.value = clickTime
                            onClick()
                        }
                    }
                );
            }
        }
    }
}
