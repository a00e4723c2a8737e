package com.evnomex.danbao.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.di.RouterState
import app.network.NetworkMonitor
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The navigation host's view model: it outlives the host's composition and holds the router's
 * network flag and state.
 */
@HiltViewModel
class RouterViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val networkMonitor: NetworkMonitor,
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
     * True while the device has a network; the host shows its network toast each time it turns
     * false.
     */
    fun networkAvailableFlow(): StateFlow<Boolean> = networkMonitor.isConnected

    fun markInitialized() {
        isInitialized = true
    }

    fun updateState(state: RouterState) {
        routerState = state
    }
}
