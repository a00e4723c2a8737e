/*
 * Builds one shared list of OkHttp interceptors the first time the object is used: first a
 * rewriter that adds query parameters and headers to every request, then a logger of full bodies.
 * If the list is installed in this order, the logger sees the rewritten URL and headers.
 */
package app.api

import app.utils.DataStoreUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object HttpInterceptors {

    private val interceptors: ArrayList<Interceptor> = arrayListOf()

    init {
        interceptors.add { chain -> queryParameterInterceptor(chain) }

        //HttpLoggingInterceptor拦截器
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            // The Token header is masked in log output even though bodies are logged.
            redactHeader("Token")
        }
        interceptors.add(httpLoggingInterceptor)
    }

    /**
     * Returns the live list itself, so anything a caller adds is seen by every later caller.
     */
    fun getInterceptors(): ArrayList<Interceptor> {
        return interceptors
    }

    private fun queryParameterInterceptor(chain: Interceptor.Chain): Response {
        println("queryParameterInterceptor")
        val originalRequest = chain.request()
        //修改请求头
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
            .apply {
                val originalRequestUrl = originalRequest.url

                val url = originalRequestUrl.newBuilder()
                    .addQueryParameter("platform", "android")
                    .addQueryParameter("v", "1.0")
                    .build()
                val timeStamp = System.currentTimeMillis()
                //添加请求头
                val token = DataStoreUtils.getStringSync("header_token","1")
                header("Content-Type", "application/json")
                    .header("Accept", "*/*")
                    .header("Token", token)
                url(url)
            }
        return chain.proceed(requestBuilder.build())
    }

}
