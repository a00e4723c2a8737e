/*
 * Immutable state holding one test string, empty by default.
 */
package app.state

data class RealPersonAuthViewState(
    val test: String = ""
)
