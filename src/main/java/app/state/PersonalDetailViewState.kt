/*
 * Immutable screen state with a nullable user profile, a list of image strings, several flags, an
 * optional poster bitmap and a display type that defaults to 2.
 */
package app.state

import androidx.compose.ui.graphics.ImageBitmap

import com.evnomex.danbao.repo.model.response.UserInfo

data class PersonalDetailViewState(
    val test: String = "",
    val isVip: Boolean = false,
    val userInfo: UserInfo? = null,
    val circleImages: List<String> = emptyList(),
    val isFocused: Boolean = false,
    val isNewBie: Boolean = false,
    val showOpenVipDialog: Boolean = false,
    val showType: Int = 2,
    val poster: ImageBitmap? = null,
)
