/*
 * Supplies the app's package name, display label and version name as event properties. They are
 * read once from the package manager and then returned as the same cached map.
 */
package com.netease.yunxin.kit.corekit.report

import android.content.Context
import android.content.pm.PackageManager

import com.netease.yunxin.kit.common.utils.XKitUtils

object ApplicationInfoProvider : EventPropertyProvider {
    /**
     * Built lazily, so the application context is first read when provideProperties is first
     * called.
     */
    private val applicationInfo by lazy {
        val appContext: Context = XKitUtils.getApplicationContext()
        val packageName = appContext.packageName
        val pm: PackageManager = appContext.packageManager
        val packageInfo = pm.getPackageInfo(packageName, 0)
        buildMap<String, Any> {
            put("packageId", packageName)
            put("appName", appContext.applicationInfo.loadLabel(pm).toString())
            put("appVer", packageInfo.versionName)
        }
    }

    override fun provideProperties(): Map<String, Any?> {
        return applicationInfo
    }
}
