/*
 * Immutable state carrying the edited content text, empty by default.
 */
package app.state

data class SelfIntroductionEditViewState(
    val test: String = "",
    val content: String = ""
)
