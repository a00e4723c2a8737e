/*
 * Dispatches an ApiResult of a BaseResponse. On success the body's data goes to the success
 * lambda. On failure a UI event is posted on FlowBus in the given scope, and then the failure
 * lambda runs.
 */
package com.evnomex.danbao.repo.http

import M6.UiEvent
import N6.logDebug
import com.evnomex.danbao.repo.model.response.BaseResponse
import com.evnomex.danbao.utils.FlowBus
import na.CoroutineScope

fun <T> handleResult(scope:CoroutineScope,result: ApiResult<BaseResponse<T>>, failure: ()->Unit={}, success: (T) -> Unit) {
    when (result) {
        is ApiResult.Success -> success(result.value.data)
        is ApiResult.Failure -> {
            logDebug("Failure")
            // A 401 posts Unauthorized instead of a message. All other codes show the error text,
            // including the local codes 1, 2 and -1 from EnqueueCallback.
            if (result.code == 401){
                FlowBus.instance.postAnnotated(
                    scope,
                    event = UiEvent.Unauthorized
                )
            }else{
                FlowBus.instance.postAnnotated(
                    scope,
                    event = UiEvent.ShowMessageEvent(result.errorText)
                )
            }
            failure()
        }
    }
}
