/*
 * Sealed UI state hierarchy; Empty is its only declared state.
 */
package com.evnomex.danbao.ui

sealed class UiState {
    object Empty : UiState()
}
