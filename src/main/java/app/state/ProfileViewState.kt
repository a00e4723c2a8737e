/*
 * Holds an optional UserInfo, which is null by default until one is supplied.
 */
package app.state

import com.evnomex.danbao.repo.model.response.UserInfo

data class ProfileViewState(
    val userInfo: UserInfo? = null
)
