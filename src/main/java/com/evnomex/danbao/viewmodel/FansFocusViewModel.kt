/*
 * Keeps the follow/unfollow screen state by laying two in-memory override lists over two paged
 * server feeds, so an override replaces the paged entry with the same userid. Follow and unfollow
 * calls in dispatch fill the fans list when typeCode is 0 and the focus list otherwise. The focus
 * feed is combined with the fans list, and the fans feed with the focus list. Both override lists
 * start empty and only grow or replace entries, so edits last for the view model's lifetime.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.api.PagerFactory
import com.evnomex.danbao.repo.model.response.FansFocusItemData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.UiEvent
import app.extension.handleResponse
import app.extension.logDebug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.state.FansFocusViewState
import javax.inject.Inject

@HiltViewModel
class FansFocusViewModel @Inject constructor() :
    BaseViewModel() {

    /**
     * Compose snapshot state, so composables reading viewState recompose when setState swaps in a
     * whole new value.
     */
    private val uiState = mutableStateOf(FansFocusViewState())
    val viewState: FansFocusViewState
        get() = uiState.value

    fun setState(state: FansFocusViewState) {
        uiState.value = state
    }

    /**
     * Public and mutable, while focusListState is exposed only read-only through focusList.
     */
    val fansListState = MutableStateFlow<List<FansFocusItemData>>(mutableListOf())
    private val focusListState = MutableStateFlow<List<FansFocusItemData>>(mutableListOf())
    val fansList: Flow<List<FansFocusItemData>>
        get() = fansListState
    val focusList: Flow<List<FansFocusItemData>>
        get() = focusListState

    fun dispatch(action: FocusEvent) {
        when (action) {
            is FocusEvent.FocusClick -> {
                // 添加关注
                viewModelScope.launch {
                    // The list update runs inside the block given to handleResponse, after
                    // followUser returns; the override lists change only there.
                    repoApi.followUser(action.itemData.userid).let { result ->
                        result.handleResponse(
                            scope = viewModelScope,
                        ) {

                            // typeCode 0 writes the fans override list and any other value writes
                            // the focus list; the combined flows below read them crosswise.
                            when (action.typeCode) {
                                0 -> {
                                    val item = action.itemData.copy(isFocus = true)
                                    // Drops any earlier override for this user, then appends, so
                                    // with only dispatch writing it each userid appears at most
                                    // once and the latest entry comes last: [A, B] followed on A
                                    // becomes [B, A with isFocus true]. Assigning a new list makes
                                    // the StateFlow emit.
                                    val list = fansListState.value.filter {
                                        it.userid != item.userid
                                    } as MutableList<FansFocusItemData>
                                    list.add(item)
                                    fansListState.value = list
                                }

                                else -> {
                                    // On this branch the entry is also marked mutual through
                                    // eachOther.
                                    val item = action.itemData.copy(eachOther = true, isFocus = true)
                                    val list = focusListState.value.filter {
                                        it.userid != item.userid
                                    } as MutableList<FansFocusItemData>
                                    list.add(item)
                                    focusListState.value = list
                                    logDebug("focus click", "focus")
                                }
                            }

                        }
                    }
                }
                // Posted right after the launch and outside the coroutine, so NavigateBack goes
                // out without waiting for followUser.
                FlowBus.postAnnotated(viewModelScope, UiEvent.NavigateBack)
            }

            is FocusEvent.CancelFocusClick -> {
                //取消关注
                viewModelScope.launch {
                    repoApi.unfollowUser(action.itemData.userid).let { result ->
                        result.handleResponse(
                            scope = viewModelScope,
                        ) {
                            when (action.typeCode) {
                                0 -> {  // 取消关注
                                    // Unfollow clears both flags in either list, using the same
                                    // remove-then-append step as a follow.
                                    val item = action.itemData.copy(isFocus = false, eachOther = false)
                                    val list = fansListState.value.filter {
                                        it.userid != item.userid
                                    } as MutableList<FansFocusItemData>
                                    list.add(item)
                                    fansListState.value = list
                                    logDebug("cancel focus click 0 ", "focus")
                                }

                                else -> {
                                    val item = action.itemData.copy(isFocus = false, eachOther = false)
                                    val list = focusListState.value.filter {
                                        it.userid != item.userid
                                    } as MutableList<FansFocusItemData>
                                    list.add(item)
                                    focusListState.value = list
                                    logDebug("cancel focus click 1", "focus")
                                }
                            }
                        }
                    }
                    // Unlike the follow branch, NavigateBack here is posted inside the coroutine,
                    // after unfollowUser has returned.
                    FlowBus.postAnnotated(viewModelScope, UiEvent.NavigateBack)
                }
            }

            is FocusEvent.Refresh -> {
                postTestEvents()
            }
        }
    }

    /**
     * The request lambda hands the repository's page function to PagerFactory; map { it } leaves
     * pages unchanged, and cachedIn shares loaded pages across collectors within viewModelScope.
     */
    val fansPaging =
        PagerFactory.pagedFlow(
            scope = viewModelScope,
            request = { repoApi::getFansPage },
        ).map { it }
            .cachedIn(viewModelScope)

    val focusPaging =
        PagerFactory.pagedFlow(
            scope = viewModelScope,
            request = { repoApi::getFocusPage },
        ).map { it }
            .cachedIn(viewModelScope)

    /**
     * Each fansList emission re-maps the cached focus page: a user 7 override with isFocus true
     * replaces user 7's row, and other items pass through.
     */
    val modifiedFocusPagingDataFlow =
        focusPaging.combine(fansList) { originalPage, modifiedList ->
            originalPage.map { item ->
                modifiedList.firstOrNull { it.userid == item.userid }?.copy() ?: item
            }
        }
            .cachedIn(viewModelScope)

    /**
     * Pairs fansPaging with focusList; f and r look up the same entry, so the logged value is the
     * one emitted.
     */
    val modifiedFansPagingDataFlow =
        fansPaging.combine(focusList) { originalPage, modifiedList ->
            originalPage.map { item ->
                modifiedList.forEach {
                    // Logs every override once per page item, so 20 items and 3 overrides give 60
                    // lines per combine run.
                    logDebug("${it.userid} ${it.isFocus} ${it.eachOther}", "focus")
                }
                val f = modifiedList.firstOrNull { it.userid == item.userid }?.copy()
                    ?: item
                logDebug(f, "focus")
                val r = modifiedList.firstOrNull { it.userid == item.userid }?.copy()
                    ?: item
                r
            }

        }
            .cachedIn(viewModelScope)

    /**
     * Handles Refresh by posting two events on the bus; no page is reloaded here.
     */
    private fun postTestEvents() {
        FlowBus.postAnnotated(viewModelScope, PhoneEvent.Submit)
        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))

    }
}
