/*
 * Builds Compose click modifiers that throttle taps: a click runs its action only when more than
 * limit milliseconds of SystemClock.elapsedRealtime have passed since the last accepted click. The
 * secondary constructors turn different inputs into the single onClick lambda of the primary
 * constructor. The two that take only a CoroutineScope or a ForgetPasswordViewModel keep an empty
 * lambda and store that value in a lateinit field instead. Each modifier function keeps its last
 * accepted time in a remembered MutableState that starts at 0, so the state belongs to the
 * composition call site, not to the instance. Build the instance with the constructor that fills
 * the field a modifier reads, because reading an unset lateinit throws.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.core.os.bundleOf
import app.state.UiEvent
import com.evnomex.danbao.repo.model.response.FansFocusItemData
import com.evnomex.danbao.repo.model.response.IncomeItemData
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel
import com.evnomex.danbao.viewmodel.ProfileEvent
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel
import kotlinx.coroutines.CoroutineScope

class ClickableLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication?,
    private val limit: Long,
    private val onClick: () -> Unit
) {
    /**
     * Set only by the scope-only constructor and read by clickableWithLimit; reading it after any
     * other constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Set only by the ForgetPasswordViewModel constructor and read by clickableLimitModifier.
     */
    private lateinit var model: ForgetPasswordViewModel

    /**
     * Binds data into the callback at construction, so every accepted click reports the same item.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication,
        limitMillis: Long,
        onClick: (IncomeItemData) -> Unit,
        data: IncomeItemData
    ) : this(interactionSource, indication, limitMillis, { onClick(data) })

    constructor(
        source: MutableInteractionSource,
        indication: Indication,
        intervalMillis: Long,
        focusManager: FocusManager,
        model: SignUpStep1ViewModel
    ) : this(source, indication, intervalMillis, {
        // On each accepted click, focus is cleared first and then LoadProfile is dispatched to the
        // sign-up model.
        focusManager.clearFocus()
        model.onAction(ProfileEvent.LoadProfile)
    })

    /**
     * 带时间限制的点击效果工具类
     */
    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication,
        clickIntervalMs: Long,
        coroutineScope: CoroutineScope
    ) : this(interactionSource, indication, clickIntervalMs, {}) {
        // onClick stays empty here, so of the modifiers only clickableWithLimit, which reads this
        // scope, does work for an instance built this way.
        this.coroutineScope = coroutineScope
    }

    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        limit: Long,
        model: ForgetPasswordViewModel
    ) : this(interactionSource, indication, limit, {}) {
        // onClick stays empty; the model is used only by clickableLimitModifier through
        // ClickLimitAction.
        this.model = model
    }

    constructor(
        source: MutableInteractionSource,
        indication: Indication?,
        limitMillis: Long,
        scope: CoroutineScope,
        data: FansFocusItemData
    ) : this(source, indication, limitMillis, {
        // 实际点击事件处理
        FlowBus.postAnnotated(
            scope, UiEvent.OpenRouteEvent(
                "personal_detail/{userId}", bundleOf(
                    "userId" to data.userid.toString()
                )
            )
        )
    })

    @Composable
    fun Modifier.composeClickable(): Modifier {
        // Because the time starts at 0, the first click passes once elapsed realtime since boot
        // exceeds limit. remember keeps the value across recompositions.
        var lastClickTime by remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                // Drop clicks arriving within [limit] ms of the last accepted one
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime > limit) {
                    // The comparison is strict. With limit 500 and the last accepted click at
                    // 1000, clicks at 1400 and 1500 are dropped, and a click at 1501 is accepted
                    // and becomes the new baseline.
                    lastClickTime = currentTime
                    onClick()
                }
            })
    }

    @Composable
    fun composedClickable(composed: Modifier): Modifier {
        // Same throttle as composeClickable, but applied to the passed modifier instead of a
        // receiver, with the state object read through .value.
        var lastClickTime = remember { mutableStateOf(0L) }
        return composed.clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                val now = SystemClock.elapsedRealtime()

                // Ignore clicks that arrive within limitMillis of the last accepted one
                if (now - lastClickTime.value > limit) {
                    lastClickTime.value = now
                    onClick()
                }
            }
        )
    }

    @Composable
    fun Modifier.applyClickableLimit(): Modifier {
        val lastClickTime = remember { mutableStateOf<Long>(0) }

        return this.clickable(
            interactionSource = source,
            indication = indication
        ) {
            // 距上次有效点击不足 limit 毫秒时忽略本次点击
            val now = SystemClock.elapsedRealtime()
            // Reads and writes go through the file-level timestamp helpers; the same strict
            // greater-than rule applies.
            if (now - readTimestamp(lastClickTime) > limit) {
                writeTimestamp(lastClickTime, now)
                onClick()
            }
        }
    }

    /**
     * 带点击时间限制的Modifier（带点击效果）
     */
    @Composable
    fun Modifier.clickableWithLimit(): Modifier {
        // 使用可变状态来存储上次点击时间，确保持久性
        val lastClickTimeState = remember { mutableStateOf(0L) }

        // Does not call onClick. Every click builds a new OpenBeianQueryAction from limit, the
        // remembered state and coroutineScope, then calls onBeianClick. The state persists between
        // clicks while the action object does not.
        return this.clickable(
            interactionSource = source,
            indication = indication, // 使用传入的Indication
            onClick = {
                // 备案查询跳转
                val openBeianQueryAction = OpenBeianQueryAction(
                    clickIntervalMs = limit,
                    lastClickTimeState = lastClickTimeState,
                    coroutineScope = coroutineScope
                )
                openBeianQueryAction.onBeianClick()
            }
        )
    }

    @Composable
    fun applyClickLimit(composed: Modifier): Modifier {
        val lastClickTime = remember { mutableStateOf(0L) }

        // Same throttle, using the private readTime and writeTime extensions on MutableState.
        return composed.clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.readTime() > limit) {
                    lastClickTime.writeTime(now)    // 使用扩展方法
                    onClick()
                }
            }
        )
    }

    @Composable
    fun clickableLimitModifier(modifier: Modifier): Modifier {
        val lastClickTime = remember { mutableStateOf(0L) }
        
        // ClickLimitAction is created each time this function composes, not on each click. It
        // receives limit, the remembered state and model, and onClick is not used here.
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ClickLimitAction(limit, lastClickTime, model)
        )
    }

    /**
     * composed lets this non-Composable extension call remember, so each element using the
     * modifier gets its own last-click state.
     */
    fun Modifier.clickableLimit(): Modifier = composed {
        // remember 保存状态，防止重组时丢失
        val lastClickTime = remember { mutableStateOf(0L) }

        this.clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                val currentTime = SystemClock.elapsedRealtime()
                val timeSinceLast = currentTime - lastClickTime.value
                if (timeSinceLast > limit) {
                    lastClickTime.value = currentTime
                    onClick()
                }
            }
        )
    }

    /**
     * Public wrappers over private accessors let code outside the class read and store a
     * click-time state.
     */
    companion object {
        private fun readLastClick(state: MutableState<Long>) = state.value
        fun lastClickOf(state: MutableState<Long>) = readLastClick(state)

        private fun writeLastClick(state: MutableState<Long>, time: Long) {
            state.value = time
        }
        fun storeLastClick(state: MutableState<Long>, time: Long) = writeLastClick(state, time)
    }
}

/**
 * File-private helpers that applyClickableLimit uses to read and store the last accepted time.
 */
private fun readTimestamp(state: MutableState<Long>): Long = state.value
private fun writeTimestamp(state: MutableState<Long>, value: Long) { state.value = value }

// 自定义扩展函数

// 读取时间
private fun MutableState<Long>.readTime(): Long = value

// 写入时间
private fun MutableState<Long>.writeTime(time: Long) {
    value = time
}
