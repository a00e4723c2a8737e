/*
 * Immutable sign-up form state where the SMS code button keeps its label and its enabled flag as
 * separate fields.
 */
package app.state

data class SignUpScreenState(
    val isProtocolButtonSelected: Boolean = false,
    val phoneNumber: String = "",
    val smsCode: String = "",
    val password: String = "",
    val smsCodeButtonText : String = "发送验证码",
    val smsCodeButtonEnabled : Boolean  = true
)
