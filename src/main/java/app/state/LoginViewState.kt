/*
 * Immutable login form state; every field defaults to empty or false.
 */
package app.state

data class LoginViewState(
    val phoneNumber: String = "",
    val password: String = "",
    val isPasswordVisibility: Boolean = false,
    val isLogging: Boolean = false,
)
