/*
 * Tells Retrofit to decode bodies as type and wraps each call in ApiResultCall with the given
 * Moshi, so services get Call<ApiResult<T>>.
 */
package app.api

import com.squareup.moshi.Moshi
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.http.ApiResultCall
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResultCallAdapter<T>(
    private val type: Type,
    val moshi: Moshi
) : CallAdapter<T, Call<ApiResult<T>>> {

    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<T>): Call<ApiResult<T>> {
        return ApiResultCall(call,moshi)
    }

}
