package app.state

/**
 * Sealed, so a when over UiEvent can be exhaustive without an else branch.
 */
sealed class UiEvent {
    data class ShowSnackBar(
        val text: String,
    ) : UiEvent()

    object Dismiss : UiEvent()
}
