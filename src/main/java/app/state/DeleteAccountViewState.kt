/*
 * Immutable state with a text value and a dialog-visibility flag.
 */
package app.state

data class DeleteAccountViewState (
    val test: String = "",
    val dialogShow: Boolean = false
)
