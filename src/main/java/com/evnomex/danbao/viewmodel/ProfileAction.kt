package com.evnomex.danbao.viewmodel

import model.ContactField
import com.evnomex.danbao.repo.model.response.UserInfo

/** 用户信息页面事件 */
sealed class ProfileAction {
    /** 关闭输入弹窗 */
    object CloseDialog : ProfileAction()

    /** 隐藏退出弹窗 */
    object DismissDialog : ProfileAction()

    /** 隐藏退出弹窗并返回 */
    object HideDialog : ProfileAction()

    /** 显示退出弹窗 */
    object ShowDialog : ProfileAction()

    /** 实名认证 */
    object CheckRealNameAuth : ProfileAction()

    /** 真人认证 */
    object CheckRealPersonAuth : ProfileAction()

    /** 邀请好友 */
    object OpenInvite : ProfileAction()

    /** 无操作 */
    object NoAction : ProfileAction()

    /** 提交弹窗内容 */
    object SubmitProfile : ProfileAction()

    /** 打开选择框 */
    data class OpenDialog(
        val dialogType: ContactField,
        val init: String?,
    ) : ProfileAction()

    /** 刷新用户信息 */
    data class RefreshUserInfo(
        val userInfo: UserInfo
    ) : ProfileAction()

    /** 更新弹窗当前值 */
    data class UpdateDialogCurrentValue(
        val value: String
    ) : ProfileAction()
}
