package ui.widget

/**
 * One choice of a picker: the text shown, the value sent to the server, and its index in the list.
 */
data class OptionItem(val label: String, val rawValue: String, val position: Int)
