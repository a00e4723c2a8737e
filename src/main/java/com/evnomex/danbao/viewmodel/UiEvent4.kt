/*
 * A one-case closed event type, so a when over it needs only the confirm branch.
 */
package com.evnomex.danbao.viewmodel

sealed class UiEvent4 {
    object ConfirmEvent : UiEvent4()
}
