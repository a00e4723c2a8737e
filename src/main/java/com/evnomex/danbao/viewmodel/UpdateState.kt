/*
 * Lists every event the password-change and phone-change forms can send, as one sealed hierarchy,
 * so a `when` over it can be exhaustive without an else branch. Objects mark actions with no data,
 * while data classes carry a field's new text.
 */
package com.evnomex.danbao.viewmodel

/**
 * 修改登录密码与手机号的状态更新
 */
sealed class UpdateState {

    /**
     * Singleton objects carry no payload, so one shared instance serves every send.
     */
    object ChangePwdSubmit: UpdateState()
    object ChangePwdReset: UpdateState()
    object ToggleOldPasswordVisible: UpdateState()
    object ToggleNewPasswordVisible: UpdateState()
    object ToggleNewSurePasswordVisible: UpdateState()
    object OldPhoneSendSms: UpdateState()
    object OldPhoneVerify: UpdateState()
    object NewPhoneSendSms: UpdateState()
    object NewPhoneSubmit: UpdateState()
    object ChangePhoneReset: UpdateState()
    object DismissDialog: UpdateState()
    object NavigateBack: UpdateState()

    //修改登录密码数据
    data class UpdateChangePwdOldPassword(val password: String): UpdateState()

    /**
     * As a data class it compares by value, so two updates with the same text are equal.
     */
    data class UpdateChangePwdNewPassword(val password: String): UpdateState()

    data class UpdateChangePwdNewSurePassword(val password: String): UpdateState()

    //修改手机号数据
    data class UpdateOldPhoneNumber(val phoneNumber: String): UpdateState()

    /**
     * The code stays a String, so leading zeros survive.
     */
    data class UpdateOldPhoneSmsCode(val smsCode: String): UpdateState()

    data class UpdateNewPhoneNumber(val phoneNumber: String): UpdateState()

    data class UpdateNewPhoneSmsCode(val smsCode: String): UpdateState()

}
