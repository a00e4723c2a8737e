/*
 * Immutable report-form state: chosen reason, entered text, picked images and a maxImageCount
 * field defaulting to four.
 */
package app.state

data class ReportViewState(
    val test: String = "",
    val selectReason: String = "",
    val images: List<String> = listOf(),
    val content: String = "",
    val maxImageCount: Int = 4
)
