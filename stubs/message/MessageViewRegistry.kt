// Stand-in for the IM chat kit's registry of message view holders (a UI kit module, not on Maven Central;
// the app names it message.MessageViewRegistry): it keeps each holder's send and receive layouts.
package message

class MessageViewRegistry private constructor() {
    val layouts = HashMap<Class<*>, Pair<Int, Int>>()

    fun register(holderClass: Class<*>, sendLayout: Int, receiveLayout: Int) {
        layouts[holderClass] = sendLayout to receiveLayout
    }

    companion object {
        private val registry = MessageViewRegistry()

        @JvmStatic
        fun getInstance(): MessageViewRegistry = registry
    }
}
