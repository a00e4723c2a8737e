// Stand-in for the IM chat kit's resource class (a UI kit module, not on Maven Central): the layout the app
// names. The kit draws no messages here, so it is the platform's two-line list item.
package cn.wildfire.chat.kit

object R {
    object layout {
        const val conversation_item_location_send = android.R.layout.simple_list_item_2
    }
}
