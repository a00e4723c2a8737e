package com.evnomex.danbao.viewmodel

import model.ContactField
import com.evnomex.danbao.repo.model.response.UserInfo

/** 用户信息页面事件 */
sealed class ProfileAction {
    /** 点击头像 */
    object ClickAvatar : ProfileAction()

    /** 点击昵称 */
    object ClickNickname : ProfileAction()

    /** 点击性别 */
    object ClickGender : ProfileAction()

    /** 点击生日 */
    object ClickBirthday : ProfileAction()

    /** 点击地区 */
    object ClickRegion : ProfileAction()

    /** 点击个性签名 */
    object ClickSignature : ProfileAction()

    /** 点击手机号 */
    object ClickPhone : ProfileAction()

    /** 点击真实姓名 */
    object ClickRealName : ProfileAction()

    /** 点击退出登录 */
    object ClickLogout : ProfileAction()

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
