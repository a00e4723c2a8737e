/*
 * Renders one social-circle list entry. CircleItem looks up the paged state at an index and passes
 * it to CircleListItemUserView with four callbacks, each sent to a companion helper. Those helpers
 * either post a route event on FlowBus through the given coroutine scope or dispatch a UiAction to
 * the shared SocialCircleViewModel. User actions therefore leave this class only as events or
 * actions, never as direct state changes.
 */
package app.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.ui.page.widget.CircleListItemUserView
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import com.evnomex.danbao.viewmodel.UiAction
import app.state.UiEvent
import kotlinx.coroutines.CoroutineScope

/* 列表项展示 */
class SocialCircleListItemContent(
    private val lazyPagingItems: LazyPagingItems<MutableState<DynamicItemData>>,
    private val coroutineScope: CoroutineScope,
    private val model: SocialCircleViewModel
) {

    @Composable
    fun LazyItemScope.CircleItem(
        index: Int
    ) {

        // The lookup returns null while the slot is still a placeholder, and then nothing is drawn
        // for it; reading by index also tells paging which position is being viewed.
        lazyPagingItems[index]?.let {
            CircleListItemUserView(it,
                {
                    // The first callback opens the author's detail page, the second dispatches the
                    // contact or dismiss action, the third forwards an image string and its index,
                    // and the trailing one dispatches the like action.
                    openPersonalDetail(
                        coroutineScope,
                        it
                    )
                },
                {
                    onLikeClick(model, it)
                },
                { item: String, i: Int ->
                    onSelectItem(model, item, i)
                }
            ) {
                onItemRemove(model, it)
            }
        }
    }

    companion object {

        private fun openPersonalDetail(
            coroutineScope: CoroutineScope,
            it: DynamicItemData
        ) {
            // The route template and the bundle key must both use userId; the id is sent as text,
            // so userid 42 becomes "42".
            FlowBus.postAnnotated(
                coroutineScope,
                UiEvent.OpenRouteEvent(
                    "personal_detail/{userId}",
                    bundleOf("userId" to it.userid.toString())
                )
            )
        }

        private fun onLikeClick(
            model: SocialCircleViewModel,
            it: DynamicItemData
        ) {
            // Non-VIP users get Dismiss instead of the contact action carrying this item's id.
            if (model.isVipUser()) {
                model.dispatch(UiAction.ContactButtonClick(it.id))
            } else {
                model.dispatch(UiAction.Dismiss)
            }
        }

        private fun onSelectItem(
            model: SocialCircleViewModel,
            item: String,
            i: Int
        ) {
            model.dispatch(UiAction.OnDynamicImageMainPageClick(item, i))
        }

        private fun onItemRemove(
            model: SocialCircleViewModel,
            it: MutableState<DynamicItemData>
        ) {
            model.dispatch(UiAction.OnLikeOrCancelLikeUserDynamicClick(it))
        }
    }
}
