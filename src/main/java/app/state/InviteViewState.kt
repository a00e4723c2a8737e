/*
 * Immutable state of a url, optional user info and share contents, defaulting empty.
 */
package app.state

import com.evnomex.danbao.repo.model.response.ShareContentData
import com.evnomex.danbao.repo.model.response.UserInfo

data class InviteViewState(
    val test: String = "",
    val url: String = "",
    val userInfo: UserInfo? = null,
    val shareContents: List<ShareContentData> = emptyList(),
)
