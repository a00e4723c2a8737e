/*
 * Holds only the string field test, which defaults to empty, so VisitorLogViewState() needs no
 * arguments.
 */
package app.state

data class VisitorLogViewState(
    val test: String = ""
)
