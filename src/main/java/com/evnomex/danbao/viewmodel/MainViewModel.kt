package com.evnomex.danbao.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.extension.handleResponse
import app.extension.saveUserInfo
import app.state.MainViewState
import app.state.UiEvent
import app.ui.widget.ImagePreviewPageViewState
import app.utils.DataStoreUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.evnomex.danbao.repo.model.request.UpdateLocationRequest
import com.evnomex.danbao.repo.model.response.WebPageConfigData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The main screen's view model. Loading stores the user's info and the web page config for the
 * rest of the app, and each location fix is sent to the server.
 */
@HiltViewModel
class MainViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel() {

    @Inject
    lateinit var locationClient: AMapLocationClient

    var mUIState by mutableStateOf(MainViewState())
        private set

    var pageState by mutableStateOf(ImagePreviewPageViewState())
        private set

    private var locationEnabled = false

    /** The tab NavHost's controller of the main screen's latest composition. */
    var tabNavController: NavHostController? = null

    fun isLocationEnabled(): Boolean = locationEnabled

    fun setLocationEnabled(enabled: Boolean) {
        locationEnabled = enabled
    }

    /**
     * The location client is injected after construction, so its listener is set here, once the
     * screen is ready.
     */
    override fun markReady() {
        super.markReady()
        locationClient.setLocationListener { location -> updateLocation(location) }
    }

    fun dispatch(event: UserEvent2) {
        when (event) {
            is UserEvent2.Load -> load()
            is UserEvent2.RefreshUserInfo -> mUIState = mUIState.copy(userInfo = event.userInfo)
            is UserEvent2.UpdateImagePreview -> pageState = event.imagePreviewPageViewState
            is UserEvent2.ClearCache -> pageState = ImagePreviewPageViewState()
            else -> {}
        }
    }

    /**
     * The user's info is stored and posted sticky, so screens opened later still get it.
     */
    private fun load() {
        viewModelScope.launch {
            repoApi.getUserInfo().handleResponse(viewModelScope) {
                if (it != null) {
                    DataStoreUtils.saveUserInfo(moshi, it)
                    FlowBus.postSticky(viewModelScope, UiEvent.LocationEvent(it))
                }
            }
            repoApi.getWebPageConfig().handleResponse(viewModelScope) {
                if (it != null) {
                    DataStoreUtils.putValue("web_page_config", moshi.adapter(WebPageConfigData::class.java).toJson(it))
                }
            }
        }
    }

    /**
     * A failed fix (error code other than 0) is not sent.
     */
    private fun updateLocation(location: AMapLocation) {
        if (location.errorCode != 0) return
        viewModelScope.launch {
            repoApi.updateLocation(UpdateLocationRequest(location.city, location.latitude, location.longitude))
                .handleResponse(viewModelScope) {}
        }
    }
}
