/*
 * Runs the app's home screen: three tab panes, a recommended list of plates, a video feed and a
 * personal page, switched by a RadioGroup, together with start-up requests and interstitial ad
 * scheduling. initViewBefore creates the Handler, registers with EventBus and sends the config,
 * visitor login and chat-room requests; initView binds the views, selects the feed tab and starts
 * two timers for work delayed by 2 and 4 seconds. Config values copied into MMKV drive the ad
 * switches, while the Handler, firstAdTimer and the state in VipStateUtils decide whether
 * first-screen and looping interstitials run. EnterGameBean and VipStateChange events stop that
 * scheduling. Each pane is filled when its tab is first selected, and its visible items are
 * reported through GLLayout_Baase.
 */
package com.raldador.youzi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.commercialization.adn.YouTuiUploadAdFiles;
import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.AdId;
import com.raldador.youzi.bean.ChetRoomsIdList;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.EnterGameBean;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.LoopAdBean;
import com.raldador.youzi.bean.NormalConfig;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.ShowVipDialogBean;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.bean.VipBean;
import com.raldador.youzi.bean.VipOrderBean;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.AppUpdate;
import com.raldador.youzi.util.FindRankUtils;
import com.raldador.mhttl.utils.LoadingUtils;
import com.raldador.youzi.util.NetUtil;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.util.WXPayUtils;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.view.GLLayout_Banner;
import com.raldador.youzi.view.GLLayout_BannerAD;
import com.raldador.youzi.view.GLLayout_Gongge4_Big;
import com.raldador.youzi.view.GLLayout_Gongge_6_Big;
import com.raldador.youzi.view.GLLayout_Gongge_8_Small;
import com.raldador.youzi.view.GLLayout_Horizontal_One_Big;
import com.raldador.youzi.view.GLLayout_Horizontal_Video;
import com.raldador.youzi.view.GLLayout_Mine;
import com.raldador.youzi.view.GLLayout_SearchClassify;
import com.raldador.youzi.view.GLLayout_SingleLine_5_Small;
import com.raldador.youzi.view.GLLayout_Vertical_List_Fixed;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ObservableScrollView;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * One-shot timer for the first-screen interstitial; startFirstAd creates it, and enterGame and
     * onVipStateChange cancel it.
     */
    private Timer firstAdTimer;
    /**
     * Main-looper handler that opens the looping interstitial when it receives showInsertAdLoop;
     * enterGame and onDestroy set it to null, after which loopAdGame and getNormalConfig silently
     * skip posting.
     */
    private Handler handler;
    /**
     * Message code the handler matches on; posting and handling both use this field, so only the
     * two must agree.
     */
    private final int showInsertAdLoop = 10328;
    /**
     * Milliseconds between looping interstitials, 20 seconds until getNormalConfig replaces it
     * with the server's loop duration in seconds times 1000, so 30 becomes 30000.
     */
    private long loopInsertDelay = 20 * 1000;
    /**
     * Minimum hours between two VIP offer dialogs; showVipDialog turns it into milliseconds, so 48
     * gives 172800000 ms.
     */
    private int showVipGapHour = 48;
    /**
     * Set once a game has been entered; nothing in this class clears it again.
     */
    boolean isEnterGame = false;
    /**
     * Latch so the scroll-to-bottom interstitial opens at most once for this activity instance.
     */
    boolean isScrollBtm = false;
    /**
     * Held as a field so onVipStateChange can close an open offer dialog once the purchase is
     * confirmed.
     */
    MyAlertDialog vipDialog;

    /**
     * EventBus handler for EnterGameBean: after a game starts, the first-screen timer and every
     * pending handler message are dropped, and nulling the handler keeps later LoopAdBean events
     * and the config callback from scheduling new ones.
     */
    @Subscribe
    public void enterGame(EnterGameBean event) {
        this.isEnterGame = true;
        //取消首页插屏广告
        if (firstAdTimer != null) {
            // Timer.cancel sits in its own try so any failure there cannot stop the handler
            // cleanup that follows.
            try {
                firstAdTimer.cancel();
                firstAdTimer = null;
            } catch (Exception ignore) {
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Re-arms the looping interstitial each time a LoopAdBean event arrives, using
     * loopInsertDelay; nothing is posted for a VIP or after a game has been entered, when the
     * handler is null.
     */
    @Subscribe
    public void loopAdGame(LoopAdBean event) {
        if (handler != null && !VipStateUtils.INSTANCE.isVip()) {
            handler.sendEmptyMessageDelayed(showInsertAdLoop, loopInsertDelay);
        }
    }

    @Override
    public void initViewBefore() {
        // The callback consumes the message only when it is the loop code and the user is not VIP;
        // VIP state is checked again here because it can change between posting and delivery.
        this.handler = new Handler(getMainLooper(), msg -> {
            if (msg.what == showInsertAdLoop && !VipStateUtils.INSTANCE.isVip()) {
                InsertAdActivity.Companion.start(this, true, FuseAdManager.InsertADLoopNoGame);
                return true;
            }
            return false;
        });
        // Registration comes before the requests below, since their callbacks and later events
        // rely on this activity receiving EventBus posts and on the handler already existing.
        EventBus.getDefault().register(this);
        getNormalConfig();
        loginVisitor();
        getChetRoomsIdList();
        // 检查是否需要直接跳转到游戏页
        Serializable preGameSerializable = getIntent().getSerializableExtra("preGame");
        Boolean openGameFromShortcut = getIntent().getBooleanExtra("gameFromShortcut", false);
        if (preGameSerializable != null) {
            Game game = new Game();
            // The cast expects the extra to be a Game.GameDTO; any other Serializable throws
            // ClassCastException here.
            Game.GameDTO gameDTO = (Game.GameDTO) preGameSerializable;
            game.setGame(gameDTO);
            game.setGameId(gameDTO.getId());
            if (openGameFromShortcut) {
                Util.startGame(this, -2, game);
            } else {
                Util.startGame(this, -1, game);
            }
        }
    }

    ObservableScrollView scrollViewRecommend;
    LinearLayout lyContentRecommend;
    LinearLayout lyContentFind;
    ObservableScrollView scrollViewMine;
    LinearLayout lyContentMine;
    RadioGroup radioGroup;
    RadioButton radioButton3;
    RadioButton radioButton1;
    RadioButton radioButton4;
    List<Game> gameListRecentPlay;
    GLLayout_Vertical_VideoList mVerticalVideoList;

    @Override
    public void initView() {
        // The casts assume the layout activity_main holds these view types under these ids.
        scrollViewRecommend = (ObservableScrollView) findViewById(R.id.scrollViewRecommend);
        lyContentRecommend = (LinearLayout) findViewById(R.id.lyContentRecommend);
        lyContentFind = (LinearLayout) findViewById(R.id.lyContentFind);
        scrollViewMine = (ObservableScrollView) findViewById(R.id.scrollViewMine);
        lyContentMine = (LinearLayout) findViewById(R.id.lyContentMine);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton1.setText("找游戏");
        radioButton4 = (RadioButton) findViewById(R.id.radioButton4);
        // The listener is set before radioButton3.setChecked(true) below, so checking it triggers
        // selectTab(3) and the feed is loaded on start.
        radioGroup.setOnCheckedChangeListener(this);

        //监听滚动事件
        scrollViewRecommend.setScrollStop2SecListener(() -> {
            Util.d("exposureReport", "scrollViewRecommend-->onScrollStop2Sec");
            exposureCheckAndReport_Recommend();
        });

        radioButton3.setChecked(true);

        //提示用户授权获取read_phone_state权限
        boolean checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        long denyPhoneTime = MMKV.defaultMMKV().decodeLong("PhoneDeniedTime", 0L);
        if (!checkSelfPermission && !Util.isToday(denyPhoneTime)) {
            dialogReadPhoneTip = new MyAlertDialog
                    .Builder(this, R.style.ReadPhoneTipDialogStyle)
                    .setMessage("\n\nSDK名称：快手联盟SDK、优量汇 Android SDK、穿山甲广告SDK\n" +
                            "涉及个人信息：硬件型号、操作系统版本号、设备标识符（Android如IMEI、AndroidID、OAID、IMSI、SIM卡信息、GAID、硬件序列号（SN），iOS如IDFV、IDFA，鸿蒙如OAID；不同的标识符在有效期、是否可由用户重置以及获取方式方面会有所不同）、网络设备硬件地址（设备MAC地址）、IP 地址、WLAN接入点（如SSID，BSSID）、蓝牙（Bluetooth）、基站、软件版本号、网络接入方式、类型、状态、网络质量数据、操作、使用、服务日志、设备传感器数据（如加速度传感器、线性加速度传感器、重力传感器、陀螺仪传感器）\n" +
                            "使用目的：广告投放、推送、统计分析以及提供可靠稳定的服务\n" +
                            "使用场景：向最终用户投放广告时使用\n" +
                            "合作方主体：北京快手广告有限公司、深圳市腾讯计算机系统有限公司、北京巨量引擎网络技术有限公司\n" +
                            "收集方式：接口传输\n")
                    .build();
            dialogReadPhoneTip.show();
            // Request code 0 is never checked; onRequestPermissionsResult matches on the
            // permission name instead.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }

        //延时初始化任务
        delayTask_1();

        delayTask_2();

        // The VIP query is skipped once noAdVip has been stored as true; a positive answer stores
        // that flag and posts VipStateChange, so ad scheduling and VIP promotions are torn down in
        // onVipStateChange.
        if (!MMKV.defaultMMKV().decodeBool("noAdVip", false)) { //没有广告VIP
            HttpMethods.getInstance(4).getVipState("", new ProgressSubscriber<VipBean>(this, new SubscriberOnNextListener<VipBean>() {
                @Override
                public void onNext(VipBean o) {
                    if (o != null && o.isVip()) {
                        Log.i("zlq vip ", "" + o.isVip());
                        VipStateUtils.INSTANCE.setVip(true);
                        MMKV.defaultMMKV().encode("noAdVip", true);
                        EventBus.getDefault().post(new VipStateChange());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            }, false, false));
        }

        // This reads the VIP state as it stands now, before the query above has answered, so the
        // price may still be fetched for a user who turns out to be VIP.
        if (!VipStateUtils.INSTANCE.isVip()) { //不是VIP
            HttpMethods.getInstance(1).getVipPrice(new ProgressSubscriber<String>(this, new SubscriberOnNextListener<String>() {
                @Override
                public void onNext(String o) {
                    if (o != null) {
                        VipStateUtils.INSTANCE.setPrice(o);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            }, false, false));
        }

        //首页查询发现排行榜
        HttpMethods.getInstance(1).getFindRank(10, new ProgressSubscriber<ArrayList<PlateVideo.Video>>(this, new SubscriberOnNextListener<ArrayList<PlateVideo.Video>>() {
            @Override
            public void onNext(ArrayList<PlateVideo.Video> list) {
                if (list != null && !list.isEmpty()) {
                    FindRankUtils.INSTANCE.getList().clear();
                    FindRankUtils.INSTANCE.getList().addAll(list);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false, false));
    }

    /**
     * EventBus handler for VipStateChange: only the loop message is removed, so the handler itself
     * stays usable, the first-screen timer is cancelled, VIP promotions leave the feed and search
     * header, and any loading indicator or offer dialog is closed.
     */
    @Subscribe
    public void onVipStateChange(VipStateChange event) {
        if (handler != null) {
            handler.removeMessages(showInsertAdLoop);
        }
        if (firstAdTimer != null) {
            firstAdTimer.cancel();
        }
        if (mVerticalVideoList != null) {
            mVerticalVideoList.removeVip();
        }
        LoadingUtils.INSTANCE.dismiss();
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
        if (glLayout_search != null) {
            glLayout_search.hideVip();
        }
    }


    /**
     * EventBus handler for ShowVipDialogBean: the dialog appears at most once per showVipGapHour
     * window, and only for non-VIPs while the server has enabled it; last shown at time T with a
     * gap of 48 means every request returns early until T plus 172800000 ms.
     */
    @Subscribe
    public void showVipDialog(ShowVipDialogBean event) {
        // A missing key decodes as 0, so on first run the time check passes at once.
        long lastShowTime = MMKV.defaultMMKV().decodeLong("lastShowVipTime");
        if (System.currentTimeMillis() < lastShowTime + showVipGapHour * 60 * 60 * 1000L) {
            return;
        }
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        if (!VipStateUtils.INSTANCE.getShowVip()) {
            return;
        }
        // The price is fetched again so the dialog shows the current value; without a reply
        // nothing is shown and the window is not used up.
        HttpMethods.getInstance(1).getVipPrice(new ProgressSubscriber<String>(this, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if (o != null) {
                    VipStateUtils.INSTANCE.setPrice(o);
                    // The display time is stored before the dialog is built, so the gap is counted
                    // from this showing.
                    MMKV.defaultMMKV().encode("lastShowVipTime", System.currentTimeMillis());

                    View view = View.inflate(MainActivity.this, R.layout.dialog_vip, null);
                    ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + VipStateUtils.INSTANCE.getPrice());
                    // The dialog cannot be cancelled by back or outside touch; only iv_close or
                    // onVipStateChange dismiss it.
                    vipDialog = new MyAlertDialog.Builder(MainActivity.this)
                            .setCancelable(false)
                            .setCustomView(view)
                            .build();
                    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipDialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading indicator is dismissed by onVipStateChange when the VIP
                            // state changes.
                            LoadingUtils.INSTANCE.show(MainActivity.this);
                            WXPayUtils wxPayUtils = new WXPayUtils(MainActivity.this);
                            HttpMethods.getInstance(4).getVipOrder(new ProgressSubscriber<VipOrderBean>(MainActivity.this, new SubscriberOnNextListener<VipOrderBean>() {
                                @Override
                                public void onNext(VipOrderBean vipOrderBean) {
                                    if (vipOrderBean != null) {
                                        // The order's pay text from the server is handed straight
                                        // to WXPayUtils to start payment.
                                        wxPayUtils.startWXPay(vipOrderBean.getPayText());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }, false, false));
                        }
                    });
                    vipDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false, false));

    }

    /**
     * Waits 2 seconds, then shows the after-splash interstitial when the stored
     * insertAdAfterSplash flag equals "open"; until getNormalConfig has stored it the default
     * "close" applies, so a slow config reply means no ad on that launch.
     */
    private void delayTask_1() {
        // 首次启动延时2秒
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the Timer's thread after this single run.
                timer.cancel();
                String insertAdAfterSplash_open = MMKV.defaultMMKV().decodeString("insertAdAfterSplash", "close");
                if ("open".equals(insertAdAfterSplash_open)) {
                    //启动页广告关闭后请求插屏广告
                    insertAdAfterSplashOrExitGame(0);
                }
            }
        }, 2 * 1000);
    }

    /**
     * Waits 4 seconds, then reports location, checks for an update, loads the promotion and
     * uploads ad file data; the task runs on the Timer thread, so the update check and promotion
     * request, which may show dialogs, are posted to the UI thread.
     */
    private void delayTask_2() {
        // 首次启动延时4秒
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // 上报位置信息
                startLocation();
                //检测更新
                runOnUiThread(() -> new AppUpdate(MainActivity.this).checkNewVersion(false, null, null));
                //读取推广活动信息
                runOnUiThread(() -> getPopularize());
                //优推上传广告文件信息
                youTuiUploadAdStart();
            }
        }, 4 * 1000);
    }

    /**
     * 插屏广告——启动页广告关闭后、游戏返回APP
     */
    private void insertAdAfterSplashOrExitGame(int insertADScene) {
        // Scene 0 means after the splash screen and any other value means after returning from a
        // game; the same value picks both the session tag and the place id, so 1 gives
        // InsetAdAfterExit with the game-reward place id.
        String insertADRequestSession = insertADScene == 0 ? FuseAdManager.InsetAdAfterSplash : FuseAdManager.InsetAdAfterExit;
        // Stays empty when topOnAdId is unset; events are then reported with an empty place id.
        String placeId = "";
        if (FuseAdManager.topOnAdId != null) {
            if (insertADScene == 0) {
                placeId = FuseAdManager.topOnAdId.getInsertAdAfterSplash();
            } else {
                placeId = FuseAdManager.topOnAdId.getInsertAdAfterGameReward();
            }
        }

        // Copied into an effectively final local so the anonymous listener can capture it.
        String finalPlaceId = placeId;
        // Each listener callback reports a different one-letter event code for the same session
        // and place id, as paired below.
        FuseAdManager.getInstance().showInsetADAfterSplashOrExitGame(insertADScene, MainActivity.this, new FuseAdManager.AdListener() {
            @Override
            public void onAdShow() {
                Util.adEventReport(MainActivity.this, "i", "o", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdShow(String adParams) {
                Util.adInfoReport(MainActivity.this, "i", "o", -1, adParams, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdClose() {
                Util.adEventReport(MainActivity.this, "i", "f", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdSkip() {
                Util.adEventReport(MainActivity.this, "i", "c", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdClick() {
                Util.adEventReport(MainActivity.this, "i", "d", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Util.adEventReport(MainActivity.this, "i", "e", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onError(String groMoreId, String errorCode, String errorMsg) {
                Util.adErrorReport(MainActivity.this, "i", "e", -1, groMoreId, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onLoadSuccess(View nativeAdView) {
            }
        });
        // The request event "r" is reported right after the show call, before any listener
        // callback can fire.
        Util.adEventReport(MainActivity.this, "i", "r", -1, insertADRequestSession, finalPlaceId);
    }

    /**
     * Sends the app label, version name, channel string built as subChannel_channel and three
     * device identifiers to YouTuiUploadAdFiles; the second argument is passed as an empty string.
     */
    private void youTuiUploadAdStart() {
        Context context = getApplicationContext();
        YouTuiUploadAdFiles.uploadFiles(
                getApplication(),
                "",
                getString(getApplicationInfo().labelRes),
                JsonObjectLog.getVersionName(context),  //产品当前版本号
                JsonObjectLog.getSubChannel() + "_" + JsonObjectLog.getChannel(),
                JsonObjectLog.getOaid(context),  //oaid
                JsonObjectLog.getAndroidId(context),  //androidid
                Util.getDeviceId(context)
        );
    }

    /**
     * Asks for promotions of type 2 with the stored first-run time; only the first element of the
     * reply is used, and a null or empty list shows nothing.
     */
    private void getPopularize() {
        HttpMethods.getInstance(1).getPopularize(2, MyApplication.getFirstRunTime(), new ProgressSubscriber<List<ActPopularize>>(this, new SubscriberOnNextListener<List<ActPopularize>>() {
            @Override
            public void onNext(List<ActPopularize> list) {
                if (list != null && list.size() > 0) {
                    ActPopularize actPopularize = list.get(0);
                    if (actPopularize != null) {
                        setActInfo(actPopularize);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false, false));
    }

    private void setActInfo(ActPopularize info) {
        // Keys join the fixed type "2" with the promotion id, so id 15 gives actPopularize_2_15
        // for the last display time and actPopularize_account_2_15 for the display count.
        long lastShowTime_1 = MMKV.defaultMMKV().getLong("actPopularize_" + "2" + "_" + info.getId(), 0L);

        boolean show = true;
        // Rule 1 shows at most once a day, rule 2 at most once ever, and rule 3 never on the
        // first-run day and never when no first-run time is stored; any other rule adds no limit
        // of its own.
        if (info.getRule() == 1) {
            if (Util.isToday(lastShowTime_1)) {
                show = false;
            }
        } else if (info.getRule() == 2) {
            if (lastShowTime_1 > 0) {
                show = false;
            }
        } else if (info.getRule() == 3) {
            long firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", 0);
            if (firstRunTime > 0) {
                if (Util.isToday(firstRunTime)) {
                    show = false;
                }
            } else {
                show = false;
            }
        }

        // The count is read only when the last display was today, so it restarts daily: shown
        // three times yesterday, it starts from 0 today.
        int showNum = 0;
        if (Util.isToday(lastShowTime_1)) {
            showNum = MMKV.defaultMMKV().getInt("actPopularize_account" + "_" + "2" + "_" + info.getId(), 0);
        }

        // A dialogLimit of 0 or less means no daily cap; with limit 2, the third attempt on the
        // same day is hidden.
        if (info.getDialogLimit() > 0) {
            if (showNum >= info.getDialogLimit()) {
                show = false;
            }
        }

        // Exposure, time and count are recorded before the image loads, so a failed image load
        // still counts as a display.
        if (show) {
            //记录曝光上报
            GLLayout_Baase.exposureReport(this, "exp", "3100000082000000", String.valueOf(info.getId()));
            //记录展示时间
            MMKV.defaultMMKV().encode("actPopularize_" + "2" + "_" + info.getId(), System.currentTimeMillis());
            //记录展示次数
            MMKV.defaultMMKV().encode("actPopularize_account" + "_" + "2" + "_" + info.getId(), showNum + 1);

            MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this)
                    .setCancelable(false);

            View root = View.inflate(this, R.layout.dialog_act_popularize_main, null);
            // Built non-cancelable, so it closes only through the close button when enabled or a
            // click with isClickClose set.
            MyAlertDialog dialog = builder.setCustomView(root).build();

            ImageView actImg = root.findViewById(R.id.actImg);
            ImageView close = root.findViewById(R.id.close);

            // The picture path from the server is appended to the fixed CDN base URL.
            Glide.with(this).load("http://cdn.raldador.cn/" + info.getPicture()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                // 可在此处根据图片高宽比动态设置
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The image must fit the screen width and the screen height less 280 dp, and
                    // is never enlarged; at 1080x2340 and density 3 that area is 1080 by 1500.
                    int widthFormScreen = getResources().getDisplayMetrics().widthPixels;
                    int heightFormScreen = getResources().getDisplayMetrics().heightPixels - dip2px(280);
                    int widthResource = resource.getIntrinsicWidth();
                    int heightResource = resource.getIntrinsicHeight();
                    float ratio = (float) widthResource / heightResource;
                    float indexRatio = (float) widthFormScreen / heightFormScreen;
                    int widthRealShow = 0;
                    int heightRealShow = 0;
                    // Wider than the area's ratio scales by width, otherwise by height; in the
                    // 1080 by 1500 area a 2000x1000 image shows at 1080x540, and a 600x2000 image
                    // at 450x1500.
                    if (ratio > indexRatio) {  //依屏幕宽度调整
                        if (widthResource > widthFormScreen) {
                            widthRealShow = widthFormScreen;
                            heightRealShow = heightResource * widthFormScreen / widthResource;
                        } else {
                            widthRealShow = widthResource;
                            heightRealShow = heightResource;
                        }
                    } else {
                        if (heightResource > heightFormScreen) {
                            widthRealShow = widthResource * heightFormScreen / heightResource;
                            heightRealShow = heightFormScreen;
                        } else {
                            widthRealShow = widthResource;
                            heightRealShow = heightResource;
                        }
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthRealShow, heightRealShow);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    actImg.setLayoutParams(layoutParams);
                    actImg.setImageDrawable(resource);
                    // Returning false lets Glide also deliver the drawable to the target as usual;
                    // the size was set first so the image draws at the computed size.
                    return false;
                }
            }).into(actImg);

            // Without isCloseButton the close icon is hidden and the dialog can only close through
            // a click with isClickClose set.
            if (info.isCloseButton()) {
                close.setOnClickListener(v -> {
                    //记录关闭上报
                    GLLayout_Baase.operationReport(MainActivity.this, "expo", "3100000083000000", String.valueOf(info.getId()));
                    dialog.dismiss();
                });
                close.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.GONE);
            }

            // Jump type 0 opens a game by id, 1 opens WebComActivity, and 2 opens the XW ad page;
            // any other type leaves the image without a click handler. Each click is reported
            // before acting.
            if (info.getJumpType() == 0) {
                //打开游戏
                actImg.setOnClickListener(v -> {
                    //记录点击上报
                    GLLayout_Baase.operationReport(MainActivity.this, "expo", "3100000082000000", String.valueOf(info.getId()));
                    getGame(info.getGameId());
                    if (info.isClickClose()) {
                        dialog.dismiss();
                    }
                });
            } else if (info.getJumpType() == 1) {
                //跳转H5
                actImg.setOnClickListener(v -> {
                    //记录点击上报
                    GLLayout_Baase.operationReport(MainActivity.this, "expo", "3100000082000000", String.valueOf(info.getId()));
                    Intent intent = new Intent(MainActivity.this, WebComActivity.class);
                    // The success URL is preferred and the fail URL used only when it is empty;
                    // with both empty no PageUrl extra is set.
                    if (!TextUtils.isEmpty(info.getJumpSuccessUrl())) {
                        intent.putExtra("PageUrl", info.getJumpSuccessUrl());
                    } else if (!TextUtils.isEmpty(info.getJumpFailUrl())) {
                        intent.putExtra("PageUrl", info.getJumpFailUrl());
                    }
                    startActivity(intent);
                    if (info.isClickClose()) {
                        dialog.dismiss();
                    }
                });
            } else if (info.getJumpType() == 2) {
                //营销联盟
                actImg.setOnClickListener(v -> {
                    //记录点击上报
                    if (MMKV.defaultMMKV().decodeBool("isXW", false)) {
                        GLLayout_Baase.operationReport(MainActivity.this, "expo", "3100000082000000", String.valueOf(info.getId()));
                        // The page config uses the UMID as the user key and passes the OAID and
                        // page type 0.
                        XWADPageConfig xwadPageConfig = new XWADPageConfig.Builder(JsonObjectLog.getUMID(MainActivity.this))
                                .pageType(0)//打开的广告模式
                                .msaOAID(JsonObjectLog.getOaid(MainActivity.this))
                                .build();
                        XWADPage.jumpToAD(xwadPageConfig);
                    }
                    if (info.isClickClose()) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel: 7 dp at density 1.5 gives 10.5,
     * plus 0.5 is 11.
     */
    public int dip2px(float dpValue) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * Fetches the game by id and wraps it the same way as the preGame path in initViewBefore,
     * always starting it with -1; a failed request does nothing.
     */
    public void getGame(int gameId) {
        // 根据游戏Id获取游戏信息后启动游戏
        HttpMethods.getInstance(1).getGameById(gameId,
                new ProgressSubscriber<Game.GameDTO>(this, new SubscriberOnNextListener<Game.GameDTO>() {
                    @Override
                    public void onNext(Game.GameDTO gameDTO) {

                        Game game = new Game();
                        game.setGame(gameDTO);
                        game.setGameId(gameDTO.getId());

                        Util.startGame(MainActivity.this, -1, game);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, false));
    }

    /**
     * Runs when the activity is brought back with a new intent, such as after leaving a game;
     * setIntent makes later getIntent calls see it. It shows the after-exit interstitial if
     * enabled, reads the type extra defaulting to 0, and returns to the feed tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Util.d(this, "onNewIntent: ");
        // Reads the insertAdAfterExit flag, default "close", despite the local variable's name.
        String insertAdAfterSplash_open = MMKV.defaultMMKV().decodeString("insertAdAfterExit", "close");
        if ("open".equals(insertAdAfterSplash_open)) {
            //游戏退回应用时请求插屏广告
            insertAdAfterSplashOrExitGame(1);
        }
        type = intent.getIntExtra("type", 0);
        // A button that is already checked does not fire the listener again, so selectTab runs
        // only if another tab was showing.
        radioButton3.setChecked(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches on the first permission's name rather than the request code, closes the tip
        // dialog whatever the answer, and stores the current time only on a denial.
        if (permissions != null && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
            if (dialogReadPhoneTip != null && dialogReadPhoneTip.isShowing()) {
                dialogReadPhoneTip.dismiss();
            }
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                long curTime = System.currentTimeMillis();
                MMKV.defaultMMKV().encode("PhoneDeniedTime", curTime);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its flows started from this activity can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Util.d(this, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
    }

    int type;

    /**
     * True between onResume and onPause; request callbacks check it before reporting exposure.
     */
    boolean isResume;
    private MyAlertDialog dialogReadPhoneTip;

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        Util.d(this, "onResume: -------");
        // Refreshes only the visible tab: banner ads and exposure on the recommend pane, play
        // buttons on the feed; the null checks cover a resume before the panes exist.
        if (lyContentRecommend != null && radioButton1.isChecked()) {
            //更新所有Banner的曝光和点击数据
            onResumeLayoutRecommend();
        } else if (lyContentFind != null && radioButton3.isChecked()) {
            //更新所有视频播放按钮状态
            onResumeLayoutFind();
        }
        // Records 2 as the last page mode each time this screen resumes.
        MMKV.defaultMMKV().encode("lastPageMode", 2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The tip dialog is closed when the screen stops; a later permission result skips its own
        // dismiss through the isShowing check.
        if (dialogReadPhoneTip != null && dialogReadPhoneTip.isShowing()) {
            dialogReadPhoneTip.dismiss();
        }
    }

    public void loginVisitor() {
        // The UMID is stored only when none is saved yet, so the first value kept is reused
        // afterwards.
        String umid = MMKV.defaultMMKV().decodeString("umid", null);
        if (TextUtils.isEmpty(umid)) {
            MMKV.defaultMMKV().encode("umid", UMConfigure.getUMIDString(this));
        }
        // The reply stores the first-run and appsepfl times on MyApplication, the whole UserInfo
        // in MMKV, the shared common data and the age from the ID birthday; other requests that
        // read getFirstRunTime get this value only if the reply has arrived by then.
        HttpMethods.getInstance(4).loginVisitor(JsonObjectLog.getSubChannel(), new ProgressSubscriber<UserInfo>(this, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo data) {

                if (data != null) {

                    Util.d(this, "loginVisitor onNext: " + data.getNickName());

                    //客户端安装时间
                    long firstRunTime = data.getAppfl();
                    //记录客户端安装时间到MyApplication里
                    MyApplication.setFirstRunTime(firstRunTime);

                    long appSepfl = data.getAppsepfl();
                    MyApplication.setAppSepfl(appSepfl);

                    //记录userInfo
                    MMKV.defaultMMKV().encode("userInfo", data);

                    //如果有公共信息，则保存到本地
                    if (data.getCommon() != null) {
                        Util.updateCommon(data.getCommon(), MainActivity.this);
                    }
                    if (data.getIdBirthday() != null) {
                        int age = Util.getAge(data.getIdBirthday());
                        MMKV.defaultMMKV().encode("idCardAge", age);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "loginVisitor onError: " + e.getMessage());
            }
        }, false, false));
    }

    public void getChetRoomsIdList() {
        // Syncs two stored maps keyed by chat-room id with the server's id list: ids the server no
        // longer has are removed, new ids are added with 0, and existing values are kept. Stored
        // {1:500, 2:700} with server list [2, 3] becomes {2:700, 3:0}.
        HttpMethods.getInstance(6).getChetRoomsIdList(new ProgressSubscriber<ChetRoomsIdList>(this, new SubscriberOnNextListener<ChetRoomsIdList>() {
            @Override
            public void onNext(ChetRoomsIdList chetRoomsIdList) {
                //跟接口下发数据做差集
                //聊天室Id List
                //取回本地保存的聊天室Map数据
                List<Integer> roomIds = chetRoomsIdList.getIds();
                ChetRoomsIdMap chetRoomsIdMap = MMKV.defaultMMKV().decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class);
                ChetRoomsIdMap chetRoomsIdMap1 = MMKV.defaultMMKV().decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class);
                // A missing map starts empty, so the merge below still fills it with every server
                // id.
                if (chetRoomsIdMap == null) {//如果本地为空（可能第一次）
                    chetRoomsIdMap = new ChetRoomsIdMap();
                    HashMap<Integer, Long> roomsIdMap = new HashMap<>();
                    chetRoomsIdMap.setRoomsIdMap(roomsIdMap);
                }
                if (chetRoomsIdMap1 == null) {//如果本地为空（可能第一次）
                    chetRoomsIdMap1 = new ChetRoomsIdMap();
                    HashMap<Integer, Long> roomsIdMap = new HashMap<>();
                    chetRoomsIdMap1.setRoomsIdMap(roomsIdMap);
                }


                //求差集————如果存在于本地缓存，但服务端不存在
                HashMap<Integer, Long> roomsIdMap = chetRoomsIdMap.getRoomsIdMap();
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the entry set.
                Iterator<Map.Entry<Integer, Long>> iterator = roomsIdMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Long> entry = iterator.next();
                    if (!roomIds.contains(entry.getKey())) {
                        iterator.remove();
                    }
                }
                //求差集————如果存在于本地缓存，但服务端不存在
                HashMap<Integer, Long> roomsIdMap1 = chetRoomsIdMap1.getRoomsIdMap();
                Iterator<Map.Entry<Integer, Long>> iterator1 = roomsIdMap1.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<Integer, Long> entry = iterator1.next();
                    if (!roomIds.contains(entry.getKey())) {
                        iterator1.remove();
                    }
                }

                //求补集————如果存在于服务端，但本地缓存不存在
                for (Integer roomId : roomIds) {
                    if (!roomsIdMap.containsKey(roomId)) {
                        roomsIdMap.put(roomId, 0L);
                    }
                }
                for (Integer roomId : roomIds) {
                    if (!roomsIdMap1.containsKey(roomId)) {
                        roomsIdMap1.put(roomId, 0L);
                    }
                }

                chetRoomsIdMap.setRoomsIdMap(roomsIdMap);
                chetRoomsIdMap1.setRoomsIdMap(roomsIdMap1);
                // Nothing is saved until these writes; the two keys differ in case, ChetRoomsIdMap
                // and chetRoomsIdMap1, and must stay distinct.
                MMKV.defaultMMKV().encode("ChetRoomsIdMap", chetRoomsIdMap);
                MMKV.defaultMMKV().encode("chetRoomsIdMap1", chetRoomsIdMap1);
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getChetRoomsIdList onError: " + e.getMessage());
            }
        }, false, false));
    }

    public void getNormalConfig() {
        String subChannel = JsonObjectLog.getSubChannel();
        // The version code string must be numeric, or Integer.parseInt throws before any request
        // is sent.
        int versionCode = Integer.parseInt(JsonObjectLog.getVersionCode());
        HttpMethods.getInstance(1).getNormalConfig(versionCode, subChannel, new ProgressSubscriber<NormalConfig>(this, new SubscriberOnNextListener<NormalConfig>() {
            // Copies the server config into MMKV for other screens to read, then arms the
            // first-screen and looping interstitials, updates VIP dialog settings and may reveal
            // the personal tab.
            @Override
            public void onNext(NormalConfig normalConfig) {
                // The XW SDK is initialised only when the switch equals 1; isXW is stored either
                // way, which the promotion dialog checks for jump type 2.
                if (normalConfig.getXianWanSwitch() == 1) {
                    //营销联盟
                    XWAdSdk.init(MainActivity.this.getApplication(), "xxxxxx", "wwwwww");
                    XWAdSdk.showLOG(false);
                    MMKV.defaultMMKV().encode("isXW", true);
                } else {
                    MMKV.defaultMMKV().encode("isXW", false);
                }
                //插屏广告开关
                MMKV.defaultMMKV().encode("insertAdOpen", normalConfig.isAdInsertScreen());
                //返回游戏列表插屏广告开关
                MMKV.defaultMMKV().encode("insertAdAfterReward", normalConfig.getInsertAdAfterReward());
                //退出应用托盘广告开关
                MMKV.defaultMMKV().encode("nativeAdExit", normalConfig.getNativeAdExit());
                //秒启动页时间(秒)
                if (normalConfig.getSecSplashTime() <= 0) {
                    MMKV.defaultMMKV().encode("secSplashTime", 60);
                } else {
                    MMKV.defaultMMKV().encode("secSplashTime", normalConfig.getSecSplashTime());
                }
                //启动页广告关闭后请求插屏广告开关
                MMKV.defaultMMKV().encode("insertAdAfterSplash", normalConfig.getInsertAdAfterSplash());
                //游戏退回应用时请求插屏广告开关
                MMKV.defaultMMKV().encode("insertAdAfterExit", normalConfig.getInsertAdAfterExit());

                //广告触点规则
                if (!TextUtils.isEmpty(normalConfig.getAdKeyBehaviorRule())) {
                    NormalConfig.AdKeyBehaviorRule rule = new Gson().fromJson(normalConfig.getAdKeyBehaviorRule(), NormalConfig.AdKeyBehaviorRule.class);
                    MMKV.defaultMMKV().encode("countAd", rule.getCountAd());
                    MMKV.defaultMMKV().encode("sumLtv", rule.getSumLtv());
                    MMKV.defaultMMKV().encode("avgEcpm", rule.getAvgEcpm());
                    MMKV.defaultMMKV().encode("limitEcpmAdType", rule.getLimitEcpmAdType());
                    MMKV.defaultMMKV().encode("limitEcpm", rule.getLimitEcpm());
                } else {
                    MMKV.defaultMMKV().encode("countAd", -1);
                    MMKV.defaultMMKV().encode("sumLtv", -1f);
                    MMKV.defaultMMKV().encode("avgEcpm", -1f);
                    MMKV.defaultMMKV().encode("limitEcpmAdType", 0);
                    MMKV.defaultMMKV().encode("limitEcpm", Float.MAX_VALUE);
                }

                //自定义激活规则
                if (!TextUtils.isEmpty(normalConfig.getCustomActivation())) {
                    NormalConfig.AdKeyBehaviorRule rule = new Gson().fromJson(normalConfig.getCustomActivation(), NormalConfig.AdKeyBehaviorRule.class);
                    MMKV.defaultMMKV().encode("countAd_activ", rule.getCountAd());
                    MMKV.defaultMMKV().encode("sumLtv_activ", rule.getSumLtv());
                    MMKV.defaultMMKV().encode("avgEcpm_activ", rule.getAvgEcpm());
                    MMKV.defaultMMKV().encode("limitEcpmAdType_activ", rule.getLimitEcpmAdType());
                    MMKV.defaultMMKV().encode("limitEcpm_activ", rule.getLimitEcpm());
                } else {
                    MMKV.defaultMMKV().encode("countAd_activ", -1);
                    MMKV.defaultMMKV().encode("sumLtv_activ", -1f);
                    MMKV.defaultMMKV().encode("avgEcpm_activ", -1f);
                    MMKV.defaultMMKV().encode("limitEcpmAdType_activ", 0);
                    MMKV.defaultMMKV().encode("limitEcpm_activ", Float.MAX_VALUE);
                }

                MMKV.defaultMMKV().encode("payAction", normalConfig.getPayAction());

                MMKV.defaultMMKV().encode("highEcpmAdSwitch", normalConfig.getHighEcpmAdSwitch());

                //游戏内嵌广告规则
                String json = normalConfig.getAdBannerInnerGameRule();
                Util.d(this, "onNext adBannerInnerGameRule : " + json);
                MMKV.defaultMMKV().encode("adBannerInnerGameRule", json);

                MMKV.defaultMMKV().encode("nativeAdSearchPage", normalConfig.getNativeAdSearchPage());

                //退游弹窗广告开关
                MMKV.defaultMMKV().encode("nativeAdGameExitDialog", normalConfig.getNativeAdGameExitDialog());

                //发现滚动到底点检测
                MMKV.defaultMMKV().encode("foundInsertScrollBtm", normalConfig.isFoundInsertScrollBtm());

                //服务端配置
                MMKV.defaultMMKV().encode("appInsertNoGame", normalConfig.getAppInsertNoGame());

                //加载游戏等待时间、
                MMKV.defaultMMKV().encode("loadGameMinTime", normalConfig.getLoadGameMinTime());
                //不开游戏插屏之间的时间间隔
                MMKV.defaultMMKV().encode("appInsertNoGameDelay", normalConfig.getAppInsertNoGameDelay());
                MMKV.defaultMMKV().encode("appInsertNoGameLoopDuration", normalConfig.getAppInsertNoGameLoopDuration());
                // Server seconds become milliseconds for later LoopAdBean re-arms, so 45 gives
                // 45000.
                loopInsertDelay = normalConfig.getAppInsertNoGameLoopDuration() * 1000L;


                //首页插屏秒数
                if (normalConfig.getHomeInsertNoGame() > 0) {
                    startFirstAd(normalConfig.getHomeInsertNoGame());
                }
                //循环插屏分钟数
                if (normalConfig.getAppInsertNoGame() > 0) {
                    if (handler != null && !VipStateUtils.INSTANCE.isVip()) {
                        handler.sendEmptyMessageDelayed(showInsertAdLoop, normalConfig.getAppInsertNoGame() * 60 * 1000L);
                    }
                }
                MMKV.defaultMMKV().encode("showVipGameTime", normalConfig.getShowVipGameTime());
                // Read by showVipDialog for its gap between dialogs.
                showVipGapHour = normalConfig.getShowVipGap();
                VipStateUtils.INSTANCE.setShowVip(normalConfig.isShowVip());
                // The personal tab is only ever shown here, never hidden; selectTab checks this
                // visibility before hiding scrollViewMine.
                if (normalConfig.isUserCenterOpen()) {
                    radioButton4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false, false));
    }

    /**
     * Schedules one interstitial after the given seconds, so 5 gives 5000 ms, skipped for a VIP;
     * the task runs on the Timer thread.
     */
    private void startFirstAd(int second) {
        if (VipStateUtils.INSTANCE.isVip()) {
            return;
        }
        // An existing timer is reused rather than replaced.
        if (firstAdTimer == null) {
            firstAdTimer = new Timer();
        }
        firstAdTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InsertAdActivity.Companion.start(MainActivity.this, false, FuseAdManager.InsertADFirstNoGame);
            }
        }, second * 1000L);
    }

    public void showInsetAD(String insertADRequestSession) {
        // The topOnAdId place id is preferred; the groMoreAdId one is used only when the first is
        // missing or empty, and both missing leaves an empty id.
        String placeId = "";
        if (FuseAdManager.topOnAdId != null) { //Topon广告运营位ID
            placeId = FuseAdManager.topOnAdId.getInsertAdAfterGameReward();
        }

        if (FuseAdManager.groMoreAdId != null) { //Gromore广告运营位ID
            if (TextUtils.isEmpty(placeId)) {
                placeId = FuseAdManager.groMoreAdId.getInsertAdAfterGameReward();
            }
        }

        String finalPlaceId = placeId;
        // Callbacks report the same one-letter event codes as insertAdAfterSplashOrExitGame, and
        // the request event "r" again follows the show call.
        FuseAdManager.getInstance().showInsetADAfterGameReward(MainActivity.this, new FuseAdManager.AdListener() {
            @Override
            public void onAdShow() {
                Util.adEventReport(MainActivity.this, "i", "o", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdShow(String adParams) {
                Util.adInfoReport(MainActivity.this, "i", "o", -1, adParams, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdClose() {
                Util.adEventReport(MainActivity.this, "i", "f", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdSkip() {
                Util.adEventReport(MainActivity.this, "i", "c", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onAdClick() {
                Util.adEventReport(MainActivity.this, "i", "d", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Util.adEventReport(MainActivity.this, "i", "e", -1, insertADRequestSession, finalPlaceId);
            }

            @Override
            public void onError(String groMoreId, String errorCode, String errorMsg) {
                Util.adErrorReport(MainActivity.this, "i", "e", -1, groMoreId, insertADRequestSession, finalPlaceId);
            }


            @Override
            public void onLoadSuccess(View nativeAdView) {
            }
        });
        Util.adEventReport(MainActivity.this, "i", "r", -1, insertADRequestSession, finalPlaceId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Stops horizontal video playback through a local broadcast when the screen leaves the
        // foreground.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
    }

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * warns.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms goes to the home screen instead of finishing, so the
        // activity keeps running; presses at 0 and 1500 ms leave, while a press at 2500 ms only
        // warns again.
        if (System.currentTimeMillis() - firstTime > 2000) {
            Util.toast("再按一次退出应用");
            firstTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(); //创建intent对象
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);

        }
    }

    @Override
    protected void onDestroy() {
        // EventBus and the handler are cleared before super.onDestroy so no event or queued
        // message reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
        if (mVerticalVideoList != null) {
            mVerticalVideoList.onDestroy();
        }
        // Child 0 is the GLLayout_Mine added by addMineViews, the only code that adds to
        // lyContentMine.
        if (lyContentMine.getChildCount() > 0) {
            GLLayout_Mine glLayout_mine = (GLLayout_Mine) lyContentMine.getChildAt(0);
            glLayout_mine.onDestroy();
        }
    }

    /**
     * Lazily creates one shared holder with double-checked locking on a volatile field; the list
     * takes only non-null, non-empty strings, getData hands out a copy, and destroy clears
     * everything and drops the instance so the next getInstance builds a new one.
     */
    public static class OverEngineeredSingleton {
        private static volatile OverEngineeredSingleton instance;
        private static final Object lock = new Object();
        private Context context;
        private List<String> dataList = new ArrayList<>();
        private Map<String, Object> cacheMap = new HashMap<>();
        private boolean isInitialized = false;

        private OverEngineeredSingleton() {
            // The constructor throws once an instance already exists, which stops a second one
            // from being built.
            if (instance != null) {
                throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
            }
        }

        public static OverEngineeredSingleton getInstance() {
            // The unsynchronised check skips locking after creation, the check under the lock
            // stops two threads both constructing, and volatile makes the finished object visible
            // to other threads.
            if (instance == null) {
                synchronized (lock) {
                    if (instance == null) {
                        instance = new OverEngineeredSingleton();
                    }
                }
            }
            return instance;
        }

        public void init(Context context) {
            // Only the first context is kept; later calls change nothing until destroy leads to a
            // fresh instance.
            if (!isInitialized) {
                this.context = context;
                isInitialized = true;
            }
        }

        public void addData(String data) {
            if (data != null && !data.isEmpty()) {
                dataList.add(data);
            }
        }

        public List<String> getData() {
            // A copy is returned so callers cannot change the internal list.
            return new ArrayList<>(dataList);
        }

        public void clearData() {
            dataList.clear();
        }

        public void destroy() {
            dataList.clear();
            cacheMap.clear();
            context = null;
            instance = null;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }


    public void addMineViews() {
        //我的界面，点击一次加载一次
        if (lyContentMine.getChildCount() <= 0) {
            Util.d(this, "selectTab: lyContentMine childCount = 0, addMineViews");
            //最近在玩列表
            List<Plate> plateList = getCollectAndRecentPlayPlateList();
            //页面展示
            GLLayout_Mine glLayout_mine = new GLLayout_Mine(this, plateList);
            lyContentMine.addView(glLayout_mine);
        } else {
            GLLayout_Mine glLayout_mine = (GLLayout_Mine) lyContentMine.getChildAt(0);
            glLayout_mine.onResume();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps button ids to tab numbers 1, 3 and 4; there is no tab 2.
        if (checkedId == R.id.radioButton1) {
            Util.d(this, "Check--RadioButton1");
            selectTab(1);
        } else if (checkedId == R.id.radioButton3) {
            Util.d(this, "Check--RadioButton3");
            selectTab(3);

        } else if (checkedId == R.id.radioButton4) {
            Util.d(this, "Check--RadioButton3");
            selectTab(4);
        }
    }

    public void selectTab(int whichOne) {
        // Stops the video kind the target tab does not show, flips the panes with INVISIBLE so
        // they keep their layout, and fills a pane on its first visit; scrollViewMine is hidden
        // only while the personal tab button is visible.
        switch (whichOne) {
            case 1:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
                //推荐
                scrollViewRecommend.setVisibility(View.VISIBLE);
                lyContentFind.setVisibility(View.INVISIBLE);
                if (radioButton4.getVisibility() == View.VISIBLE) {
                    scrollViewMine.setVisibility(View.INVISIBLE);
                }
                // First visit requests the plates; later visits refresh banners and exposure
                // instead.
                if (lyContentRecommend.getChildCount() <= 0) {
                    Util.d(this, "selectTab: lyContentRecommend childCount = 1, requestRecommendPlateList");
                    requestRecommendPlateList();
                } else {
                    //更新所有Banner的曝光和点击数据
                    onResumeLayoutRecommend();
                }
                break;
            case 3:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                //发现
                scrollViewRecommend.setVisibility(View.INVISIBLE);
                lyContentFind.setVisibility(View.VISIBLE);
                if (radioButton4.getVisibility() == View.VISIBLE) {
                    scrollViewMine.setVisibility(View.INVISIBLE);
                }
                // The feed loads only while empty; returning to it shows the list already built.
                if (lyContentFind.getChildCount() <= 0) {
                    Util.d(this, "selectTab: lyContentFind childCount = 0, requestFindPlateList");
                    requestFindPlateList();
                }
                break;
            case 4:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
                scrollViewRecommend.setVisibility(View.INVISIBLE);
                lyContentFind.setVisibility(View.INVISIBLE);
                //我的
                scrollViewMine.setVisibility(View.VISIBLE);
                addMineViews();
                break;

        }
    }


    public List<Plate> getCollectAndRecentPlayPlateList() {
        // Builds a single plate with id 999999 and style 1 holding MyApplication's recent games,
        // which are also kept in gameListRecentPlay.
        List<Plate> plateList = new ArrayList<>();
        //最近在玩
        MyApplication myApplication = (MyApplication) getApplicationContext();
        gameListRecentPlay = myApplication.getGameListRecentPlay();
        Plate plate2 = new Plate();
        plate2.setId(999999L);
        plate2.setName("最近在玩");
        plate2.setPlateStyle(1);
        plate2.setGames(gameListRecentPlay);
        plateList.add(plate2);

        return plateList;
    }


    /**
     * Type 0 retries the recommend pane and 1 the feed; any other type does nothing on retry.
     */
    public void showNetErrorAndRetryDialog(int type) {
        MyDialogFragment dialog = MyDialogFragment.newInstance(-1);
        dialog.setTitle("网络异常");
        dialog.setMessage("请先检查您的设备网络连接是否正常，再点击重试!");
        dialog.setPositiveListener("重试", view -> {
            switch (type) {
                case 0:
                    requestRecommendPlateList();
                    break;
                case 1:
                    requestFindPlateList();
                    break;
            }
        });

        // The dialog is shown with state loss allowed and only while the activity is still alive,
        // because the request error can arrive after it has begun finishing.
        if (!isFinishing() && !isRestricted() && !isDestroyed()) {
            dialog.showAllowingStateLoss(getSupportFragmentManager(), "dialog");
        }
    }

    public void requestRecommendPlateList() {
        //子渠道
        String subChannel = JsonObjectLog.getSubChannel();
        long firstRunTime = MyApplication.getFirstRunTime();
        HttpMethods.getInstance(1).getRecommendAndRankingPlateList(0, subChannel, firstRunTime, new ProgressSubscriber<List<Plate>>(MainActivity.this, new SubscriberOnNextListener<List<Plate>>() {
            @Override
            public void onNext(List<Plate> plate) {
                // Ad ids are requested when neither ad platform id is set, even when the plate
                // list turns out empty.
                if (FuseAdManager.topOnAdId == null && FuseAdManager.groMoreAdId == null) { //从Server端获取广告位ID
                    requestAdId();
                }

                List<Plate> recommendPlate = Util.sortPlatesGames2(plate);
                // An empty list returns before any view is added, so the pane stays empty and the
                // next visit to tab 1 requests again.
                if (recommendPlate.size() <= 0) {
                    Util.d(this, "getRecommendAndRankingPlateList_推荐 onNext: plate == null,return!");
                    return;
                }

                //添加顶部搜索框页面
                addSearchView();

                //添加推荐Tab界面版块
                addRecommendPlateViews(recommendPlate);

                //监听一段时间后滚动停止到底插屏广告
                scrollViewRecommend.postDelayed(() -> scrollViewRecommend.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        View childView = scrollViewRecommend.getChildAt(0);
                        int contentHeight = childView.getHeight();
                        int scrollViewHeight = scrollViewRecommend.getHeight();
                        int scrollViewOffsetY = scrollViewRecommend.getScrollY();
                        boolean simpleSetting = MMKV.defaultMMKV().decodeBool("foundInsertScrollBtm", false);
                        // Bottom is reached when scroll offset plus view height reaches content
                        // height, such as 1200 plus 1800 against 3000; it also needs the
                        // foundInsertScrollBtm switch and a non-VIP user.
                        if (scrollViewOffsetY + scrollViewHeight >= contentHeight && !isScrollBtm && simpleSetting && !VipStateUtils.INSTANCE.isVip()) {
                            isScrollBtm = true;
                            InsertAdActivity.Companion.start(MainActivity.this, false, FuseAdManager.InsertADScrollBtm);
                        }
                    }
                }), 1000);

                // The first exposure report waits 2 seconds and runs only if the screen is resumed
                // and the pane visible.
                if (isResume && scrollViewRecommend.getVisibility() == View.VISIBLE) {
                    scrollViewRecommend.postDelayed(() -> exposureCheckAndReport_Recommend(), 2000);
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "requestRecommendPlateList onError: " + e);
                showNetErrorAndRetryDialog(0);
            }
        }, true, true));
    }

    GLLayout_SearchClassify glLayout_search;

    private void addSearchView() {
        // The search header is added before the plates so it sits at the top; the field is kept so
        // onVipStateChange can call hideVip.
        glLayout_search = new GLLayout_SearchClassify(MainActivity.this);
        lyContentRecommend.addView(glLayout_search);
    }

    View vipView;

    private void addVipView() {
        vipView = View.inflate(this, R.layout.layout_find_game_vip, null);
        lyContentRecommend.addView(vipView);
    }

    public void addRecommendPlateViews(List<Plate> recommendPlate) {
        // Adds one view per plate in list order, chosen by plateStyle; unknown styles are skipped
        // with no placeholder.
        View glLayout_baase;
        for (Plate plate : recommendPlate) {
            switch (plate.getPlateStyle()) {
                case 779:
                    //广告
                    glLayout_baase = new GLLayout_BannerAD(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 0:
                    glLayout_baase = new GLLayout_Gongge_6_Big(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 18:
                    glLayout_baase = new GLLayout_Gongge4_Big(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 10:
                    glLayout_baase = new GLLayout_Horizontal_Video(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 1:
                    glLayout_baase = new GLLayout_Vertical_List_Fixed(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 2:
                    glLayout_baase = new GLLayout_Banner(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 3:
                    glLayout_baase = new GLLayout_Horizontal_One_Big(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 4:
                    glLayout_baase = new GLLayout_SingleLine_5_Small(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                case 5:
                    glLayout_baase = new GLLayout_Gongge_8_Small(this, plate);
                    lyContentRecommend.addView(glLayout_baase);
                    break;
                default:
                    break;
            }
        }
    }


    public void requestAdId() {
        // Sends the package name, device ids, stored IP and the http.agent property; a non-null
        // reply is stored under adId before the ad SDK is initialised, so that initialisation can
        // read it.
        HttpMethods.getInstance(1).getAdId(getPackageName(), JsonObjectLog.getOaid(MainActivity.this), Util.getDeviceId(MainActivity.this), JsonObjectLog.getAndroidId(MainActivity.this),
                MMKV.defaultMMKV().decodeString("ip"), System.getProperty("http.agent"), new ProgressSubscriber<AdId>(MainActivity.this, new SubscriberOnNextListener<AdId>() {
                    @Override
                    public void onNext(AdId data) {
                        if (data != null) {
                            Util.e(MainActivity.this, "requestAdId AdPlate=" + data.getAdPlate());
                            // 记录广告平台账号ID到MMKV，并初始化广告SDK
                            MMKV.defaultMMKV().encode("adId", data);
                            FuseAdManager.getInstance().initAdSDK(MainActivity.this.getApplication());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, false));
    }

    public void requestFindPlateList() {
        // The static page number restarts at 0 for each fresh load of the feed.
        GLLayout_Vertical_VideoList.pageNum = 0;//重置
        //获取首刷接口freshTime，pageIndex，seed
        //第一次freshTime使用当前时间
        long freshTime = MMKV.defaultMMKV().decodeLong("freshTime", System.currentTimeMillis());
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex", 0);
        boolean isAddIndex = MMKV.defaultMMKV().decodeBool("isAddIndex", true);
        if (!isAddIndex) {
            pageIndex = pageIndex + 1;
            MMKV.defaultMMKV().encode("isAddIndex", true);
            MMKV.defaultMMKV().encode("pageIndex", pageIndex);
        }
        // A stored seed is reused; otherwise the application's random seed is sent.
        int seed = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication) getApplicationContext()).getRandomSeed());
        //子渠道
        String subChannel = JsonObjectLog.getSubChannel();
        // Keeps the index actually sent, so the reply advances from that value.
        int pageIndex_Last = pageIndex;
        HttpMethods.getInstance(1).getFindPagePlateVideos(subChannel, GLLayout_Vertical_VideoList.pageNum,
                GLLayout_Vertical_VideoList.pageSize, pageIndex, seed, freshTime, MyApplication.getFirstRunTime(), getPackageName(),
                true, new ProgressSubscriber<List<PlateVideo>>(MainActivity.this, new SubscriberOnNextListener<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> findPlateVideoList) {
                if (FuseAdManager.topOnAdId == null && FuseAdManager.groMoreAdId == null) { //从Server端获取广告位ID
                    requestAdId();
                }

                // An empty reply returns before any paging state changes, and the still-empty pane
                // retries on the next feed visit.
                if (findPlateVideoList.size() <= 0) {
                    Util.d(this, "requestFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }

                //添加视频列表
                addFindPlateViews(findPlateVideoList.get(0));

                //缓存整个接口返回的userDiscoverMd5
                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                //缓存每一页返回的freshTime，用做本地存储刷新后的执行
                if (findPlateVideoList.get(0).getLastPage()) {
                    GLLayout_Vertical_VideoList.pageNum = 0;
                    MMKV.defaultMMKV().encode("pageIndex", pageIndex_Last + 1);
                    MMKV.defaultMMKV().encode("isAddIndex", true);
                } else {
                    // New content means a newer server freshTime, or a changed digest; an empty
                    // stored digest on first run never counts, so then only freshTime can signal
                    // new content.
                    if (freshTime < findPlateVideoList.get(0).getFreshTime() || (!TextUtils.isEmpty(userDiscoverMd5) && !userDiscoverMd5.equals(findPlateVideoList.get(0).getUserDiscoverMd5()))) {
                        //有新内容
                        GLLayout_Vertical_VideoList.pageNum++;
                        MMKV.defaultMMKV().encode("pageIndex", pageIndex_Last + 1);
                        MMKV.defaultMMKV().encode("isAddIndex", true);
                    } else {
                        //无新内容
                        GLLayout_Vertical_VideoList.pageNum++;
                        // With no new content the index stays, and the false flag makes the next
                        // load bump it.
                        MMKV.defaultMMKV().encode("isAddIndex", false);
                    }
                }
                //缓存新userDiscoverMd5
                MMKV.defaultMMKV().encode("userDiscoverMd5", findPlateVideoList.get(0).getUserDiscoverMd5());
                MMKV.defaultMMKV().encode("freshTime", findPlateVideoList.get(0).getFreshTime().longValue());

                // Exposure is first reported after 500 ms if the screen is resumed and the feed
                // visible.
                if (isResume && lyContentFind.getVisibility() == View.VISIBLE) {
                    lyContentFind.postDelayed(() -> exposureCheckAndReport_Find(), 500);
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "requestFindPlateList onError: " + e);
                showNetErrorAndRetryDialog(1);
            }
        }, true, true));
    }

    public void addFindPlateViews(PlateVideo findPlateVideoList) {
        // Stored in mVerticalVideoList so onVipStateChange and onDestroy can reach the feed view.
        mVerticalVideoList = new GLLayout_Vertical_VideoList(this, findPlateVideoList);
        lyContentFind.addView(mVerticalVideoList);

    }

    public void onResumeLayoutRecommend() {
        // Acts only while the recommend pane is visible and filled: each banner ad resumes, then
        // exposure is reported.
        if (scrollViewRecommend.getVisibility() == View.VISIBLE) {
            if (lyContentRecommend.getChildCount() > 0) {
                int childCount = lyContentRecommend.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = lyContentRecommend.getChildAt(i);
                    if (childView instanceof GLLayout_BannerAD) {
                        ((GLLayout_BannerAD) childView).onResume();
                    }
                }
                //推荐Tab可见时，更新曝光
                exposureCheckAndReport_Recommend();
            }
        }
    }

    public void exposureCheckAndReport_Recommend() {
        int childCount = lyContentRecommend.getChildCount();
        Util.d("exposureReport", "lyContentRecommend.getChildCount(): " + childCount);
        StringBuilder expPlateIds = new StringBuilder();
        StringBuilder expGameIds = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View childView = lyContentRecommend.getChildAt(i);
            // Each GLLayout_Baase child returns a map from plate id to visible game ids, and only
            // its first entry is used.
            if (childView instanceof GLLayout_Baase) {
                //取出曝光的Game
                HashMap<Long, List<Integer>> map = ((GLLayout_Baase) childView).exposureJudgeExtractData();
                if (map != null && map.size() > 0) {
                    Iterator<Map.Entry<Long, List<Integer>>> iterator = map.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<Long, List<Integer>> entry = iterator.next();
                        Long plateId = entry.getKey();
                        List<Integer> gameIds = entry.getValue();
                        Util.d("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + gameIds.size());
                        // Ids are joined with a trailing comma, so plates 7 and 9 give "7,9,".
                        expPlateIds.append(plateId).append(",");
                        for (Integer gameId : gameIds) {
                            Util.d("exposureReport", "onScrollStop2Sec: game id: " + gameId);
                            expGameIds.append(gameId).append(",");
                        }
                    }
                }
            }
        }
        //游戏曝光上报至我方服务器
        GLLayout_Baase.exposureReport(this, "exp", expPlateIds.toString());
        GLLayout_Baase.exposureReport(this, "exg", expGameIds.toString());
    }

    public void onResumeLayoutFind() {
        // Resumes the video list only while the feed pane is visible and filled.
        if (lyContentFind.getVisibility() == View.VISIBLE) {
            if (lyContentFind.getChildCount() > 0) {
                int childCount = lyContentFind.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = lyContentFind.getChildAt(i);
                    if (childView instanceof GLLayout_Vertical_VideoList) {
                        ((GLLayout_Vertical_VideoList) childView).onResume();
                    }
                }
            }
        }
    }

    /**
     * Works like exposureCheckAndReport_Recommend over the feed pane, reporting item ids under
     * "exv" instead of "exg".
     */
    public void exposureCheckAndReport_Find() {
        int childCount = lyContentFind.getChildCount();
        Util.d("exposureReport", "lyContentFind.getChildCount(): " + childCount);
        StringBuilder expPlateIds = new StringBuilder();
        StringBuilder expGameIds = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View childView = lyContentFind.getChildAt(i);
            if (childView instanceof GLLayout_Baase) {
                //取出曝光的视频
                HashMap<Long, List<Integer>> map = ((GLLayout_Baase) childView).exposureJudgeExtractData();
                if (map != null && map.size() > 0) {
                    Iterator<Map.Entry<Long, List<Integer>>> iterator = map.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<Long, List<Integer>> entry = iterator.next();
                        Long plateId = entry.getKey();
                        List<Integer> gameIds = entry.getValue();
                        Util.d("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + gameIds.size());
                        expPlateIds.append(plateId).append(",");
                        for (Integer gameId : gameIds) {
                            Util.d("exposureReport", "onScrollStop2Sec: video id: " + gameId);
                            expGameIds.append(gameId).append(",");
                        }
                    }
                }
            }
        }
        //视频曝光上报至我方服务器
        GLLayout_Baase.exposureReport(this, "exp", expPlateIds.toString());
        GLLayout_Baase.exposureReport(this, "exv", expGameIds.toString());
    }

    //开启定位服务，
    private void startLocation() {
        // Called from the Timer thread in delayTask_2, so the network location call is posted to
        // the UI thread; codes 1 and 2 both trigger it and differ only in the log.
        int needUpdateLocationInfoFlag = needUpdateLocationInfo();
        if (needUpdateLocationInfoFlag == 1) {
            Util.d(this, "startLocation--needUpdateLocationInfo= "
                    + needUpdateLocationInfoFlag + ",还没有定位信息，启动网络定位");
            runOnUiThread(() -> NetUtil.networkLocation(MainActivity.this));
        } else if (needUpdateLocationInfoFlag == 2) {
            Util.d(this, "startLocation--needUpdateLocationInfo= "
                    + needUpdateLocationInfoFlag + ",上次定位信息已失效，启动网络定位");
            runOnUiThread(() -> NetUtil.networkLocation(MainActivity.this));
        }
    }

    //判断是否需要更新定位信息
    public int needUpdateLocationInfo() {

        // Returns 1 when the city is empty or the literal "null", 2 when the last location is over
        // 5 days old (432000000 ms), otherwise 0; a null city matches neither string and falls to
        // the time check.
        if ("".equals(MyApplication.getCurrentCity()) || "null".equals(MyApplication.getCurrentCity())) { //"null"个别手机获取的名字
            return 1;
        }

        // A missing time decodes as 0, so a known city with no stored time counts as stale.
        long lastTime = MMKV.defaultMMKV().decodeLong("lastLocationTime", 0L);
        long now = System.currentTimeMillis();
        if (now - lastTime > 5 * 24 * 60 * 60 * 1000L) { //上一次定位时间距今超过5天
            return 2;
        }

        return 0;
    }

}
