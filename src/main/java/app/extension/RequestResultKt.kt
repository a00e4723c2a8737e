package app.extension

import app.state.UiEvent
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.response.BaseResponse
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

inline fun <T> ApiResult<BaseResponse<T>>.handleResponse(
    scope: CoroutineScope,
    failure: () -> Unit = {},
    onSuccess: (t: T?) -> Unit
) {
    when (this) {
        is ApiResult.Success -> {
            // data may be null; it is passed through unchanged.
            onSuccess(this.value.data)
        }

        is ApiResult.Failure -> {
            // A 401 posts SessionExpiredEvent in place of an error message. Either way, failure() runs
            // after the event is posted.
            if (code == 401) {
                FlowBus.post(scope,UiEvent.SessionExpiredEvent)
            } else {
                FlowBus.post(scope,UiEvent.ShowMessageEvent(errorText))
            }
            failure()
            return
        }
    }
}
