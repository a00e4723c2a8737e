package app.state

/**
 * 绑定支付宝页面 ViewState
 *
 * 页面结构：绑定支付宝
 * 作用：封装绑定支付宝页面的所有状态
 */
data class BindAlipayViewState(
    // 测试字段
    val test: String = "",
    
    // 真实姓名
    val realName: String = "",
    
    // 支付宝账号
    val account: String = ""
)
