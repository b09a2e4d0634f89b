package com.raldador.commercialization.adn;

import android.app.Application;

import com.raldador.commercialization.util.Util;
import com.raldador.youzi.http.HttpMethods;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * YouTui (优推) ad-promotion report: the install's app, version, channel and device ids.
 */
public class YouTuiUploadAdFiles {

    /**
     * Posts the report as a form to the app's server (HttpMethods.getServerUrl, call
     * api2/uploadAdFiles). Blocks until it is answered, so callers run it off the main thread.
     */
    public static void uploadFiles(Application application, String key, String appName, String versionName, String channel,
                                   String oaid, String androidId, String deviceId) {
        FormBody body = new FormBody.Builder()
                .add("package", application.getPackageName())
                .add("key", orEmpty(key))
                .add("appName", orEmpty(appName))
                .add("versionName", orEmpty(versionName))
                .add("channel", orEmpty(channel))
                .add("oaid", orEmpty(oaid))
                .add("androidId", orEmpty(androidId))
                .add("deviceId", orEmpty(deviceId))
                .build();
        Request request = new Request.Builder().url(HttpMethods.getServerUrl() + "api2/uploadAdFiles").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Util.d(application, "uploadFiles: " + response.code());
        } catch (IOException e) {
            Util.e(application, "uploadFiles: " + e);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
