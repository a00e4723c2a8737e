// Stand-in for the IM chat kit's entry object (a UI kit module, not on Maven Central; the app calls it by
// its shrunk name b_2): it keeps the application and the app-service provider the kit calls the app back
// through. There is no messaging network here.
package cn.wildfire.chat.kit

import android.app.Application
import app.support.KitActions

class b_2 private constructor() {
    var application: Application? = null
        private set
    var enabled = false
        private set
    var provider: KitActions? = null
        private set

    fun s(application: Application) {
        this.application = application
    }

    /** A switch of the kit; nothing here depends on it. */
    fun D(enabled: Boolean) {
        this.enabled = enabled
    }

    fun z(provider: KitActions) {
        this.provider = provider
    }

    companion object {
        private val kit = b_2()

        @JvmStatic
        fun r(): b_2 = kit
    }
}
