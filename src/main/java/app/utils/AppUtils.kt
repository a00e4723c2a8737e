/*
 * Holds helpers for deleting files, converting dp to pixels, locating a downloaded update APK,
 * reading this app's own package data, and launching the installer or an app store. The APK path
 * is the external cache directory followed by a file name built from the app label and a version
 * string the caller passes in. installApk needs a file that the app's FileProvider, with authority
 * "<package>.fileprovider", can serve. Lookup failures are caught, so version queries fall back to
 * 0 or an empty string and the name lookup falls back to null.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.File

object AppUtils {
    /**
     * Filled lazily from the system display metrics on the first dpToPx call; zero means it has
     * not been read yet.
     */
    private var density = 0f

    /**
     * Works depth-first, removing children before their directory, because File.delete fails on a
     * non-empty directory. The result only says whether this file itself was deleted; failures on
     * children are ignored, and null or missing input returns false.
     */
    fun deleteRecursively(file: File?): Boolean
    {
        if(file != null && file.exists()) {
            if(file.isDirectory) {
                val files = file.listFiles()
                if(files != null) {
                    for(child in files)
                        deleteRecursively(child)
                }
            }
            return file.delete()
        }
        return false
    }

    /**
     * Removes only a regular file; directories, missing paths and null are left alone, and any
     * exception is swallowed.
     */
    fun deleteFile(path: String?) {
        path?.let {
            val file = File(it)
            try {
                if(file.isFile) file.delete()
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * dp转像素
     */
    fun dpToPx(dp: Float): Int {
        if (density == 0F) density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
    
    fun getApkFilePath(context: Context, versionName: String): String {
        getAppName(context)
        // Example: for the label "Foo" and version "1.2", the path ends in
        // <package>/apks/Foo_1.2.apk.
        return getApkDirectory(context) + "/" + getApkFileName(context, versionName)
    }
    
    fun getAppName(context: Context): String? {
        var name: String? = null
        try {
            // If labelRes is 0 (no label resource), getString throws, and the catch turns that
            // into a null result.
            val applicationInfo = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo
            val labelRes = applicationInfo?.labelRes
            if(labelRes != null) name = context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return name
    }
    
    fun getApkDirectory(context: Context): String {
        val packageName = context.packageName
        // Lives under the external cache, so CacheCleaner.clearAppCache also deletes stored APKs.
        return context.externalCacheDir.toString() + "/" + packageName + "/apks"
    }
    
    fun getApkFileName(context: Context, versionName: String): String {
        val appName = getAppName(context)
        return "${appName}_${versionName}.apk"
    }
    
    /**
     * 获取 PackageInfo 对象
     */
    fun getPackageInfo2(context: Context): PackageInfo? {
        val pm = context.packageManager
        return try {
            // Flags of 0 ask for no extra sections; only NameNotFoundException is caught, and it
            // yields null.
            pm.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 获取当前应用程序版本号
     */
    fun getVersionCode(context: Context): Int {
        return getPackageInfo2(context)?.versionCode ?: 0
    }
    
    /**
     * 获取当前应用程序版本名称
     */
    fun getVersionName(context: Context): String {
        // Both a failed lookup and a null versionName map to an empty string.
        val pi = getPackageInfo2(context) ?: return ""
        return pi.versionName ?: ""
    }
    
    /**
     * 安装APK的方法, 使用FileProvider的方式
     */
    fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths that
        // provider is configured to share.
        val apkUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        // The read grant lets the installer open the content URI, which it could not access
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        // The activity is started only if some activity resolves the intent, which avoids
        // ActivityNotFoundException; otherwise the call does nothing.
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if(list.size > 0)
            context.startActivity(intent)
    }
    
    /**
     * 指定包名的程序是否为安装
     * @param context 上下文
     * @param marketPkg 包名
     */
    fun isAppInstalled(context: Context, marketPkg: String): Boolean {
        // 获取packagemanager
        val packageManager = context.packageManager
        // 获取所有已安装程序的包信息
        val pinfoList: List<PackageInfo> = packageManager.getInstalledPackages(0)
        // Collects every visible package name and then does a linear membership test; on newer
        // Android versions, package visibility rules can limit what getInstalledPackages returns.
        val pName = arrayListOf<String>()
        for (i in pinfoList.indices) {
            pName.add(pinfoList[i].packageName)
        }
        return pName.contains(marketPkg)
    }
    
    /**
     * 打开商店
     * @param context 上下文
     * @param appPkg 要跳转的app包名
     * @param marketPkg 要跳转的应用商店包名, 可空
     */
    fun openMarket(context: Context, appPkg: String, marketPkg: String? = null) {
        try {
            if(!TextUtils.isEmpty(appPkg)) {
                val uri = Uri.parse("market://details?id=$appPkg")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if(!TextUtils.isEmpty(marketPkg))
                    intent.setPackage(marketPkg)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If nothing handles the URI, ActivityNotFoundException is caught and only
                // printed.
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
