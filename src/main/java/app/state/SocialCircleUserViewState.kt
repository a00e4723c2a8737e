/*
 * Immutable state for a user's social-circle screen: the selected dynamic item, a nullable city,
 * that item's image list, a rendered poster bitmap and a flag for showing the VIP dialog.
 */
package app.state

import androidx.compose.ui.graphics.ImageBitmap
import com.evnomex.danbao.repo.model.response.DynamicItemData

data class SocialCircleUserViewState(
    val test: String = "",
    val currentSelectItem: DynamicItemData? = null,
    val city: String? = null,
    val currentDynamicImages: List<String> = listOf(),
    val poster: ImageBitmap? = null,
    val showOpenVipDialog:Boolean = false,
    val showType:Int = 2
)
