/*
 * Sealed share event type whose only case is the singleton Loading.
 */
package com.evnomex.danbao.viewmodel

sealed class ShareEvent {
    object Loading : ShareEvent()
}
