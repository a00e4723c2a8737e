/*
 * Supplies the singleton network objects: one OkHttpClient from ApiFactory, plus two API services.
 * Each service is built from that client instance and the graph's Moshi.
 */
package com.evnomex.danbao.module

import app.api.ApiService
import app.api.OtherApi
import app.network.ApiFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The HTTP side of the graph: one OkHttpClient with the app's interceptors, shared by both services.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetModule {

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = ApiFactory.okHttpClient()

    @Singleton
    @Provides
    fun provideApiService(client: OkHttpClient, moshi: Moshi): ApiService = ApiFactory.apiService(moshi, client)

    /**
     * OtherApi goes through the generic create call with ApiFactory's base URL, where ApiService
     * has its own factory method.
     */
    @Singleton
    @Provides
    fun provideOtherApi(client: OkHttpClient, moshi: Moshi): OtherApi = ApiFactory.create(ApiFactory.baseUrl(), moshi, client)
}
