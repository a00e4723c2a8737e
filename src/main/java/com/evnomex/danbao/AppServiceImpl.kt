/*
 * Implements the chat kit's KitActions callbacks for the app, through one shared instance held by
 * the companion object. Each server-backed action parses the user id to an Int, runs an ApiService
 * call in a new MainScope coroutine and reports back through the caller's callback. Navigation
 * actions open MainActivity with targetRoute and arg extras. configure builds the membership
 * dialog, choosing its image and click action from the stored new-user flag and the give-VIP-days
 * response.
 */
package com.evnomex.danbao

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.api.ApiService
import app.extension.isServiceName
import app.support.KitActions
import support.LocationPermissionState
import app.utils.DataStoreUtils
import cn.wildfire.chat.kit.conversation.ConversationActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnomex.danbao.R
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.utils.tuiimpl.ChatMenuSheetFragment
import com.evnomex.danbao.viewmodel.BaseViewModel
import com.evnomex.danbao.viewmodel.ImagePreviewEvent
import callbacks.AuthAction
import callbacks.FocusCallback
import callbacks.FocusState
import callbacks.SuccessCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.network.ApiFactory

class AppServiceImpl : KitActions {

    /**
     * Built from the shared Moshi when the instance is created; it is a var, so the client can be
     * replaced afterwards.
     */
    var api: ApiService = ApiFactory.apiService(AppModule.provideMoshi())

    override fun createBottomSheet(userId: String): BottomSheetDialogFragment {
        return ChatMenuSheetFragment(userId)
    }

