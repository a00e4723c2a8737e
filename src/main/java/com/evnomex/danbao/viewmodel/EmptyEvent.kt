/*
 * Sealed event type with one singleton case, Clear, carrying no data.
 */
package com.evnomex.danbao.viewmodel

sealed class EmptyEvent {

    object Clear : EmptyEvent()
}
