/*
 * Immutable contact-form state: entered text and picked image paths, plus a maxImageCount field
 * defaulting to two.
 */
package app.state

data class ContactKfViewState(
    val test: String = "",
    val images:List<String> = listOf(),
    val maxImageCount: Int = 2,
    val content:String = ""
)
