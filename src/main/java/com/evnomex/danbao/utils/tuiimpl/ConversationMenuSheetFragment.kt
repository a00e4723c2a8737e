/*
 * Bottom-sheet fragment offering actions on one conversation. onCreateView inflates the menu
 * layout and binds its buttons: remove asks the host fragment's view model to delete the
 * conversation and then closes the sheet, while cancel only closes it. openMainRoute separately
 * launches MainActivity with a route and an argument.
 */
package com.evnomex.danbao.utils.tuiimpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationBaseFragment
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.R

class ConversationMenuSheetFragment(val conversationBaseFragment:ConversationBaseFragment, val conversation: ConversationBean?): SuperBottomSheetFragment() {

    private fun bindClickListeners(view: View) {
        view.findViewById<TextView>(R.id.remove_conversation_btn).setOnClickListener{
            // The conversation may be null and is passed on as given.
            conversationBaseFragment.viewModel.deleteConversation(conversation)
            // Closes the sheet right after deletion is requested.
            dismiss()
        }
        view.findViewById<TextView>(R.id.cancel_view).setOnClickListener{dismiss()}
    }
    fun openMainRoute(context: Context,targetRoute: String?,arg: String?){
        val mainIntent = Intent(context, MainActivity::class.java).apply{
            // Both extras use fixed keys, "targetRoute" and "arg", and either value may be null,
            // so the receiving side must read these same keys.
            putExtra("targetRoute",targetRoute)
            putExtra("arg",arg)

        }
        ContextCompat.startActivity(context,mainIntent,null)
    }

    override fun e(): Int=0xF4F4F4

    override fun h(): Int= WindowManager.LayoutParams.WRAP_CONTENT

    override fun m(): Int=0xFFFFFF

    override fun o()= true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater,container,savedInstanceState)
        val view=inflater.inflate(R.layout.fragment_conversation_menu_sheet, container, false)
        // Listeners are bound before the view is returned, so the buttons respond as soon as the
        // sheet appears.
        bindClickListeners(view)
        return view
    }



}
