/*
 * Hilt module that builds process-wide singletons for location, JSON parsing, file upload, WeChat
 * and a few app helpers. Each is created once per SingletonComponent, so settings fixed here apply
 * at every injection site. The location and WeChat providers run SDK setup steps before returning
 * the object.
 */
package com.evnomex.danbao.module

import dagger.hilt.components.SingletonComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import app.extension.logDebug
import app.api.ApiService
import app.utils.CacheCleaner
import app.network.NetworkMonitor
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.update.AppUpdateUtils
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnomex.danbao.DanBaoApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideLocationClient(@ApplicationContext context: Context):AMapLocationClient{
        // Privacy consent is recorded before the client is constructed, because the AMap SDK
        // refuses to create a client without it.
        AMapLocationClient.updatePrivacyShow(context,true,true)
        AMapLocationClient.updatePrivacyAgree(context,true)
        return AMapLocationClient(context).apply {
            setLocationOption(AMapLocationClientOption().apply {
                // Each start call yields one high-accuracy fix, taking the latest result, with a
                // reverse-geocoded address and no cached positions.
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isOnceLocation = true
                isOnceLocationLatest = true
                isNeedAddress = true
                isLocationCacheEnable = false
            })
        }
    }

    @Singleton
    @Provides
    fun provideRepo(@ApplicationContext context: Context, repoApi: ApiService): AppUpdateUtils {
        return AppUpdateUtils(context, repoApi)
    }

    @Singleton
    @Provides
    fun provideApplication(@ApplicationContext app: Context): DanBaoApplication {
        // Precondition: the application class must be DanBaoApplication, otherwise this cast
        // throws ClassCastException on first injection.
        return app as DanBaoApplication
    }

    @Singleton
    @Provides
    fun provideStore(@ApplicationContext context: Context): CacheCleaner = CacheCleaner(context)

    @Singleton
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(MoshiVoidAdapter())
        .add(AdapterFactory())
        .build()

    @Singleton
    @Provides
    fun provideFileStore(@ApplicationContext context: Context): NetworkMonitor {
        return NetworkMonitor(context)
    }

    @Provides
    @Singleton
    fun provideUploadManager(): UploadManager {
        logDebug("init UploadManager")
        // Timeouts are in seconds. Resumable v2 uploads send a file's blocks through three
        // concurrent tasks.
        val configuration = Configuration.Builder()
            .connectTimeout(90) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .useConcurrentResumeUpload(true) // 使用并发上传
            .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
            .concurrentTaskCount(3) // 并发上传线程数量为3
            .responseTimeout(90) // 服务器响应超时
            .build()
        return UploadManager(configuration)
    }


    @SuppressLint("WrongConstant")
    @Provides
    @Singleton
    fun provideWxApi(@ApplicationContext context: Context): IWXAPI {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")

        val mFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")

        // Exported so the broadcast sent by the WeChat app can reach it. Bound to the application
        // context, it stays registered for the process lifetime.
        ContextCompat.registerReceiver(
            context,
            WxRegisterReceiver(api),
            mFilter,
            ContextCompat.RECEIVER_EXPORTED,
        )

        return api
    }

}
