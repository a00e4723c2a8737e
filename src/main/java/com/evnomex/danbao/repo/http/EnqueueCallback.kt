/*
 * Retrofit callback that turns the delegate's raw outcome into an ApiResult. It always reports
 * that result through the outer callback's onResponse as a successful Response, so callers never
 * see onFailure. Transport errors, non-2xx statuses and business error codes all become Failure
 * values.
 */
package com.evnomex.danbao.repo.http

import com.squareup.moshi.adapter
import com.evnomex.danbao.repo.model.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnqueueCallback<T>(
    private val callback: Callback<ApiResult<T>>,
    private val apiCall: ApiResultCall<T>
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Code 2 marks any failure the delegate throws, such as an I/O error or a body that failed
        // to convert.
        callback.onResponse(
            apiCall,
            Response.success(
                ApiResult.Failure(2, "网络开小差了")
            )
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onResponse(call: Call<T>, response: Response<T>) {

        if (response.isSuccessful) {
            val apiResult = when (val body = response.body()) {
                is BaseResponse<*> -> {
                    // A 2xx reply still fails unless the body's own code is 200. On success the
                    // Success carries the whole BaseResponse, not just its data.
                    if (body.code == 200) {
                        ApiResult.Success(response.body()!!)
                    } else {
                        ApiResult.Failure(body.code, body.msg)
                    }
                }

                else -> ApiResult.Failure(1, "empty")
            }
            callback.onResponse(apiCall, Response.success(apiResult))
        } else {
            // Error bodies are read as BaseResponse. A null or failed parse gives -1 with a parse message,
            // and a missing body gives -1 with the network message.
            val failureApiResult = response.errorBody()?.let {
                apiCall.moshi.adapter<BaseResponse<Nothing>>()
                    .let { adapter -> try { adapter.fromJson(it.string()) } catch (e: Exception) { null } }
                    ?.let { error ->
                        ApiResult.Failure(error.code, error.msg)
                    }
                    ?: ApiResult.Failure(-1, "解析错误")
            } ?: ApiResult.Failure(-1, "网络开小差了")

            callback.onResponse(apiCall, Response.success(failureApiResult))
        }
    }
}
