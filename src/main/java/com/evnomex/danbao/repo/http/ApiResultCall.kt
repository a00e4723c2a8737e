/*
 * Retrofit Call that wraps another Call and reports its outcome as an ApiResult. Only asynchronous
 * enqueue is supported. It hands the delegate an EnqueueCallback that converts each response.
 * Cancel, state, request and timeout pass straight through to the delegate.
 */
package com.evnomex.danbao.repo.http

import com.squareup.moshi.Moshi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.Request
import okio.Timeout

class ApiResultCall<T>(private val delegate: Call<T>, val moshi: Moshi) : Call<ApiResult<T>> {

    override fun cancel() = delegate.cancel()

    /**
     * The clone keeps the same Moshi, so the copy can still parse error bodies.
     */
    override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone(),moshi)

    override fun execute(): Response<ApiResult<T>> {
        throw UnsupportedOperationException("ApiResultCall does not support synchronous execution")
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun enqueue(callback: Callback<ApiResult<T>>) {

        delegate.enqueue(
            EnqueueCallback(
                callback = callback,
                apiCall = this
            )
        )
    }

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
