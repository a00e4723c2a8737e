/*
 * Real-person auth status; Idle is the only state defined.
 */
package com.evnomex.danbao.viewmodel

sealed class RealPersonAuthState {
    object Idle : RealPersonAuthState()
}
