/*
 * Shows a bottom sheet of follow, report, blacklist and cancel actions for one user account, whose
 * id is read from the fragment arguments. onCreateView inflates the layout and starts two
 * coroutines: one collects userInfoFlow and rebinds the buttons on each emission, the other
 * fetches the user and stores the result in that flow. The follow and blacklist actions call the
 * API, post a success message through FlowBus when handleResponse runs its block, and then dismiss
 * the sheet. Report opens MainActivity with a route and the id as extras.
 */
package com.evnomex.danbao.utils.tuiimpl

import app.state.UiEvent
import app.network.ApiFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.extension.handleResponse
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.R
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatMenuSheetFragment() : SuperBottomSheetFragment() {

    // The account goes in the arguments, which the fragment manager keeps when it makes the sheet
    // again after a rotation or a restored process.
    constructor(yxUserAccount: String) : this() {
        arguments = bundleOf("yxUserAccount" to yxUserAccount)
    }

    /**
     * requireArguments throws if the fragment has no arguments, and the !! throws if the key is
     * missing, so the fragment must be built through the String constructor.
     */
    val yxUserAccount: String get() = requireArguments().getString("yxUserAccount")!!

    var api = ApiFactory.apiService(AppModule.provideMoshi())

    override fun i0() = 0xF4F4F4

    override fun q0() = 0xFFFFFF

    override fun s0() = true

    override fun l0() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Holds null until getUser succeeds. Because a StateFlow replays its current value, the first
     * bind sees null and shows the default labels.
     */
    private val userInfoFlow = MutableStateFlow<UserInfo?>(null)

    /**
     * yxUserAccount must be a decimal integer string, or toInt() throws when the id is first read.
     */
    val userId: Int by lazy { yxUserAccount.toInt() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded. Only the inflated layout below is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_chat_menu_sheet, container, false)

        // collect never completes on its own, so it runs until lifecycleScope is cancelled. Each
        // emission replaces the click listeners set by the previous bind.
        lifecycleScope.launch {

            userInfoFlow.collect {
                bindMenuActions(view, it)
            }

        }

        lifecycleScope.launch {

            val resp = api.getUser(userId)

            resp.handleResponse(lifecycleScope) {

                // Assigning a new value wakes the collector above, which relabels the buttons to
                // match the loaded follow and blacklist state.
                userInfoFlow.value = it

            }
        }

        return view
    }

    private fun bindMenuActions(sheetView: View, user: UserInfo?) {
        val focusView = sheetView.findViewById<TextView>(R.id.focus_view)!!
        // 关注  取消关注
        if (user?.focus == true) {
            focusView.text = "取消关注"
            focusView.setOnClickListener {
                onUnfollowClick(it)
            }
        } else {
            focusView.text = "关注"
            focusView.setOnClickListener {
                onFollowClick(it)
            }
        }

        sheetView.findViewById<TextView>(R.id.report_view)!!.setOnClickListener {
            onReportClick(it)
        }

        val addBlacklistView = sheetView.findViewById<TextView>(R.id.add_black_view)!!
        //  黑名单  移除黑名单
        if (user?.blacked == true) {
            addBlacklistView.text = "移出黑名单"
            addBlacklistView.setOnClickListener {
                onRemoveBlackClick(it)
            }
        } else {
            addBlacklistView.text = "拉黑"
            addBlacklistView.setOnClickListener {
                onBlackClick(it)
            }
        }

        sheetView.findViewById<TextView>(R.id.cancel_view)!!.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onFollowClick(view: View) {

        lifecycleScope.launch {

            api.followUser(userId).handleResponse(lifecycleScope) {

                FlowBus.postAnnotated(lifecycleScope, UiEvent.ShowMessageEvent("关注成功"))

            }
            // dismiss follows the handleResponse call, not its success block, so the sheet closes
            // once that call returns, whether or not the message was posted.
            dismiss()
        }
    }

    private fun onUnfollowClick(view: View) {

        lifecycleScope.launch {

            api.unfollowUser(userId).handleResponse(lifecycleScope) {

                FlowBus.postAnnotated(lifecycleScope, UiEvent.ShowMessageEvent("取消关注成功"))

            }
            dismiss()
        }
    }

    private fun onReportClick(view: View) {

        // The route is passed with the literal "{userId}" placeholder and the id travels
        // separately in "arg". The cast fails if the fragment is no longer attached to an
        // activity.
        openReportPage(activity as Context, "report/{userId}", userId.toString())
        dismiss()
    }

    private fun onRemoveBlackClick(view: View) {

        lifecycleScope.launch {

            api.removeFromBlacklist(userId).handleResponse(lifecycleScope) {

                FlowBus.postAnnotated(lifecycleScope, UiEvent.ShowMessageEvent("移出黑名单成功"))

            }
            dismiss()
        }
    }

    private fun onBlackClick(view: View) {

        lifecycleScope.launch {

            api.addToBlacklist(userId).handleResponse(lifecycleScope) {

                FlowBus.postAnnotated(lifecycleScope, UiEvent.ShowMessageEvent("拉黑成功"))

            }
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun openReportPage(context: Context, targetRoute: String?, arg: String?) {

        // The extras are stored under the keys "targetRoute" and "arg".
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            putExtra("targetRoute", targetRoute)
            putExtra("arg", arg)
        }
        ContextCompat.startActivity(context, launchIntent, null)
    }
}
