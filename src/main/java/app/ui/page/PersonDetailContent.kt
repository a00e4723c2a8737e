/*
 * Lays out a person's detail page as a composable: a white scrolling region with a photo pager,
 * name card, introduction, social circle, basic info and WeChat info, above a fixed bar of two
 * action buttons, with a transparent top bar stacked over it. Each value shown is read from the
 * view model's uiState when content() composes. Each gesture becomes a ViewAction dispatched to
 * that model, a route event posted on FlowBus, or a bottom-sheet show. The class only holds its
 * four collaborators, and content() must be called from inside a composition.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.PersonalDetailViewModel
import com.evnomex.danbao.viewmodel.ViewAction
import app.ui.widget.NameCardView
import app.ui.widget.BaseInfoView
import app.ui.widget.SelfIntroductionView
import app.ui.widget.SocialCircleSimpleView
import app.ui.widget.WeChatInfoView
import model.Gender
import app.state.UiEvent
import app.ui.theme.AppColors
import ui.widget.CTopAppBar
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. The coroutine scope and sheet state come from the caller, so the
 * sheet opened here is the same one the caller's sheet layout renders.
 */
class PersonDetailContent(private val model: PersonalDetailViewModel,
                          private val controller: NavController,
                          private val scope: CoroutineScope,
                          private val sheetState: ModalBottomSheetState) {

    @Composable
    fun content() {
        val userInfo = model.uiState.userInfo
        val tag = model.uiState.circleImages
        val followStatus = model.uiState.isFocused
        // photoImages is one comma-separated string. Splitting it and dropping blank pieces turns
        // "a.jpg,,b.jpg," into [a.jpg, b.jpg], while a null user or field gives an empty list.
        // Pieces are not trimmed, so " a.jpg" keeps its space. The pager's click index points into
        // this filtered list, and PersonDetailUserScreen builds its preview list the same way, so
        // changing one parse without the other misaligns indices.
        val imageList = userInfo?.photoImages?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
        // 整个页面

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ){
            // Inside this column the scrolling region has weight 88 and the button box has weight
            // 6, so the height splits 88:6. On 940 px that is 880 px of content and 60 px of
            // buttons, and only the upper region scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize(), // 填充整个 Box
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                //顶部内容
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White)
                        .weight(88f, fill = true)
                        .verticalScroll(rememberScrollState()), // 填充剩余空间
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    //图片展示
                    com.evnomex.danbao.ui.page.widget.PersonPhotosPagerView(
                        photos = imageList
                    ) { index ->
                        dispatchSelectImage(model, index)
                    }
                    //用户信息
                    Column(
                        modifier = Modifier
                            .background(color = Color.White)
                            .padding(horizontal = 12.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // userInfo is passed as is, possibly null, so the cards compose with null
                        // data until uiState holds a user.
                        NameCardView(userInfo, Modifier.fillMaxWidth())
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp),
                        color = AppColors.dividerColor()
                    )
                    Column(
                        modifier = Modifier
                            .background(color = Color.White)
                            .padding(horizontal = 18.dp, vertical = 16.dp)
                            .offset(x = 0.dp, y = 0.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        //自我介绍
                        SelfIntroductionView(userInfo?.selfIntroduction)
                        //社交圈

                        val gender = Gender.of(userInfo?.sex)
                        // A null sex, or one that is not exactly a Gender constant name, gives
                        // male.
                        SocialCircleSimpleView(
                            false,
                            gender,
                            images = tag,
                            onClick = {
                                navigateToSocialCircle(scope, userInfo)
                            })

                        //基础信息
                        BaseInfoView(userInfo)

                        // The false flag and isVip go straight to WeChatInfoView, and its click
                        // dispatches CloseAction through dispatchBlockEvent.
                        WeChatInfoView(
                            userInfo,
                            false,
                            onClick = {
                                dispatchBlockEvent(model)
                            }, isVip = model.uiState.isVip
                        )

                    }
                }
                // Takes the weight-6 share of the column, so the action buttons stay pinned below
                // the scrolling content.
                Box(
                    modifier = Modifier
                        .weight(6f)
                        .background(color = Color.White),
                    contentAlignment = Alignment.Center
                ){
                    // Only the label follows isFocused. The click dispatches the same action
                    // whether the label reads follow or unfollow.
                    ActionButtonsUserView(
                        text = if(followStatus){
                            "取消关注"
                        }else{
                            "关注"
                        },
                        onFocusClick = {
                            dispatchFollowEvent(model)
                        },
                        onContactClick = {
                            dispatchReportEvent(model)
                        }
                    )
                }

            }

            // Emitted after the Column inside the Box, so it is drawn on top of the photo pager.
            // The transparent container leaves the photos visible, and systemBarsPadding keeps its
            // content out from under the system bars. Its onBackClick callback opens the bottom
            // sheet.
            CTopAppBar(
                title = "",
                containerColor = Color.Transparent,
                showContent = true,
                icon = R.mipmap.homepage_more,
                modifier = Modifier.systemBarsPadding(),
                controller = controller,
                onBackClick = {
                    showBottomSheet(scope, sheetState)
                }
            )

        }

    }

    /**
     * The helpers take the model or scope as arguments instead of reading the instance fields, and
     * each maps one gesture to one call.
     */
    companion object{
        /**
         * Follow button click, which dispatches LoadMoreAction.
         */
        private fun dispatchFollowEvent(model: PersonalDetailViewModel){
            model.dispatch(ViewAction.LoadMoreAction)
        }
        /**
         * Second action button click, which dispatches RetryAction.
         */
        private fun dispatchReportEvent(model: PersonalDetailViewModel){
            model.dispatch(ViewAction.RetryAction)
        }
        /**
         * position is the index within the filtered photo list built in content().
         */
        private fun dispatchSelectImage(model: PersonalDetailViewModel,position: Int){
            model.dispatch(ViewAction.OnPhotoPagerItemClick(position))
        }

        /**
         * show() is a suspend function, so it needs a coroutine. Launching on the passed scope
         * means the show animation is cancelled if that scope is cancelled.
         */
        private fun showBottomSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
            scope.launch {
                sheetState.show()
            }
        }
        /**
         * Navigation goes through a FlowBus OpenRouteEvent instead of the controller, so whatever
         * listens for that event performs it. With a null userInfo, both bundle values are null
         * and the event is still posted.
         */
        private fun navigateToSocialCircle(scope: CoroutineScope, userInfo: UserInfo?) {
            FlowBus.instance.postAnnotated(
                scope,UiEvent.OpenRouteEvent("social_circle_user",
                bundleOf(
                "userId" to userInfo?.userid,
                "sex" to userInfo?.sex
            ),))
        }
        /**
         * WeChat info click, which dispatches CloseAction.
         */
        private fun dispatchBlockEvent(model: PersonalDetailViewModel){
            model.dispatch(ViewAction.CloseAction)
        }
    }

}
