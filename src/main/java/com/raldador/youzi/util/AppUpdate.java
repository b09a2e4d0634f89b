package com.raldador.youzi.util;

import android.content.Context;

import com.raldador.youzi.bean.AppVersion;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;

/**
 * Update check: the installed versionCode against the latest version the server offers.
 */
public class AppUpdate {

    private final Context context;

    public AppUpdate(Context context) {
        this.context = context;
    }

    /**
     * @param userInitiated  true when started from the settings row, which gets an answer
     * @param onAlreadyLatest run when no newer version is known (may be null)
     * @param onNewVersion   run when a newer version is known (may be null; then a check the user
     *                       started names the new version)
     */
    public void checkNewVersion(boolean userInitiated, Runnable onAlreadyLatest, Runnable onNewVersion) {
        HttpMethods.getInstance(1).getNewVersion(new ProgressSubscriber<AppVersion>(context, latest -> {
            Util.d(context, "checkNewVersion: installed " + JsonObjectLog.getVersionCode() + ", latest " + latest.getVersionCode());
            if (latest.getVersionCode() > Integer.parseInt(JsonObjectLog.getVersionCode())) {
                if (onNewVersion != null) {
                    onNewVersion.run();
                } else if (userInitiated) {
                    Util.toast("发现新版本：" + latest.getVersionName());
                }
            } else if (userInitiated && onAlreadyLatest != null) {
                onAlreadyLatest.run();
            }
        }));
    }
}
