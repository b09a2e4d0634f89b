/*
 * Chooses, loads and shows ads through two mediation SDKs, TopOn and GroMore, for splash,
 * interstitial, rewarded and native placements. It also keeps running eCPM totals in MMKV that
 * decide whether a user meets the stored key-behaviour and activation thresholds. initAdSDK must
 * run first: it loads the two AdId configs from MMKV into static fields that every show method
 * reads, and each show method returns early while either config is null. Most show methods then
 * skip VIP users, prefer the TopOn placement id when it is non-empty and otherwise fall back to
 * the GroMore id, and queue the matching load method through the holder's registerConfigCallback.
 * The load methods report events to RaldadorReportApi, forward them to the caller's AdListener as
 * JSON strings built by the helpers at the end, and pass each shown ad's eCPM data to
 * sumAndCalculateAdKeyValue.
 */
package com.raldador.commercialization.adn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.n.SABaseAd;
import com.alliance.ssp.ad.api.n.SAInterstitialAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.raldador.commercialization.R;
import com.raldador.commercialization.adn.adbehavior.RaldadorReportApi;
import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.commercialization.util.Util;
import com.raldador.youzi.bean.AdId;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton reached through getInstance. Placement configs live in static fields. The instance
 * fields anyThinkNativeAdView, atNative, mNativeAd, mATRewardVideoAd and topOnSplashAd hold only
 * the latest request of their kind, and the next call of the matching load method overwrites them.
 */
public class FuseAdManager {

    /**
     * Callback contract shared by every placement. The ad paths in this class call
     * onAdShow(String) and the three-argument onError, and both default to doing nothing.
     * Implementations that only implement onAdShow() and the two-argument onError() receive
     * neither from those paths. Every callback but onAdClose has a default, so a listener
     * implements onAdClose and only the others it handles.
     */
    public interface AdListener {
        /**
         * Receives the ad view to attach. For TopOn native ads the view arrives before its content
         * is rendered. For GroMore express ads it arrives only after rendering succeeds.
         */
        default void onLoadSuccess(View view) {
        }

        /**
         * Called only from the TopOn interstitial path, and only when the ad had to be loaded
         * first. An ad that is already ready is shown without this callback.
         */
        default void insertLoaded() {

        }

        default void onAdShow() {
        }

        default void onAdShow(String adInfo) {

        }

        default void onAdClick() {
        }

        void onAdClose();

        /**
         * Fired by the TopOn reward callback and by each GroMore reward arrival. Nothing else in
         * this class triggers it.
         */
        default void onReward() {
        }

        default void onError(String adInfo, String errorCode, String msg) {
        }

        default void onError(String errorCode, String msg) {
        }

        /**
         * Fired when a GroMore full-screen or rewarded video is skipped. showRewardAD also fires
         * it for VIP users in place of any ad.
         */
        default void onAdSkip() {
        }
    }

    /**
     * Created eagerly when the class loads. The private constructor below prevents any second
     * instance, although the AdId fields are static and shared either way.
     */
    private static final FuseAdManager fuseAdManager = new FuseAdManager();

    public static FuseAdManager getInstance() {
        return fuseAdManager;
    }

    private FuseAdManager() {
    }

    /**
     * Filled by initAdSDK from MMKV and null until then, which is why every show method tests them
     * before reading an id. adId is set to the same object as topOnAdId, so a change through one
     * is seen through the other.
     */
    public static AdId topOnAdId;
    public static AdId groMoreAdId;
    public static AdId adId;
    /**
     * Starts empty and is replaced only when initRangersAppLog finds a non-empty csjDid value
     * stored in MMKV.
     */
    public static String csjDid = "";

    public static String SplashAd = "SplashAd";
    public static String FirstSplashAd = "FirstSplashAd";
    public static String HotSplashAd = "HotSplashAd";
    public static String RewardAd = "RewardAd";
    public static String LandscapeRewardAd = "LandscapeRewardAd";
    public static String InsertADScrollBtm = "InsetADScrollBtm";
    public static String SignRewardAd = "SignRewardAd";//sign
    public static String InsertADFirstNoGame = "InsetADFirstNoGame";
    public static String InsertAdGamaLoadSuccess = "InsertAdGamaLoadSuccess";
    public static String InsertADLoopNoGame = "InsetADLoopNoGame";
    public static String InsetAdGameCheckPoint = "InsetAdGameCheckPoint";    //插在‘游戏过关‘ 后
    public static String InsetAdAfterGameReward = "InsetAdAfterGameReward";  //插在‘游戏奖励’后
    public static String SignFlow = "SignFlow";
    public static String InsetAdAfterSplash = "InsetAdAfterSplash";
    public static String InsetAdAfterExit = "InsetAdAfterExit";
    public static String NativeAdForumSquare = "NativeAdForumSquare";


    public static String NativeAdDialogBottom = "NativeAdDialogBottom";
    //聊天室
    public static String NativeAdChatRoom = "NativeAdChatRoom";
    public static String GameQuitFlow = "GameQuitFlow";
    public static String FindGameFlow = "FindGameFlow";
    public static String BoxRewardAd = "BoxRewardAd";//看视频开宝箱
    public static String TaskRewardRewardAd = "TaskRewardRewardAd";
    public static String TaskVideoTaskRewardAd = "TaskVideoTaskRewardAd";
    public static String BannerAdGameRunning = "BannerAdGameRunning";//游戏运行中
    public static String NewGiftMidRewardFlow = "NewGiftMidRewardFlow";//新手大礼包
    public static String InsetADHighEcpmUser = "InsetADHighEcpmUser";
    public static String TaskRewardedFlow = "TaskRewardedFlow";

    //新手大礼包底部
    public static String NewGiftBottomFlow = "NewGiftBottomFlow";
    public static String NewGiftListFlow = "NewGiftListFlow";
    public static String NewGiftRewardAd = "NewGiftRewardAd";

    public static String NativeAdFindPage = "NativeAdFindPage";     //发现页广告
    public static String NativeAdGameLoading = "NativeAdGameLoading";     //游戏loading页广告
    public static String NativeAdGameExitDialog = "NativeAdGameExitDialog";     //游戏退出弹窗广告
    public static String NativeAdSearchPage = "NativeAdSearchPage";     //搜索页广告
    public static String NativeAdSearchResultPage = "NativeAdSearchResultPage";     //搜索结果页广告
    public static String NativeAdLeftMatrix = "NativeAdLeftMatrix";     //左侧矩阵广告

    /**
     * Network type codes. showNativeADFindPage compares its adType argument against adtype_topon
     * and adtype_gromore, and any other value makes it do nothing.
     */
    public static int adtype_gromore = 203;
    public static int adtype_topon = 208;
    public static int adtype_lemon = 205;

    /**
     * Format codes passed as adType to sumAndCalculateAdKeyValue. Only AD_Type_Insert enables the
     * one-time eCPM range check there. Any of them can equal the stored limitEcpmAdType, which
     * caps that format's GroMore and SABaseAd eCPM before it is summed.
     */
    public static int AD_Type_Splash = 1;
    public static int AD_Type_Reward = 2;
    public static int AD_Type_Insert = 3;
    public static int AD_Type_Native = 4;

    /**
     * Returns true only when both configs deserialise and both carry a non-empty app id. In that
     * case initRangersAppLog runs first; then TopOn is initialised with its app id and key, and
     * GroMore with its app id and the package name. On false no SDK is initialised, but the static
     * fields keep whatever was read, so a config with blank ids still leaves them non-null for the
     * show methods.
     */
    public boolean initAdSDK(Application application) {
        // The keys topOnAdId and groMoreAdId must already hold parcelable AdId values. A missing
        // key yields the null default and makes this method return false.
        topOnAdId = MMKV.defaultMMKV().decodeParcelable("topOnAdId", AdId.class, null);
        groMoreAdId = MMKV.defaultMMKV().decodeParcelable("groMoreAdId", AdId.class, null);
        adId = topOnAdId;
        if (adId == null || groMoreAdId == null) {
            Util.e(this,"initAdSDK：反序列化的广告配置表为空，无法初始化");
            return false;
        }
        // TextUtils.isEmpty treats null and "" alike, so either form of a missing app id stops
        // initialisation here.
        if (!TextUtils.isEmpty(adId.getAdAppId()) && !TextUtils.isEmpty(groMoreAdId.getAdAppId())) {
            initRangersAppLog(application);
            String pkName = application.getPackageName();

            ToponAdManagerHolder.init(application, adId.getAdAppId(), adId.getTopOnAppKey());
            GMAdManagerHolder.init(application, groMoreAdId.getAdAppId(), pkName);
            return true;
        } else {
            Util.e(this,"initAdSDK：广告配置表的AppId为空，无法初始化");
            return false;
        }
    }

