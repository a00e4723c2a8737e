/*
 * Builds a Coil image request with the current Android context when the photo list has exactly one
 * entry; the preview passes a one-item list so that branch runs.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil3.request.ImageRequest
import kotlinx.coroutines.launch

//预览功能
@Preview
@Composable
fun SocialHubPhotosPreview() {
    SocialHubPhotosView(
        photos = listOf(""),
    )
}

/**
 * Suppresses the lint check that flags launch being called straight from the composable body.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun SocialHubPhotosView(photos: List<String>){
    val scope = rememberCoroutineScope()
    val state = remember { mutableStateOf<Any?>(null) }
    val context = LocalContext.current
    // Empty or multi-photo lists build no request.
    if (photos.size == 1 ) {
        val builder :ImageRequest.Builder = ImageRequest.Builder(context)
            .data(photos[0])
        val req = builder.build()
        scope.launch {

        }
    }
}
