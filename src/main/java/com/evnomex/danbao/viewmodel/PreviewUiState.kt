/*
 * Sealed state type whose only defined state is the PreviewIdle singleton.
 */
package com.evnomex.danbao.viewmodel

sealed class PreviewUiState {
    object PreviewIdle : PreviewUiState()
}
