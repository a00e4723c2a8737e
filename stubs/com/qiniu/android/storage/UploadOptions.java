// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UploadOptions (callers pass only null).
package com.qiniu.android.storage;

public final class UploadOptions {
}
