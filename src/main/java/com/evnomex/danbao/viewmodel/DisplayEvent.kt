/*
 * Two singleton display events with no payload: show a toast, show loading.
 */
package com.evnomex.danbao.viewmodel

sealed class DisplayEvent {
    object ShowToastEvent : DisplayEvent()
    object ShowLoadingEvent : DisplayEvent()
}
