package com.evnomex.danbao.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.di.RouterState
import app.network.NetworkMonitor
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The navigation host's view model: it outlives the host's composition, so it remembers whether the
 * global event observer is registered, and it holds the router's state.
 */
@HiltViewModel
class RouterViewModel @Inject constructor(
    @ApplicationContext context: Context,
    networkMonitor: NetworkMonitor,
) : ViewModel() {

    @Inject
    lateinit var repoApi: ApiService

    @Inject
    lateinit var moshi: Moshi

    var isInitialized = false
        private set

    var routerState by mutableStateOf<RouterState>(RouterState.IdleState)
        private set

    /**
     * True while the device has no network; the host shows its network toast each time it turns
     * true.
     */
    private val networkLost: StateFlow<Boolean> = networkMonitor.isConnected
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, !networkMonitor.isConnected.value)

    fun networkAvailableFlow(): StateFlow<Boolean> = networkLost

    fun markInitialized() {
        isInitialized = true
    }

    fun updateState(state: RouterState) {
        routerState = state
    }
}
