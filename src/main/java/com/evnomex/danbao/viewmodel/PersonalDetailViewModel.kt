/*
 * Backs a user profile screen. It reads isSelf and userId from the navigation arguments, holds
 * Compose state for the profile (uiState) and for an image preview dialog (dialogState), and turns
 * each ViewAction from the UI into repository calls or state changes. markReady starts the
 * loading: the other user's info for foreign profiles, plus the first page of dynamics, whose
 * images fill circleImages. Successful responses go through handleResponse and replace uiState
 * with a copy, while messages and navigation are sent out through FlowBus.
 */
package com.evnomex.danbao.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.utils.DataStoreUtils
import app.state.UiEvent
import app.extension.getUserInfo
import app.extension.handleResponse
import app.extension.logDebug
import app.extension.openConversation
import app.state.PersonalDetailViewState
import app.ui.widget.ImagePreviewPageViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalDetailViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    @ApplicationContext @SuppressLint("StaticFieldLeak")
    val context: Context
) : BaseViewModel() {

    var isSelf = savedStateHandle.get<Boolean>("isSelf") ?: false
    /**
     * The argument arrives as a String and is parsed to Int; a missing argument gives -1, and a
     * non-numeric string throws NumberFormatException when the ViewModel is built.
     */
    var userId: Int = savedStateHandle.get<String>("userId")?.toInt() ?: -1

    // 1. 声明状态
    var uiState by mutableStateOf(PersonalDetailViewState())
        /**
         * Only this class replaces the state, always as a whole copy, so Compose sees each change
         * as a new value.
         */
        private set

    // Dialog 状态
    var dialogState by mutableStateOf(ImagePreviewPageViewState())

    fun shareUserId() {
        // Requires uiState.userInfo to be loaded; before that, the !! throws NullPointerException.
        val userId = uiState.userInfo?.userid!!
        context.openConversation(userId.toString())
    }

    @SuppressLint("SuspiciousIndentation")
    fun dispatch(action: ViewAction) {
        when (action) {
            is ViewAction.ShareAction2 -> {
                 postTestEvents()
            }

            is ViewAction.RequestOtherUserInfo -> {
                // 当前登录用户的会员标记
                val vip = DataStoreUtils.getUserInfo(moshi)?.isVip
                // vip is read from the stored login user before the request starts; a stored isVip
                // of 1 becomes true, and any other value or a missing user becomes false.
                viewModelScope.launch {
                    repoApi.getUser(action.userId).handleResponse(viewModelScope) {
                        logDebug(it?.focus,"isfocus")
                        // A null focus in the response is treated as not followed.
                        uiState = uiState.copy(isVip = vip == 1, userInfo = it, isFocused = it?.focus ?: false)
                    }
                }
            }

            is ViewAction.RefreshUserInfo -> {
                uiState = uiState.copy(userInfo = action.userInfo)
            }

            ViewAction.TestAction -> {
                viewModelScope.launch {
                    // Uses the userid from the loaded userInfo rather than the userId field, so
                    // userInfo must be loaded first.
                    repoApi.addToBlacklist(uiState.userInfo?.userid!!).handleResponse(
                        viewModelScope
                    ) {
                        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("拉黑成功"))
                        FlowBus.postAnnotated(
                            viewModelScope,
                            DisplayEvent.ShowToastEvent
                        )
                    }
                }
            }

            ViewAction.LoadMoreAction -> {
                // The current isFocused decides between unfollow and follow. The flag is flipped
                // only inside the success handler, and both branches then post NavigateBack.
                if (uiState.isFocused) {
                    viewModelScope.launch {
                        repoApi.unfollowUser(userId).handleResponse(viewModelScope) {

                            uiState = uiState.copy(isFocused = false)
                            FlowBus.postAnnotated(viewModelScope,
                                UiEvent.NavigateBack)
                        }
                    }
                }else {
                    viewModelScope.launch {
                        repoApi.followUser(userId).handleResponse(viewModelScope){
                            uiState = uiState.copy(isFocused = true)
                            FlowBus.postAnnotated(viewModelScope,
                                UiEvent.NavigateBack)
                        }
                    }

                }
            }

            ViewAction.DeleteAction -> {
                // Only hides the VIP dialog; the poster and showType stay as they were.
                uiState = uiState.copy(showOpenVipDialog = false)
            }

            ViewAction.CloseAction -> {
                // Launched because showGiveVipDaysDialog suspends on its network call.
                viewModelScope.launch {
                    showGiveVipDaysDialog()
                }
            }

            ViewAction.RetryAction -> {
                shareUserId()
            }

            is ViewAction.OnPhotoPagerItemClick -> dialogState = dialogState.copy(
                visible = true,
                initialPage = action.index,
                sureButtonText = "",
                onDismissRequest = { dialogState = dialogState.copy(visible = false) }
            )

            is ViewAction.SharePosterToWx -> {
                // The context passed with the action must be a MainActivity, otherwise the cast
                // throws ClassCastException.
                sharePosterToWx(viewModelScope, repoApi, action.conntext as MainActivity, action.finally)
            }


        }

    }

    /**
     * 发布测试用的 ShowLoadingEvent 和 ShowMessageEvent 事件。
     */
    private fun postTestEvents() {
        // 1. 发布显示加载中事件（可用于测试全局加载状态 UI）
        FlowBus.postAnnotated(
            viewModelScope,
            DisplayEvent.ShowLoadingEvent
        )

        // 2. 发布显示消息事件（用于测试 Snackbar 或 Toast）
        FlowBus.postAnnotated(
            viewModelScope,
            UiEvent.ShowMessageEvent("test!!!")
        )
    }


    // 新用户赠送vip
    suspend fun showGiveVipDaysDialog() {
        // Only a stored is_new_bie of 1 tries the gift dialog; any other value goes straight to
        // the open-VIP dialog below.
        if (DataStoreUtils.getIntSync("is_new_bie") == 1) {
            val result = repoApi.getGiveVipDays()
            if (result is ApiResult.Success) {
                // The gift dialog (showType 1) needs a Success with non-null data; a failure or
                // null data falls through to showType 2.
                result.value.data?.run {
                    // The state is set in a launched coroutine, so return runs first and the copy
                    // is applied once the coroutine is dispatched.
                    viewModelScope.launch {
                        uiState = uiState.copy(
                            showOpenVipDialog = true,
                            showType = 1,
                            poster = drawCountBadge(context, this@run)?.asImageBitmap()
                        )
                    }
                    return
                }
            }
        }
        // 开通vip
        uiState = uiState.copy(
            showOpenVipDialog = true,
            showType = 2,
            poster = BitmapFactory.decodeResource(
                context.resources, com.evnomex.danbao.R.mipmap.huiyuantanchuang
            )?.asImageBitmap()
        )
    }

    override fun markReady() {
        // The base markReady runs before any loading starts.
        super.markReady()
        // 其他用户
        if (!isSelf) {
            // The own profile skips this request, so its userInfo stays as given by
            // RefreshUserInfo.
            dispatch(ViewAction.RequestOtherUserInfo(userId))
        }
        // Own profile loads its own dynamics, others load theirs; both start at page 0.
        viewModelScope.launch {
            (if (isSelf) repoApi.getMyDynamicList(0) else
                repoApi.getUserDynamicList(userId.toString(), 0)
            ).handleResponse(viewModelScope) {
                // Each dynamicImages string is a comma list, and empty pieces and null entries are
                // dropped. For example, "a,,b" and "c,d,e" give [a, b, c, d] after take(4). A null
                // content gives an empty list.
                uiState = uiState.copy(
                    circleImages = it?.content?.map { it.dynamicImages }
                        ?.filterNotNull()
                        ?.flatMap {
                            it.split(",").filter { it.isNotEmpty() }
                        }
                        ?.take(4)
                        .orEmpty()
                )
            }
        }
    }

}
