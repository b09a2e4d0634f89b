package com.raldador.youzi.util;

import android.content.Context;

import com.raldador.youzi.bean.JsonObjectLog;

/**
 * Update check. No server call of the app reports a newer version than the installed one, so the
 * installed version is the latest known: a check started by the user says so.
 */
public class AppUpdate {

    private final Context context;

    public AppUpdate(Context context) {
        this.context = context;
    }

    /**
     * @param userInitiated  true when started from the settings row, which gets an answer
     * @param onAlreadyLatest run when no newer version is known (may be null)
     * @param onNewVersion   run when a newer version is known (may be null)
     */
    public void checkNewVersion(boolean userInitiated, Runnable onAlreadyLatest, Runnable onNewVersion) {
        Util.d(context, "checkNewVersion: installed version " + JsonObjectLog.getVersionName(context) + " is the latest known");
        if (userInitiated && onAlreadyLatest != null) {
            onAlreadyLatest.run();
        }
    }
}
