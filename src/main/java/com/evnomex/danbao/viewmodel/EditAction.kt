/*
 * Actions for an editable value: dismiss, clear, or replace its text.
 */
package com.evnomex.danbao.viewmodel

sealed class EditAction {
    object DismissAction : EditAction()
    object ClearAction : EditAction()
    data class UpdateValue(val value: String): EditAction()
}
