/*
 * Wraps a modifier in a clickable whose onClick is throttled by a remembered last-click time. The
 * constructor used decides which dependency is set. The NavController constructor serves
 * applyClickLimit, which delegates to ClickLimitNavigateAction. The LoginViewModel constructor
 * serves applyClickableLimit, which passes ClickLimitAction straight to clickable. The companion's
 * read and write helpers are how action classes touch the shared time state.
 */
package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.evnomex.danbao.viewmodel.LoginViewModel

/** Modifier holder applying click limiter. */
class ClickLimitModifier private constructor(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val limitMs: Long,
) {
    /**
     * Only one of these lateinit fields is set per instance, by the matching secondary
     * constructor; reading the other throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var model: LoginViewModel

    constructor(
        source: MutableInteractionSource,
        indication: Indication,
        limitMs: Long,
        navController: NavController,
    ) : this(source, indication, limitMs) {
        this.navController = navController
    }

    constructor(
        source: MutableInteractionSource,
        indication: Indication,
        intervalMs: Long,
        model: LoginViewModel
    ) : this(source, indication, intervalMs) {
        this.model = model
    }

    @Composable
    fun applyClickLimit(modifier: Modifier): Modifier {
        // Starts at 0, so the first click passes once elapsedRealtime exceeds limitMs. remember
        // keeps the time across recompositions even though a new action is built each time.
        val lastClick = remember { mutableStateOf(0L) }
        val action = ClickLimitNavigateAction(limitMs, lastClick, navController)
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = { action.onClick() },
        )
    }

    @Composable
    fun applyClickableLimit(modifier: Modifier): Modifier {
        // 记录上次点击时间
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ClickLimitAction(limitMs, lastClickTime, model),
            enabled = true
        )
    }

    companion object {
        fun readLastClick(state: MutableState<Long>): Long = readStateValue(state)

        fun writeLastClick(state: MutableState<Long>, value: Long) {
            writeStateValue(state, value)
        }

        private fun readStateValue(state: MutableState<Long>): Long = state.value

        private fun writeStateValue(state: MutableState<Long>, value: Long) {
            state.value = value
        }
    }
}
