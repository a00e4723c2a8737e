/*
 * Shows three counters side by side, each a number above a title, and on a throttled tap posts a
 * UiEvent.OpenRouteEvent through FlowBus to open a route. FanNumberView builds a map from title to
 * FansItem whose click lambdas call the private post functions with the composition's coroutine
 * scope. FanNumberItem wraps each entry with clickableLimit, so repeated taps within 300 ms run
 * the lambda only once.
 */
package app.ui.widget

import app.state.UiEvent
import app.ui.theme.AppColors
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

@Composable
fun FanNumberItem(
    title: String,
    fansItem: FansItem
) {
    // composed lets this modifier read LocalIndication and remember its own interaction source for
    // each item.
    val modifier = Modifier.composed {
        val indication = LocalIndication.current
        val source = remember { MutableInteractionSource() }
        // With 300 ms, a tap accepted at 5000 blocks further taps up to 5300, and a tap at 5301
        // runs onClick again.
        clickableLimit(
            source = source,
            indication = indication,
            duration = 300L,
            fansItem = fansItem
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = fansItem.count.toString(),
            color = Color.Black,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = title,
            color = AppColors.secondaryTextColor(),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun FanNumberView(
    followCount: Int,
    fansCount: Int,
    visitorCount: Int,
) {
    // The scope is created once for this composition and passed to every post call.
    val scope = rememberCoroutineScope()
    // mapOf keeps insertion order, which sets the left-to-right order of the counters; the titles
    // must stay distinct, since a duplicate key would replace the earlier entry.
    val fanNumberMap = mapOf(
        "\u5173\u6ce8" to FansItem(followCount) {
            postFansFocusFollow(scope)
        },
        "\u7c89\u4e1d" to FansItem(fansCount) {
            postFansFocusFans(scope)
        },
        "\u8bbf\u5ba2" to FansItem(visitorCount) {
            postVisitorLog(scope)
        }
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (fanItem in fanNumberMap) {
            FanNumberItem(
                title = fanItem.key,
                fansItem = fanItem.value,
            )
        }
    }
}


/**
 * Follow and fans share the fans_focus route and differ only in initPage, 0 here and 1 below.
 */
private fun postFansFocusFollow(scope: CoroutineScope) {
    FlowBus.instance.postAnnotated(
        scope,
        UiEvent.OpenRouteEvent(
            route = "fans_focus",
            args = bundleOf("initPage" to 0)
        )
    )
}

private fun postFansFocusFans(scope: CoroutineScope) {
    FlowBus.instance.postAnnotated(
        scope,
        UiEvent.OpenRouteEvent(
            route = "fans_focus",
            args = bundleOf("initPage" to 1)
        )
    )
}

private fun postVisitorLog(scope: CoroutineScope) {
    FlowBus.instance.postAnnotated(
        scope,
        UiEvent.OpenRouteEvent(
            route = "visitor_log",
            args = bundleOf("initPage" to 0)
        )
    )
}

/**
 * Renders the row with every count at zero.
 */
@Preview
@Composable
private fun FanNumberViewPreview() {
    FanNumberView(
        fansCount = 0,
        followCount = 0,
        visitorCount = 0,
    )
}
