package app.state

import app.config.MetricOptions
import model.MetricType
import ui.widget.OptionItem

/**
 * SignUpStep2Screen 的 ViewState
 * 封装所有页面状态
 */
data class SignUpStep2ScreenState(
    // OptionItem 类型状态
    val height: OptionItem = OptionItem("","",0),
    val weight: OptionItem = OptionItem("","",0),
    val job: OptionItem = OptionItem("","",0),
    val income: OptionItem = OptionItem("","",0),
    
    // 当前选中的 BottomSheet 类型
    val currentBottomSheetType: MetricType = MetricType.HEIGHT,
    
    // 当前选中的选项
    val itemCurrentHeight: OptionItem = MetricOptions.heightOptions().find{ it.rawValue == "165"} ?: OptionItem("","",0),
    val itemCurrentWeight: OptionItem = MetricOptions.weightOptions().find{ it.rawValue == "55"} ?: OptionItem("","",0),
    val itemCurrentJob: OptionItem = OptionItem("","",0),
    val itemCurrentIncome: OptionItem = OptionItem("","",0),
)
