/*
 * The edit-profile screen's user actions; currently a refresh click is the only one.
 */
package com.evnomex.danbao.viewmodel

sealed class EditProfileAction {
    object OnRefreshClick : EditProfileAction()
}
