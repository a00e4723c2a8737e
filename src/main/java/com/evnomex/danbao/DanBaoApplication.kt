/*
 * Sets up storage and metrics on every start, but starts the analytics, social-login and chat SDKs
 * only once a stored privacy flag is true. initAll runs initThirdParty and then initChatKit. The
 * chat part runs only in the process whose name equals the package name. There it sets media
 * folders, message views and event types, and adds this object as a connect listener. That
 * listener callback and an activity-lifecycle callback fill the public fields with the last
 * connection values and the simple name of the last resumed activity.
 */
package com.evnomex.danbao

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import app.GeneratedBaseApplication
import app.support.MediaConfig
import app.config.MetricOptions
import app.utils.DataStoreUtils
import cn.wildfire.chat.kit.b_2
import cn.wildfire.chat.kit.third.location.viewholder.LocationMessageContentViewHolder
import com.qiniu.android.storage.GlobalConfiguration
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import dagger.hilt.android.HiltAndroidApp
import extension.AuthAction
import extension.ChatEventListener
import extension.DebugEvents
import startup.ChatInitializer
import chat.ImServiceManager
import chat.OnConnectListener
import message.MessageViewRegistry

@HiltAndroidApp
class DanBaoApplication : GeneratedBaseApplication(), OnConnectListener {
    /**
     * Set by onConnectToServer only when that call carries a non-empty userId; the value stored is
     * the call's first argument.
     */
    var clientId: String? = null
    var userId: String? = null
    var currentActivity: String? = null
    var connectStatus: Int = 0

    /**
     * Receives callbacks once initChatKit has passed this object to addConnectListener. An empty
     * or null userId stores the first argument as userId along with the status. Any other userId
     * stores the first argument as clientId and leaves connectStatus as it was.
     */
    override fun onConnectToServer(userName: String?, userId: String?, connectStatus: Int) {
        if (TextUtils.isEmpty(userId)) {
            this.userId = userName
            this.connectStatus = connectStatus

        } else {
            this.clientId = userName
        }

    }

    override fun onCreate() {
        super.onCreate()
        val serviceImpl = AppServiceImpl.getInstance()
        serviceImpl.setListener(ServiceListener())

        // DataStoreUtils is initialised before getBooleanSync reads the privacy flag below.
        DataStoreUtils.init(this)
        MetricOptions.init(this)
        //取消七牛的dns配置
        GlobalConfiguration.getInstance().isDnsOpen = false

        // The default is false, so when no consent has been stored no SDK is started at launch.
        val isAllowPrivacy = DataStoreUtils.getBooleanSync("is_allow_privacy", false)
        if (isAllowPrivacy) {
            initAll()
        }

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Only resume is tracked, so currentActivity keeps the last resumed activity's simple
            // name even after that activity pauses or is destroyed.
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity.javaClass.simpleName
                Log.d("msg", currentActivity.toString())
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * %说明：初始化全部sdk
     */
    fun initAll() {
        initThirdParty()
        initChatKit()
    }

    /**
     * %说明：初始化第三方sdk
     */
    fun initThirdParty() {
        // 友盟统计初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Umeng")
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(
            this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )
        // This authority is reused for the WeChat and QQ providers below, and it has to match a
        // FileProvider declared in the manifest so other apps can read shared files.
        PlatformConfig.setFileProvider("com.evnomex.danbao.fileprovider")

        PlatformConfig.setWeixin(
            "YOUR_WX_APPID",
            "YOUR_WX_APPSECRET"
        )
        PlatformConfig.setWXFileProvider("com.evnomex.danbao.fileprovider")
        // Tells the QQ SDK that the user has granted permission, before its platform keys are set.
        Tencent.setIsPermissionGranted(true)
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY")
        PlatformConfig.setQQFileProvider("com.evnomex.danbao.fileprovider")
    }

    /**
     * im。
     */
    fun initChatKit() {

        val processName: String? = getProcessName(this)
        // Only the process named exactly like the package runs the chat setup. Other processes
        // skip all of it, and so does a null name when no running process matches.
        if (processName == "com.evnomex.danbao") {
            val chatKit = b_2.r()
            chatKit.s(this)
            chatKit.D(true)
            chatKit.z(AuthAction.getInstance())

            ChatInitializer.init(this, "com.evnomex.danbao");

            // 注册位置消息的 ViewHolder
            val registry: MessageViewRegistry = MessageViewRegistry.getInstance()
            registry.register(
                LocationMessageContentViewHolder::class.java,
                cn.wildfire.chat.kit.R.layout.conversation_item_location_send,
                cn.wildfire.chat.kit.R.layout.conversation_item_location_send,
            )
            // Media folders are assigned before chat content and event types are registered and
            // before this listener is added.
            initMediaDirs()
            ImServiceManager.getInstance().registerContent(ChatEventListener::class.java)

            ImServiceManager.getInstance().registerEvent(DebugEvents::class.java)
            // From this point onConnectToServer can update the connection fields.
            ImServiceManager.getInstance().addConnectListener(this)

            // 消息录制参数设置录音
            MediaConfig.audioAmplificationEnabled = getSharedPreferences(
                "config",
                Context.MODE_PRIVATE
            ).getBoolean("audioMessageAmplificationEnabled", MediaConfig.audioAmplificationEnabled)
        }
    }

    /**
     * 获取进程名
     */
    fun getProcessName(context: Context): String? {
        // 当前应用pid
        val pid = Process.myPid()
        // 任务管理类
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // 遍历所有应用运行进程
        for (process in manager.runningAppProcesses) {
            // Process.myPid is this process's id, so the first entry with that pid gives the name;
            // a full pass without a match returns null.
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    /**
     * 设置媒体文件保存目录
     */
    fun initMediaDirs() {
        // getDir creates the folder if it is missing inside the app's private data area, with the
        // name prefixed by app_, so each path exists before MediaConfig receives it.
        MediaConfig.videoDir = getDir("video", MODE_PRIVATE).absolutePath
        MediaConfig.audioDir = getDir("audio", MODE_PRIVATE).absolutePath
        MediaConfig.photoDir = getDir("photo", MODE_PRIVATE).absolutePath
        MediaConfig.fileDir = getDir("file", MODE_PRIVATE).absolutePath
    }
}
