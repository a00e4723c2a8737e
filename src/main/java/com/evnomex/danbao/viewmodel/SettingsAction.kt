/*
 * Settings actions; ResetAction is the only case.
 */
package com.evnomex.danbao.viewmodel

sealed class SettingsAction {
    object ResetAction : SettingsAction()
}
