// Stand-in for the IM chat kit's conversation screen (a UI kit module, not on Maven Central): it shows who
// the conversation (intent extra "conversation") is with and a menu action that opens the app's chat menu
// sheet through the app-service provider given to b_2.z. No messages are sent or received here.
package cn.wildfire.chat.kit.conversation

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import cn.wildfire.chat.kit.b_2
import cn.wildfirechat.model.Conversation

class ConversationActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversation = IntentCompat.getParcelableExtra(intent, "conversation", Conversation::class.java)
        val target = conversation?.target.orEmpty()
        val menu = TextView(this).apply {
            text = "更多"
            setOnClickListener {
                b_2.r().provider?.createBottomSheet(target)?.show(supportFragmentManager, "chat_menu")
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = target })
            addView(menu)
        })
    }
}
