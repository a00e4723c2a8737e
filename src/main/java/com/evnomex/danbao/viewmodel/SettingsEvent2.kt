/*
 * Sealed settings event type with one case, the data-free singleton Load.
 */
package com.evnomex.danbao.viewmodel

sealed class SettingsEvent2 {
    object Load : SettingsEvent2()
}
