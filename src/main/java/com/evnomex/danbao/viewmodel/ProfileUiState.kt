/*
 * Sealed state type whose only defined state is the ProfileIdle singleton.
 */
package com.evnomex.danbao.viewmodel

sealed class ProfileUiState {
    object ProfileIdle : ProfileUiState()
}
