/*
 * Sealed state type whose only defined state is the DraftIdle singleton.
 */
package com.evnomex.danbao.viewmodel

sealed class DraftUiState {
    object DraftIdle : DraftUiState()
}
