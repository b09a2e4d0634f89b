/*
 * Builds the JSON payload used for report logs, and stores the channel and version values that go
 * into it. The constructor fills device, app and channel fields once. getInstance keeps one shared
 * instance, rewrites the fields that change per call, and removes a fixed set of keys before
 * returning it. Channel, sub-channel and version code are read from MMKV, so initChannel,
 * initSubChannel and initVersionCode must run before the first instance is built; otherwise those
 * fields hold "default" or "-1". getOaid and getUMID cache identifiers in MMKV, and getOaid fills
 * its cache asynchronously.
 */
package com.raldador.youzi.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.raldador.commercialization.adn.PhoneData;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.util.NetUtil;
import com.raldador.youzi.util.Util;
import com.kwai.monitor.payload.TurboHelper;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mmkv.MMKV;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectLog extends JSONObject {
    /**
     * Fallback channel whose text after the last underscore becomes the main channel. initChannel
     * replaces it with a value built from the package name, so initSubChannel sees the replaced
     * value only if initChannel ran first.
     */
    public static String defaultChannel = "wcjnr_gro_tou_00_73";

    /**
     * Runs only once, when the shared instance is created, so these values stay fixed for the
     * process, including the channel and version read from MMKV at that moment. If a put throws a
     * JSONException, filling stops at that key and the earlier keys remain.
     */
    public JsonObjectLog(Context context){
        try {
            this.put("did", MyApplication.getDID());
            this.put("mac", NetUtil.getMacAddress());
            this.put("imei", Util.getDeviceId(context));
            this.put("androidId", getAndroidId(context));
            this.put("UniqueId", PhoneData.getUniquePsuedoID(context));
            this.put("package", context.getPackageName());
            this.put("carrier", NetUtil.getCellularOperatorName(context));
            this.put("versionCode", getVersionCode());
            this.put("versionName", getVersionName(context));
            this.put("cid", getChannel());
            this.put("scid", getSubChannel());
            this.put("dw", context.getResources().getDisplayMetrics().widthPixels); //设备的宽度
            this.put("dh", context.getResources().getDisplayMetrics().heightPixels); //设备的高度
            this.put("pb", android.os.Build.BRAND.toLowerCase()); //设备的品牌
            this.put("pt", android.os.Build.MODEL.toLowerCase()); //设备的型号
            this.put("st", "android");//设备的平台类型
            this.put("sv", android.os.Build.VERSION.RELEASE); //设备的系统版本
            this.put("nt", NetUtil.getNetworkState(context)); //设备的联网方式
            this.put("ua", System.getProperty("http.agent"));// ua
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Shared instance created lazily by getInstance; volatile so the double-checked lock publishes
     * a fully built object to other threads.
     */
    private volatile static JsonObjectLog jsonObjectLog;

    public static JsonObjectLog getInstance(Context context) {
        try {
            if (jsonObjectLog == null) {
                synchronized (JsonObjectLog.class) {
                    if (jsonObjectLog == null) {
                        jsonObjectLog = new JsonObjectLog(context);
                    }
                }
            }
            // These fields can differ between calls (clock time, the cached ip, an oaid that may
            // arrive later), so they are rewritten on every call rather than set in the
            // constructor.
            jsonObjectLog.put("oaid", getOaid(context));
            jsonObjectLog.put("umid", UMConfigure.getUMIDString(context));
            jsonObjectLog.put("logId", String.valueOf(System.currentTimeMillis()));
            jsonObjectLog.put("dt", Util.getDateFromTimeMillis(System.currentTimeMillis())); //用户当前时间
            jsonObjectLog.put("gid", "-1"); //用户的游戏账户ID
            jsonObjectLog.put("ip", MMKV.defaultMMKV().decodeString("ip",""));
            jsonObjectLog.put("ct", MyApplication.getCurrentCity()); //用户当前所在城市
            jsonObjectLog.put("appfl",MyApplication.getFirstRunTime());//首次启动时间
            jsonObjectLog.put("appsepfl",MyApplication.getAppSepfl());

            // The same object is returned to every caller, so keys added for one report would
            // otherwise carry over to the next; removing a key that is absent does nothing.
            jsonObjectLog.remove("pid");
            jsonObjectLog.remove("vid");
            jsonObjectLog.remove("frid");
            jsonObjectLog.remove("dr");
            jsonObjectLog.remove("adplat");
            jsonObjectLog.remove("adt");
            jsonObjectLog.remove("ada");
            jsonObjectLog.remove("adid");
            jsonObjectLog.remove("ids");
            jsonObjectLog.remove("tid");
            jsonObjectLog.remove("fl");
            jsonObjectLog.remove("adinfo");
            jsonObjectLog.remove("adError");
            jsonObjectLog.remove("sceneId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObjectLog;
    }

    public static void initChannel(Context context) {

        // Example: a package a.b.youzi splits into [a, b, youzi], which gives the default
        // youzi_gro_tou_00_62.
        String[] split = context.getPackageName().split("\\.");
        if (split.length - 1 >= 0) {
            defaultChannel = split[split.length - 1] + "_gro_tou_00_62";
        }
        try {
            String channel = WalleChannelReader.getChannel(context.getApplicationContext(), defaultChannel);
            if (channel == null || TextUtils.isEmpty(channel)) {//获取默认值
                channel = defaultChannel;
            }
            // Keeps the text after the last underscore, so youzi_gro_tou_00_62 gives 62. A channel
            // with no underscore is kept whole, because lastIndexOf returns -1 and substring(0)
            // returns the full string.
            channel = channel.substring(channel.lastIndexOf("_") + 1);
            Util.e(context, "initSubChannel: MMKV save mainChannel=" + channel);
            MMKV.defaultMMKV().encode("mainChannel", channel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getChannel() {
        String channel = MMKV.defaultMMKV().decodeString("mainChannel", "default");
        return channel;
    }

    public static void initSubChannel(Context context) {
        try {
            String channel = WalleChannelReader.getChannel(context.getApplicationContext(), defaultChannel);
            if (channel == null || TextUtils.isEmpty(channel)) {//获取默认值
                channel = defaultChannel;
            }

            // 去掉最后一段；已知广告平台的渠道由其 SDK 提供
            String subChannel = channel.substring(0, channel.lastIndexOf("_"));
            if (subChannel.contains("tou_00")) {
                subChannel = HumeSDK.getChannel(context);
            } else if (subChannel.contains("ks_00")) {
                subChannel = TurboHelper.getChannel(context);
            } else if (subChannel.contains("tx_00")) {
                subChannel = ChannelReaderUtil.getChannel(context);
            }
            // If the SDK returned nothing, this falls back to the prefix computed above.
            if (TextUtils.isEmpty(subChannel)) {
                subChannel = channel.substring(0, channel.lastIndexOf("_"));
            }
            Util.e(context, "initSubChannel: MMKV save subChannel=" + subChannel);
            MMKV.defaultMMKV().encode("subChannel", subChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSubChannel() {
        String channel = MMKV.defaultMMKV().decodeString("subChannel", "default");
        return channel;
    }

    /**
     * 保存app版本号，给上报log用
     */
    public static void initVersionCode(Context context) {
        // Stored as a string because getVersionCode reads it with decodeString. If the package
        // lookup fails, nothing is stored and getVersionCode returns "-1".
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            MMKV.defaultMMKV().encode("versionCode", String.valueOf(versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getVersionCode() {
        String versionCode = MMKV.defaultMMKV().decodeString("versionCode", "-1");
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Example: a versionName of 1.2.0 yields v1.2.0; the result stays empty if the package
            // lookup fails.
            versionName = "v" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Returns only the cached value. When the cache is empty or holds "null", it asks UMConfigure
     * for the oaid and stores it in the callback, so early calls return "" and later calls see the
     * stored value once the callback has run.
     */
    public static String getOaid(Context context) {
        String oaid = MMKV.defaultMMKV().decodeString("oaid", "");
        if (TextUtils.isEmpty(oaid) || "null".equals(oaid)) {
            UMConfigure.getOaid(context, s -> {
                if (TextUtils.isEmpty(s) || s.equals("null")) {
                    return;
                } else {
                    MMKV.defaultMMKV().encode("oaid", s);
                }
            });
        }
        return oaid;
    }


    /**
     * Unlike getOaid, this fetches synchronously and caches whatever UMConfigure returns before
     * returning it.
     */
    public static String getUMID(Context context) {
        String umid = MMKV.defaultMMKV().decodeString("umid", "");
        if (TextUtils.isEmpty(umid) || "null".equals(umid)) {
            umid = UMConfigure.getUMIDString(context);
            MMKV.defaultMMKV().encode("umid", umid);
            return umid;
        } else {
            return umid;
        }
    }

    public static String getAndroidId(Context context) {
        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Null and empty both map to "", so callers never receive null.
        if (ANDROID_ID != null && !"".equals(ANDROID_ID)) {
            return ANDROID_ID;
        } else {
            return "";
        }
    }
}
