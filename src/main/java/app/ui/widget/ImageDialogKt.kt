/*
 * Shows an image in a Material 3 dialog, with an optional close icon underneath. imageDialog turns
 * a drawable resource id into an ImageBitmap and passes every argument unchanged to bitmapDialog,
 * which does all the layout. The caller controls visibility: nothing here changes visible, so the
 * caller's own callbacks must update its state for the dialog to go away. A preview renders the
 * resource-based variant with its defaults.
 */
package app.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnomex.danbao.R
import app.extension.clickableLimit

/**
 * 以图片资源作为内容的对话框
 * @param visible 是否显示对话框
 * @param imageRes 要显示的图片资源
 * @param showCloseButton 是否在图片下方显示关闭按钮
 * @param onImageClick 图片的点击事件（300ms 内的重复点击会被忽略）
 * @param onCloseClick 关闭按钮的点击事件（300ms 内的重复点击会被忽略）
 * @param onDismiss 对话框请求关闭时的回调
 */
@Composable
fun imageDialog(
    visible: Boolean,
    @DrawableRes imageRes: Int,
    showCloseButton: Boolean = true,
    onImageClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The resource is loaded before bitmapDialog checks visible, so it is resolved even while the
    // dialog is hidden.
    val image = ImageBitmap.imageResource(imageRes)
    bitmapDialog(visible, image, showCloseButton, onImageClick, onCloseClick, onDismiss)
}

/**
 * 以 [ImageBitmap] 作为内容的对话框，参数含义同 [imageDialog]
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bitmapDialog(
    visible: Boolean,
    bitmap: ImageBitmap,
    showCloseButton: Boolean = true,
    onImageClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // When visible is false nothing is emitted, so the dialog leaves composition and is built
    // fresh when the flag turns true again.
    if (visible) {
        // This content-slot AlertDialog overload draws no buttons or container of its own, which
        // is why the experimental opt-in is needed. A back press or outside tap calls onDismiss.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier.background(Color.Transparent)
        ) {
            // The transparent color and zero tonal elevation leave only the image visible, while
            // the theme's large shape still clips the corners.
            Surface(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.large, // 响应主题
                color = Color.Transparent,
                tonalElevation = 0.dp // 色调高度
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.Transparent),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 16.dp top padding spaces the picture from the dialog edge. With a null
                    // content description, accessibility services treat the picture as decorative.
                    Image(
                        painter = BitmapPainter(bitmap),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .clickableLimit(300L, onImageClick)
                    )
                    // When this is false the column holds only the picture, so closing depends on
                    // onDismiss or on whatever onImageClick does.
                    if (showCloseButton) {
                        // The 16.dp padding surrounds the close icon, spacing it below the
                        // picture. The click handler sits on the inner Image, so the padding does
                        // not widen the tap area.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(16.dp),
                            contentAlignment = Alignment.TopStart // 使用 Alignment.TopStart
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.popup_close),
                                contentDescription = null, // 按钮本身无需额外描述
                                modifier = Modifier.clickableLimit(300L, onCloseClick)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * This preview is design-time only and shows the default close button with no-op callbacks.
 */
@Preview
@Composable
fun previewOpenVipDialog() {
    imageDialog(
        visible = true,
        imageRes = R.mipmap.huiyuantanchuang
    )
}
