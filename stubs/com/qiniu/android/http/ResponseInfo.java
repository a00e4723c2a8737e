// Stand-in for the Qiniu Android SDK's com.qiniu.android.http.ResponseInfo (the 8.x API is not on Maven Central).
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }
}
