/*
 * Sealed event type whose only case, Submit, is a data-free singleton.
 */
package com.evnomex.danbao.viewmodel

sealed class PhoneEvent {

    object Submit : PhoneEvent()
}
