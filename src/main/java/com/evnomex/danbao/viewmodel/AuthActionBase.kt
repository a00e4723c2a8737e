/*
 * Defines the sealed action hierarchy, whose single member Empty carries no data.
 */
package com.evnomex.danbao.viewmodel

sealed class AuthActionBase
{
    object Empty : AuthActionBase()

}
