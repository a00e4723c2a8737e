package app.api

import com.evnomex.danbao.repo.http.ApiResult
import com.squareup.moshi.Moshi
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands Retrofit a ResultCallAdapter for every Call<ApiResult<T>> (which is what a suspend
 * function returning ApiResult<T> asks for); other return types are left to the defaults.
 */
class ResultCallAdapterFactory(private val moshi: Moshi) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        return ResultCallAdapter<Any>(getParameterUpperBound(0, resultType), moshi)
    }
}
