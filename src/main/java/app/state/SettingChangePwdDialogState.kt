/*
 * Immutable dialog state: a visibility flag plus old, new and confirmation passwords.
 */
package app.state

data class SettingChangePwdDialogState(
    val show: Boolean = false,
    val oldPassword: String = "",
    val newPassword: String = "",
    val newPasswordSure: String = "",
)
