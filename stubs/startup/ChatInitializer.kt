// Stand-in for the IM chat kit's start-up (a UI kit module, not on Maven Central; the app names it
// startup.ChatInitializer): it records the package the kit runs for. No push or messaging service starts.
package startup

import android.content.Context

object ChatInitializer {
    var packageName: String? = null
        private set

    fun init(context: Context, packageName: String) {
        this.packageName = packageName
    }
}
