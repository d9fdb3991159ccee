/*
 * Runs an HTTP request on a new thread against the api_base_url string resource, parses a 200 body
 * with Gson, and hands the result or the error to the callback on the main thread.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.util.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ApiHelper {

    public static <T> void call(Context context, String method, String path, Class<T> type, Callback<T> callback) {
        String url = context.getString(R.string.api_base_url) + path;
        // Created here but bound to the main looper, so callbacks land on the UI thread whatever
        // thread calls in.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                // Any other status, even another 2xx, fails: a 404 becomes IOException "HTTP 404"
                // and reaches onFailure, as do parse errors.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                T result = Util.convert(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), type);
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
