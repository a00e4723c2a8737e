package app.state

/**
 * 忘记密码页面 ViewState
 *
 * 页面结构：忘记密码
 * 作用：封装忘记密码页面的所有状态
 */
data class ForgetPasswordViewState(
    // 测试字段
    val test: String = "",
    
    // 手机号
    val phoneNumber: String = "",
    
    // 验证码
    val smsCode: String = "",
    
    // 新密码
    val password: String = "",
    
    // 验证码按钮状态
    val smsCodeButtonText: String = "发送验证码",
    val smsCodeButtonEnabled: Boolean = true
)
