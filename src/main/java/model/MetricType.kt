package model

import app.config.MetricOptions
import ui.widget.OptionItem

/**
 * The profile fields picked from a list or a wheel.
 */
enum class MetricType(val label: String) {
    HEIGHT("身高"), WEIGHT("体重"), JOB("职业"), INCOME("收入"), CHARM("魅力部位"), SEX("性别"),
    Birth("生日"), City("城市"), MARRIED_STATUS("婚姻状况");

    val options: List<OptionItem>
        get() = when (this) {
            HEIGHT -> MetricOptions.heights
            WEIGHT -> MetricOptions.weights
            JOB -> MetricOptions.jobs
            INCOME -> MetricOptions.incomes
            CHARM -> MetricOptions.charms
            SEX -> MetricOptions.sexes
            MARRIED_STATUS -> MetricOptions.marriedStatuses
            Birth, City -> emptyList()
        }

    /**
     * The option a picker starts on when the user has no value yet.
     */
    val defaultIndex: Int
        get() = when (this) {
            HEIGHT -> options.indexOfFirst { it.rawValue == "165" }
            WEIGHT -> options.indexOfFirst { it.rawValue == "55" }
            else -> 0
        }
}
