/*
 * Holds the blacklist screen's state: paged rows from the blacklist endpoint are combined with a
 * local list of removed entries, so rows removed here drop out without reloading pages. UI events
 * enter through onAction, which sends removals to delete; delete calls the removal API and, on
 * success, adds the item to the local list, which makes the combined flow emit again.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import app.api.PagerFactory
import com.evnomex.danbao.repo.model.response.BlacklistItemData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.UiEvent
import app.extension.handleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.state.BlacklistViewState
import javax.inject.Inject

/**
 * 黑名单页面的ViewModel，用于维护展示的黑名单数据。
 */
@HiltViewModel
class BlacklistViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Compose state, so assigning a new BlacklistViewState makes readers recompose.
     */
    var uiState by mutableStateOf(BlacklistViewState())

    // 已从黑名单移除的条目，用于从分页数据中过滤掉
    private val blacklistFlow = MutableStateFlow<List<BlacklistItemData>>(ArrayList())
    /**
     * Read-only view of the removed-items list, which pager combines with the paged data.
     */
    val blacklistState: Flow<List<BlacklistItemData>>
        get() = blacklistFlow

    // 获取分页数据的Flow，支持过滤和分页加载
    var pager: Flow<PagingData<BlacklistItemData>> = PagerFactory.pagedFlow(
        scope = viewModelScope,
        request = { repoApi::getBlacklist }
    ).combine(blacklistState) { data, filter ->
        data.filter { it !in filter }
    }

    /**
     * The dismiss event is posted before the message event.
     */
    private fun sendTestToast() {
        FlowBus.postAnnotated(viewModelScope, DialogEvent.DismissDialog)
        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    /**
     * 将用户从黑名单移除，成功后提示并把该条目加入过滤列表
     */
    fun delete(item: BlacklistItemData) {
        // The filter changes only inside the block given to handleResponse, so the row
        // stays visible unless that block runs.
        viewModelScope.launch {
            val response = repoApi.removeFromBlacklist(item.userid)
            response.handleResponse(viewModelScope) {
                FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("移除成功！"))
                // A new list is built and assigned, not mutated in place, because the StateFlow
                // emits only when the new value differs from the current one; deleting B with [A]
                // stored gives [B, A].
                val currentList = blacklistFlow.value
                val newList = mutableListOf(item)
                newList.addAll(currentList)
                blacklistFlow.value = newList
            }
        }
    }

    /**
     * 对UI中用户输入的Event进行分流处理
     * @param action 来自用户交互产生的BlacklistEvent
     */
    fun onAction(action: BlacklistEvent) {
        when (action) {
            is BlacklistEvent.BlacklistRefresh -> sendTestToast()
            is BlacklistEvent.RemoveFromBlacklist -> delete(action.item)
        }
    }

}
