/*
 * Shared base view-model that checks form input, opens image pickers, builds permission-gated menu
 * items, opens configured web pages, uploads images to Qiniu storage, and draws and shares poster
 * bitmaps. Outcomes reach the UI as UiEvent objects posted through FlowBus on viewModelScope; the
 * validators also return a Boolean. Every upload follows one chain: fetch an upload token from
 * repoApi for the DocumentType, build a storage key, collect the upload flow, and pass the
 * domain-prefixed key to a callback. The companion helpers take their context, scope or view-model
 * as arguments, so they hold no state of their own.
 */
package com.evnomex.danbao.viewmodel

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.api.ApiService
import app.api.OtherApi
import app.extension.dpToPixels
import app.extension.getUserInfo
import app.extension.handleResponse
import app.extension.isDigits
import app.extension.isPhoneNumber
import app.extension.logDebug
import app.extension.mimeToExtension
import app.extension.uploadPath
import app.extension.uploadUri
import app.state.UiEvent
import app.update.AppUpdateUtils
import app.utils.CacheCleaner
import app.utils.DataStoreUtils
import com.qiniu.android.storage.UploadManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.repo.model.response.WebPageConfigData
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.utils.image.ZoomableCoilImageEngine
import com.squareup.moshi.Moshi
import common.DocumentType
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaStoreCaptureStrategy
import github.leavesczy.matisse.MediaType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.widget.BottomSheetContent2ItemData

/**
 * Open so subclasses can override the validators, picker launchers and markReady while reusing the
 * shared upload and navigation helpers.
 */
@HiltViewModel
open class BaseViewModel @Inject constructor() : ViewModel() {

    /**
     * The injected fields are lateinit and filled by Hilt field injection after construction, so
     * touching them from the constructor or an init block throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repoApi: ApiService

    @Inject
    lateinit var otherApi: OtherApi

    @Inject
    lateinit var qiniuUploadManager: UploadManager

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var cacheCleaner: CacheCleaner

    @Inject
    lateinit var appUpdateUtils: AppUpdateUtils

    /**
     * Starts false, and only markReady sets it to true; nothing in this class sets it back.
     */
    private var isReady = false
    fun isReady() = isReady
    open fun markReady() {
        isReady = true
    }

    /**
     * Reports at most one problem per call. A blank password posts tipName itself as the message;
     * a non-blank one shorter than six characters posts the fixed length message. For example
     * "abc12" (5 chars) fails and "abc123" passes; length counts UTF-16 chars, and whitespace
     * counts once the string is not blank.
     */
    open fun checkPasswordCorrect(password: String, tipName: String = ""): Boolean {
        return if (password.isBlank()) {
            FlowBus.postAnnotated(viewModelScope,UiEvent.ShowMessageEvent(message = "$tipName"))
            false
        } else {
            // "密码长度不可小于6位"
            if (password.length < 6) {
                FlowBus.postAnnotated(viewModelScope,UiEvent.ShowMessageEvent(message = "密码长度不可小于6位"))
                false
            } else {
                true
            }
        }
    }

    /**
     * The blank check runs before the isPhoneNumber format check. A blank input posts tipName
     * alone, and a malformed one posts tipName after a fixed prefix, so tipName should name the
     * field.
     */
    open fun checkPhoneIsCorrect(phone: String, tipName: String = ""): Boolean {
        return if (phone.isBlank()) {
            FlowBus.postAnnotated(viewModelScope,UiEvent.ShowMessageEvent(message = "$tipName"))
            false
        } else {
            if (!phone.isPhoneNumber()) {
                FlowBus.postAnnotated(viewModelScope,UiEvent.ShowMessageEvent(message = "请输入正确的$tipName"))
                false
            } else {
                true
            }
        }
    }

