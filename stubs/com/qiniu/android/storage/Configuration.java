// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.Configuration (upload settings; timeouts in seconds).
package com.qiniu.android.storage;

public final class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V2 = 2;

    public final int connectTimeout;
    public final int responseTimeout;
    public final boolean useHttps;
    public final boolean useConcurrentResumeUpload;
    public final int resumeUploadVersion;
    public final int concurrentTaskCount;

    /**
     * Only the two timeouts are read, by this stub's UploadManager; useHttps and the resume-upload
     * settings are stored but change nothing, unlike the SDK, which applies them to uploads.
     */
    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        useHttps = b.useHttps;
        useConcurrentResumeUpload = b.useConcurrentResumeUpload;
        resumeUploadVersion = b.resumeUploadVersion;
        concurrentTaskCount = b.concurrentTaskCount;
    }

    public static final class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 10;
        private boolean useHttps = true;
        private boolean useConcurrentResumeUpload = false;
        private int resumeUploadVersion = 1;
        private int concurrentTaskCount = 3;

        public Builder connectTimeout(int seconds) { connectTimeout = seconds; return this; }
        public Builder responseTimeout(int seconds) { responseTimeout = seconds; return this; }
        public Builder useHttps(boolean value) { useHttps = value; return this; }
        public Builder useConcurrentResumeUpload(boolean value) { useConcurrentResumeUpload = value; return this; }
        public Builder resumeUploadVersion(int value) { resumeUploadVersion = value; return this; }
        public Builder concurrentTaskCount(int value) { concurrentTaskCount = value; return this; }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
