/*
 * Closed set of settings actions: objects for clear, reset and dismiss, and data classes carrying
 * one flag each for token refresh delay, privacy consent and two dialogs.
 */
package com.evnomex.danbao.viewmodel

sealed class SettingsEvent {
    object ClearEvent : SettingsEvent()
    object ResetEvent : SettingsEvent()
    data class RefreshToken(val delay: Boolean) : SettingsEvent()
    object DismissEvent : SettingsEvent()
    data class UpdateAllowPrivacyStatus(val allow: Boolean) : SettingsEvent()
    data class UpdateDialog2Show(val show: Boolean) : SettingsEvent()
    data class UpdateDialogShow(val show: Boolean) : SettingsEvent()
}
