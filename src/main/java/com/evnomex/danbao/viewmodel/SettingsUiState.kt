/*
 * Sealed state type whose only defined state is the SettingsIdle singleton.
 */
package com.evnomex.danbao.viewmodel

sealed class SettingsUiState {
    object SettingsIdle : SettingsUiState()
}
