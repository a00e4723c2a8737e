// Stand-in for the IM chat kit's service manager (a UI kit module, not on Maven Central; the app names it
// chat.ImServiceManager): it keeps the message-content and event classes and the connect listeners the app
// registers. There is no messaging network here, so the service never connects.
package chat

class ImServiceManager private constructor() {
    val contentClasses = mutableListOf<Class<*>>()
    val eventClasses = mutableListOf<Class<*>>()
    val connectListeners = mutableListOf<OnConnectListener>()

    fun registerContent(contentClass: Class<*>) {
        contentClasses += contentClass
    }

    fun registerEvent(eventClass: Class<*>) {
        eventClasses += eventClass
    }

    fun addConnectListener(listener: OnConnectListener) {
        connectListeners += listener
    }

    fun isIMServiceConnected(): Boolean = false

    companion object {
        private val manager = ImServiceManager()

        @JvmStatic
        fun getInstance(): ImServiceManager = manager
    }
}

interface OnConnectListener {
    fun onConnectToServer(userName: String?, userId: String?, connectStatus: Int)
}
