/*
 * Runs the launch screen: it waits for stored privacy consent, sets up device IDs, analytics and
 * the web engine, and fetches ad configuration that decides which home screen mode (mainType, kept
 * in MMKV) the app opens in. Depending on that mode it may show a splash ad. It then picks a game
 * to hand over (recent play, shortcut JSON, deep-link id or channel pre-game) and launches the
 * chosen screen. mixedStartLogic builds intentToMain and routes. toMainActivity starts it once and
 * finishes, and the isToMain flag makes all later jump requests no-ops. runnableGameLoad is a
 * fallback timer that forces the jump if nothing else has.
 */
package com.raldador.youzi.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.ads.convert.BDConvert;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.mhttl.ui.tabmain.activity.TabBarActivity;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.AdId;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.CountDownTimerButton;
import com.raldador.youzi.widget.MyAlertDialog;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Skip button with a countdown; startCountDown drives it and onDestroy stops its timer, so it
     * is looked up in initView before anything else can use it.
     */
    public CountDownTimerButton countDownTimerButton;
    public FrameLayout mSplashContainer;
    public ProgressBar splashProgress;
    /**
     * Game passed to the next screen as the "preGame" extra; set from the recent-play list,
     * shortcut JSON, channel pre-game or link lookup, and may still be null when toMainActivity
     * runs.
     */
    public Game.GameDTO gameDTO;
    private FuseAdManager mADAllianceSDK;
    /**
     * Set when the countdown button is clicked so the later finish callback does not start the
     * main screen a second time.
     */
    private boolean alreadyToMain = false;
    /**
     * Becomes true once toMainActivity has started the target; later jump requests from the
     * progress fallback, ad callbacks or countdown are then ignored.
     */
    boolean isToMain;
    /**
     * Value shown by splashProgress; runnableGameLoad raises it toward 10000 in shrinking steps.
     */
    int loadingprogress = 0;
    /**
     * Target chosen by mixedStartLogic from the stored mainType; while null, toMainActivity calls
     * mixedStartLogic(1) to build it first.
     */
    Intent intentToMain;
    /**
     * Used only for post and postDelayed; onDestroy removes all its callbacks, so the progress
     * loop and the delayed ad request stop with the activity.
     */
    Handler handler = new MyHandler(this);

    /**
     * Once InitCert returns true, later initOaid passes skip certificate and SDK setup.
     */
    private boolean isCertInit = false;
    /**
     * Game id from a link's gameId parameter; when positive, routing fetches that game through
     * getShareGame. mixedStartLogic sets it to 598 in modes 1 and 2.
     */
    private int gameId;
    /**
     * Counts initOaid passes; the recursion stops once it is above 15.
     */
    private int getOaidCount = 0;
    private MyAlertDialog ppDialog;
    /**
     * Taps on the privacy dialog title; every fifth tap toggles debug mode and resets the count.
     */
    private int clickNumDebugMode = 0;
    /**
     * JSON from the launch intent's "gameJson" extra; in mode 0 a non-empty value makes routing
     * open that game via startShortCutGame.
     */
    String shortCutGameJson;

    public void initViewBefore() {
        setFullScreen();
    }

    /**
     * When this is already true inside onResume, the splash jumps straight to the main screen. It
     * is set at the end of every onResume and by the ad's onAdShow(String), and cleared in
     * onPause.
     */
    private boolean canJumpImmediately = false;


    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            toMainActivity();
        }
        // Set after the check, so the first resume never jumps by itself.
        canJumpImmediately = true;
    }

    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
    }

    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only when consent had to be asked in this launch, hence the null
        // check.
        if (ppDialog != null) {
            ppDialog.dismiss();
        }
        countDownTimerButton.stopTimer();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs only after consent, either from initView or the agree button. The loading bar and
     * fallback timer start first, then IDs and analytics, the launch intent's link data, and the
     * recent-play list that mixedStartLogic reads later.
     */
    private void doSplashMainTask() {
        showSplashLoadingUI();
        initOaid();
        initUMENG();
        BDConvert.INSTANCE.init(this, this);
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), umLinkAdapter);
        Tencent.setIsPermissionGranted(true);
        ((MyApplication) getApplicationContext()).initRecentPlayGames();

        // Both loader options are switched on and applied before initX5Environment is called.
        HashMap<String, Object> map = new HashMap<>();
        Boolean useSdkFlag = true;
        map.put("use_speedy_classloader", useSdkFlag);
        map.put("use_dexloader_service", useSdkFlag);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this, null);

        // requestAdId runs one second later and sends the OAID read through JsonObjectLog; the log
        // lines show which ids were available at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.e(this, "run umid: " + JsonObjectLog.getUMID(SplashActivity.this));

                Util.e(this, "run oaid: " + JsonObjectLog.getOaid(SplashActivity.this));
                requestAdId();
            }
        }, 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same link handling for intents delivered to an already running instance, so a later link
        // can still set gameId.
        MobclickLink.handleUMLinkURI(this, intent.getData(), umLinkAdapter);
    }

    /**
     * Ticks every 20 ms: +40 below 4000 (100 ticks, about 2 s), +15 up to 7000 (200 ticks), +5 up
     * to 9000 (400 ticks), +2 up to 10000 (500 ticks), about 1200 ticks or 24 s in all plus
     * scheduling delay.
     */
    Runnable runnableGameLoad = new Runnable() {  //加载时进度循环
        @Override
        public void run() {
            if (loadingprogress >= 0 && loadingprogress < 4000) {
                loadingprogress += 40;
            } else if (loadingprogress >= 4000 && loadingprogress < 7000) {
                loadingprogress += 15;
            } else if (loadingprogress >= 7000 && loadingprogress < 9000) {
                loadingprogress += 5;
            } else if (loadingprogress >= 9000 && loadingprogress < 10000) {
                loadingprogress += 2;
            }
            splashProgress.setProgress(loadingprogress);
            // Reposts itself until the value reaches the bar's max, then forces the jump unless
            // another path already made it.
            if (loadingprogress < splashProgress.getMax()) {
                handler.postDelayed(this, 20);
            } else {  //当进度加载到最大时，直接跳转到主界面
                if (!isToMain) {
                    Util.e(SplashActivity.this, "保底倒计时完毕：强制跳转到主界面");
                    toMainActivity();
                }
            }
        }
    };

    private UMLinkListener umLinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            // parseInt throws on a missing or non-numeric gameId value; the empty catch leaves
            // gameId as it was, so routing then ignores the link.
            if (!query_params.isEmpty()) {
                try {
                    gameId = Integer.parseInt(query_params.get("gameId"));
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onInstall(HashMap<String, String> query_params, Uri path) {
        }

        @Override
        public void onError(String msg) {
            Util.d("umListenerError", msg);
        }
    };

    /**
     * Paints its text in the given color with optional underline; the base onClick does nothing,
     * so each link in the privacy dialog overrides it.
     */
    public static class MyClickSpan extends ClickableSpan {
        private final boolean isUnderline;
        private final int colorId;

        public MyClickSpan(int colorId, boolean isUnderline) {
            this.colorId = colorId;
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorId);
            ds.setUnderlineText(isUnderline);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public void requestAdId() {
        // Channel value read from the APK; it is used only when the topOnAdId entry is marked
        // clicked, parsed as an int into the stored mainType.
        String mainType = WalleChannelReader.get(getApplicationContext(), "mainType");
        Util.d(this, "requestAdId walle mainType: " + mainType );
        HttpMethods.getInstance(1).getAdId(getPackageName(), JsonObjectLog.getOaid(this), Util.getDeviceId(this), JsonObjectLog.getAndroidId(this), MMKV.defaultMMKV().decodeString("ip"), System.getProperty("http.agent"),
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<ArrayList<AdId>>() {
                    @Override
                    public void onNext(ArrayList<AdId> list) {
                        // The first entry's A/B value is stored and reported as an analytics
                        // event, but only for one fixed package name.
                        if (list != null && !list.isEmpty()) {
                            String temp = (list.get(0).getAb());
                            if (!TextUtils.isEmpty(temp)) {
                                if (getPackageName().equals("com.raldador.mhttl")) {
                                    MMKV.defaultMMKV().encode("test_ab_reward", temp);
                                    HashMap<String, Object> umObj = new HashMap();
                                    umObj.put("type", temp);
                                    MobclickAgent.onEventObject(MyApplication.getInstance(), "test_jilishiyan", umObj);
                                }
                            }
                        }

                        // Fewer than two entries cannot hold both ad plates. Mode becomes 0 for
                        // subchannels containing "tou_00" or "ks_00", otherwise 2, and routing
                        // starts with a 2-second countdown.
                        if (list == null || list.size() < 2) {
                            if (JsonObjectLog.getSubChannel().contains("tou_00") || JsonObjectLog.getSubChannel().contains("ks_00")) {
                                MMKV.defaultMMKV().encode("mainType", 0);
                            } else {
                                MMKV.defaultMMKV().encode("mainType", 2);
                            }
                            mixedStartLogic(2);
                            return;
                        }

                        AdId topOnAdId = null;
                        AdId groMoreAdId = null;
                        boolean isClicked = false;

                        // If a plate appears more than once, the last entry wins; isClicked comes
                        // from the topOnAdId entry.
                        for (AdId ad_id : list) {
                            int plate = ad_id.getAdPlate();
                            if (plate == FuseAdManager.adtype_gromore) {
                                groMoreAdId = ad_id;
                            }
                            if (plate == FuseAdManager.adtype_topon) {
                                isClicked = ad_id.isClicked();
                                topOnAdId = ad_id;
                            }
                        }
                        // Without both entries this returns without routing, leaving
                        // runnableGameLoad's fallback to move on.
                        if (topOnAdId == null || groMoreAdId == null) {
                            return;
                        }

                        // Priority: a "tou_00" subchannel forces 0, an unclicked topOnAdId entry
                        // forces 2, otherwise the APK channel value is used if present. With none
                        // of these the earlier stored mode stays. Example: subchannel "ks_001",
                        // clicked, channel "1" stores 1.
                        if (JsonObjectLog.getSubChannel().contains("tou_00")) {
                            MMKV.defaultMMKV().encode("mainType", 0);
                        } else if (!isClicked) {
                            MMKV.defaultMMKV().encode("mainType", 2);
                        } else if (!TextUtils.isEmpty(mainType)){
                            MMKV.defaultMMKV().encode("mainType", Integer.parseInt(mainType));
                        }
                        MMKV.defaultMMKV().encode("adPop", topOnAdId.getAdPop());
                        Util.e(SplashActivity.this, "requestAdId = " + topOnAdId.toString());
                        Util.e(SplashActivity.this, "requestAdId = " + groMoreAdId.toString());
                        MMKV.defaultMMKV().encode("topOnAdId", topOnAdId);
                        MMKV.defaultMMKV().encode("groMoreAdId", groMoreAdId);

                        // Reread as an int with default 2; this local shadows the channel string
                        // of the same name.
                        int mainType = MMKV.defaultMMKV().decodeInt("mainType", 2);
                        if (mainType == 2) {
                            mixedStartLogic(2);
                            return;
                        }
                        //开屏广告逻辑
                        mADAllianceSDK = FuseAdManager.getInstance();
                        // If the ad SDK fails to initialize, no splash ad is shown and routing
                        // starts directly.
                        boolean isInitSdk = mADAllianceSDK.initAdSDK(getApplication());
                        if (!isInitSdk) {
                            mixedStartLogic(2);
                            return;
                        }
                        // The default for a missing firstRunTime is the current time, so a fresh
                        // install counts as first start. Example: stored 3000 ms ago gives 3000 <
                        // 5000, so first-start codes and scenes are used.
                        boolean isFirstStart = Math.abs(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())) < 5000;

                        String adCode = "";
                        // Reads the static ids held by FuseAdManager. The topOn codes are taken
                        // only when both first and regular codes are non-empty, then groMore under
                        // the same rule, otherwise the code stays empty.
                        if (FuseAdManager.topOnAdId != null && !TextUtils.isEmpty(FuseAdManager.topOnAdId.getFirstSplashAd()) && !TextUtils.isEmpty(FuseAdManager.topOnAdId.getSplashAd())) {
                            adCode = isFirstStart ? FuseAdManager.topOnAdId.getFirstSplashAd() : FuseAdManager.topOnAdId.getSplashAd();
                        } else if (FuseAdManager.groMoreAdId != null && !TextUtils.isEmpty(FuseAdManager.groMoreAdId.getFirstSplashAd()) && !TextUtils.isEmpty(FuseAdManager.groMoreAdId.getSplashAd())) {
                            adCode = isFirstStart ? FuseAdManager.groMoreAdId.getFirstSplashAd() : FuseAdManager.groMoreAdId.getSplashAd();
                        }
                        final String finalCode = adCode;

                        final String sceneId = mainType == 2 ? (isFirstStart ? TabBarActivity.FirstSplashAd : TabBarActivity.SplashAd) : (isFirstStart ? FuseAdManager.FirstSplashAd : FuseAdManager.SplashAd);
                        // VIP users skip the splash ad and route with a 1-second countdown.
                        if (VipStateUtils.INSTANCE.isVip()) {
                            mixedStartLogic(1);
                            return;
                        }
                        // 5秒内属于冷启动开屏展示
                        FuseAdManager.AdListener adListener = new FuseAdManager.AdListener() {
                            @Override
                            public void onLoadSuccess(View view) {
                                //显示开屏成功后关闭loading界面
                                hideSplashLoadingUI();
                            }

                            @Override
                            public void onAdShow(String source) {
                                // Allows the next resume to jump straight to the main screen after
                                // the ad has been shown.
                                canJumpImmediately = true;
                                Util.adInfoReport(SplashActivity.this, "s", "o", -1, source, sceneId, finalCode);
                            }

                            @Override
                            public void onAdShow() {
                                Util.adEventReport(SplashActivity.this, "s", "o", -1, sceneId, finalCode);
                            }


                            @Override
                            public void onAdClose() {
                                mixedStartLogic(0);
                            }

                            @Override
                            public void onAdClick() {
                                Util.adEventReport(SplashActivity.this, "s", "d", -1, sceneId, finalCode);
                            }

                            @Override
                            public void onError(String code, String msg, String adType) {
                                mixedStartLogic(0);
                                Util.adErrorReport(SplashActivity.this, "s", "e", -1, code, sceneId, finalCode);
                            }

                            @Override
                            public void onAdSkip() {
                                mixedStartLogic(0);
                            }

                            @Override
                            public void onError(String code, String msg) {
                                mixedStartLogic(0);
                                Util.adEventReport(SplashActivity.this, "s", "e", -1, sceneId, finalCode);
                            }
                        };
                        // Cold start uses the same 5-second window. Warm starts show the ad only
                        // when more than 60000 ms have passed since toBackTime, which is then
                        // reset to 0; with toBackTime at 0 the difference is the whole clock
                        // value, so the ad shows.
                        if (Math.abs(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())) < 5000) {
                            mADAllianceSDK.showSplashADFirstStart(SplashActivity.this, mSplashContainer, adListener);
                        } else if (System.currentTimeMillis() - MyApplication.toBackTime > 1000 * 60 * 1) {  //后台超过1分钟才显示广告
                            mADAllianceSDK.showSplashAD(SplashActivity.this, mSplashContainer, adListener);
                            MyApplication.toBackTime = 0;
                        } else {
                            mixedStartLogic(2);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "requestAdId onError: " + e.getMessage());
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                            Util.toast("网络异常,请检查网络");
                        }
                        if (JsonObjectLog.getSubChannel().contains("tou_00")) {
                            MMKV.defaultMMKV().encode("mainType", 0);
                        } else {
                            if (getPackageName().equals("com.raldador.beautymakeup")
                                    || getPackageName().equals("com.raldador.mmzp")
                                    || getPackageName().equals("com.raldador.mym")) {
                                MMKV.defaultMMKV().encode("mainType", 2);
                            } else {
                                if (!MMKV.defaultMMKV().containsKey("mainType")) {
                                    MMKV.defaultMMKV().encode("mainType", 2);
                                }
                            }
                        }
                        mixedStartLogic(2);
                    }
                }, false, false));
    }

    /**
     * Keeps only a weak reference and overrides no message handling; it serves to post runnables.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SplashActivity> mWeakReference;

        public MyHandler(SplashActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // VIP state restored from MMKV before requestAdId reads it.
        VipStateUtils.INSTANCE.setVip(MMKV.defaultMMKV().decodeBool("noAdVip", false));
        shortCutGameJson = getIntent().getStringExtra("gameJson");
        countDownTimerButton = findViewById(R.id.btJumpToMain);
        mSplashContainer = findViewById(R.id.mSplashContainer);
        splashProgress = findViewById(R.id.splashProgress);
        // adPlate channel value stored as an int; parseInt throws if the value is not numeric.
        String adPlate = WalleChannelReader.get(getApplicationContext(), "adPlate");
        if (!TextUtils.isEmpty(adPlate)) {
            MMKV.defaultMMKV().encode("adPlateWalle", Integer.parseInt(adPlate));
        }
        // Until consent is stored nothing is initialized; doSplashMainTask waits for the agree
        // button.
        if (!MMKV.defaultMMKV().decodeBool("agreePrivacyPolicy", false)) {
            showPrivacyPolicyDialog();
        } else {
            doSplashMainTask();
        }
    }

    //显示用户协议和隐私政策弹框
    public void showPrivacyPolicyDialog() {
        View view = View.inflate(this, R.layout.layout_privacy_policy, null);
        TextView tvContent = view.findViewById(R.id.privacyPolicyTv);
        TextView textTitle = view.findViewById(R.id.privacyPolicyTitle);
        // Spans cover fixed character ranges 90–96 and 97–103 of privacy_policy_content, so the
        // string must keep the two link names at those offsets, and setSpan throws if it is
        // shorter than 103 characters.
        SpannableString spannableString = new SpannableString(getString(R.string.privacy_policy_content));
        // First link opens the user agreement in WebComActivity and the second the privacy policy,
        // each passing a URL and a title extra.
        spannableString.setSpan(new MyClickSpan(Color.parseColor("#0000FF"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(SplashActivity.this, WebComActivity.class);
                intent.putExtra("PageUrl", Util.getUserPolicyURL(SplashActivity.this));
                intent.putExtra("PageTitle", getString(R.string.user_agreement));
                SplashActivity.this.startActivity(intent);
            }
        }, 90, 96, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new MyClickSpan(Color.parseColor("#0000FF"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(SplashActivity.this, WebComActivity.class);
                intent.putExtra("PageUrl", Util.getPrivacyPolicyURL(SplashActivity.this));
                intent.putExtra("PageTitle", getString(R.string.privacy_policy));
                SplashActivity.this.startActivity(intent);
            }
        }, 97, 103, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //设置高亮部分单击时的默认背景色，这里设置为透明色
        tvContent.setHintTextColor(Color.TRANSPARENT);
        tvContent.setText(spannableString);
        // Not cancelable, so only the two buttons close it.
        ppDialog = new MyAlertDialog.Builder(this).setCancelable(false).setCustomView(view)
                .build();
        textTitle.setOnClickListener(view1 -> changeDebugMode());
        // Dismisses, starts initialization, then stores consent so later launches skip the dialog.
        view.findViewById(R.id.agreePrivacyPolicyBt).setOnClickListener(view1 -> {
                    Util.d(this, "clickAgreeButton: " + "++++++++");
                    ppDialog.dismiss();
                    doSplashMainTask();
                    MMKV.defaultMMKV().encode("agreePrivacyPolicy", true);
                }
        );
        // Declining closes the splash with nothing initialized.
        view.findViewById(R.id.disAgreePrivacyPolicyBt).setOnClickListener(view1 -> {
            Util.d(this, "clickDisAgreeButton: " + "--------");
            finish();
        });
        ppDialog.show();
    }

    /**
     * Example: fifth tap with openLog false enables WebView debugging, stores true, toasts the
     * opened state and resets the counter.
     */
    void changeDebugMode() {
        clickNumDebugMode++;
        if (clickNumDebugMode >= 5) {
            boolean isOpen = MMKV.defaultMMKV().decodeBool("openLog", false);
            WebView.setWebContentsDebuggingEnabled(!isOpen);
            MMKV.defaultMMKV().encode("openLog", !isOpen);
            Util.toast("调试模式已" + (isOpen ? "关闭" : "开启"));
            clickNumDebugMode = 0;
        }
    }


    /**
     * True only when the signature digest equals one of two fixed values and the MD5 of the
     * ad_fuse_ids.json asset equals a third.
     */
    private boolean safetyVerification() {
        return ("0ACF23448DBF4635892BB74470EDEDF0".equals(getSignature()) || "BEBAF20E9F0C13ECF3B75AC7CB48C86C".equals(getSignature())) && "9E3D83317EBA5A44C2721D50604CDBFC".equals(Util.getStringMD5(Util.getJson(SplashActivity.this, "ad_fuse_ids.json")));
    }


    /**
     * Takes the hashCode of the first signing certificate, writes it in decimal and returns its
     * MD5; if the lookup fails, sign stays 0 and the digest of "0" is returned.
     */
    public String getSignature() {
        int sign = 0;
        PackageManager mPackageManager = getPackageManager();
        try {
            PackageInfo packageInfo = mPackageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            sign = packageInfo.signatures[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Util.getStringMD5(String.valueOf(sign));
    }

    /**
     * Returns at once if an OAID is cached. Otherwise each pass counts, sets up the SDK until
     * InitCert succeeds, and recurses while "oaid" is empty. Passes 1–16 raise the count to 16,
     * and the 17th call sees it above 15 and stops. The recursion is synchronous, so the SDK
     * callback ends it only if it stores a value during these calls.
     */
    private void initOaid() {

        Log.i("zlqOaId ", "111");
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("oaid"))) {
            Log.i("zlqOaId ", "222");
            return;
        }
        if (getOaidCount > 15) {
            JsonObjectLog.getOaid(this);
            Log.i("zlqOaId ", "333");
            return;
        }
        getOaidCount++;

        if (!isCertInit) {
            Log.i("zlqOaId ", "444");
            try {
                // Certificate comes from an asset named after the package plus ".cert.pem"; any
                // exception is logged and the retry loop continues.
                String certContent = Util.loadPemFromAssetFile(this, this.getPackageName() + ".cert.pem");
                Log.i("zlqOaId content ", certContent);
                isCertInit = MdidSdkHelper.InitCert(this, certContent);
                MdidSdkHelper.InitSdk(this, true, true, false, false, idSupplier -> {
                    // Stores under "oaid", the key that ends the loop and that later launches
                    // check first.
                    MMKV.defaultMMKV().encode("oaid", idSupplier.getOAID());
                    Log.i("zlqOaId ", idSupplier.getOAID());
                });
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("zlqOaId", e.getMessage());
            }
        }
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("oaid"))) {
            initOaid();
        }
    }

    /**
     * Reports the channel as subchannel and channel joined by an underscore, e.g. "a" and "b" give
     * "a_b"; sharing setup uses the package name plus ".fileprovider" as file provider.
     */
    private void initUMENG() {
        UMConfigure.setLogEnabled(true);
        //友盟加 channel配置
        String channel = JsonObjectLog.getChannel();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                JsonObjectLog.getSubChannel() + "_" + channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 微信 appid appsecret
        PlatformConfig.setWeixin("kkkkkkkk", "kkkkkkkk");
        PlatformConfig.setWXFileProvider(this.getPackageName() + ".fileprovider");
        PlatformConfig.setQQZone("qqqqqqqq", "qqqqqqqq");
        PlatformConfig.setQQFileProvider(this.getPackageName() + ".fileprovider");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //设备初始化时获取设备相关参数
        JsonObjectLog.getUMID(this);
    }

    /**
     * Fetches the pre-game for the subchannel. A null response or error falls back to getShareGame
     * when gameId is positive, otherwise goes straight to the main screen.
     */
    public void getChannelPreGame() {
        Util.d(this, "getChannelPreGame");
        HttpMethods.getInstance(1).getChannelPreGame(JsonObjectLog.getSubChannel(), new ProgressSubscriber<>(this, new SubscriberOnNextListener<Game.GameDTO>() {
            @Override
            public void onNext(Game.GameDTO response) {
                if (response != null) {
                    Util.d(this, "getChannelPreGame onNext: " + response.getName());
                    gameDTO = response;
                    toMainActivity();
                } else {
                    if (gameId > 0) {
                        getShareGame();
                    } else {
                        toMainActivity();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getChannelPreGame onError: " + e.getMessage());
                if (gameId > 0) {
                    getShareGame();
                } else {
                    toMainActivity();
                }
            }
        }, false, false));
    }

    //主包 广告混合启动
    public void mixedStartLogic(int left) {
        // Mode 0 targets MainActivity, 1 VideoMainActivity and 2 TabBarActivity. left is a
        // countdown length used only in mode 0 when no shortcut, link game or first-run applies,
        // and 0 jumps directly.
        int mainType = MMKV.defaultMMKV().decodeInt("mainType", 2);
        Util.d(this, "mixedStartLogic final mainType: " + mainType);
        if (mainType == 0) {
            intentToMain = new Intent(SplashActivity.this, MainActivity.class);
        } else if (mainType == 1) {
            intentToMain = new Intent(SplashActivity.this, VideoMainActivity.class);
        } else if (mainType == 2) {
            intentToMain = new Intent(SplashActivity.this, TabBarActivity.class);
        }

        if (mainType == 1 || mainType == 2) {// 看长视 or 新任务激励
            List<Game> mList = ((MyApplication) getApplicationContext()).getGameListRecentPlay();
            // Modes 1 and 2 take the most recent game; without one, gameId becomes 598 and the
            // channel pre-game is tried, whose empty response then fetches game 598.
            if (mList != null && mList.size() > 0 && mList.get(0) != null) {
                gameDTO = mList.get(0).getGame();
                toMainActivity();
            } else {
                gameId = 598;
                getChannelPreGame();
            }
        } else if (!TextUtils.isEmpty(shortCutGameJson)) {
            startShortCutGame();
        } else if (gameId > 0) {
            getShareGame();
        } else if (Math.abs(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())) < 5000) {
            getChannelPreGame();
        } else {
            if (left > 0) {
                startCountDown(left);
            } else {
                toMainActivity();
            }
        }
    }

    public void startShortCutGame() {
        // intentToMain is already set here because mixedStartLogic reaches this only in mode 0; a
        // malformed JSON makes Gson throw.
        intentToMain.putExtra("gameFromShortcut", true);
        Game game = (new Gson()).fromJson(shortCutGameJson, Game.class);
        gameDTO = game.getGame();
        toMainActivity();
    }

    public void getShareGame() {
        // Looks up gameId; on error it still moves on, with gameDTO unchanged.
        HttpMethods.getInstance(1).getGameById(gameId, new ProgressSubscriber<>(this, new SubscriberOnNextListener<Game.GameDTO>() {
            @Override
            public void onNext(Game.GameDTO response) {
                Util.d(this, "getShareGame onNext: " + response.getName());
                gameDTO = response;
                toMainActivity();
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getShareGame onError: " + e.getMessage());
                toMainActivity();
            }
        }, false, false));
    }

    public void hideSplashLoadingUI() {
        // Posts to the UI thread so ad callbacks can call it from any thread.
        runOnUiThread(this::hideLoadingProgressUI);
    }

    public void showSplashLoadingUI() {
        splashProgress.setVisibility(View.VISIBLE);
        handler.post(runnableGameLoad);
    }

    public void hideLoadingProgressUI() {
        // Fills the bar before hiding it; runnableGameLoad keeps counting its own value and can
        // still force the jump.
        splashProgress.setProgress(splashProgress.getMax());
        splashProgress.setVisibility(View.INVISIBLE);
    }

    public void startCountDown(int left) {
        // Click stops the timer, marks alreadyToMain and jumps; the finish callback jumps only if
        // no click came first.
        countDownTimerButton.startCountDownTime(
                left,
                () -> {
                    alreadyToMain = true;
                    countDownTimerButton.stopTimer();
                    toMainActivity();
                },
                new CountDownTimerButton.TimeCountFinishedListener() {
                    @Override
                    public void onTimeCountFinished() {
                        if (!alreadyToMain) {
                            toMainActivity();
                        }
                    }

                    @Override
                    public void onTimeCountStep(int counter, int max) {
                    }
                });
    }

    public void toMainActivity() {
        // Guard shared by every path that ends the splash; only the first call starts an activity.
        if (!isToMain) {
            if (intentToMain == null) {
                // mixedStartLogic builds the intent and its routing calls back here to start it.
                mixedStartLogic(1);
            } else {
                intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // gameDTO may be null when no game was found; the screen then gets a null extra.
                intentToMain.putExtra("preGame", (Serializable) gameDTO);
                startActivity(intentToMain);
                // Set after starting the activity; finish then removes the splash.
                isToMain = true;
                finish();
            }
        }
    }
}
