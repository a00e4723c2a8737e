/*
 * Makes the profile refresh its user info when a LocationEvent arrives. invoke finds or creates
 * the sticky FlowBus bus keyed by the event's qualified class name. It registers a listener tied
 * to owner that dispatches RefreshUserInfo with the event's userInfo.
 */
package app.ui.page

import androidx.lifecycle.LifecycleOwner
import app.state.UiEvent
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ProfileAction
import com.evnomex.danbao.viewmodel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Registers ProfileScreen's sticky FlowBus listener that forwards events to the view model. */
class ProfileEventCollector(
    private val owner: LifecycleOwner,
    private val model: ProfileViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val key = UiEvent.LocationEvent::class.qualifiedName!!
        // The unchecked cast assumes anything stored under this key carries LocationEvents; a
        // newly created bus is put in the map, so later lookups with the same key reuse it.
        val bus =
            FlowBus.instance.stickyEventBuses[key] as FlowBus.StickEventBus<UiEvent.LocationEvent>?
                ?: FlowBus.StickEventBus<UiEvent.LocationEvent>(key).also {
                    FlowBus.instance.stickyEventBuses[key] = it
                }
        bus.register(owner) { handleBusEvent(model, it) }
    }

    private fun handleBusEvent(model: ProfileViewModel, event: UiEvent.LocationEvent) {
        model.dispatch(ProfileAction.RefreshUserInfo(event.userInfo))
    }
}
