/*
 * Sealed UI-state hierarchy; Empty is a stateless singleton case, so checks can compare it by
 * identity.
 */
package app.state

sealed class UiState {
    object Empty : UiState()
}