    /**
     * Accepts only exactly four digits: "1234" passes, while "12345" and "12a4" both post the
     * prefixed tipName message and return false.
     */
    open fun checkSmsCodeIsCorrect(smsCode: String, tipName: String = ""): Boolean {
        return if (smsCode.isBlank()) {
            FlowBus.postAnnotated(viewModelScope,UiEvent.ShowMessageEvent(message = "$tipName"))
            false
        } else {
            if (smsCode.isDigits() && smsCode.length == 4) {
                true
            } else {
                FlowBus.postAnnotated(viewModelScope,UiEvent.ShowMessageEvent(message = "请输入正确的$tipName"))
                false
            }
        }
    }

    /**
     * The default Matisse config reads maxCount because Kotlin evaluates default arguments in
     * order. A caller who passes its own matisse overrides maxCount. The default picks images only
     * and has no camera entry. The selection comes back through the launcher's own result
     * callback, not through this method.
     */
    open fun openAlbum(
        maxCount: Int = 1,
        mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>,
        matisse: Matisse = Matisse(
            maxSelectable = maxCount,
            imageEngine = ZoomableCoilImageEngine(),
            mediaType = MediaType.ImageOnly,
            captureStrategy = null
        )
    ) {
        mediaPickerLauncher.launch(matisse)
    }

    /**
     * Only starts the capture activity; the captured MediaResource arrives in the launcher's
     * result callback. The default strategy saves the photo through MediaStore.
     */
    open fun takeCamera(
        takePictureLauncher: ManagedActivityResultLauncher<MatisseCapture, MediaResource>,
        matisse: MatisseCapture = MatisseCapture(MediaStoreCaptureStrategy())
    ) {
        takePictureLauncher.launch(matisse)
    }

    /**
     * The permission is checked when the item is tapped, not when it is built, so a grant made in
     * between is seen. Passing this as model runs the snackbar coroutine in this view-model's
     * scope.
     */
    open fun buildPermissionItem(
        context: Context,
        title: String,
        state: SnackbarHostState?,
        checkPermisson: String,
        snackbarMessage: String,
        action: () -> Unit
    ): BottomSheetContent2ItemData {
        return BottomSheetContent2ItemData(title, {
            showPermissionSnackbar(
                context = context,
                permission = checkPermisson,
                state = state,
                action = action,
                model = this,
                message = snackbarMessage
            )
        })
    }

    /**
     * Reads the JSON stored under "web_page_config" (empty when absent). Any parse failure,
     * including a thrown Throwable, becomes a null config and ends in NoRouteEvent.
     */
    fun goWebPage(type: String, options: NavOptions? = null) {
        val webPageConfigJson =
            DataStoreUtils.getValue("web_page_config", "")
        val config =
            try {
                val adapter = moshi.adapter(WebPageConfigData::class.java)
                adapter.fromJson(webPageConfigJson)
            } catch (e: Throwable) {
                null
            }
        // Takes the first entry whose non-null type equals the requested type; later duplicates
        // are ignored.
        val data = config?.pageConfigList?.find {
            it?.type != null && it.type == type
        }
        // The URL is plain concatenation with no separator added: baseUrl "B/" and path "x" give
        // "B/x", so the stored values must carry their own slashes.
        if (data != null && data.path != null && config != null) {
            FlowBus.postAnnotated(
                viewModelScope,
                UiEvent.OpenRouteEvent(
                    "web_view",
                    bundleOf("url" to (config.baseUrl + data.path)),
                    options
                )

            )
        } else {
            FlowBus.postAnnotated(viewModelScope, UiEvent.NoRouteEvent)
        }
    }

    /**
     * Uploads a file by path, then reports the URL through onSuccess before saving it as the
     * user's avatar. NavigateBack is posted only when updateUser succeeds. Upload failures use the
     * overload's empty error default, so nothing reaches the caller.
     */
    fun uploadImageByPath(
        qiniuTokenType: DocumentType,
        path: String,
        name: String,
        mimeType: String,
        onSuccess: (String) -> Unit = {}
    ) {
        uploadImageToQiniu(
            qiniuTokenType,
            path,
            name,
            mimeType
        ) {
            // The success callback is not a suspend context, so a new coroutine is needed for the
            // updateUser network call.
            viewModelScope.launch {
                onSuccess(it)
                val result = repoApi.updateUser(UserRequest(avatar = it))
                result.handleResponse(viewModelScope) {
                    FlowBus.postAnnotated(this, UiEvent.NavigateBack)
                }
            }
        }
    }

