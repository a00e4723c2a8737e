/*
 * Immutable splash state with two independent Boolean dialog flags, both false by default.
 */
package app.state

data class SplashViewState(
    val test :String = "",
    val dialogShow : Boolean = false,
    val dialog2Show : Boolean = false
)