    /**
     * Reads the growth staff id from the GroMore config and, only when it is non-empty, copies a
     * stored non-empty csjDid into the static field. No SDK is started here. Any exception is
     * caught and printed, including one from a null groMoreAdId when this runs before initAdSDK
     * has loaded it.
     */
    public void initRangersAppLog(Context application) {
        try {
            if (TextUtils.isEmpty(groMoreAdId.getGrowthStaffId())) {
                Util.e(this,"initRangersAppLog：增长参谋id为空，无法初始化穿山甲归因服务");
                return;
            }
            Util.e(this,"initRangersAppLog：穿山甲归因服务初始化:" + application.getPackageName() + "，GrowthStaffId=" + groMoreAdId.getGrowthStaffId());
            String csjDidTemp = MMKV.defaultMMKV().decodeString("csjDid", "");
            if (!TextUtils.isEmpty(csjDidTemp)) {
                csjDid = csjDidTemp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * ecpm 所有上报值求和、求平均 并判断是否达标 关键行为事件相关
     * */
    public void sumAndCalculateAdKeyValue(Context context, Object data, int adType) {
        // Runs on each ad show. It first performs the one-time interstitial range check. Then,
        // only within 24 hours of the stored appsepfl time, it adds this show to the per-network
        // count and eCPM sum in MMKV and tests the totals against the stored thresholds for the
        // key-behaviour and activation flags. adPop is read with no default, so a missing key
        // gives null and the range check is skipped.
        AdId.AdPop adPop = MMKV.defaultMMKV().decodeParcelable("adPop", AdId.AdPop.class);
        //统计自己人群标签：
        if (adType == AD_Type_Insert && !MMKV.defaultMMKV().decodeBool("isCompareEcpm", false) && adPop != null) {
            // Only interstitial shows reach this block, and after the first comparison
            // isCompareEcpm stays true, so the range test runs once. Only the four types below
            // are converted. Any other data compares 0 against the range. Except for TopOn, whose
            // eCPM is used as reported, the raw value is divided by 100, so an eCPM string of
            // "1500" becomes 15.0.
            double current = 0;
            if (data instanceof MediationAdEcpmInfo) {
                current = Double.parseDouble(((MediationAdEcpmInfo) data).getEcpm());
                current /= 100;
            } else if (data instanceof SABaseAd) {
                current = Double.parseDouble(((SABaseAd) data).getEcpm());
                current /= 100;
            } else if (data instanceof Double) {
                current = (double) data;
                current /= 100;
            } else if (data instanceof ATAdInfo) {
                current = ((ATAdInfo) data).getEcpm();
            }

            // Stores whether the converted value lies in the inclusive range from min to max. With
            // min 10 and max 20, a value of 15.0 stores true and 25.0 stores false.
            MMKV.defaultMMKV().encode("isRightEcpmUser", current >= adPop.getMin() && current <= adPop.getMax());
            MMKV.defaultMMKV().encode("isCompareEcpm", true);
        }

        // The range check above runs before this cutoff, so it applies to users of any age.
        // appsepfl defaults to the current time, so when it was never stored the difference is 0
        // and the show still counts. The limit of 24 * 60 * 60 * 1000 is 86,400,000 ms, so a value
        // stored 25 hours earlier ends the method here.
        long currentTime = System.currentTimeMillis();
        long appsepfl = MMKV.defaultMMKV().decodeLong("appsepfl", currentTime);

        if (currentTime - appsepfl > 24 * 60 * 60 * 1000) {
            Util.e(this,"sumAndCalculateAdKeyValue: 不是注册时间24h内的新用户，不统计");
            return;
        }

        String pkName = context.getPackageName();
        // This test covers every network, not only GroMore. An empty growth staff id stops
        // counting for TopOn and SABaseAd shows too.
        if (TextUtils.isEmpty(groMoreAdId.getGrowthStaffId())) {
            Util.e(this,"sumAndCalculateAdKeyValue: gromore广告，增长参谋id为空，不统计");
            return;
        }
        // GroMore counting stops only once both of its flags are true. While either is still
        // false, its count and sum keep growing.
        if (data instanceof MediationAdEcpmInfo && MMKV.defaultMMKV().decodeBool("gromoreAdKeyValueOK", false) && MMKV.defaultMMKV().decodeBool("gromoreAdActivation", false)) {
            Util.e(this,"sumAndCalculateAdKeyValue: gromoreAd关键行为事件都已达标上报，不再统计");
            return;
        }

        // TopOn has a single flag, so counting stops as soon as toponAdKeyValueOK is true.
        if (data instanceof ATAdInfo && MMKV.defaultMMKV().decodeBool("toponAdKeyValueOK", false)) {
            Util.e(this,"sumAndCalculateAdKeyValue: 已达标并上报-toponAdKeyValueOK，不统计");
            return;
        }
        // The SABaseAd data follows the GroMore rule: it stops counting only after both of its
        // flags are true.
        if (data instanceof SABaseAd && MMKV.defaultMMKV().decodeBool("lemonAdKeyValueOK", false)
                && MMKV.defaultMMKV().decodeBool("lemonAdActivation", false)) {
            Util.e(this,"sumAndCalculateAdKeyValue: lemonAd关键行为事件都已达标上报，不再统计");
            return;
        }
        // Each counter is read, incremented and written back before the threshold block below
        // reads it again. That block therefore sees a count of at least 1 for GroMore and TopOn,
        // and its average never divides by zero.
        if (data instanceof MediationAdEcpmInfo) {
            MediationAdEcpmInfo info = (MediationAdEcpmInfo) data;
            int count;
            double sumEcpm;
            count = MMKV.defaultMMKV().decodeInt("gromoreAdCount", 0);
            count++;
            MMKV.defaultMMKV().encode("gromoreAdCount", count);

            sumEcpm = MMKV.defaultMMKV().decodeDouble("gromoreEcpmSum", 0);
            // GroMore gives eCPM as a string, and it is divided by 100 here, so "2350" adds 23.5
            // to the sum. A non-numeric string makes parseDouble throw NumberFormatException,
            // which nothing in this method catches.
            double current = Double.parseDouble(info.getEcpm()) / 100;
            Util.d(this,"sumAndCalculateAdKeyValue: 本次ecpm= " + current);

            // The cap applies only when this show's format code equals the stored limitEcpmAdType.
            // That key defaults to 0, which matches no AD_Type value, so nothing is capped unless
            // a type is stored. Example: with type 2, a limit of 20 and a reward show at 35.0,
            // 20.0 is added. limitEcpm is a float that defaults to Float.MAX_VALUE, which caps
            // nothing.
            int limitEcpmAdType = MMKV.defaultMMKV().decodeInt("limitEcpmAdType", 0);
            if (adType == limitEcpmAdType) {
                double limitEcpm = MMKV.defaultMMKV().decodeFloat("limitEcpm", Float.MAX_VALUE);
                if (current > limitEcpm) {
                    current = limitEcpm;
                }
            }
            sumEcpm += current;

            MMKV.defaultMMKV().encode("gromoreEcpmSum", sumEcpm);
        } else if (data instanceof ATAdInfo) {
            ATAdInfo info = (ATAdInfo) data;

            int count = MMKV.defaultMMKV().decodeInt("toponAdCount", 0);
            count++;
            MMKV.defaultMMKV().encode("toponAdCount", count);

            // TopOn's getEcpm is already a double. It is added unscaled and uncapped, unlike the
            // GroMore and SABaseAd values.
            double sumEcpm = MMKV.defaultMMKV().decodeDouble("toponEcpmSum", 0);
            double current = info.getEcpm();
            sumEcpm += current;
            MMKV.defaultMMKV().encode("toponEcpmSum", sumEcpm);
        } else if (data instanceof SABaseAd) {
            SABaseAd info = (SABaseAd) data;
            int count;
            double sumEcpm;
            count = MMKV.defaultMMKV().decodeInt("lemonAdCount", 0);
            count++;
            MMKV.defaultMMKV().encode("lemonAdCount", count);

            sumEcpm = MMKV.defaultMMKV().decodeDouble("lemonEcpmSum", 0);
            // Same divide-by-100 and the same optional cap as the GroMore branch, summed under
            // separate lemon keys.
            double current = Double.parseDouble(info.getEcpm()) / 100;
            Util.d(this,"sumAndCalculateAdKeyValue: 本次ecpm= " + current);

            int limitEcpmAdType = MMKV.defaultMMKV().decodeInt("limitEcpmAdType", 0);
            if (adType == limitEcpmAdType) {
                double limitEcpm = MMKV.defaultMMKV().decodeFloat("limitEcpm", Float.MAX_VALUE);
                if (current > limitEcpm) {
                    current = limitEcpm;
                }
            }
            sumEcpm += current;

            MMKV.defaultMMKV().encode("lemonEcpmSum", sumEcpm);
        }

        // 判断 关键行为事件
        {
            // Key-behaviour thresholds, each -1 when absent. The _activ keys hold the activation
            // thresholds with the same defaults, plus their own cap settings, which are read here
            // only for logging.
            int countAd = MMKV.defaultMMKV().decodeInt("countAd", -1);
            float sumLtv = MMKV.defaultMMKV().decodeFloat("sumLtv", -1);
            float avgEcpm = MMKV.defaultMMKV().decodeFloat("avgEcpm", -1);
            int limitEcpmAdType = MMKV.defaultMMKV().decodeInt("limitEcpmAdType", 0);
            float limitEcpm = MMKV.defaultMMKV().decodeFloat("limitEcpm", Float.MAX_VALUE);

            int countAdA = MMKV.defaultMMKV().decodeInt("countAd_activ", -1);
            float sumLtvA = MMKV.defaultMMKV().decodeFloat("sumLtv_activ", -1);
            float avgEcpmA = MMKV.defaultMMKV().decodeFloat("avgEcpm_activ", -1);
            int limitEcpmAdTypeA = MMKV.defaultMMKV().decodeInt("limitEcpmAdType_activ", 0);
            float limitEcpmA = MMKV.defaultMMKV().decodeFloat("limitEcpm_activ", Float.MAX_VALUE);
            Util.d(this,"sumAndCalculateAdKeyValue: " + "needAdCount= " + countAd + " ,needAvgEcpm= " + avgEcpm  + " ,needSumLtv= " + sumLtv + " ,limitEcpmAdType= " + limitEcpmAdType  + " ,limitEcpm= " + limitEcpm);
            Util.d(this,"sumAndCalculateAdKeyValue: " + "needAdCount_activ= " + countAdA + " ,needAvgEcpm_activ= " + avgEcpmA + " ,needSumLtv_activ= " + sumLtvA + " ,limitEcpmAdType_activ= " + limitEcpmAdTypeA  + " ,limitEcpm_activ= " + limitEcpmA);
            // A threshold set counts as missing only when all three of its values are negative. If
            // only some are stored, each absent one stays at -1 and is passed by any non-negative
            // total.
            boolean isTabNullData = countAd < 0 && sumLtv < 0 && avgEcpm < 0;                          //关键行为事件统计
            boolean isTabNullDataA = countAdA < 0 && sumLtvA < 0 && avgEcpmA < 0;                      //处理激活事件

            // With neither set present, the counters updated above are kept but no flag is
            // evaluated. A later show evaluates the accumulated totals once the strategy data is
            // stored.
            if (isTabNullData && isTabNullDataA) {
                Util.e(this,"sumAndCalculateAdKeyValue: 未读取到广告关键行为策略数据，暂不计算，获取到策略数据后再计算");
                return;
            }

            int adCountF;
            double adEcpmAvgF, sumEcpmF, sumLtvF;
            // Example: gromoreAdCount 4 and gromoreEcpmSum 60.0 give an average of 15.0 and
            // sumLtvF of 0.06, the sum divided by 1000. With thresholds of count 3, average 10 and
            // sumLtv 0.05, all three pass and gromoreAdKeyValueOK is stored as true.
            if (data instanceof MediationAdEcpmInfo) {
                {
                    adCountF = MMKV.defaultMMKV().decodeInt("gromoreAdCount", 0);
                    sumEcpmF = MMKV.defaultMMKV().decodeDouble("gromoreEcpmSum", 0);
                    adEcpmAvgF = sumEcpmF / adCountF;
                    sumLtvF = sumEcpmF / 1000;

                    if (!isTabNullData) {
                        // Each GroMore flag is only ever written from false to true here and never
                        // reset, so once set it stays set for every later show.
                        boolean keyValueOK = MMKV.defaultMMKV().decodeBool("gromoreAdKeyValueOK", false);
                        if (!keyValueOK) {
                            //关键行为事件统计
                            if (adCountF >= countAd
                                    && adEcpmAvgF >= avgEcpm
                                    && sumLtvF >= sumLtv) {
                                Util.d(this,"sumAndCalculateAdKeyValue: --> gromoreAdKeyValueOK");
                                MMKV.defaultMMKV().encode("gromoreAdKeyValueOK", true);
                            }
                        }
                    }
                    // Activation uses the same totals as the key-behaviour event but its own
                    // thresholds, so the two flags can become true on different shows.
                    if (!isTabNullDataA) {
                        boolean activ = MMKV.defaultMMKV().decodeBool("gromoreAdActivation", false);
                        if (!activ) {
                            //激活事件统计
                            if (adCountF >= countAdA
                                    && adEcpmAvgF >= avgEcpmA
                                    && sumLtvF >= sumLtvA) {
                                Util.d(this,"sumAndCalculateAdKeyValue: --> gromoreAdActivation");
                                MMKV.defaultMMKV().encode("gromoreAdActivation", true);
                            }
                        }
                    }
                }
            } else if (data instanceof ATAdInfo) {
                {
                    // TopOn has no activation step. Only its key-behaviour flag is evaluated, and
                    // the early return above stops further counting once that flag is true.
                    adCountF = MMKV.defaultMMKV().decodeInt("toponAdCount", 0);
                    sumEcpmF = MMKV.defaultMMKV().decodeDouble("toponEcpmSum", 0);
                    adEcpmAvgF = sumEcpmF / adCountF;
                    sumLtvF = sumEcpmF / 1000;
                    if (!isTabNullData) {
                        if (adCountF >= countAd
                                && adEcpmAvgF >= avgEcpm
                                && sumLtvF >= sumLtv) {
                            Util.d(this,"sumAndCalculateAdKeyValue: --> toponAdKeyValueOK");
                            MMKV.defaultMMKV().encode("toponAdKeyValueOK", true);
                        }
                    }
                }
            } else {
                // All other data, SABaseAd included, lands here. This branch only zeroes the
                // values for the log line below and evaluates no flag.
                adCountF = 0;
                adEcpmAvgF = 0;
                sumEcpmF = 0;
                sumLtvF = 0;
            }
            Util.d(this,"sumAndCalculateAdKeyValue: adCount= " + adCountF + " ,avgEcpm= " + adEcpmAvgF + " ,sumLtv= " + sumLtvF + "  ,ecpmSum=" + sumEcpmF);
        }
    }


    /**
     * 开屏广告
     */
    public void showSplashADFirstStart(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        // Missing configs and VIP users end the call silently, with no listener callback. The
        // first-start splash id is tried from the TopOn config first and from the GroMore config
        // second.
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        if (!TextUtils.isEmpty(topOnAdId.getFirstSplashAd())) {
            // The load runs inside a lambda handed to registerConfigCallback, so the holder
            // decides when it runs. The id getter is evaluated inside the lambda at that moment,
            // not when this method is called.
            ToponAdManagerHolder.registerConfigCallback(() -> splashAdTopon(activity, topOnAdId.getFirstSplashAd(), adContainer, listener));
        } else if (!TextUtils.isEmpty(groMoreAdId.getFirstSplashAd())) {
            GMAdManagerHolder.registerConfigCallback(() -> splashAdPangle(activity, groMoreAdId.getFirstSplashAd(), adContainer, listener));
        }
    }

    /**
     * 开屏广告
     */
    public void showSplashAD(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        // Same flow as showSplashADFirstStart, using each config's ordinary splash id.
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        if (!TextUtils.isEmpty(topOnAdId.getSplashAd())) {
            ToponAdManagerHolder.registerConfigCallback(() -> splashAdTopon(activity, topOnAdId.getSplashAd(), adContainer, listener));
        } else if (!TextUtils.isEmpty(groMoreAdId.getSplashAd())) {
            GMAdManagerHolder.registerConfigCallback(() -> splashAdPangle(activity, groMoreAdId.getSplashAd(), adContainer, listener));
        }
    }

    public void showRewardAD(final Activity activity, AdListener listener) {
        // Unlike the other show methods, a VIP user gets onAdSkip here instead of silence, so the
        // caller still receives a callback.
        if (VipStateUtils.INSTANCE.isVip()) {
            listener.onAdSkip();
            return;
        }
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        // Orientation comes from the current configuration. Portrait selects the vertical reward
        // id; anything else, including undefined, selects the horizontal id. The same choice picks
        // the GroMore fallback id.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        String adPosId = isPortrait ? topOnAdId.getRewardAd() : topOnAdId.getRewardAdHor();
        Log.d("adlog", "showRewardAD = " + adPosId + " topOnAdId.getRewardAd() " + topOnAdId.getRewardAd() + " topOnAdId.getRewardAdHor() " + topOnAdId.getRewardAdHor());
        if (TextUtils.isEmpty(adPosId)) {
            String gromoreID = isPortrait ? groMoreAdId.getRewardAd() : groMoreAdId.getRewardAdHor();
            if (!TextUtils.isEmpty(gromoreID)) {
                // The id is copied into an effectively final local that the lambda captures, so it
                // is fixed now. The splash and native methods instead re-read their getters inside
                // the lambda.
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> rewardADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = adPosId;
            ToponAdManagerHolder.registerConfigCallback(() -> rewardADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * The caller passes isPortrait instead of the activity's orientation being read. TopOn's
     * vertical or horizontal load-success interstitial id is tried first, then GroMore's id for
     * the same orientation.
     */
    public void showInsertADGamaLoadSuccess(final Activity activity, final AdListener listener, boolean isPortrait) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        String adPosId = isPortrait ? topOnAdId.getInsertAdGamaLoadSuccess() : topOnAdId.getInsertAdGamaLoadSuccessHor();
        if (TextUtils.isEmpty(adPosId)) {
            String gromoreID = isPortrait ? groMoreAdId.getInsertAdGamaLoadSuccess() : groMoreAdId.getInsertAdGamaLoadSuccessHor();
            if (!TextUtils.isEmpty(gromoreID)) {
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> allScreenADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = adPosId;
            ToponAdManagerHolder.registerConfigCallback(() -> allScreenADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * Same TopOn-then-GroMore choice for the checkpoint interstitial, with orientation read from
     * the activity's current configuration.
     */
    public void showInsetADGameCheckPoint(final Activity activity, final AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        String adPosId = isPortrait ? topOnAdId.getInsertAdGameCheckPoint() : topOnAdId.getInsertAdGameCheckPointHor();
        if (TextUtils.isEmpty(adPosId)) {
            String gromoreID = isPortrait ? groMoreAdId.getInsertAdGameCheckPoint() : groMoreAdId.getInsertAdGameCheckPointHor();
            if (!TextUtils.isEmpty(gromoreID)) {
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> allScreenADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = adPosId;
            ToponAdManagerHolder.registerConfigCallback(() -> allScreenADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * Native state written by patchADTopOn. Each call replaces atNative, anyThinkNativeAdView and,
     * once loaded, mNativeAd, so only the latest TopOn native request is reachable through them.
     */
    public ATNativeAdView anyThinkNativeAdView;
    public ATNative atNative;
    public NativeAd mNativeAd;

    /**
     * Same pattern as showInsetADGameCheckPoint, applied to the after-game-reward interstitial
     * ids.
     */
    public void showInsetADAfterGameReward(final Activity activity, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        String adPosId = isPortrait ? topOnAdId.getInsertAdAfterGameReward() : topOnAdId.getInsertAdAfterGameRewardHor();
        if (TextUtils.isEmpty(adPosId)) {
            String gromoreID = isPortrait ? groMoreAdId.getInsertAdAfterGameReward() : groMoreAdId.getInsertAdAfterGameRewardHor();
            if (!TextUtils.isEmpty(gromoreID)) {
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> allScreenADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = adPosId;
            ToponAdManagerHolder.registerConfigCallback(() -> allScreenADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * position 0 picks the after-splash interstitial ids, and any other value picks the
     * after-game-reward ids, which showInsetADAfterGameReward also uses in portrait. Orientation
     * plays no part here.
     */
    public void showInsetADAfterSplashOrExitGame(int position, final Activity activity, final AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        String topOnId = position == 0 ? topOnAdId.getInsertAdAfterSplash() : topOnAdId.getInsertAdAfterGameReward();

        if (TextUtils.isEmpty(topOnId)) {
            String gromoreID = position == 0 ? groMoreAdId.getInsertAdAfterSplash() : groMoreAdId.getInsertAdAfterGameReward();
            if (!TextUtils.isEmpty(gromoreID)) {
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> allScreenADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = topOnId;
            ToponAdManagerHolder.registerConfigCallback(() -> allScreenADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * Uses the full-screen video insertion ids, vertical or horizontal according to the caller's
     * isPortrait. They go through the same full-screen load methods as the other interstitials.
     */
    public void showInsetADHighEcpmUser(final Activity activity, final AdListener listener, boolean isPortrait) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        String adPosId = isPortrait ? topOnAdId.getFullScreenVideoInsertion() : topOnAdId.getFullScreenVideoInsertionHor();
        if (TextUtils.isEmpty(adPosId)) {
            String gromoreID = isPortrait ? groMoreAdId.getFullScreenVideoInsertion() : groMoreAdId.getFullScreenVideoInsertionHor();
            if (!TextUtils.isEmpty(gromoreID)) {
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> allScreenADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = adPosId;
            ToponAdManagerHolder.registerConfigCallback(() -> allScreenADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * Same ids and selection as showInsertADGamaLoadSuccess, but with no VIP check, so VIP users
     * still load the ad.
     */
    public void showInsertADMmzp(final Activity activity, final AdListener listener, boolean isPortrait) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }

        String adPosId = isPortrait ? topOnAdId.getInsertAdGamaLoadSuccess() : topOnAdId.getInsertAdGamaLoadSuccessHor();
        if (TextUtils.isEmpty(adPosId)) {
            String gromoreID = isPortrait ? groMoreAdId.getInsertAdGamaLoadSuccess() : groMoreAdId.getInsertAdGamaLoadSuccessHor();
            if (!TextUtils.isEmpty(gromoreID)) {
                String finalAdPosId = gromoreID;
                GMAdManagerHolder.registerConfigCallback(() -> allScreenADPangle(activity, listener, finalAdPosId));
            }
        } else {
            String finalAdPosId = adPosId;
            ToponAdManagerHolder.registerConfigCallback(() -> allScreenADTopOn(activity, listener, finalAdPosId));
        }
    }

    /**
     * Native placements pass -1 for width and height, and the patch methods then fall back to
     * their default sizes. The GroMore call also passes -1 for the layout, which selects the
     * bundled layout.
     */
    public void showNativeADForumSquare(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (TextUtils.isEmpty(topOnAdId.getNativeAdForumSquare())) {
            Log.d("adlog", "退出 = showNativeADForumSquare2 ->>>  ");
            if (!TextUtils.isEmpty(groMoreAdId.getNativeAdForumSquare())) {
                GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdForumSquare(), -1, -1, -1));
            }
        } else {
            Log.d("adlog", "退出 = showNativeADForumSquare1 ->>>  ");
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdForumSquare(), -1, -1));
        }
    }

    /**
     * Same TopOn-then-GroMore selection, applied to the chat room native ids.
     */
    public void showNativeADChatRoom(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdChatRoom())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdChatRoom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdChatRoom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdChatRoom(), -1, -1, -1));
        }
    }

    /**
     * Same selection, applied to the game-loading native ids.
     */
    public void showNativeADGameLoading(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }


        if (!TextUtils.isEmpty(topOnAdId.getNativeAdGameLoading())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdGameLoading(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdGameLoading())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdGameLoading(), -1, -1, -1));
        }
    }

    /**
     * The caller supplies both the network code and the placement id, so no config getter is read.
     * Both networks receive 164 by 260 dp, and an adType other than adtype_topon or adtype_gromore
     * does nothing.
     */
    public void showNativeADFindPage(int adType, String adPosId, final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        if (adType == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, adPosId, 164, 260));
        } else if (adType == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, adPosId, 164, 260, -1));
        }
    }

    /**
     * This method, the four after it and showNativeADMmzp all read getNativeAdDialogBottom. They
     * load the same placement and differ only in whether VIP users are skipped.
     */
    public void showNativeADExitGameBottom(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdDialogBottom())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdDialogBottom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdDialogBottom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdDialogBottom(), -1, -1, -1));
        }
    }

    public void showNativeADSignDialogBottom(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdDialogBottom())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdDialogBottom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdDialogBottom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdDialogBottom(), -1, -1, -1));
        }
    }

