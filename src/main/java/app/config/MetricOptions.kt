/*
 * Holds the profile picker option lists, built as soon as the object is first used, and a list of
 * province names read lazily from a raw JSON resource. init must run before provinces() is first
 * read, because that lazy list reads the stored context.
 */
package app.config

import android.content.Context
import com.evnomex.danbao.R
import org.json.JSONArray
import ui.widget.OptionItem

/**
 * The option lists of the profile pickers, the provinces of R.raw.city, and the customer-service
 * chat account. init(context) must run before provinces() is read.
 */
object MetricOptions {
    private const val SERVICE_ID = "kefu"

    private lateinit var context: Context

    val instance: MetricOptions get() = this

    fun init(context: Context) {
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.applicationContext
    }

    /**
     * Expects a JSON array of objects that each have a "name" string, and an empty array gives an
     * empty list. Read before init, it throws, and because lazy keeps no failed result, the next
     * read tries again.
     */
    private val provinceList: List<String> by lazy {
        val json = JSONArray(context.resources.openRawResource(R.raw.city).bufferedReader().use { it.readText() })
        (0 until json.length()).map { json.getJSONObject(it).getString("name") }
    }

    /**
     * Passes the value plus unit, the bare value and the position: heights start at ("140cm",
     * "140", 0) and end at ("210cm", "210", 70).
     */
    private fun options(values: List<String>, unit: String = "") =
        values.mapIndexed { index, value -> OptionItem(value + unit, value, index) }

    val heights: List<OptionItem> = options((140..210).map { "$it" }, "cm")

    val weights: List<OptionItem> = options((35..120).map { "$it" }, "kg")

    val jobs: List<OptionItem> = options(listOf("学生", "IT/互联网", "金融", "教育", "医疗", "公务员", "销售", "自由职业", "其他"))

    val incomes: List<OptionItem> = options(listOf("5千以下", "5千-1万", "1万-2万", "2万-5万", "5万以上"))

    val charms: List<OptionItem> = options(listOf("眼睛", "笑容", "身材", "声音", "性格"))

    /**
     * Built without options, so its second arguments are "male" and "female" instead of the
     * labels.
     */
    val sexes: List<OptionItem> = listOf(OptionItem("男", "male", 0), OptionItem("女", "female", 1))

    val marriedStatuses: List<OptionItem> = options(listOf("未婚", "离异", "丧偶"))

    fun heightOptions(): List<OptionItem> = heights

    fun weightOptions(): List<OptionItem> = weights

    fun provinces(): List<String> = provinceList

    fun serviceName(): String = SERVICE_ID

    fun serviceId(): String = SERVICE_ID
}
