/*
 * Holds one gender option: its label, position and Gender value.
 */
package app.ui.page

import model.Gender

data class SexItem(
    val text: String = "",
    val index: Int = -1,
    val value: Gender = Gender.other
)
