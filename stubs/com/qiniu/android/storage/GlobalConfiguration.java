// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.GlobalConfiguration.
package com.qiniu.android.storage;

public final class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
