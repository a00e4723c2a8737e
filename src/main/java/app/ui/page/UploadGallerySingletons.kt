/*
 * Provides one composable hint screen: a white, full-height column with a small hint line in the
 * theme's hint color, followed by the photo upload view.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

object UploadGallerySingletons {
    /**
     * Stored as a single val, so every caller gets the same lambda instance.
     */
    val hintLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(Color.White)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 50.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The literal says at most six photos can be uploaded, each no larger than 2M, and a
            // long press deletes one.
            Text(
                text = "最多可上传6张照片，单张大小不超过2M，长按可删除",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.hintTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            // The column's spacedBy(20.dp) places this view 20 dp below the hint.
            UploadPhotosView()
        }
    }
}
