// Stand-in for the IM client's conversation model (not on Maven Central): who a conversation is with.
package cn.wildfirechat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Conversation(val type: ConversationType, val target: String, val line: Int) : Parcelable {
    enum class ConversationType { Single }
}
