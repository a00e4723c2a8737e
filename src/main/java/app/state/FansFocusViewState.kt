/*
 * Immutable state holder with one string field, constructible without arguments.
 */
package app.state

data class FansFocusViewState(
    val test :String = ""
)
