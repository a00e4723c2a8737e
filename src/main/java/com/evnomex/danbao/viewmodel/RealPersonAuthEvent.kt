/*
 * Real-person auth requests: upload one image file, or reset.
 */
package com.evnomex.danbao.viewmodel

sealed class RealPersonAuthEvent {
    data class UploadRealPersonAuthImage(val path:String, val name:String,val mimeType: String):RealPersonAuthEvent()
    object Reset:RealPersonAuthEvent()
}