    /**
     * Same upload-then-save-avatar flow as uploadImageByPath, but reads the image from a content
     * Uri through the given resolver.
     */
    fun uploadImageByUri(
        qiniuTokenType: DocumentType,
        resolver: ContentResolver,
        uri: Uri,
        name: String,
        mimeType: String,
        onSuccess: (String) -> Unit = {}
    ) {
        uploadImageToQiniu(
            qiniuTokenType,
            resolver,
            uri,
            name,
            mimeType
        ) {
            viewModelScope.launch {
                onSuccess(it)
                val result = repoApi.updateUser(UserRequest(avatar = it))
                result.handleResponse(viewModelScope) {
                    FlowBus.postAnnotated(this, UiEvent.NavigateBack)
                }
            }
        }
    }

    /**
     * Fetches one token for the whole list, then uploads each item in its own coroutine. Uploads
     * run concurrently, and callbacks may arrive in any order, so the index is the only way to
     * match a result to its item. A null list, or a null token payload, uploads nothing and calls
     * neither callback.
     */
    fun uploadImagesToQiniu(
        qiniuTokenType: DocumentType,
        mediaList: List<MediaResource>?,
        error: (Int, String) -> Unit = { _, _ -> },
        success: (Int, String) -> Unit
    ) {
        viewModelScope.launch {
            val result = repoApi.getQiniuToken(qiniuTokenType.value)
            result.handleResponse(viewModelScope) {
                if (it != null) {
                    mediaList?.forEachIndexed { index, media ->
                        viewModelScope.launch {
                            // Key format is prefix/TYPE_hash_millis.ext. For example, prefix
                            // "img", enum name AVATAR, name hash 123 and time 1000 give
                            // "img/AVATAR_123_1000." followed by mimeToExtension's result. The
                            // millisecond timestamp makes re-uploads of the same name produce new
                            // keys.
                            val result = uploadPath(
                                qiniuUploadManager,
                                it.upToken,
                                media.path,
                                "${it.prefix}/${qiniuTokenType.name}_${media.name.hashCode()}_${System.currentTimeMillis()}.${
                                    media.mimeType.mimeToExtension()
                                }",
                                viewModelScope.coroutineContext
                            )

                            // Code 200 counts as success and yields domainPath plus key. Any other
                            // code reaches error as code and message joined with no separator: 401
                            // and "bad token" become "401bad token".
                            result.collect { qiniuResult ->
                                if (qiniuResult.code == 200) {
                                    success(index, it.domainPath + "${qiniuResult.key}")
                                } else {
                                    error(
                                        index,
                                        "${qiniuResult.code}${qiniuResult.message}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-image upload from a content Uri. The key uses the same prefix/TYPE_hash_millis.ext
     * scheme as the batch upload. A null token payload ends silently with neither callback called.
     */
    fun uploadImageToQiniu(
        qiniuTokenType: DocumentType,
        resolver: ContentResolver,
        uri: Uri,
        name: String,
        mimeType: String,
        error: (String) -> Unit = {},
        success: (String) -> Unit
    ) {
        viewModelScope.launch {
            val result = repoApi.getQiniuToken(qiniuTokenType.value)
            result.handleResponse(viewModelScope) {
                if (it != null) {
                    viewModelScope.launch {
                        // Passing viewModelScope's context ties the upload flow to this
                        // view-model, so clearing the view-model cancels it.
                        val result = uploadUri(
                            qiniuUploadManager,
                            it.upToken,
                            resolver,
                            uri,
                            "${it.prefix}/${qiniuTokenType.name}_${name.hashCode()}_${System.currentTimeMillis()}.${
                                mimeType.mimeToExtension()
                            }",
                            viewModelScope.coroutineContext
                        )

                        // Every emitted result is logged, then split on code 200 into success
                        // (domainPath plus key) or error (code followed by message).
                        result.collect { qiniuResult ->
                            qiniuResult.logDebug("")
                            if (qiniuResult.code == 200) {
                                success("${it.domainPath}${qiniuResult.key}")
                            } else {
                                error(
                                    "${qiniuResult.code}${qiniuResult.message}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * File-path twin of the Uri overload, with the same token fetch, key scheme and 200-or-error
     * split.
     */
    fun uploadImageToQiniu(
        qiniuTokenType: DocumentType,
        path: String,
        name: String,
        mimeType: String,
        error: (String) -> Unit = {},
        success: (String) -> Unit
    ) {
        viewModelScope.launch {
            val result = repoApi.getQiniuToken(qiniuTokenType.value)
            result.handleResponse(viewModelScope) {
                if (it != null) {
                    viewModelScope.launch {
                        val result = uploadPath(
                            qiniuUploadManager,
                            it.upToken,
                            path,
                            "${it.prefix}/${qiniuTokenType.name}_${name.hashCode()}_${System.currentTimeMillis()}.${
                                mimeType.mimeToExtension()
                            }",
                            viewModelScope.coroutineContext
                        )

                        result.collect { qiniuResult ->
                            qiniuResult.logDebug("")
                            if (qiniuResult.code == 200) {
                                success("${it.domainPath}${qiniuResult.key}")
                            } else {
                                error(
                                    "${qiniuResult.code}${qiniuResult.message}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the cached user info through moshi. Missing info, or any isVip value other than 1,
     * gives false.
     */
    fun isVipUser(): Boolean {
        val userInfo = DataStoreUtils.getUserInfo(moshi)
        return userInfo?.isVip == 1
    }

    companion object {

        /**
         * Runs action at once when the permission is already granted. When it is not granted, the
         * snackbar stays until dismissed (Indefinite, no dismiss action), and action runs only on
         * ActionPerformed. A null state means nothing happens at all.
         */
        private fun showPermissionSnackbar(
            context: Context,
            permission: String,
            state: SnackbarHostState?,
            action: () -> Unit,
            model: BaseViewModel,
            message: String
        ) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (state != null) {
                    model.viewModelScope.launch {
                        val snackbarResult = state.showSnackbar(
                            message = message,
                            actionLabel = "",
                            false,
                            SnackbarDuration.Indefinite
                        )
                        when (snackbarResult) {
                            SnackbarResult.ActionPerformed -> {
                                action()
                            }
                            SnackbarResult.Dismissed -> Unit
                        }
                    }
                }
            } else {
                action()
            }
        }

        /** 绘制浮层 */
        internal suspend fun drawCountBadge(context: Context, count: Int): Bitmap? {
            // Text size is 14dp converted to pixels. Decoded resources may be immutable, so
            // drawing goes onto a mutable ARGB_8888 copy. A failed decode logs and returns null.
            val width = context.dpToPixels(14)
            BitmapFactory.decodeResource(context.resources, R.mipmap.xinrenfuli7ri)?.let {
                val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(bitmap)
                val paint =
                    Paint(Paint.ANTI_ALIAS_FLAG)
                paint.setTextSize(width)
                paint.strokeWidth = 36f
                // 在角标上绘制文字
                val badgeX: Float = bitmap.width * 0.19f
                val badgeY: Float = bitmap.height * 0.26f
                val text1 = ""
                val text2 = "$count"
                val text3 = " 开启无限畅聊"
                // The three segments are laid end to end by their measured widths, so only the
                // count is red. An empty text1 measures 0 and the count starts at badgeX.
                val text1Width = paint.measureText(text1)
                val text2Width = paint.measureText(text2)
                val text3Width = paint.measureText(text3)
                paint.color = Color.BLACK
                canvas.drawText(text1, badgeX, badgeY, paint)
                paint.color = Color.RED
                canvas.drawText(text2, badgeX + text1Width, badgeY, paint)
                paint.color = Color.BLACK
                canvas.drawText(text3, badgeX + text1Width + text2Width, badgeY, paint)
                return bitmap
            } ?: let {
                "empty~~".logDebug()
                return null
            }
        }

        /**
         * Returns null on a null url or a failed Coil load. The load suspends on the singleton
         * image loader, so callers must be in a coroutine.
         */
        internal suspend fun createPoster(
            context: Context,
            userId: String,
            url: String?
        ): Bitmap? {
            if (url == null) return null

            val request =
                ImageRequest.Builder(context)
                    .data(url)
                    .build()

            val result = SingletonImageLoader.get(context).execute(request)

            val image = result.image ?: return null

            val drawable = image.asDrawable(context.resources)

            (drawable as BitmapDrawable?)?.bitmap?.let {
                val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(bitmap)
                val paint =
                    Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = android.graphics.Color.BLACK
                paint.textSize = context.dpToPixels(16)
                paint.strokeWidth = 36f
                // userId is drawn black at 16dp, baseline at 7% of the width and 89.5% of the
                // height: a 1000x2000 poster puts it at (70, 1790).
                val badgeX: Float = bitmap.width * 0.07f
                val badgeY: Float = bitmap.height * 0.895f
                val text = "$userId"
                // 绘制文字
                canvas.drawText(text, badgeX, badgeY, paint)
                return bitmap
            } ?: let {
                return null
            }
        }

        /**
         * Picks the first share content with type "poster" and target "wechat", renders it with
         * the stored user_id (0 when absent), and shares it to WeChat. finally runs only from the
         * share and award callbacks, so it is not called when no entry matches or the poster is
         * null.
         */
        fun sharePosterToWx(
            scope: CoroutineScope,
            repoApi: ApiService,
            context: Activity,
            `finally`: () -> Unit = {}
        ) {
            scope.launch {
                val shareContentsResult = repoApi.getShareContents()
                shareContentsResult.handleResponse(scope) {
                    it?.firstOrNull {
                        it.type == "poster" && it.target == "wechat"
                    }?.let {
                        scope.launch {
                            // DataStoreUtils.getIntSync is read inside the coroutine. The id is
                            // turned into a string before drawing.
                            val posterByte = createPoster(
                                context,
                                "${
                                    DataStoreUtils.getIntSync("user_id", 0)
                                }",
                                it.content
                            )

                            posterByte?.let { poster ->
                                val image = UMImage(context, poster)
                                ShareAction(context)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(object : UMShareListener {
                                        override fun onStart(media: SHARE_MEDIA?) {
                                        }

                                        // A completed share requests the award. On success it
                                        // shows a message, posts NavigateBack, then calls finally.
                                        // The lambda passed before the success block also calls
                                        // finally, so both paths release the caller.
                                        override fun onResult(media: SHARE_MEDIA?) {
                                            scope.launch {
                                                val awardResult =
                                                    repoApi.gainAward()
                                                awardResult.handleResponse(
                                                    scope,
                                                    {
                                                        `finally`()
                                                    }
                                                ) {

                                                    FlowBus.postAnnotated(
                                                        scope,
                                                        UiEvent.ShowMessageEvent(
                                                            ""
                                                        )
                                                    )
                                                    FlowBus.postAnnotated(
                                                        scope, UiEvent.NavigateBack
                                                    )
                                                    `finally`()
                                                }
                                            }
                                        }

                                        // Cancel and error skip the award request and only call
                                        // finally.
                                        override fun onCancel(media: SHARE_MEDIA?) {
                                            `finally`()
                                        }

                                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                                            `finally`()
                                        }

                                    })
                                    .share()
                            }
                        }
                    }
                }
            }
        }
    }
}
