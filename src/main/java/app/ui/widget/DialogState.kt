/*
 * Immutable state for a bottom-sheet dialog that edits one contact field.
 */
package app.ui.widget

import model.ContactField

data class DialogState(
    val isShow: Boolean = false,
    val currentValue: String = "",
    val maxLength: Int = 50,
    val currentBottomSheetType: ContactField = ContactField.NICKNAME
)
