/*
 * Immutable screen state where every field has a default, so MainViewState() gives an initial
 * value.
 */
package app.state

import com.evnomex.danbao.repo.model.response.UserInfo

data class MainViewState(
    val test :String = "",
    val userInfo :UserInfo? = null,
    val showNewUserDialog :Boolean = false,
    val chatUnreadMessageCount : Int = 0,
)
