/*
 * Pairs the current option item, blank by default, with a metric type defaulting to HEIGHT.
 */
package app.state

import model.MetricType
import ui.widget.OptionItem

data class BottomSheetDataState(
    val current: OptionItem = OptionItem("", "", 0),
    val currentBottomSheetType: MetricType = MetricType.HEIGHT
)
