/*
 * One-off UI events; because the class is sealed, an exhaustive `when` over UiEvent must handle
 * every subtype, and adding a subtype breaks any such `when` that lacks a branch.
 */
package app.state

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import com.evnomex.danbao.repo.model.response.UserInfo

sealed class UiEvent {
    data class ShowSnackBar(
        val text: String,
    ) : UiEvent()

    /**
     * Data-free events are singletons, so they compare by identity.
     */
    object Dismiss : UiEvent()

    data class ShowMessageEvent(val message: String) : UiEvent()

    object SessionExpiredEvent : UiEvent()

    object PopBackEvent : UiEvent()

    object NavigateBack : UiEvent()

    object AuthSuccessEvent : UiEvent()

    object CheckNewBieEvent : UiEvent()

    object NoRouteEvent : UiEvent()

    object InviteNotFound : UiEvent()

    object InviteUnavailable : UiEvent()

    object RequestPermission : UiEvent()

    object LocationPermissionRequest : UiEvent()

    object RefreshEvent : UiEvent()

    data class ImConnectedEvent(val userId: String) : UiEvent()

    /**
     * This is not a data class, so equality is by reference; the options lambda defaults to a
     * no-op.
     */
    class FansFocusEvent(val route: String, val navigationOptions: NavOptionsBuilder.() -> Unit = {}) : UiEvent()

    class NavTo(val route: String, val builder: NavOptionsBuilder.() -> Unit = {}) : UiEvent()

    /**
     * Navigation with an optional argument Bundle and a prebuilt NavOptions instead of a builder
     * lambda.
     */
    data class OpenRouteEvent(
        val route: String,
        val args: Bundle? = null,
        val navigationOptions: NavOptions? = null,
    ) : UiEvent()

    data class LocationEvent(val userInfo: UserInfo) : UiEvent()

    data class AddressEvent(val address: String, val city: String) : UiEvent()
}
