/*
 * Lists the UI events a view model can receive as one closed hierarchy, so a `when` over them can
 * cover every case; events without data are singletons.
 */
package com.evnomex.danbao.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.repo.model.response.DynamicItemData

sealed class UiAction {

    object Refresh : UiAction()

    data class ContactButtonClick(val userId: Int) : UiAction()

    data class DeleteDynamicClick(val item: DynamicItemData?) : UiAction()

    /**
     * index defaults to 0 when the caller gives only the URL.
     */
    data class OnDynamicImageClick(val url: String, val index: Int = 0) : UiAction()
    data class OnDynamicImageMainPageClick(val url: String, val index: Int = 0) : UiAction()

    /**
     * Taking MutableState lets the handler replace the item so Compose readers recompose.
     */
    data class OnLikeOrCancelLikeUserDynamicClick(val item: MutableState<DynamicItemData>) :
        UiAction()

    object Dismiss : UiAction()
    /**
     * `finally` needs backticks because it is a Kotlin keyword, and it defaults to a no-op.
     */
    data class SharePosterToWx(
        val conntext: Context,
        val `finally`: () -> Unit = { },
    ) : UiAction()

    object Reload : UiAction()

    data class UpdateCity(val city: String) : UiAction()

    data class UpdateCurrentSelectItem(val item: DynamicItemData) : UiAction()
}