    public void showNativeADHonBaoDialogBottom(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdDialogBottom())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdDialogBottom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdDialogBottom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdDialogBottom(), -1, -1, -1));
        }
    }

    /**
     * No VIP check here, so VIP users still load the dialog-bottom native ad.
     */
    public void showNativeADChetRoomsBottom(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdDialogBottom())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdDialogBottom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdDialogBottom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdDialogBottom(), -1, -1, -1));
        }
    }

    public void showNativeADGameRecPage(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdDialogBottom())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdDialogBottom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdDialogBottom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdDialogBottom(), -1, -1, -1));
        }
    }

    /**
     * This log line runs before the config and VIP checks, so it appears even when no ad is
     * requested.
     */
    public void showNativeAdSearchPage(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        Log.d("adlog", "退出 = showNativeAdSearchPage ->>>  ");
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdSearchPage())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdSearchPage(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdSearchPage())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdSearchPage(), -1, -1, -1));
        }
    }

    public void showNativeAdGameExitDialog(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        Log.d("adlog", "退出 = showNativeAdGameExitDialog ->>>  ");

        if (!TextUtils.isEmpty(topOnAdId.getNativeAdGameExitDialog())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdGameExitDialog(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdGameExitDialog())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdGameExitDialog(), -1, -1, -1));
        }
    }

    /**
     * Reads the game-exit-dialog ids, the same ones showNativeAdGameExitDialog uses.
     */
    public void showNativeAdLeftMatrix(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        if (!TextUtils.isEmpty(topOnAdId.getNativeAdGameExitDialog())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdGameExitDialog(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdGameExitDialog())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdGameExitDialog(), -1, -1, -1));
        }
    }

    /**
     * The game-running banner ids are loaded as native ads through the patch methods, with the
     * default native sizes.
     */
    public void showNativeADGameBottom(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }

        if (!TextUtils.isEmpty(topOnAdId.getBannerAdGameRunning())) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getBannerAdGameRunning(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getBannerAdGameRunning())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getBannerAdGameRunning(), -1, -1, -1));
        }
    }

    /**
     * No VIP check. adPosId is read once for the test, but the lambda calls
     * getNativeAdDialogBottom again when it runs.
     */
    public void showNativeADMmzp(final Activity activity, final ViewGroup adContainer, AdListener listener) {
        if (topOnAdId == null || groMoreAdId == null) {
            return;
        }
        String adPosId = topOnAdId.getNativeAdDialogBottom();

        if (!TextUtils.isEmpty(adPosId)) {
            ToponAdManagerHolder.registerConfigCallback(() -> patchADTopOn(activity, listener, topOnAdId.getNativeAdDialogBottom(), -1, -1));
        } else if (!TextUtils.isEmpty(groMoreAdId.getNativeAdDialogBottom())) {
            GMAdManagerHolder.registerConfigCallback(() -> patchADPangle(activity, listener, groMoreAdId.getNativeAdDialogBottom(), -1, -1, -1));
        }
    }

    /**
     * Latest TopOn rewarded and splash ads. rewardADTopOn and splashAdTopon overwrite them, and
     * their own listeners reach the ad through these fields.
     */
    public ATRewardVideoAd mATRewardVideoAd;
    ATSplashAd topOnSplashAd;

    /**
     * Converts dp to px and rounds by adding 0.5 before truncating. At density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.0, so the result is 28 rather than 27.
     */
    public int dip2px(float dpValue, Activity context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @param width      dp转px
     * @param height     dp转px
     */
    public void patchADTopOn(final Activity act_, final AdListener adListener, String posId, int width, int height) {
        // TopOn native flow: creates the ad view up front, requests one ad sized in pixels, and on
        // load hands the still-empty view to onLoadSuccess before rendering the ad into it. width
        // and height are dp values converted below, or -1 to use the defaults.
        final ATNativeAdView nativeAdView = new ATNativeAdView(act_);
        anyThinkNativeAdView = nativeAdView;
        // A one-slot holder lets the load listener reach this request's ATNative. The listener is
        // built inside the ATNative constructor call, and the atNative field may be replaced by a
        // later request before this one loads. The slot is filled before makeAdRequest, so it is
        // set before the request starts.
        final ATNative[] nativeHolder = new ATNative[1];
        Util.e(this,"FuseAdManager nativeADTopOn posId=" + posId);
        RaldadorReportApi.INSTANCE.eventReport(act_, "f", "r", posId);

        // The default width is the screen width minus 10 dp on each side: at 1080 px and density
        // 3.0 that is 1080 - 2 * 30 = 1020 px. The default height is 240 dp, which is 720 px at
        // density 3.0 (720.5 truncated).
        int finalAdWidth = (width == -1) ? act_.getResources().getDisplayMetrics().widthPixels - 2 * dip2px(10, act_) : dip2px(width, act_);
        int finalAdHeight = (height == -1) ? dip2px(240, act_) : dip2px(height, act_);

        Log.d("adlog", "finalAdHeight = " + finalAdHeight + "finalAdWidth = " + finalAdWidth + " dip2px(240, act_) = " + dip2px(240, act_));

        atNative = new ATNative(act_, posId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // A load callback that carries no ad leads to the two-argument onError with code
                // "-2" in the else branch below. A listener sees it only if it overrides that
                // form.
                NativeAd nativeAd = nativeHolder[0].getNativeAd();
                if (nativeAd != null) {
                    if (nativeAdView != null) {
                        if (adListener != null) {
                            // The view is handed over before renderAdContainer and prepare fill it
                            // further down, so the caller receives it empty and sees the content
                            // appear once those calls finish.
                            adListener.onLoadSuccess(nativeAdView);
                        }
                    }


                    mNativeAd = nativeAd;
                    mNativeAd.setNativeEventListener(new ATNativeEventExListener() {

                        @Override
                        public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                            //广告展示
                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "o", posId);
                            if (adListener != null) {
                                adListener.onAdShow(toponAdInfoToString(entity));
                            }
                            // Native impressions are counted with AD_Type_Native. They never
                            // trigger the interstitial range check, but they are capped when
                            // limitEcpmAdType equals that code.
                            sumAndCalculateAdKeyValue(act_, entity, AD_Type_Native);
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                            //广告点击
                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "f", posId);
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                        }

                        @Override
                        public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView view) {

                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView view) {

                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView view, int progress) {

                        }
                    });

                    mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                            // On close, the ad view is detached from whatever parent the caller
                            // placed it in and its children are cleared before onAdClose fires.
                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "c", posId);
                            if (view.getParent() != null) {
                                ViewGroup parent = ((ViewGroup) view.getParent());
                                parent.removeView(view);
                                view.removeAllViews();
                            }
                            if (adListener != null) {
                                adListener.onAdClose();
                            }
                        }
                    });

                    // Clears any earlier children so rendering starts from an empty container.
                    // Failures in render or prepare are printed and swallowed, and the view is
                    // still made visible afterwards.
                    nativeAdView.removeAllViews();


                    try {
                        ATNativePrepareInfo anyThinkPrepareInfo = new ATNativePrepareInfo();
                        mNativeAd.renderAdContainer(nativeAdView, null);

                        mNativeAd.prepare(nativeAdView, anyThinkPrepareInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    nativeAdView.setVisibility(View.VISIBLE);
                } else {
                    if (adListener != null) {
                        adListener.onError("-2", "nativeAd is Empty");
                    }
                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (adListener != null) {
                    String adInfo = toponAdErrorInfoToString(adError);
                    adListener.onError(adInfo, adError.getCode(), adError.getFullErrorInfo());
                }
            }
        });
        // The final pixel size reaches the SDK through local extras under key_width and
        // key_height. These are set on the instance before makeAdRequest starts the request.
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", (int) finalAdWidth);
        localParams.put("key_height", (int) finalAdHeight);
        nativeHolder[0] = atNative;
        atNative.setLocalExtra(localParams);

        atNative.makeAdRequest();
    }

    /**
     * @param width      dp
     * @param height     dp
     */
    public void patchADPangle(final Activity act_, final AdListener adListener, String posId, int width, int height, int inflatedLayout) {
        // GroMore feed flow: width and height are dp, defaulting to 340 by 240. The image size
        // goes to the SDK in pixels, while the express view size stays in dp. Express ads reach
        // onLoadSuccess after they render. Self-rendered ads are built from inflatedLayout, or
        // from a default layout when it is -1, and are handed over at once.
        if (width == -1) {
            width = 340;
        }

        if (height == -1) {
            height = 240;
        }
        Util.e(this,"FuseAdManager patchADGromore posId=" + posId);
        RaldadorReportApi.INSTANCE.eventReport(act_, "f", "r", posId);

        // Extras for individual networks, passed through the mediation slot under the SDK's key
        // strings. The builders use their default settings, and app downloads are set to require
        // no confirmation.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        StyleParams styleParams = new StyleParams.Builder().build();
        VideoOption videoOption = new VideoOption.Builder().build();

        DownAPPConfirmPolicy downAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm;

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(act_);
        // Asks for exactly one ad. At density 3.0 the default 340 by 240 dp becomes an image size
        // of 1020 by 720 px.
        ttAdNative.loadFeedAd(new AdSlot.Builder()
                        .setCodeId(posId)
                        .setImageAcceptedSize(dip2px(width, act_), dip2px(height, act_))
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(width, height)
                        .setMediationAdSlot(new MediationAdSlot
                                .Builder()
                                .setExtraObject("key_baidu_cache_video_only_wifi", true)
                                .setExtraObject("key_baidu_request_parameters", requestParameters)
                                .setExtraObject("key_baidu_native_smart_opt_style_params", styleParams)
                                .setExtraObject("key_gdt_min_video_duration", 1000)
                                .setExtraObject("key_gdt_max_video_duration", 2000)
                                .setExtraObject("key_gdt_video_option", videoOption)
                                .setExtraObject("key_gdt_down_app_config_policy", downAPPConfirmPolicy)
                                .setMuted(false)
                                .setVolume(0.7f)
                                .build()).build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (adListener != null) {
                            adListener.onError(gromoreAdErrorInfoToString(code, message), String.valueOf(code), message);
                        }
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        // Only the first ad in the list is used. A null or empty list is reported
                        // as code -3 with the message "list is null".
                        if (null != list && list.size() > 0) {
                            final TTFeedAd mTTFeedAd = list.get(0);

                            if (mTTFeedAd != null) {
                                //判断是否是模板渲染广告
                                if (mTTFeedAd.getMediationManager().isExpress()) {
                                    //模板广告.模板渲染方式
                                    Util.d(this,"patchADPangle onFeedAdLoad 模板渲染: " + posId);

                                    // 模板渲染回调
                                    mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {

                                        @Override
                                        public void onRenderSuccess(View adView, float viewWidth, float viewHeight, boolean isExpress) {

                                            if (adListener != null) {
                                                // onLoadSuccess receives getAdView rather than this
                                                // callback's adView argument. The dislike callback
                                                // is registered only after a successful render.
                                                adListener.onLoadSuccess(mTTFeedAd.getAdView());
                                            }

                                            mTTFeedAd.setDislikeCallback(act_, new TTAdDislike.DislikeInteractionCallback() {
                                                @Override
                                                public void onSelected(int position, String value, boolean enforce) {
                                                    if (adListener != null) {
                                                        adListener.onAdClose();
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {
                                                }

                                                @Override
                                                public void onShow() {
                                                }

                                            });
                                        }

                                        @Override
                                        public void onRenderFail(View adView, String msg, int code) {
                                            // Render failures are sent both to RaldadorReportApi
                                            // with the serialised error and to the listener. Load
                                            // errors in onError above reach only the listener.
                                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "e", posId, gromoreAdErrorInfoToString(code, msg));
                                            if (adListener != null) {
                                                adListener.onError(gromoreAdErrorInfoToString(code, msg), String.valueOf(code), msg);
                                            }
                                        }

                                        @Override
                                        public void onAdClick() {
                                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "d", posId);
                                            if (adListener != null) {
                                                adListener.onAdClick();
                                            }
                                        }

                                        @Override
                                        public void onAdShow() {
                                            if (adListener != null) {
                                                adListener.onAdShow(gromoreAdInfoToString(mTTFeedAd.getMediationManager().getShowEcpm()));
                                            }
                                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "o", posId);
                                            sumAndCalculateAdKeyValue(act_, mTTFeedAd.getMediationManager().getShowEcpm(), AD_Type_Native);
                                        }
                                    });
                                    // Starts express rendering. Its outcome arrives through the
                                    // render listener set just above, which is attached before
                                    // rendering begins.
                                    mTTFeedAd.render();
                                } else {
                                    //自渲染方式
                                    Util.d(this,"patchADPangle onFeedAdLoad 自渲染: " + posId);
                                    // -1 selects the bundled GroMore exit-game layout. Every call
                                    // in this class passes -1, so that layout is always the one
                                    // used.
                                    int layoutID = inflatedLayout;
                                    if (layoutID == -1) {
                                        layoutID = R.layout.layout_native_ad_item_exit_game_gromore;
                                    }
                                    // GromoreATNativeAdView.createLayout receives the ad, the
                                    // AdListener and this interaction listener. Impressions and
                                    // clicks of self-rendered ads arrive through this listener.
                                    // Creative clicks call onAdClick without sending an event
                                    // report.
                                    View view = GromoreATNativeAdView.createLayout(act_, layoutID, mTTFeedAd, adListener, new TTNativeAd.AdInteractionListener() {
                                        @Override
                                        public void onAdClicked(View clickedView, TTNativeAd ad) {
                                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "d", posId);
                                            if (adListener != null) {
                                                adListener.onAdClick();
                                            }
                                        }

                                        @Override
                                        public void onAdCreativeClick(View clickedView, TTNativeAd ad) {
                                            if (adListener != null) {
                                                adListener.onAdClick();
                                            }
                                        }

                                        @Override
                                        public void onAdShow(TTNativeAd ad) {
                                            RaldadorReportApi.INSTANCE.eventReport(act_, "f", "o", posId);
                                            if (adListener != null) {
                                                adListener.onAdShow(gromoreAdInfoToString(mTTFeedAd.getMediationManager().getShowEcpm()));
                                            }
                                            sumAndCalculateAdKeyValue(act_, mTTFeedAd.getMediationManager().getShowEcpm(), AD_Type_Native);
                                        }
                                    });

                                    // When the ad provides a dislike dialog, a selection in it
                                    // becomes onAdClose. Cancel and show do nothing.
                                    if (mTTFeedAd.getDislikeDialog(act_) != null) {
                                        mTTFeedAd.getDislikeDialog(act_).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                                            @Override
                                            public void onSelected(int position, String value, boolean enforce) {
                                                if (adListener != null) {
                                                    adListener.onAdClose();
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onShow() {
                                            }
                                        });
                                    }

                                    // Self-rendered ads are handed over right after the view is
                                    // built, before any impression is recorded.
                                    if (adListener != null) {
                                        adListener.onLoadSuccess(view);
                                    }
                                }
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onError(gromoreAdErrorInfoToString(-3, "list is null"), "-3", "list is null");
                            }
                        }
                    }
                });
    }

    /**
     * 全屏广告
     */
    public void allScreenADPangle(final Activity act_, final AdListener adListener, String posId) {
        // GroMore full-screen video, used for every interstitial placement. It loads one ad and
        // shows it straight from the load callback when the mediation manager reports it ready. If
        // the ad is not ready, nothing is shown and the listener gets no callback.
        Util.e(this,"FuseAdManager allScreenADGromore posId=" + posId);
        // Orientation comes from the activity's requested orientation, not its current
        // configuration. Only SCREEN_ORIENTATION_LANDSCAPE maps to 2, so sensor landscape, reverse
        // landscape and unspecified all request 1.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(act_);
        // 2 = 横屏, 1 = 竖屏
        int orientation = act_.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1;

        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "r", posId);
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(posId)
                        .setAdCount(1)
                        .setUserID("user123")
                        .setOrientation(orientation) //设置横竖屏
                        .setMediationAdSlot(new MediationAdSlot
                                .Builder()
                                .setExtraObject("gromoreExtra", "gromore")
                                .setMuted(false)
                                .setVolume(0.7f)
                                .build()
                        ).build(),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Load errors are sent to RaldadorReportApi with the serialised code and
                        // message, then to the listener through the three-argument onError.
                        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "e", posId, gromoreAdErrorInfoToString(code, message));
                        if (adListener != null) {
                            adListener.onError(gromoreAdErrorInfoToString(code, message), String.valueOf(code), message);
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        if (ttFullScreenVideoAd != null) {
                            // A null ad, or one that is loaded but not ready, produces neither a
                            // show nor an error for the listener.
                            if (ttFullScreenVideoAd.getMediationManager().isReady()) {
                                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                    @Override
                                    public void onAdShow() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "o", posId);
                                        if (adListener != null) {
                                            adListener.onAdShow(gromoreAdInfoToString(ttFullScreenVideoAd.getMediationManager().getShowEcpm()));
                                        }

                                        // Counted as AD_Type_Insert, so the first interstitial
                                        // shown on either network can set isRightEcpmUser.
                                        sumAndCalculateAdKeyValue(act_, ttFullScreenVideoAd.getMediationManager().getShowEcpm(), AD_Type_Insert);
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "d", posId);
                                        if (adListener != null) {
                                            adListener.onAdClick();
                                        }
                                    }

                                    @Override
                                    public void onAdClose() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "f", posId);
                                        if (adListener != null) {
                                            adListener.onAdClose();
                                        }
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "c", posId);
                                        if (adListener != null) {
                                            adListener.onAdSkip();
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                    }
                                });

                                // The ad is shown on the activity that requested it, straight from
                                // this callback. The cached callbacks below play no part in
                                // showing it.
                                ttFullScreenVideoAd.showFullScreenVideoAd(act_);
                            }
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    }
                });
    }

    /**
     * TopOn interstitial flow. With no listener it only starts a load and returns. With a listener
     * it shows the ad at once when ready, or else loads it and shows it from
     * onInterstitialAdLoaded. A new ATInterstitial is created for the placement on each call.
     */
    public void allScreenADTopOn(final Activity act_, final AdListener adListener, String posId) {
        ATInterstitial mInterstitialAd = new ATInterstitial(act_, posId);
        Util.e(this,"FuseAdManager allScreenADTopOn posId=" + posId);
        RaldadorReportApi.INSTANCE.eventReport(act_, "i", "r", posId);

        if (adListener == null) {
            mInterstitialAd.load();
            return;
        }
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i("adInsert", "1");
                // show is requested before insertLoaded, so the listener learns of the load after
                // the ad has already been asked to display.
                mInterstitialAd.show(act_);
                adListener.insertLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i("adInsert", "2");
                if (adListener != null) {
                    adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                RaldadorReportApi.INSTANCE.eventReport(act_, "i", "d", posId);
                Log.i("adInsert", "3");
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i("adInsert", "4");
                RaldadorReportApi.INSTANCE.eventReport(act_, "i", "o", posId);
                if (adListener != null) {
                    adListener.onAdShow(toponAdInfoToString(entity));
                }
                // Counted as AD_Type_Insert, like the GroMore interstitial.
                sumAndCalculateAdKeyValue(act_, entity, AD_Type_Insert);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i("adInsert", "5");
                RaldadorReportApi.INSTANCE.eventReport(act_, "i", "f", posId);
                if (adListener != null) {
                    adListener.onAdClose();
                }
                // 关闭后重新加载
                mInterstitialAd.setAdListener(null);
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i("adInsert", "6");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i("adInsert", "7");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Video errors are only reported and logged. The listener gets no callback for
                // them.
                RaldadorReportApi.INSTANCE.eventReport(act_, "i", "e", posId, toponAdErrorInfoToString(adError));
                Log.i("adInsert", "8");
            }
        });
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(act_);
        } else {
            mInterstitialAd.load();
        }
    }

    /**
     * TopOn rewarded video, stored in mATRewardVideoAd. Local extras are set before any load. A
     * null listener means load only; otherwise the ad shows when ready or right after it loads.
     * Close clears the listener and reloads, as in the interstitial path.
     */
    public void rewardADTopOn(final Activity act_, final AdListener adListener, String posId) {
        Util.e(this,"FuseAdManager rewardADTopOn posId=" + posId);
        mATRewardVideoAd = new ATRewardVideoAd(act_, posId);

        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", "test_userid_001");
        extra.put("user_custom_data", "test_userdata_001");
        mATRewardVideoAd.setLocalExtra(extra);
        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "r", posId);

        if (adListener == null) {
            mATRewardVideoAd.load();
            return;
        }

        mATRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // A freshly loaded ad is shown at once on the requesting activity.
                mATRewardVideoAd.show(act_);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d("adlog", "onRewardedVideoAdFailed " + toponAdErrorInfoToString(adError));
                RaldadorReportApi.INSTANCE.eventReport(act_, "v", "e", posId, toponAdErrorInfoToString(adError));
                adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                adListener.onAdShow(toponAdInfoToString(entity));
                RaldadorReportApi.INSTANCE.eventReport(act_, "v", "o", posId);

                // Counted as AD_Type_Reward, so it skips the interstitial range check and is
                // capped only when limitEcpmAdType equals that code.
                sumAndCalculateAdKeyValue(act_, entity, AD_Type_Reward);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                // Play failures reach the listener as errors even though the ad itself loaded, and
                // they are also sent to RaldadorReportApi.
                adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
                RaldadorReportApi.INSTANCE.eventReport(act_, "v", "e", posId, toponAdErrorInfoToString(adError));
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                adListener.onAdClose();
                RaldadorReportApi.INSTANCE.eventReport(act_, "v", "f", posId);
                mATRewardVideoAd.setAdListener(null);
                // As in the interstitial path, clearing the listener before this reload keeps the
                // next ad from showing or calling back into this caller.
                mATRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                RaldadorReportApi.INSTANCE.eventReport(act_, "v", "d", posId);
                adListener.onAdClick();
            }

            @Override
            public void onReward(ATAdInfo entity) {
                if (adListener != null) {
                    adListener.onReward();
                }
            }
        });
        if (mATRewardVideoAd.isAdReady()) {
            mATRewardVideoAd.show(act_);
        } else {
            mATRewardVideoAd.load();
        }
    }

    /**
     * GroMore rewarded video, mirroring allScreenADPangle. It requests one ad with the same
     * requested-orientation mapping, shows it from the load callback only when ready, and reports
     * its events to RaldadorReportApi.
     */
    public void rewardADPangle(final Activity act_, final AdListener adListener, String posId) {
        Util.e(this,"FuseAdManager rewardADGromore posId=" + posId);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(act_);
        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "r", posId);
        // 2 = 横屏, 1 = 竖屏
        int orientation = act_.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1;
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(posId)
                        .setAdCount(1)
                        .setUserID("user123")
                        .setOrientation(orientation)//设置横竖屏
                        .setMediationAdSlot(new MediationAdSlot
                                .Builder()
                                .setExtraObject("gromoreExtra", "gromore")
                                .setMuted(false)
                                .setVolume(0.7f)
                                .build()).build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d("adlog", "onError " + gromoreAdErrorInfoToString(code, message));
                        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "e", posId, gromoreAdErrorInfoToString(code, message));
                        if (adListener != null) {
                            adListener.onError(gromoreAdErrorInfoToString(code, message), String.valueOf(code), message);
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        if (ttRewardVideoAd != null) {
                            // A loaded ad that is not ready is dropped silently: no show, and no
                            // error reaches the listener.
                            if (ttRewardVideoAd.getMediationManager().isReady()) {

                                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                                    @Override
                                    public void onAdShow() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "o", posId);
                                        if (adListener != null) {
                                            adListener.onAdShow(gromoreAdInfoToString(ttRewardVideoAd.getMediationManager().getShowEcpm()));
                                        }

                                        // Counted as AD_Type_Reward, using the mediation manager's
                                        // show eCPM, which is divided by 100 inside
                                        // sumAndCalculateAdKeyValue.
                                        sumAndCalculateAdKeyValue(act_, ttRewardVideoAd.getMediationManager().getShowEcpm(), AD_Type_Reward);
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "d", posId);

                                        if (adListener != null) {
                                            adListener.onAdClick();
                                        }
                                    }

                                    @Override
                                    public void onAdClose() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "f", posId);
                                        if (adListener != null) {
                                            adListener.onAdClose();
                                        }
                                    }

                                    @Override
                                    public void onVideoError() {
                                        //视频播放失败
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "e", posId, gromoreAdErrorInfoToString(-3, "视频错误"));
                                        // Playback errors reach the listener with code "-3", the
                                        // same code used for an empty native ad list.
                                        if (adListener != null) {
                                            Log.d("adlog", "onError ssss");
                                            adListener.onError(gromoreAdErrorInfoToString(-3, "视频错误"), "-3", "视频错误");
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                    }

                                    @Override
                                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        RaldadorReportApi.INSTANCE.eventReport(act_, "v", "c", posId);
                                        if (adListener != null) {
                                            adListener.onAdSkip();
                                        }
                                    }

                                    @Override
                                    public void onRewardArrived(boolean isRewardValid, int rewardType,
                                                                Bundle extraInfo) {
                                        // Each reward arrival is forwarded as onReward.
                                        // onRewardVerify above is left empty, so reward notices
                                        // come only from here.
                                        if (adListener != null) {
                                            adListener.onReward();
                                        }
                                    }

                                });

                                ttRewardVideoAd.showRewardVideoAd(act_);

                            }
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {

                    }
                });
    }

    /**
     * TopOn splash. The ATSplashAd is kept in topOnSplashAd so its own listener can show it.
     * loadAd is called only after construction, so the field is set before any callback. 10000 is
     * passed to the SDK together with the listener.
     */
    public void splashAdTopon(final Activity act_, String posId, ViewGroup mSplashContainer, AdListener adListener) {
        RaldadorReportApi.INSTANCE.eventReport(act_, "s", "r", posId);
        Log.d("adlog", "splashAdTopon = posid ->>>  " + posId);
        topOnSplashAd = new ATSplashAd(act_, posId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load that completes after the timeout is not shown. The timeout itself reaches
                // the listener separately through onAdLoadTimeout as error "-1".
                if (!isTimeout) {
                    topOnSplashAd.show(act_, mSplashContainer);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (adListener != null) {
                    adListener.onError("超时", "-1", "超时");
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.d("adlog", "splashAdTopon = onNoAdError ->>>  " + toponAdErrorInfoToString(adError));
                // No-ad errors are sent to RaldadorReportApi with the serialised error, then
                // forwarded to the listener.
                RaldadorReportApi.INSTANCE.eventReport(act_, "s", "f", posId, toponAdErrorInfoToString(adError));
                if (adListener != null) {
                    adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                RaldadorReportApi.INSTANCE.eventReport(act_, "s", "o", posId);
                if (adListener != null) {
                    adListener.onAdShow(toponAdInfoToString(entity));
                }
                // Counted as AD_Type_Splash. The raw TopOn eCPM is summed unscaled.
                sumAndCalculateAdKeyValue(act_, entity, AD_Type_Splash);
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                RaldadorReportApi.INSTANCE.eventReport(act_, "s", "d", posId);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo) {
                RaldadorReportApi.INSTANCE.eventReport(act_, "s", "f", posId);
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }
        }, 10000);
        topOnSplashAd.loadAd();
    }

    /**
     * GroMore splash. It forces sensor-portrait orientation, enlarges the container to the full
     * display plus the status and navigation bar heights, requests an ad of that size and shows it
     * in the container once rendering succeeds. Unlike the TopOn splash, it sends no events to
     * RaldadorReportApi.
     */
    public void splashAdPangle(final Activity act_, String posId, ViewGroup mSplashContainer, AdListener adListener) {
        Util.e(this,"FuseAdManager splashAdGromore posId=" + posId);
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        act_.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        int statusBarId = act_.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Both bar heights come from platform dimen resources looked up by name in the android
        // package.
        int statusBarHeight = act_.getResources().getDimensionPixelSize(statusBarId);
        int navigationBarHeight = getNavigationBarHeight(act_);
        // 开屏容器铺满屏幕（含状态栏和导航栏）
        layoutParams.width = act_.getResources().getDisplayMetrics().widthPixels;
        // The container's layout params object is changed in place. With widthPixels 1080,
        // heightPixels 2160, a 72 px status bar and a 126 px navigation bar, the requested image
        // size is 1080 by 2358 px.
        layoutParams.height = act_.getResources().getDisplayMetrics().heightPixels + statusBarHeight + navigationBarHeight;

        TTAdSdk.getAdManager().createAdNative(act_).loadSplashAd(new AdSlot.Builder()
                        .setCodeId(posId)
                        .setImageAcceptedSize(layoutParams.width, layoutParams.height)
                        .setUserID("user123")
                        .setMediationAdSlot(new MediationAdSlot
                                .Builder()
                                .setMuted(false)
                                .setVolume(0.7f)
                                .build()).build(),
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        Log.d("adlog", "splashAdPangle = onSplashLoadFail ->>>  " + gromoreAdErrorInfoToString(csjAdError.getCode(), csjAdError.getMsg()));
                        if (adListener != null) {
                            adListener.onError(gromoreAdErrorInfoToString(csjAdError.getCode(), csjAdError.getMsg()), String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        // No callback reaches the listener when the rendered ad is null or the
                        // activity is already finishing.
                        if (csjSplashAd == null) {
                            return;
                        }
                        if (act_.isFinishing()) {
                            return;
                        }
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd shownAd) {
                                if (adListener != null) {
                                    adListener.onAdShow(gromoreAdInfoToString(shownAd.getMediationManager().getShowEcpm()));
                                }
                                // Counted as AD_Type_Splash using the mediation manager's show
                                // eCPM string.
                                sumAndCalculateAdKeyValue(act_, shownAd.getMediationManager().getShowEcpm(), AD_Type_Splash);
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd clickedAd) {
                                if (adListener != null) {
                                    adListener.onAdClick();
                                }
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd closedAd, int closeType) {
                                if (adListener != null) {
                                    adListener.onAdClose();
                                }
                            }
                        });
                        // The splash view is placed into the caller's container only after the
                        // splash listener above has been attached.
                        csjSplashAd.showSplashView(mSplashContainer);
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        // Render failures are reported with the same error shape and
                        // three-argument onError as load failures.
                        Log.d("adlog", "splashAdPangle = onSplashLoadFail ->>>  " + gromoreAdErrorInfoToString(csjAdError.getCode(), csjAdError.getMsg()));
                        if (adListener != null) {
                            adListener.onError(gromoreAdErrorInfoToString(csjAdError.getCode(), csjAdError.getMsg()), String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
                        }
                    }

                    // Load success does nothing here. The ad is shown only from
                    // onSplashRenderSuccess. 20000 is passed to the SDK together with the
                    // listener.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                    }
                }, 20000);
    }

    /**
     * Reads the platform's navigation_bar_height dimen. It returns the defined size whether or not
     * a navigation bar is currently shown.
     */
    public int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public void splashADLemon(final Activity act_, String posId, ViewGroup mSplashContainer, AdListener adListener) {
    }

    private SARewardVideoAd mRewardAd;
    private SASplashAd splashAd;
    private SAInterstitialAd mInterstitialAd;

    public void rewardADLemon(final Activity act_, final AdListener adListener, String posId) {
    }

    /**
     * Serialises the TopOn ad info into a JSON string for onAdShow. Any exception is swallowed, so
     * the string holds whichever keys were added before it was thrown.
     */
    public String toponAdInfoToString(ATAdInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("NetworkFirmId", info.getNetworkFirmId());
            jsonObject.put("AdsourceId", info.getAdsourceId());
            jsonObject.put("AdsourceIndex", info.getAdsourceIndex());
            jsonObject.put("Ecpm", info.getEcpm());
            jsonObject.put("isHeaderBiddingAdsource", info.isHeaderBiddingAdsource());
            jsonObject.put("ShowId", info.getShowId());
            jsonObject.put("PublisherRevenue", info.getPublisherRevenue());
            jsonObject.put("Currency", info.getCurrency());
            jsonObject.put("Country", info.getCountry());
            jsonObject.put("TopOnPlacementId", info.getTopOnPlacementId());
            jsonObject.put("TopOnAdFormat", info.getTopOnAdFormat());
            jsonObject.put("EcpmPrecision", info.getEcpmPrecision());
            jsonObject.put("AdNetworkType", info.getAdNetworkType());
            jsonObject.put("NetworkPlacementId", info.getNetworkPlacementId());
            jsonObject.put("EcpmLevel", info.getEcpmLevel());
            jsonObject.put("SegmentId", info.getSegmentId());
            jsonObject.put("ScenarioId", info.getScenarioId());
            jsonObject.put("ScenarioRewardName", info.getScenarioRewardName());
            jsonObject.put("ScenarioRewardNumber", info.getScenarioRewardNumber());
            jsonObject.put("SubChannel", info.getSubChannel());
            jsonObject.put("Channel", info.getChannel());
            jsonObject.put("CustomRule", info.getCustomRule());
            jsonObject.put("RewardUserCustomData", info.getRewardUserCustomData());
            jsonObject.put("TpBidId", info.getTpBidId());
            jsonObject.put("DismissType", info.getDismissType());


        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * Error JSON with four keys. gromoreAdErrorInfoToString writes the same keys.
     */
    public String toponAdErrorInfoToString(AdError info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ErrorCode", info.getCode());
            jsonObject.put("Message", info.getDesc());
            jsonObject.put("PlatformCode", info.getPlatformCode());
            jsonObject.put("PlatformMSG", info.getPlatformMSG());


        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * GroMore show eCPM info as JSON. The slot id goes under AdNetworkPlatformId and the raw eCPM
     * string under PreEcpm, not divided by 100.
     */
    public String gromoreAdInfoToString(MediationAdEcpmInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AdNetworkPlatformId", info.getSlotId());
            jsonObject.put("PreEcpm", info.getEcpm());
            jsonObject.put("ReqBiddingType", info.getReqBiddingType());
            jsonObject.put("RequestId", info.getRequestId());
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * Fills PlatformCode and PlatformMSG with empty strings, so GroMore errors carry the same keys
     * as TopOn errors.
     */
    public String gromoreAdErrorInfoToString(int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ErrorCode", code);
            jsonObject.put("Message", msg);
            jsonObject.put("PlatformCode", "");
            jsonObject.put("PlatformMSG", "");


        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * Puts the SABaseAd eCPM as given, plus an empty uuid.
     */
    public String lmAdInfoToString(SABaseAd info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ecpm", info.getEcpm());
            jsonObject.put("uuid", "");
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * Error JSON with only code and message, without the platform fields.
     */
    public String lmAdErrorInfoToString(int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ErrorCode", code);
            jsonObject.put("Message", msg);
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

}
