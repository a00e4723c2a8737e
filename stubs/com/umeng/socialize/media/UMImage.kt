// Stand-in for the Umeng share SDK's media (com.umeng.umsdk:share-core, not on Maven Central): what a share
// carries, an image or a web link.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

class UMImage(val context: Context, val bitmap: Bitmap)

class UMWeb(val url: String)
