/*
 * Holds one full-screen composable for the teen-mode settings notice: a white, top-aligned column
 * that centers its children horizontally, with a spacer followed by a padded paragraph of body
 * text. The lambda field only calls Content, so the screen can be passed around as a value.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * 青少年模式设置页的提示内容
 */
object ComposableSingletons {
    /**
     * Initialized once along with the object, so every caller gets the same lambda instance.
     */
    val composableLambda: @Composable () -> Unit = { TeenModeSettingLambda.Content() }

    object TeenModeSettingLambda {
        @Composable
        fun Content() {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Vertical padding on an empty Spacer makes it 32dp tall (16dp above plus 16dp
                // below), which pushes the text down from the top edge.
                Spacer(modifier = Modifier.padding(vertical = 16.dp))
                Text(
                    text = "青少年模式中，蛋堡将不会为您提供服务，需输入密码关闭青少年模式，才能继续使用蛋堡。\n \n蛋堡是聊天交友平台，禁止18周岁以下的未成年人注册使用，若您是未成年人，请退出应用，谢谢您的配合。",
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = AppColors.bodyTextColor(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
