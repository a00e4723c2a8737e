/*
 * Models the share targets as a sealed set of singletons, each bundling an id, a scene, a label,
 * an icon and a Umeng SHARE_MEDIA platform.
 */
package app.ui.page

import androidx.annotation.DrawableRes
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evnomex.danbao.R

/**
 * Because the class is sealed, a when over ShareItem covering these four objects is exhaustive.
 */
sealed class ShareItem(private val name: String, private val scene: String, private val label: String, @DrawableRes private val iconRes: Int, private val mediaType: SHARE_MEDIA) {
    fun getScene(): String = scene

    fun getName(): String = name
    fun getLabel(): String = label

    @DrawableRes
    fun getIconRes(): Int = iconRes

    fun getMediaType(): SHARE_MEDIA = mediaType

    /**
     * Only Link uses the link scene and SHARE_MEDIA.MORE, while the other three use the poster
     * scene.
     */
    object Link : ShareItem("link", "link", "复制链接", R.mipmap.fx_lianjian, SHARE_MEDIA.MORE)
    object Qq : ShareItem("qq", "poster", "QQ", R.mipmap.fx_qq, SHARE_MEDIA.QQ)
    object Wechat : ShareItem("wechat", "poster", "微信", R.mipmap.fx_weixin, SHARE_MEDIA.WEIXIN)
    object WechatCircle : ShareItem("wechat-circle", "poster", "朋友圈", R.mipmap.fx_pengyouquan, SHARE_MEDIA.WEIXIN_CIRCLE)
}
