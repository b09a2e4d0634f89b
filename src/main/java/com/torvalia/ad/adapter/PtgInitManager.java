/*
 * Initializes this network's SDK once per app id and caches ads won in client bidding. initSDK
 * runs the real initialization on the main thread. Callers arriving while the same app id is
 * pending are queued and called after it finishes. Callers whose app id is already initialized are
 * called at once on their own thread. Bid ads are kept in a map under the adapters' cache keys
 * until they are popped.
 */
package com.torvalia.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.PtgSDKConfig;
import com.torvalia.adsdk.lib.interf.PtgCustomController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtgInitManager extends ATInitMediation {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static PtgInitManager sInstance;

    interface  InitCallback{
        void onFinish();
    }
    /**
     * App id of the last finished initialization; it is volatile because the main-thread runnable
     * writes it outside the lock.
     */
    private volatile String mAppId;
    private String TAG = "PtgInitManagerTAG";
    /**
     * Bid ad cache held in a plain HashMap, so put and pop are not synchronized.
     */
    private final HashMap<String, Object> mSplashAdObjects = new HashMap<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * App id whose initialization is posted but not yet done; null when nothing is pending.
     */
    private String mPendingAppId;
    private final List<InitCallback> mPendingCallbacks = new ArrayList<>();

    private PtgInitManager() {

    }

    public static synchronized PtgInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new PtgInitManager();
        }

        return sInstance;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> map, MediationInitCallback mediationInitCallback) {
        PtgLogUtils.d(TAG+" initSDK1");
        // Delegates with an InitCallback that reports success to the mediation callback.
        initSDK(context, map, new InitCallback() {
            @Override
            public void onFinish() {
                if (mediationInitCallback != null) {
                    mediationInitCallback.onSuccess();
                }
            }
        });
    }

    public synchronized void initSDK(final Context context, Map<String, Object> map, final InitCallback initCallback) {
        PtgLogUtils.d(TAG+" initSDK2");
        //解析初始化需要的appid、appkey
        final String appId = (String) map.get("app_id");
        final String appKey = (String) map.get("app_key");
        final  String appName = (String)map.get("app_name");
        //检测是否已经初始化，如果已经初始化过，则无需再初始化，直接通知到外层“初始化回调”接口
        if (!TextUtils.isEmpty(mAppId) && TextUtils.equals(mAppId, appId)) {
            if (initCallback != null) {
                initCallback.onFinish();
            }
            return;
        }
        // When the same app id is already pending, the callback is queued instead of posting a
        // second initialization.
        if (mPendingAppId != null && TextUtils.equals(mPendingAppId, appId)) {
            if (initCallback != null) {
                mPendingCallbacks.add(initCallback);
            }
            return;
        }
        mPendingAppId = appId;
        //如果未初始化，则先在主线程进行初始化，并在初始化完成后通知到外层“初始化回调”接口
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //初始化sdk并设置sdk参数，使用应用级context
                if (PtgAdSdk.tempPtgCustomController == null){
                    PtgAdSdk.setPtgCustomController(buildController());
                }
                PtgAdSdk.init(buildAppContext(context), new PtgSDKConfig.Builder()
                        .setAppName(appName)
                        .setMediaId(appId)
                        .setMediaSecret(appKey)
                        .setDebug(PtgLogUtils.isDebug)
                        .build());
                mAppId = appId;//广告AppID
                List<InitCallback> waiting = new ArrayList<>();
                // Drains the queue under the same lock that initSDK holds, so no callback can be
                // added after the copy and then missed; the queue is taken only if the pending id
                // still matches this app id.
                synchronized (PtgInitManager.this) {
                    if (TextUtils.equals(mPendingAppId, appId)) {
                        waiting.addAll(mPendingCallbacks);
                        mPendingCallbacks.clear();
                        mPendingAppId = null;
                    }
                }
                // The callback of the call that posted the work runs first, then the queued ones,
                // all on the main thread.
                if (initCallback != null) {
                    initCallback.onFinish();
                }
                for (InitCallback waitingCallback : waiting) {
                    waitingCallback.onFinish();
                }
            }
        });

    }
    private Context buildAppContext(Context context){
        // An Activity is swapped for its application context; any other context is passed through
        // unchanged.
        if (context instanceof Activity){
            return ((Activity)context).getApplicationContext();
        }
        return context;
    }
    private PtgCustomController buildController() {
        // No methods are overridden, so the controller's own defaults apply.
        return new PtgCustomController() {
        };
    }
    @Override
    public String getNetworkVersion() {
        return PtgAdSdk.getConfig().getSdkVersionName();
    }

    //存放竞价广告对象的容器
    public void putBidAdObject(String key, Object obj) {
        if (mSplashAdObjects != null) {
            mSplashAdObjects.put(key, obj);
        }
    }


    /**
     * Returns and removes the entry, or returns null when the key is absent.
     */
    public Object popBidAdObject(String key) {
        if (mSplashAdObjects != null && mSplashAdObjects.containsKey(key)) {
            return mSplashAdObjects.remove(key);
        }
        return null;
    }

    @Override
    public String getNetworkName() {
        return "PTG Custom";
    }
}