    /**
     * Starts MainActivity with the same two extras that buildChatIntent sets; a null route or arg
     * is stored as a null extra.
     */
    override fun openChat(context: Context, targetRoute: String?, arg: String?) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("targetRoute", targetRoute)
            putExtra("arg", arg)
        }
        ContextCompat.startActivity(context, intent, null)
    }

    override fun isMyAccount(account: String): Boolean {
        return account.isServiceName()
    }

    override fun isLoggedIn(): Boolean {
        // DataStore 中缓存的会员状态（0/1），不存在时按 0 处理
        val vip = DataStoreUtils.getIntSync("is_vip", 0)
        // Only a stored value of exactly 1 returns true; 0, the default or any other number
        // returns false.
        return vip == 1
    }

    override fun showNotice(
        userId: String?,
        blacklist: Boolean,
        callback: SuccessCallback?,
    ) {
            // When blacklist is true the user is added, and when it is false they are removed. A
            // null or non-numeric userId ends the coroutine before any call, so the callback never
            // runs. Otherwise the callback runs once the call returns, and the call's result is
            // not inspected.
            MainScope().launch {
                val targetId = userId?.toIntOrNull() ?: return@launch
                if (!blacklist) {
                    api.removeFromBlacklist(targetId)
                } else {
                    api.addToBlacklist(targetId)
                }
                callback?.onSuccess()
            }
    }

    override fun buildChatIntent(context: Context, targetRoute: String?, arg: String?): Intent {
        return Intent(context, MainActivity::class.java).apply {
            putExtra("targetRoute", targetRoute)
            putExtra("arg", arg)
        }
    }

    override fun getChannelId(context: Application): String? {
        // The cast throws ClassCastException unless the Application is a DanBaoApplication; its
        // currentActivity is returned as it stands.
        val app = context as DanBaoApplication
        return app.currentActivity
    }

    override fun configure(context: Context, alertDialogCallback: LocationPermissionState) {
        // MainScope runs on the main dispatcher, so views are inflated and wired on the UI thread
        // while getGiveVipDays suspends.
        MainScope().launch {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_vip_dialog,null)
            val imagePic: ImageView = view.findViewById(R.id.image)!!
            val builder = AlertDialog.Builder(context)
                .setView(view)
            // The dialog is created here but never shown; each branch below passes it to
            // onDialogCreated exactly once.
            val alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 新人用户展示赠送会员天数图，其余情况展示默认会员弹窗
            val isNewUser = DataStoreUtils.getIntSync("is_new_bie") == 1
            if (isNewUser){
                val result = api.getGiveVipDays()
                when (result) {
                    is ApiResult.Success -> {
                        // A null data value falls back to the default image. A value such as 7 is
                        // passed to drawCountBadge, and the resulting bitmap replaces the image.
                        val data = result.value.data as Int?
                        if (data!=null){
                            val bitmap = BaseViewModel.drawCountBadge(context,data)
                            imagePic.setImageBitmap(bitmap)
                            imagePic.setOnClickListener {
                                BaseViewModel.sharePosterToWx(
                                    MainScope(),
                                    api,
                                    context as ConversationActivity
                                ) {
                                    alertDialog.dismiss()
                                }
                            }
                            alertDialogCallback.onDialogCreated(alertDialog)
                        }else{
                            imagePic.setImageResource(R.mipmap.huiyuantanchuang)
                            imagePic.setOnClickListener {
                                // Opens the member route with an empty arg and then closes the
                                // dialog. The same default setup is used for failed calls and for
                                // users who are not new.
                                openChat(context,"member","")
                                alertDialog.dismiss()
                            }
                            alertDialogCallback.onDialogCreated(alertDialog)
                        }


                    }
                    else -> {
                        imagePic.setImageResource(R.mipmap.huiyuantanchuang)
                        imagePic.setOnClickListener {
                            openChat(context,"member","")
                            alertDialog.dismiss()
                        }
                        alertDialogCallback.onDialogCreated(alertDialog)
                    }
                }

            }else{
                imagePic.setImageResource(R.mipmap.huiyuantanchuang)
                imagePic.setOnClickListener {
                    openChat(context,"member","")
                    alertDialog.dismiss()
                }
                alertDialogCallback.onDialogCreated(alertDialog)
            }

        }

    }

    override fun registerListener(userId: String, callback: AuthAction?) {
        MainScope().launch {
            // A non-numeric id stops here without a callback. The callback fires only for a
            // Success whose data is a non-null UserInfo, with a missing focus or blacked read as
            // false. Any other result is ignored.
            val userIdInt = userId.toIntOrNull() ?: return@launch
            when (val result = api.getUser(userIdInt)) {
                is ApiResult.Success -> {
                    val baseResult = result.value
                    val data = baseResult.data as UserInfo?
                    data?.let {
                        callback?.onResult(
                            FocusState(
                                it.focus ?: false,
                                it.blacked ?: false
                            )
                        )
                    }

                }
                else -> {}
            }
        }
    }

    override fun refresh() {
        // Posts the Close event through postSticky on a fresh MainScope; refresh does nothing
        // else.
        FlowBus.postSticky(MainScope(), ImagePreviewEvent.Close)
    }

    override fun fetchRemote(
        userId: String?,
        follow: Boolean,
        callback: FocusCallback
    ) {

        MainScope().launch {
            // When follow is true followUser is called, and when it is false unfollowUser is
            // called. An unparsable id skips both calls and the callback. onSuccess runs after
            // either call returns, without checking its result.
            val targetId = userId?.toIntOrNull() ?: return@launch
            if (follow) {
                api.followUser(targetId)
            } else {
                api.unfollowUser(targetId)
            }
            callback.onSuccess()
        }
    }
    

    /**
     * Holds whatever setListener last stored; it is null until then.
     */
    private var serviceListener: ServiceListener? = null

    fun setListener(listener: ServiceListener) {
        serviceListener = listener
    }

    companion object {
        /**
         * Created eagerly when the companion object initialises, so every getInstance call returns
         * this same object, sharing its api and listener.
         */
        private val instance = AppServiceImpl()

        /** The one provider the chat kit calls the app back through. */
        @JvmStatic
        fun getInstance(): AppServiceImpl = instance
    }
}
