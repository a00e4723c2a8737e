/*
 * Closed set of UI events: three plain signals and a snackbar that carries its text.
 */
package com.evnomex.danbao.viewmodel

sealed class SimpleUiEvent {
    object Idle : SimpleUiEvent()
    object Refresh : SimpleUiEvent()
    object Close : SimpleUiEvent()
    data class ShowSnackBar(val text: String) : SimpleUiEvent()
}
