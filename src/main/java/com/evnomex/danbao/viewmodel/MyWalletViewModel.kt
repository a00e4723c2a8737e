/*
 * Holds the wallet screen's state. Dispatched events reload the wallet, replace the user info, or
 * post a back-navigation event on FlowBus, while a separate paged flow lists income records. Each
 * state change assigns a new copy of mUIState, so Compose observes it.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.api.PagerFactory
import app.extension.handleResponse
import app.state.MyWalletViewState
import app.state.UiEvent
import com.evnomex.danbao.repo.model.response.IncomeItemData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MyWalletViewModel @Inject constructor() : BaseViewModel() {

    var mUIState by mutableStateOf(MyWalletViewState())
        private set

    /**
     * The income records, a page of account/incomes at a time.
     */
    val incomes: Flow<PagingData<IncomeItemData>> =
        PagerFactory.pagedFlow(
            scope = viewModelScope,
            request = { repoApi::getWalletIncomes }
        )

    /**
     * Any event besides Refresh, RefreshUserInfo and Logout is ignored.
     */
    fun dispatch(event: UserEvent) {
        when (event) {
            is UserEvent.Refresh -> loadWallet()
            is UserEvent.RefreshUserInfo -> mUIState = mUIState.copy(userInfo = event.userInfo)
            is UserEvent.Logout -> FlowBus.post(viewModelScope, UiEvent.PopBackEvent)
            else -> {}
        }
    }

    /**
     * The button is enabled once the wallet has loaded.
     */
    private fun loadWallet() {
        viewModelScope.launch {
            repoApi.getWallet().handleResponse(viewModelScope) {
                // When the response data is null, walletData becomes null and cashOutButtonEnable
                // false.
                mUIState = mUIState.copy(walletData = it, cashOutButtonEnable = it != null)
            }
        }
    }
}
