// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not on Maven Central): the members the
// app calls. No share service is reached and nothing is sent: a share reports onStart, then onCancel, as
// for a share the user gave up; only a test's own call to finishShares reports onResult instead.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/** App keys and FileProvider authorities of the share platforms. */
object PlatformConfig {
    val settings = HashMap<String, String>()

    fun setFileProvider(authority: String) { settings["fileProvider"] = authority }
    fun setWeixin(appId: String, appSecret: String) { settings["weixin"] = "$appId:$appSecret" }
    fun setWXFileProvider(authority: String) { settings["weixinFileProvider"] = authority }
    fun setQQZone(appId: String, appKey: String) { settings["qq"] = "$appId:$appKey" }
    fun setQQFileProvider(authority: String) { settings["qqFileProvider"] = authority }
}

interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA?)
    fun onResult(platform: SHARE_MEDIA?)
    fun onError(platform: SHARE_MEDIA?, throwable: Throwable?)
    fun onCancel(platform: SHARE_MEDIA?)
}

class UMShareAPI private constructor() {
    /** The mark by which the served common SDK (9.3 and later) knows a share SDK it works with. */
    @Suppress("unused") private val isZyb = true

    /** Results of the share apps an activity started; no share app is started here, so none is waited for. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        private val api = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = api
    }
}

class ShareAction(val activity: Activity) {
    var platform: SHARE_MEDIA? = null
        private set
    var media: Any? = null
        private set
    var text: String? = null
        private set
    private var listener: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA): ShareAction = apply { this.platform = platform }
    fun withMedia(image: UMImage): ShareAction = apply { media = image }
    fun withMedia(web: UMWeb): ShareAction = apply { media = web }
    fun withText(text: String): ShareAction = apply { this.text = text }
    fun setCallback(listener: UMShareListener): ShareAction = apply { this.listener = listener }

    fun share() {
        listener?.onStart(platform)
        if (finishShares) listener?.onResult(platform) else listener?.onCancel(platform)
    }

    companion object {
        /** Set only by a test's own call: shares then report onResult, as a finished share would. */
        @Volatile @JvmStatic var finishShares = false
    }
}
