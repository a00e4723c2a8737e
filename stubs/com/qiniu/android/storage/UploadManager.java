// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UploadManager: posts the file as multipart
// (token, key, file) to <scheme://host:port of the system property danbao.base.url>/qiniu/upload and
// answers the handler with the JSON the server returns.
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    // The app's default server, used when danbao.base.url is not set.
    private static final String DEFAULT_BASE_URL = "https://api.app.example:4095/meet-biz/app/";
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final OkHttpClient client;

    public UploadManager(Configuration configuration) {
        client = new OkHttpClient.Builder()
                .connectTimeout(configuration.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The options are ignored here, as in the other put, unlike the SDK, which applies them. The
     * file is posted to the app server's qiniu/upload path rather than to the SDK's upload hosts.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        File file = new File(filePath);
        upload(RequestBody.create(file, OCTET_STREAM), file.getName(), key, token, handler);
    }

    public void put(Uri uri, ContentResolver resolver, String key, String token, UpCompletionHandler handler,
                    UploadOptions options) {
        byte[] bytes;
        // The whole content is read into memory first, and a read failure answers the handler at
        // once with code -3 and no response.
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            bytes = readAll(in);
        } catch (IOException e) {
            handler.complete(key, new ResponseInfo(-3, e.getMessage(), null), null);
            return;
        }
        String name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        upload(RequestBody.create(bytes, OCTET_STREAM), name, key, token, handler);
    }

    private void upload(RequestBody file, String fileName, String key, String token, UpCompletionHandler handler) {
        HttpUrl base = HttpUrl.get(System.getProperty("danbao.base.url", DEFAULT_BASE_URL));
        HttpUrl url = new HttpUrl.Builder().scheme(base.scheme()).host(base.host()).port(base.port())
                .addPathSegments("qiniu/upload").build();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) body.addFormDataPart("key", key);
        body.addFormDataPart("file", fileName, file);
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.complete(key, new ResponseInfo(-1, e.getMessage(), null), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String text = r.body() == null ? "" : r.body().string();
                    JSONObject json = r.isSuccessful() ? new JSONObject(text) : null;
                    String error = r.isSuccessful() ? null : text;
                    handler.complete(json == null ? key : json.optString("key", key), new ResponseInfo(r.code(), error, json), json);
                } catch (Exception e) {
                    handler.complete(key, new ResponseInfo(-1, e.getMessage(), null), null);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
