/*
 * Closed event set: show a snackbar with text, or dismiss it.
 */
package app.state

sealed class SnackBarEvent {
    data class ShowSnackBar(val text: String) : SnackBarEvent()
    object Dismiss : SnackBarEvent()
}
