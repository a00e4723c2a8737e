/*
 * Supplies the IM and RTC SDK version strings as event properties, read through reflection. The
 * RTC class is looked up by name at runtime, and any reflection failure leaves that version as an
 * empty string. The map is built on first use and then returned unchanged on every later
 * provideProperties call.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.nimlib.sdk.NIMClient

/**
 * SDK versions provider
 *
 * Used to provide SDK versions of IM and NERtc
 *
 */
internal object SDKVersionsProvider : EventPropertyProvider {

    private const val IMClassName = "com.netease.nimlib.sdk.NIMClient"

    private const val IMMethodName = "getSDKVersion"

    private const val RTCClassName = "com.netease.lava.nertc.sdk.NERtc"

    private const val RTCMethodName = "version"

    private const val RTCFieldName = "versionName"

    /**
     * Built once on first access and never re-read, so an empty version found at that point stays
     * for the life of the process.
     */
    private val sdkVersions: Map<String, String> by lazy {
        mapOf(
            "imVersion" to getIMVersion(),
            "nertcVersion" to getRTCVersion(),
        )
    }

    internal fun getIMVersion(): String {
        var version = ""
        try {
            val clz = NIMClient::class.java
            // getSDKVersion is called as a static method, with a null receiver.
            val method = clz.getDeclaredMethod(IMMethodName)
            val obj = method.invoke(null)
            version = obj?.toString() ?: ""
        } catch (e: Exception) {
            // ignore
        }
        return version
    }

    internal fun getRTCVersion(): String {
        var version = ""
        try {
            // Throws when the class is absent; the catch below leaves the version as "".
            val clz = Class.forName(RTCClassName)
            val method = clz.getDeclaredMethod(RTCMethodName)
            // The static call returns an object whose versionName field holds the version.
            val obj = method.invoke(null)
            val objClz = obj.javaClass
            // getDeclaredField finds only a field declared on that exact class, not an inherited
            // one.
            val field = objClz.getDeclaredField(RTCFieldName)
            val fieldObj = field.get(obj)
            version = fieldObj?.toString() ?: ""
        } catch (e: Exception) {
            // ignore
        }
        return version
    }

    override fun provideProperties(): Map<String, Any> {
        return sdkVersions
    }
}
