/*
 * Assembles Retrofit from three parts: the shared interceptor chain, the ApiResult call adapter
 * and the Moshi converter. It then creates ApiService at baseUrl() or OtherApi at a root the
 * caller gives.
 */
package app.network

import app.api.ApiService
import app.api.HttpInterceptors
import app.api.OtherApi
import app.api.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the app's Retrofit services. The server is the system property danbao.base.url when set,
 * else ApiService.BASE_URL.
 */
object ApiFactory {

    fun baseUrl(): String = System.getProperty("danbao.base.url") ?: ApiService.BASE_URL

    /**
     * Each call builds a fresh client, so a default argument below creates a new client for each
     * service unless one is passed in.
     */
    fun okHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
        HttpInterceptors.getInterceptors().forEach { addInterceptor(it) }
    }.build()

    /**
     * Retrofit consults added call adapter factories before its built-in ones, so ApiResult return
     * types reach ResultCallAdapterFactory.
     */
    fun retrofit(baseUrl: String, moshi: Moshi, client: OkHttpClient = okHttpClient()): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(ResultCallAdapterFactory(moshi))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun apiService(moshi: Moshi, client: OkHttpClient = okHttpClient()): ApiService =
        retrofit(baseUrl(), moshi, client).create(ApiService::class.java)

    fun create(baseUrl: String, moshi: Moshi, client: OkHttpClient = okHttpClient()): OtherApi =
        retrofit(baseUrl, moshi, client).create(OtherApi::class.java)
}
