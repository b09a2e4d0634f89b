/*
 * Everything runs on the main looper. onStartCommand either posts a Runnable that reschedules
 * itself or makes a single fetch. Each fetch goes through HttpMethods with a ProgressSubscriber
 * whose listener turns a non-null answer into a broadcast. The Handler and the loop Runnable are
 * the state shared by start, loop and destroy, and onDestroy must remove the Runnable or it keeps
 * firing.
 */
package com.raldador.youzi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;

/**
 * Fetches the chat rooms' info (names, newest message ids) and hands each answer to the chat
 * room list as the local broadcast ACTION_REFRESH with the info as JSON in EXTRA_INFO. Started
 * with loopStrategyKey = strategyForceLoop it fetches again every LOOP_MILLIS until stopped;
 * otherwise it fetches once.
 */
public class ChetRoomsInfoService extends Service {

    public static final String loopStrategyKey = "loopStrategy";
    public static final int strategyForceLoop = 1;
    public static final String ACTION_REFRESH = "com.raldador.youzi.action.RefreshChetRoomsInfo";
    public static final String EXTRA_INFO = "chetRoomsInfo";
    /**
     * 10 000 ms. The next fetch is scheduled this long after the previous one is sent, not after
     * its answer arrives, so slow answers can overlap.
     */
    private static final long LOOP_MILLIS = 10 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            requestChetRoomsInfo();
            handler.postDelayed(this, LOOP_MILLIS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing first keeps repeated starts from stacking loops. It also means that a start
        // without the loop extra stops a running loop and fetches once.
        handler.removeCallbacks(loop);
        if (intent != null && intent.getIntExtra(loopStrategyKey, 0) == strategyForceLoop) {
            handler.post(loop);
        } else {
            requestChetRoomsInfo();
        }
        return START_NOT_STICKY;
    }

    private void requestChetRoomsInfo() {
        // showProgress and cancelable are false, so no dialog is shown, and onError here only
        // logs. A failed fetch sends no broadcast, and the loop goes on regardless.
        HttpMethods.getInstance(6).getChetRoomsInfo(new ProgressSubscriber<>(this, new SubscriberOnNextListener<ChetRoomsInfo>() {
            @Override
            public void onNext(ChetRoomsInfo chetRoomsInfo) {
                if (chetRoomsInfo == null) {
                    return;
                }
                Util.updateCommon(chetRoomsInfo.getCommon(), ChetRoomsInfoService.this);
                Intent intent = new Intent(ACTION_REFRESH);
                intent.putExtra(EXTRA_INFO, new Gson().toJson(chetRoomsInfo));
                LocalBroadcastManager.getInstance(ChetRoomsInfoService.this).sendBroadcast(intent);
            }

            @Override
            public void onError(Throwable e) {
                Util.d(ChetRoomsInfoService.this, "getChetRoomsInfo onError: " + e.getMessage());
            }
        }, false, false));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(loop);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
