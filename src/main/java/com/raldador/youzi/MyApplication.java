package com.raldador.youzi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldador.mhttl.utils.DBRecordManger;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Application of the game centre. It starts MMKV, opens the doodle database and keeps the
 * app-wide values the screens read: device id, first-run times, city and recently played games.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Time the last activity went to the background, 0 while in the foreground. The splash reads
     * it to decide whether a hot start shows an ad.
     */
    public static long toBackTime = 0;

    private static long firstRunTime;
    private static long appSepfl;
    private static String currentCity = "";

    private int startedActivities = 0;
    private int randomSeed;
    private List<Game> gameListRecentPlay = new ArrayList<>();

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        JsonObjectLog.initChannel(this);
        JsonObjectLog.initSubChannel(this);
        JsonObjectLog.initVersionCode(this);
        Utils.init(this);
        ToastUtils.init(this);
        registerReceiver(new StartActivityReceiver(), new IntentFilter(StartActivityReceiver.ACTION));
        // The first start stores its time once. Later starts keep it, so the splash can tell a
        // first start from the stored value.
        if (!MMKV.defaultMMKV().containsKey("firstRunTime")) {
            MMKV.defaultMMKV().encode("firstRunTime", System.currentTimeMillis());
        }
        firstRunTime = MMKV.defaultMMKV().decodeLong("appfl", 0L);
        appSepfl = MMKV.defaultMMKV().decodeLong("appsepfl", 0L);
        currentCity = MMKV.defaultMMKV().decodeString("currentCity", "");
        randomSeed = new Random().nextInt(Integer.MAX_VALUE);
        DBRecordManger.INSTANCE.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                if (startedActivities <= 0) {
                    startedActivities = 0;
                    toBackTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Prefix of the request signature, kept in the app's native library. That library is not part
     * of this tree and is not loaded, so nothing here can sign.
     */
    public static native String stringFromJNI();

    /**
     * Device id: a random id made on the first call and kept in MMKV "did".
     */
    public static String getDID() {
        String did = MMKV.defaultMMKV().decodeString("did", "");
        if (did == null || did.isEmpty()) {
            did = UUID.randomUUID().toString().replace("-", "");
            MMKV.defaultMMKV().encode("did", did);
        }
        return did;
    }

    public static long getFirstRunTime() {
        return firstRunTime;
    }

    public static void setFirstRunTime(long time) {
        firstRunTime = time;
        MMKV.defaultMMKV().encode("appfl", time);
    }

    public static long getAppSepfl() {
        return appSepfl;
    }

    public static void setAppSepfl(long time) {
        appSepfl = time;
        MMKV.defaultMMKV().encode("appsepfl", time);
    }

    public static String getCurrentCity() {
        return currentCity;
    }

    public static void setCurrentCity(String city) {
        currentCity = city;
        MMKV.defaultMMKV().encode("currentCity", city);
    }

    public static long getGameFirstRunTime(int gameId) {
        return MMKV.defaultMMKV().decodeLong("gameFl_" + gameId, 0L);
    }

    public static void setGameFirstRunTime(int gameId, long time) {
        MMKV.defaultMMKV().encode("gameFl_" + gameId, time);
    }

    /**
     * Where the game was last started from (the frid passed to the game page), -1 when unknown.
     */
    public static int getGameFrid(int gameId) {
        return MMKV.defaultMMKV().decodeInt("gameFrid_" + gameId, -1);
    }

    public static void setGameFrid(int gameId, int frid) {
        MMKV.defaultMMKV().encode("gameFrid_" + gameId, frid);
    }

    /**
     * Seed drawn once per process, so play counts stay the same while the app runs.
     */
    public int getRandomSeed() {
        return randomSeed;
    }

    public List<Game> getGameListRecentPlay() {
        return gameListRecentPlay;
    }

    /**
     * Loads the recently played games (newest first) kept as JSON in MMKV "recentPlayGames".
     */
    public void initRecentPlayGames() {
        String json = MMKV.defaultMMKV().decodeString("recentPlayGames", "");
        List<Game> list = null;
        if (json != null && !json.isEmpty()) {
            list = new Gson().fromJson(json, new TypeToken<List<Game>>() {}.getType());
        }
        gameListRecentPlay = list != null ? list : new ArrayList<>();
    }

    /**
     * Puts the game first in the recent list (once) and stores the list.
     */
    public void addRecentPlayGame(Game game) {
        for (int i = gameListRecentPlay.size() - 1; i >= 0; i--) {
            if (gameListRecentPlay.get(i).getGameId() == game.getGameId()) {
                gameListRecentPlay.remove(i);
            }
        }
        gameListRecentPlay.add(0, game);
        MMKV.defaultMMKV().encode("recentPlayGames", new Gson().toJson(gameListRecentPlay));
    }
}
