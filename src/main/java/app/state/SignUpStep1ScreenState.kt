/*
 * Immutable profile-setup state where every field has a default, so it can be built with no
 * arguments.
 */
package app.state

import model.Gender
import app.ui.page.BirthItem

data class SignUpStep1ScreenState(
    val avatarUrl: String = "",
    val nickName: String = "",
    val sex: Gender = Gender.other,
    val inviteId: String = "",
    val wxchatAccount: String = "",
    val birthCurrent: BirthItem = BirthItem(null, null, null),
    val birthConfirm: BirthItem = BirthItem(null, null, null),

    )
