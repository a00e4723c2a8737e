/*
 * Drives the splash screen: it holds a Compose-observed SplashViewState, decides which route to
 * open next and posts navigation and connection events through FlowBus. start() keeps showing the
 * privacy dialog until the stored privacy flag is true, and otherwise hands over to refreshToken.
 * refreshToken sends users with no stored info or id straight to login; otherwise it calls the API
 * and, on success, saves the token, posts an ImConnectedEvent and routes to home or to the signup
 * step. dispatch turns SettingsEvent actions into storage writes, state copies, re-initialisation,
 * token refreshes or process exit.
 */
package com.evnomex.danbao.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.evnomex.danbao.DanBaoApplication
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.utils.DataStoreUtils
import app.state.UiEvent
import app.extension.handleResponse
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.squareup.moshi.Moshi
import app.state.SplashViewState

@HiltViewModel
class SplashViewModel @Inject constructor(private val application: DanBaoApplication) : ViewModel() {
    var agreed = false
    /**
     * Backed by Compose state, so a composable that reads splashState recomposes whenever
     * updateState swaps in a new value.
     */
    private val state: MutableState<SplashViewState> = mutableStateOf(SplashViewState())

    val splashState: SplashViewState
        get() = state.value

    @Inject
    lateinit var repoApi: ApiService

    @Inject
    lateinit var moshi: Moshi

    private fun postTestEvents() {
        FlowBus.postAnnotated(
            viewModelScope,
            PreviewUiState.PreviewIdle
        )
        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    fun hasInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network the capabilities are null, so the safe call yields null, which is
        // not equal to true, and the result is false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun dispatch(action: SettingsEvent) {
        when (action) {
            is SettingsEvent.UpdateAllowPrivacyStatus -> {
                viewModelScope.launch {
                    // start() reads this same key through getBooleanSync, so both places must keep
                    // the name is_allow_privacy.
                    DataStoreUtils.putValue("is_allow_privacy", action.allow)
                }
            }
            is SettingsEvent.DismissEvent -> {
                postTestEvents()
            }
            SettingsEvent.ResetEvent -> {
                application.initAll()
            }
            is SettingsEvent.RefreshToken -> {
                refreshToken(action.delay)
            }
            SettingsEvent.ClearEvent -> {
                System.exit(0)
            }
            is SettingsEvent.UpdateDialogShow -> {
                // copy keeps every other field, including dialog2Show, and changes only
                // dialogShow.
                updateState(splashState.copy(dialogShow = action.show))
            }
            is SettingsEvent.UpdateDialog2Show -> {
                updateState(splashState.copy(dialog2Show = action.show))
            }
        }
    }

    fun goTargetScreen(route: String, delay: Boolean = true) {
        viewModelScope.launch {
            // Hold the splash screen briefly before navigating
            if (delay) {
                delay(2000L)
            }

            // Pops back to nav_router but keeps that entry on the stack, and launchSingleTop stops
            // a second copy of the target from stacking on top.
            FlowBus.postAnnotated(
                this,
                UiEvent.FansFocusEvent(
                    route,
                    navigationOptions = {
                        popUpTo("nav_router") {
                            inclusive = false
                            saveState = false
                        }
                        launchSingleTop = true
                        restoreState = false
                    }
                )
            )
        }
    }

    fun refreshToken(delay: Boolean = true) {
        val userInfo =
            DataStoreUtils.getValue("user_info", "")
        val userId =
            DataStoreUtils.getValue("user_id", -1)

        // A blank user_info, or a user_id still at its default of -1, means no stored session, so
        // the API call is skipped and login opens.
        if (userInfo.isBlank() || userId == -1) {
            goTargetScreen("login", delay)
            return
        }
        viewModelScope.launch {
            val info = repoApi.refreshToken()
            info.handleResponse(
                viewModelScope,
                failure = {
                    goTargetScreen("login", delay)
                },
            ) { data ->
                val token = data?.token ?: ""

                // If data is null, an empty token is stored instead of the write being skipped.
                DataStoreUtils.putStringSync("header_token", token)
                FlowBus.postAnnotated(
                    viewModelScope,
                    UiEvent.ImConnectedEvent(userId.toString())
                )

                // A null or false bindBasicInfo both lead to signupstep1route; only true leads to
                // main/home.
                goTargetScreen(
                    if (data?.bindBasicInfo ?: false) "main/home" else "signupstep1route",
                    delay
                )
            }
        }
    }

    fun start() {
        agreed = true
        // Until privacy has been allowed, the dialog is the only effect, and no token refresh or
        // navigation happens.
        if (!DataStoreUtils.getBooleanSync("is_allow_privacy", false)) {
            updateState(
                splashState.copy(
                    dialogShow = true
                )
            )
            return
        }

        refreshToken(true)
    }

    fun updateState(newState: SplashViewState) {
        state.value = newState
    }
}
