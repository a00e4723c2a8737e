/*
 * A single Refresh object, so a when over ViewEvent needs one branch.
 */
package com.evnomex.danbao.viewmodel

sealed class ViewEvent {
    object Refresh : ViewEvent()
}
