// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not on Maven Central): the one member the
// app calls, recording whether the user allowed the SDK to run.
package com.tencent.tauth

object Tencent {
    var permissionGranted = false
        private set

    fun setIsPermissionGranted(granted: Boolean) {
        permissionGranted = granted
    }
}
