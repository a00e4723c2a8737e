/*
 * Immutable settings state where cacheSize is held as preformatted text, not a number, defaulting
 * to "0.00M".
 */
package app.state

data class SettingViewState(
    val test: String = "",
    val phone: String = "",
    val cacheSize: String = "0.00M"
)
