/*
 * Extension helpers on Context that pick runtime permission names by device and target SDK, launch
 * chat and settings screens, report location and network state, show toasts and convert units. The
 * two SDK-dependent permission getters read the app's own targetSdkVersion from PackageManager on
 * every access, so the result follows the installed app rather than a fixed constant. Every
 * activity launch here adds FLAG_ACTIVITY_NEW_TASK, so callers may pass an application or service
 * context.
 */
package app.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.ContextCompat
import cn.wildfire.chat.kit.conversation.ConversationActivity
import cn.wildfirechat.model.Conversation

val Context.locationPermissions get() = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

/**
 * Both the running SDK and the app's target must be at least TIRAMISU (33) to get
 * POST_NOTIFICATIONS; e.g. an API 34 device with target 32 yields ACCESS_NOTIFICATION_POLICY.
 */
val Context.notificationPermission: String
    get() {
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        val target = applicationInfo.targetSdkVersion
        val sdk = android.os.Build.VERSION.SDK_INT;
        return if (sdk >= android.os.Build.VERSION_CODES.TIRAMISU && target >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.POST_NOTIFICATIONS
        }else{
            Manifest.permission.ACCESS_NOTIFICATION_POLICY
        }
    }

/**
 * Same two-sided SDK check as notificationPermission: with both at 33 or above only
 * READ_MEDIA_IMAGES is returned, otherwise READ_EXTERNAL_STORAGE.
 */
val Context.storagePermission: String
    get() {
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        val target = applicationInfo.targetSdkVersion
        val sdk = android.os.Build.VERSION.SDK_INT;
        return if (sdk >= android.os.Build.VERSION_CODES.TIRAMISU && target >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        }else{
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }



fun Context.openConversation(userId: String) {
    val intent = Intent(this, ConversationActivity::class.java)
    val conversation = Conversation(Conversation.ConversationType.Single, userId, 0)
    intent.putExtra("conversation", conversation)
    // Starting an activity from a non-Activity context throws unless NEW_TASK is set.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}



fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // True when either the GPS or the network provider is on; false only when both are off.
    return isGpsEnabled || isNetworkEnabled
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    // A null capabilities object, such as when there is no active network, yields false through
    // the elvis.
    return capabilities?.run {
        // Only cellular, Wi-Fi and Ethernet transports count; a network with any other transport
        // alone reports false.
        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } ?: false
}

/**
 * 检查是否拥有权限
 */
fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}






/**
 * 跳转到App通知设置页，失败时打开应用程序详细信息页
 */
fun Context.openNotificationSettings() {
    val appInfo = applicationInfo
    try {
        // The package name goes under both the literal "app_package" key and EXTRA_APP_PACKAGE,
        // with "app_uid" alongside, so the settings screen can read either key form.
        val intent = Intent().apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", appInfo.packageName)
            putExtra(Settings.EXTRA_APP_PACKAGE, appInfo.packageName)
            putExtra("app_uid", appInfo.uid)
        }
        startActivity(intent)
    } catch (e: Throwable) {
        openAppDetailsSettings()
    }
}

/**
 * 应用程序详细信息页
 */
fun Context.openAppDetailsSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    ).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The data becomes "package:<packageName>", which selects this app on the details screen.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, duration).show()

/**
 * applyDimension multiplies by the display density: 16 dp at density 2.0 gives 32f, returned
 * unrounded.
 */
fun Context.dpToPixels(dp: Int): Float {
    val r: Resources = resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        r.displayMetrics
    )
}
