/*
 * Renders the background photo, avatar and self-introduction rows of the profile page. The
 * background and self-introduction rows navigate by posting an OpenRouteEvent through FlowBus on
 * the given scope, with the current values carried in a bundle. The avatar row shows the avatar
 * value with loading enabled and takes no click handler.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.IntroductionViewModel
import kotlinx.coroutines.CoroutineScope
import app.state.UiEvent

class ProfileHeaderContent(
    private val scope: CoroutineScope,
    private val model: IntroductionViewModel,
) {
    @Composable
    fun render() {
        IntroductionItem("背景照片", "") { openGalleryRoute(scope, model) }
        IntroductionItem(
            title = "头像",
            subtitle = "",
            showLoading = true,
            value = model.userInfoState.avatar,
            false,
        )
        IntroductionItem("自我介绍", model.userInfoState.selfIntroduction.orEmpty()) {
            openIntroEditRoute(scope, model)
        }
    }

    private fun openGalleryRoute(scope: CoroutineScope, model: IntroductionViewModel) {
        // photoImages is a comma-separated string. Null gives an empty list, and blank entries
        // are dropped, so "a.jpg,,b.jpg" becomes [a.jpg, b.jpg].
        val bundle = bundleOf(
            "images" to model.userInfoState.photoImages
                .orEmpty()
                .split(",")
                .filter(String::isNotBlank)
                .let(::ArrayList)
        )
        // Posts the gallery route event with the filtered image list on the passed scope.
        FlowBus.postAnnotated(
            scope,
            UiEvent.OpenRouteEvent("upload_user_gallary_route", bundle)
        )
    }

    private fun openIntroEditRoute(scope: CoroutineScope, model: IntroductionViewModel) {
        // selfIntroduction may be null, in which case the bundle holds null under this key and the
        // edit screen receives no text.
        val bundle = bundleOf("selfIntroductionString" to model.userInfoState.selfIntroduction)
        FlowBus.postAnnotated(
            scope,
            UiEvent.OpenRouteEvent("self_introduction_edit_route", bundle)
        )
    }
}
