package app.state

/**
 * 发布动态页面 ViewState
 *
 * 页面：发布动态
 * 作用：封装发布动态页面的所有状态
 */
data class PubDynamicViewState(
    // 测试字段
    val test: String = "",
    
    // 动态图片列表
    val dynamicImages: List<String> = emptyList(),
    
    // 最大图片数量
    val maxImageCount: Int = 9,
    
    // 动态文本
    val dynamicText: String = "",
    
    // 当前城市
    val city: String = "",
    
    // 刷新触发标记
    val refreshTrigger: Boolean = false,
    
    // 是否需要请求定位权限
    val showLocationPermissionRequester: Boolean = false
)
