/*
 * One event, ReloadPage, a singleton object that carries no data.
 */
package com.evnomex.danbao.viewmodel

sealed class PageLoadEvent {
    object ReloadPage : PageLoadEvent()
}
