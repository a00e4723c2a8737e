/*
 * Immutable dialog state for changing a phone number; the old and the new number each have their
 * own code field, button label and enabled flag, so the two buttons are set separately.
 */
package app.state

data class SettingChangePhoneNumberDialogState(
    val show: Boolean = false,
    val oldPhoneNumber: String = "",
    val oldPhoneSmsCode: String = "",
    val newPhoneNumber: String = "",
    val newPhoneSmsCode: String = "",
    val oldSmsCodeButtonText: String = "发送验证码",
    val oldSmsCodeButtonEnabled: Boolean = true,
    val newSmsCodeButtonText: String = "发送验证码",
    val newSmsCodeButtonEnabled: Boolean = true,
)
