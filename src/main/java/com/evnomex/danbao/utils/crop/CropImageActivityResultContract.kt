/*
 * Launches the system crop activity on a content URI for the source file and asks it to write a
 * square 1024x1024 JPEG to a new DCIM entry. createIntent picks that destination through
 * MediaStore on Android 10 and later, or as a public DCIM file before that. It stores a CropResult
 * describing the destination in lastResult. parseResult ignores the returned intent and returns
 * that stored result only on RESULT_OK, so it depends on createIntent having run on the same
 * contract instance for the current launch.
 */
package com.evnomex.danbao.utils.crop

import android.app.Activity
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import app.extension.logDebug
import app.extension.mimeToExtension
import imagecrop.CropRequest
import imagecrop.CropResult
import java.io.File

/**
 * Contract that crops an image with the system crop activity and saves the result to DCIM.
 *
 * @see CropRequest
 * @see CropResult
 */
class CropImageActivityResultContract : ActivityResultContract<CropRequest, CropResult?>() {

    /**
     * Set on each createIntent and overwritten by the next one. parseResult only reads it.
     */
    private var lastResult: CropResult? = null

    override fun createIntent(context: Context, input: CropRequest): Intent {
        logDebug("cropImageLauncher createIntent ${Uri.fromFile(File(input.sourcePath))}")

        val usedUri = Uri.fromFile(File(input.sourcePath))
        var contentUri = if (usedUri.path != null) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            FileProvider.getUriForFile(
                context,
                "com.evnomex.danbao.fileprovider",
                File(input.sourcePath)
            )
        } else {
            usedUri
        }

        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(contentUri, "image/*")
        cropIntent.putExtra("crop", "true") // 该属性用于设置是否在Intent中开启剪切功能
        cropIntent.putExtra("aspectX", 1) // X方向上的比例
        cropIntent.putExtra("aspectY", 1) // Y方向上的比例

        cropIntent.putExtra(
            "return-data",
            false
        ) // 是否将数据保留在Bitmap中返回，这里是将uri相应的图片返回给到Intent中

        cropIntent.putExtra("outputX", 1024) // 输出到文件的相应图片的宽度
        cropIntent.putExtra("outputY", 1024) // 输出到文件的相应图片的高度

        // These flags let the crop app read the source URI. On Q and later, the clipData set below
        // extends the same grants to the output URI.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())


        val sourceUri = input.sourceUri
        // For example, a source URI hash of 42 at time 1000 gives crop_42_1000 plus the extension
        // mimeToExtension returns for image/jpeg. The timestamp keeps repeated crops of one source
        // apart.
        val destinationFileName =
            "crop_${sourceUri.hashCode()}_${System.currentTimeMillis()}.${
                "image/jpeg".mimeToExtension()
            }"
        // 保存到相册
        val destinationUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上：使用 scoped storage（不能直接写公共目录）
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, destinationFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // 指定保存到 DCIM（相册目录）
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            // insert can return null, which leaves both EXTRA_OUTPUT and the result's URI null.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            val gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val destinationFile = File(gallery, destinationFileName)
            Uri.fromFile(destinationFile)
        }
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && destinationUri != null) {
            // Intent grant flags cover URIs in clipData as well as the data URI, so this gives the
            // crop app write access to the new MediaStore entry.
            cropIntent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, destinationUri)
        }


        // The type is recorded as JPEG to match outputFormat.
        lastResult = CropResult(
            destinationUri,
            destinationFileName,
            "image/jpeg",
            input.sourceMedia
        )
        return cropIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropResult? {
        if (resultCode == Activity.RESULT_OK) {
            // The stored result is returned whatever the returned intent holds.
            return lastResult
        }
        // Any result code other than RESULT_OK gives null.
        return null
    }
}
