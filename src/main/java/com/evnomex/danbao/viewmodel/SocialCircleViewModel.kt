/*
 * Drives the social-circle screen: it holds a Compose user state and four paging lists built by
 * PagerFactory from repoApi calls. Three of the lists wrap each item in MutableState, so a like
 * can change one row in place without a reload. Deleting a dynamic adds it to a local StateFlow,
 * and the own-dynamic list combines with that flow to hide it. dispatch sends each UI action to a
 * state change, a FlowBus event or a network call, and showGiveVipDaysDialog picks the poster and
 * showType for the VIP dialog. isSelf, userId and sex are read once from SavedStateHandle when the
 * object is built.
 */
package com.evnomex.danbao.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.api.PagerFactory
import app.state.UiEvent
import app.extension.handleResponse
import app.state.SocialCircleUserViewState
import app.ui.widget.ImagePreviewPageViewState
import app.utils.DataStoreUtils
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 社交圈页面 ViewModel
 *
 * 用于管理社交圈的数据，如用户信息、动态列表等，并提供相关操作方法
 */
@HiltViewModel
class SocialCircleViewModel @Inject constructor (
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context
) : BaseViewModel() {

    /* 应用上下文，用于生成图片等资源 */
    val appContext: Context = context

    /* 用户视图状态，用于 UI 层展示用户相关信息 */
    var userState by  mutableStateOf(SocialCircleUserViewState())
        /**
         * Only this class replaces userState; the UI reads it and asks for changes through
         * dispatch.
         */
        private set

    /* Snackbar 的宿主状态，用于在 UI 层展示提示信息 */
    val snackbarHostState = SnackbarHostState()

    /* 是否为当前用户，取自保存状态中的 isSelf 字段，默认 false */
    val isSelf = savedStateHandle.get<Boolean>("isSelf") ?: false

    /* 当前用户 ID，取自保存状态中的 userId 字段，默认 -1 */
    val userId = savedStateHandle.get<Int>("userId") ?: -1

    /* 用户性别，取自保存状态中的 sex 字段，默认 male */
    val sex = savedStateHandle.get<String>("sex") ?: "male"

    /**
     * 本地记录的已删除动态，与分页数据合并
     */
    private val _dynamicItemsFlow: MutableStateFlow<List<DynamicItemData>> = MutableStateFlow(mutableListOf())
    /**
     * combine in vipItemsPaging collects this flow; each append makes a new, longer list, so the
     * StateFlow emits and the filter runs again.
     */
    private val _dynamicItemsFlowPrivate: Flow<List<DynamicItemData>> get() = _dynamicItemsFlow

    /* 用户列表 PagingFlow */
    var userPaging: Flow<PagingData<MutableState<DynamicItemData>>> =
        PagerFactory
            .pagedFlow(viewModelScope, request = { repoApi::getFocusDynamicList })
            .map { pagingData -> pagingData.map { item -> mutableStateOf(item) } }
            .cachedIn(viewModelScope)

    /* 圈子列表 PagingFlow，按当前城市查询 */
    var circlePaging: Flow<PagingData<MutableState<DynamicItemData>>> =
        PagerFactory
            .pagedSearchFlow(
                viewModelScope,
                request2 = { repoApi::getCircleDynamicList },
                arg = { userState.city ?: "" }
            )
            .map { pagingData -> pagingData.map { item -> mutableStateOf(item) } }
            .cachedIn(viewModelScope)

    /* VIP 项目列表 PagingFlow，与本地已删除的动态合并 */
    var vipItemsPaging: Flow<PagingData<DynamicItemData>> =
        PagerFactory
            .pagedFlow(viewModelScope, request = { repoApi::getMyDynamicList })
            .combine(_dynamicItemsFlowPrivate) { pagingData, dynamicItems ->
                // 过滤掉本地已删除的动态
                pagingData.filter { item -> dynamicItems.none { it.id == item.id } }
            }

    /* VIP 列表 PagingFlow，按用户 ID 查询 */
    var vipPaging: Flow<PagingData<MutableState<DynamicItemData>>> =
        PagerFactory
            .pagedSearchFlow(
                viewModelScope,
                request2 = { repoApi::getUserDynamicList },
                arg = { userId.toString() }
            )
            .map { pagingData -> pagingData.map { item -> mutableStateOf(item) } }
            .cachedIn(viewModelScope)

    /** 图片预览弹窗的状态 */
    var dialogState by mutableStateOf(ImagePreviewPageViewState())

    /**
     * 发送测试事件 (通过 FlowBus 及 UiEvent 传递)
     */
    private fun showTestMessage() {
        FlowBus.postAnnotated(viewModelScope, UiEvent4.ConfirmEvent)
        // Whatever collects UiEvent from FlowBus receives a ShowMessageEvent with the text
        // "test!!!".
        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    /**
     * 删除动态的逻辑
     */
    private fun deleteDynamicItem(item: DynamicItemData) {
        // deleteDynamic runs inside a coroutine, so dispatch returns at once.
        viewModelScope.launch {
            val result = repoApi.deleteDynamic(item.id)
            // The lambda appends the item; from then on vipItemsPaging drops every page item with
            // the same id, so the row goes away without a refetch.
            result.handleResponse(viewModelScope) {
                // 记录已删除的动态，使其从列表中过滤
                _dynamicItemsFlow.value = _dynamicItemsFlow.value + item
            }
        }
    }

    /**
     * 用户操作触发的统一分发方法，根据 UiAction 来更新状态或触发网络请求
     */
    fun dispatch(action: UiAction) {
        // UiAction.Refresh is matched without "is", so it is compared as a single object rather
        // than checked by type.
        when (action) {
            // 发送测试事件
            is UiAction.Reload -> showTestMessage()

            // 点击动态图片，显示预览
            is UiAction.OnDynamicImageClick -> {
                // copy keeps the other preview fields. The dismiss lambda reads dialogState when
                // it runs, so it hides the latest state rather than this snapshot.
                dialogState = dialogState.copy(
                    visible = true,
                    initialPage = action.index,
                    sureButtonText = "",
                    onDismissRequest = { dialogState = dialogState.copy(visible = false) },
                    model = action.url
                )
            }

            // 删除动态点击
            is UiAction.DeleteDynamicClick -> {
                // A null item is ignored and no request is sent.
                action.item?.let { deleteDynamicItem(it) }
            }

            // 更新当前选择的项目
            is UiAction.UpdateCurrentSelectItem -> {
                userState = userState.copy(currentSelectItem = action.item)
            }

            // 点赞或取消点赞
            is UiAction.OnLikeOrCancelLikeUserDynamicClick -> {
                // The item is read once at click time; this snapshot decides both the branch and
                // the base count used later.
                val clickedItem = action.item.value
                // With a null clickCount the base is 0, so a successful like gives upvote=true and
                // clickCount=1; unliking an item with 5 gives 4.
                val clickedItemClicks = clickedItem.clickCount ?: 0
                if (!clickedItem.upvote) {
                    // 点赞
                    viewModelScope.launch {
                        // The like request is sent by item id.
                        val result = repoApi.upVoteDynamic(action.item.value.id)
                        result.handleResponse(viewModelScope) {
                            // A new copy is written into the item's MutableState, which recomposes
                            // only that row of the paged list.
                            action.item.value = action.item.value.copy(
                                upvote = true,
                                clickCount = clickedItemClicks + 1
                            )
                        }
                    }
                } else {
                    // 取消点赞
                    viewModelScope.launch {
                        // The unlike request is also sent by item id.
                        val result = repoApi.cancelUpVoteDynamic(action.item.value.id)
                        result.handleResponse(viewModelScope) {
                            // The count is based on the snapshot taken before the request, not on
                            // the value at the time of the response.
                            action.item.value = action.item.value.copy(
                                upvote = false,
                                clickCount = clickedItemClicks - 1
                            )
                        }
                    }
                }
            }

            // 点击动态主图，显示预览
            is UiAction.OnDynamicImageMainPageClick -> {
                // A fresh preview state is built here, unlike OnDynamicImageClick, and its dismiss
                // lambda does nothing.
                val previewState = ImagePreviewPageViewState(
                    visible = true,
                    initialPage = action.index,
                    sureButtonText = "",
                    onDismissRequest = {},
                    model = action.url
                )
                // The preview goes out as a FlowBus event, so this ViewModel's dialogState stays
                // unchanged.
                FlowBus.postAnnotated(viewModelScope, ImagePreviewEvent.ShowPreviewImage(previewState))
            }

            // 修改城市 / 联系方式：此处不处理
            is UiAction.UpdateCity, is UiAction.ContactButtonClick -> {
            }

            // 显示弹窗，并触发赠送 VIP 试用天数逻辑
            is UiAction.Dismiss -> {
                // showGiveVipDaysDialog is suspend, so it runs in its own coroutine.
                viewModelScope.launch { showGiveVipDaysDialog()}
            }

            // 关闭开通 VIP 弹窗
            UiAction.Refresh -> {
                // Refresh only hides the VIP dialog flag; it does not refresh any paging list.
                userState = userState.copy(showOpenVipDialog = false)
            }

            // 分享海报到微信
            is UiAction.SharePosterToWx -> {
                // action.conntext must be a MainActivity, or the cast throws ClassCastException;
                // action.finally is passed through unchanged.
                sharePosterToWx(viewModelScope, repoApi, action.conntext as MainActivity, action.finally)
            }
        }
    }

    /**
     * 显示赠送 VIP 天数的弹窗
     * 根据本地存储 / 网络请求结果来决定是否可赠送
     */
    suspend fun showGiveVipDaysDialog() {
        // 若本地判定为“新手”，尝试从服务端获取可赠送天数
        if (DataStoreUtils.getInt("is_new_bie") == 1) {
            // The server is asked only when the stored int under "is_new_bie" equals 1.
            val result = repoApi.getGiveVipDays()
            // The if/else yields the response data on Success and null otherwise; also then picks
            // the dialog variant.
            if (result is ApiResult.Success) {
                result.value.data
            } else {
                // Any non-Success result falls through to the default poster.
                null
            }.also {
                // A non-null days value gives showType 1 with a badge drawn by drawCountBadge from
                // that value. A null value gives showType 2.
                if (it != null) {
                    // launch returns at once, so this state update can land after
                    // showGiveVipDaysDialog has returned.
                    viewModelScope.launch {
                        // If drawCountBadge returns null, poster is null but the dialog is still
                        // shown.
                        userState = userState.copy(
                            poster = drawCountBadge(appContext, it)?.asImageBitmap(),
                            showOpenVipDialog = true,
                            showType = 1
                        )
                    }
                } else {
                    // decodeResource can return null; the ?. then leaves poster null, and
                    // showOpenVipDialog is still set.
                    userState = userState.copy(
                        poster = BitmapFactory.decodeResource(
                            appContext.resources,
                            R.mipmap.huiyuantanchuang
                        )?.asImageBitmap(),
                        showOpenVipDialog = true,
                        showType = 2
                    )
                }
            }
        } else {
            // Users whose stored flag is not 1 always get the same showType 2 dialog as the
            // failure case.
            userState = userState.copy(
                poster = BitmapFactory.decodeResource(
                    appContext.resources,
                    R.mipmap.huiyuantanchuang
                )?.asImageBitmap(),
                showOpenVipDialog = true,
                showType = 2
            )
        }
    }
}
