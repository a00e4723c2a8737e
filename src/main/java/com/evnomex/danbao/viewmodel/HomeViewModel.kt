/*
 * Holds the home screen's state for a Compose UI: two paged user-list flows, a stored list-type
 * preference and a VIP-days dialog. The UI sends HomeAction values to dispatch, which routes each
 * one to a preference write, FlowBus events, poster sharing or a dialog change. uiState can only
 * be written from inside this class. The dialog shows when showOpenVipDialog is true and is hidden
 * by Close.
 */
package com.evnomex.danbao.viewmodel

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.api.PagerFactory
import app.state.UiEvent
import app.state.HomeViewState
import app.utils.DataStoreUtils
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Each change swaps in a copy, so only the fields named in copy change.
     */
    var uiState by mutableStateOf(HomeViewState())
        private set
    /**
     * Built once, when the object is created, in viewModelScope; the request lambda passes a
     * reference to the endpoint instead of calling it.
     */
    private var recommendUsers: Flow<PagingData<UserInfo>> = PagerFactory.pagedFlow(
        scope = viewModelScope,
        request = { repoApi::getUserListRecommend }
    )
    private var nearbyUsers: Flow<PagingData<UserInfo>> = PagerFactory.pagedFlow(
        scope = viewModelScope,
        request = { repoApi::getUserListNearby }
    )

    /**
     * Returns whatever flow was last stored by setNearbyUsers, or the one built at construction.
     */
    fun getNearbyUsers(): Flow<PagingData<UserInfo>>{
        return nearbyUsers
    }
    fun getRecommendUsers(): Flow<PagingData<UserInfo>>{
        return recommendUsers
    }

    fun getHomeListType(): Int{
        // Uses the same key that SaveListType writes; returns 1 when nothing has been saved.
        return DataStoreUtils.getValue("home_list_type", 1)
    }
    /**
     * Only replaces the field; a collector already on the old flow keeps collecting it.
     */
    fun setRecommendUsers(data:Flow<PagingData<UserInfo>>){
        this.recommendUsers = data
    }

    fun setNearbyUsers(data:Flow<PagingData<UserInfo>>){
        this.nearbyUsers = data
    }


    val snackbarHostState = SnackbarHostState()
    fun dispatch(action: HomeAction) {
        when (action) {
            is HomeAction.Start -> {
                postTestFlowEvents()
            }

            is HomeAction.SaveListType -> {
                DataStoreUtils.putIntSync("home_list_type", action.type)
            }

            is HomeAction.SharePosterToWx -> {
                // action.conntext must be a MainActivity; any other Context fails this cast with an
                // exception.
                sharePosterToWx(viewModelScope, repoApi,action.conntext as MainActivity){
                    // The completion callback goes back through dispatch to Close, which clears
                    // showOpenVipDialog.
                    dispatch(HomeAction.Close)
                }
            }

            is HomeAction.ShowGiveVipDaysDialog -> {
                showGiveVipDaysDialog(action.conntext, action.days)
            }

            is HomeAction.Close -> {
                // vipDaysPoster is left as it is until the next ShowGiveVipDaysDialog replaces it.
                uiState = uiState.copy(showOpenVipDialog = false)
            }
        }
    }

    fun showGiveVipDaysDialog(context: Context, days: Int) {
        viewModelScope.launch {
            // If drawCountBadge returns null, vipDaysPoster is null, but the dialog flag is still
            // set to true.
            uiState = uiState.copy(
                vipDaysPoster = drawCountBadge(context, days)?.asImageBitmap(),
                showOpenVipDialog = true
            )
        }
    }
    private fun postTestFlowEvents() {
        // 从业务层直接向 FlowBus 发送事件
        FlowBus.postAnnotated(viewModelScope, EmptyEvent.Clear)
        // Clear is posted before the message, both in viewModelScope.
        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }
}
