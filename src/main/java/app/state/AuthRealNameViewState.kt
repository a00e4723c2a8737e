/*
 * Immutable real-name verification state: entered ID number and name, uploaded ID image URL,
 * default button and step titles, and an editable flag.
 */
package app.state

data class AuthRealNameViewState(
    val test: String = "",
    val idCardNumber: String = "",
    val idCardImgUrl: String = "",
    val name:String = "",
    val actionButtonText:String = "马上认证",
    val idCardStep1Title:String = "请填写真实且有效的身份证信息",
    val idCardStep2Title:String = "请上传身份证带头像名字面照片",
    val editable: Boolean = true,
)
