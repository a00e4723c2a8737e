/*
 * Immutable screen state holding text content, image strings and a default two-image limit.
 */
package app.state

data class AdviseViewState(
    val test: String = "",
    val images: List<String> = emptyList(),
    val maxImageCount: Int = 2,
    val content: String = ""
)
