package com.raldador.youzi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.EnterGameBean;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.ShowVipDialogBean;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.service.ScreenRecordService;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Game_Forum;
import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Hor;
import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Ver;
import com.raldador.youzi.view.GLLayout_RecMatrix_Banner;
import com.raldador.youzi.view.GLLayout_RecMatrix_Float;
import com.raldador.youzi.view.GLLayout_RecMatrix_InScreen;
import com.raldador.youzi.view.GLLayout_RecMatrix_Left;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList_InWeb;
import com.raldador.youzi.widget.FeedbackDialog;
import com.raldador.youzi.widget.SelectorDialog;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏页: plays the game of extra "gameJson" (started from "frid") in the X5 WebView. Around the
 * game it hosts the recommendation overlays, the in-game menu, the "more games" feed, the game
 * circle, and the feedback dialog on exit. Started again without extras it shows the game it
 * already runs (or the most recent one).
 */
public class WebActivity extends BaseActivity {

    private static final int REQUEST_RECORD = 1667;
    Game game;
    int frid;
    long startTime;
    WebView webView;
    FrameLayout overlayLayout;
    FrameLayout leftLayout;
    FrameLayout bottomLayout;
    FrameLayout pageLayout;
    /** Games of the in-game plates, for the menu's recommendations. */
    List<Game> recGames = new ArrayList<>();
    Plate backPlate;
    GLLayout_Game_Forum gameForum;
    boolean isExitPage;
    SelectorDialog selectorDialog = new SelectorDialog();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable vipOffer = () -> EventBus.getDefault().post(new ShowVipDialogBean());

    @Override
    public int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViewBefore() {
        setFullScreen();
        readGame(getIntent());
    }

    private boolean readGame(Intent intent) {
        String gameJson = intent.getStringExtra("gameJson");
        if (gameJson != null) {
            game = new Gson().fromJson(gameJson, Game.class);
            frid = intent.getIntExtra("frid", -1);
            return true;
        }
        // No game passed: back to the running game, else the most recent one.
        if (game == null) {
            List<Game> recent = ((MyApplication) getApplicationContext()).getGameListRecentPlay();
            if (!recent.isEmpty()) {
                game = recent.get(0);
            }
        }
        return false;
    }

    @Override
    public void initView() {
        if (game == null) {
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        overlayLayout = findViewById(R.id.overlayLayout);
        leftLayout = findViewById(R.id.leftLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        pageLayout = findViewById(R.id.pageLayout);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.btMenu).setOnClickListener(v -> showMenu());
        findViewById(R.id.btLeft).setOnClickListener(v ->
                leftLayout.setVisibility(leftLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        EventBus.getDefault().register(this);
        loadGame();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A game started from this page (frid = the current game) replaces the current one.
        if (readGame(intent)) {
            closePage();
            overlayLayout.removeAllViews();
            loadGame();
        }
    }

    private void loadGame() {
        MyApplication.setGameFrid(game.getGameId(), frid);
        ((MyApplication) getApplicationContext()).addRecentPlayGame(game);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.raldador.youzi.action.RefreshRecentPlayGameData"));
        // A game url without scheme is relative to the server.
        String url = game.getGame().getUrl();
        webView.loadUrl(url.contains("://") ? url : HttpMethods.getServerUrl() + url);
        requestRecPlates();
        // The home screen stops its interstitials; after showVipGameTime seconds in the game it offers VIP.
        EventBus.getDefault().post(new EnterGameBean());
        handler.removeCallbacks(vipOffer);
        handler.postDelayed(vipOffer, MMKV.defaultMMKV().decodeInt("showVipGameTime") * 1000L);
    }

    /**
     * The in-game plates (page 1 of the plate lists): the side matrix (15/2002/2003), the exit panel
     * (12/1002/1003), and the others as the banner, floating banner, full-screen and strip views.
     */
    private void requestRecPlates() {
        HttpMethods.getInstance(1).getRecommendAndRankingPlateList(1, JsonObjectLog.getSubChannel(), MyApplication.getFirstRunTime(), new ProgressSubscriber<List<Plate>>(this, new SubscriberOnNextListener<List<Plate>>() {
            @Override
            public void onNext(List<Plate> plates) {
                leftLayout.removeAllViews();
                bottomLayout.removeAllViews();
                recGames.clear();
                backPlate = null;
                for (Plate plate : plates) {
                    if (plate.getGames() == null) continue;
                    recGames.addAll(plate.getGames());
                    switch (plate.getPlateStyle()) {
                        case 15:
                        case 2002:
                        case 2003:
                            GLLayout_RecMatrix_Left left = new GLLayout_RecMatrix_Left(WebActivity.this, plate);
                            left.setData(plate, game);
                            leftLayout.addView(left);
                            break;
                        case 12:
                        case 1002:
                        case 1003:
                            backPlate = plate;
                            break;
                        case 13:
                            GLLayout_RecMatrix_Banner banner = new GLLayout_RecMatrix_Banner(WebActivity.this, plate);
                            banner.setData(plate, game);
                            bottomLayout.addView(banner);
                            break;
                        case 14:
                            bottomLayout.addView(new GLLayout_RecMatrix_Float(WebActivity.this, plate, game));
                            break;
                        case 16:
                            GLLayout_RecMatrix_InScreen inScreen = new GLLayout_RecMatrix_InScreen(WebActivity.this, plate);
                            inScreen.setData(plate, game);
                            overlayLayout.addView(inScreen);
                            break;
                        case 11:
                            GLLayout_RecMatrix_Back_Hor backHor = new GLLayout_RecMatrix_Back_Hor(WebActivity.this);
                            backHor.setData(plate, game);
                            bottomLayout.addView(backHor);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getRecommendAndRankingPlateList onError: " + e);
            }
        }, false, false));
    }

    private void showMenu() {
        selectorDialog.webSettingsDialog(null, findViewById(R.id.btMenu), this, game, recGames, id -> {
            switch (id) {
                case 0:
                    addShortcut();
                    break;
                case 1:
                    screenshot();
                    break;
                case 2:
                    switchRecording();
                    break;
                case 3:
                    showGameForum();
                    break;
                case 4:
                    showFeedback();
                    break;
                case 5:
                    exitGame();
                    break;
            }
        });
    }

    /** 添加到桌面: a pinned shortcut that starts the app with this game (SplashActivity reads "gameJson"). */
    private void addShortcut() {
        Intent intent = new Intent(this, SplashActivity.class).setAction(Intent.ACTION_MAIN).putExtra("gameJson", new Gson().toJson(game));
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "game" + game.getGameId()).setShortLabel(game.getGame().getName())
                .setIcon(IconCompat.createWithResource(this, R.mipmap.ic_launcher)).setIntent(intent).build();
        if (!ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)) {
            Util.toast("桌面不支持添加快捷方式");
        }
    }

    /** 截图: the game page as a PNG in the user's album. */
    private void screenshot() {
        View page = getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        Util.saveAlbum(this, bitmap, Bitmap.CompressFormat.PNG, 100, true);
    }

    /** 录屏: stops the recording in progress (ScreenRecordService keeps the video), else asks for the screen capture consent. */
    private void switchRecording() {
        if (!stopService(new Intent(this, ScreenRecordService.class))) {
            startActivityForResult(((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), REQUEST_RECORD);
        }
    }

    /** 游戏圈 over the game page. */
    private void showGameForum() {
        closePage();
        gameForum = new GLLayout_Game_Forum(this, null);
        pageLayout.addView(gameForum.createLayout());
        pageLayout.setVisibility(View.VISIBLE);
        gameForum.onResume();
    }

    /**
     * The exit page: the in-game "more games" feed with its strip of recent games, and the exit
     * matrix of the exit plate's games over it.
     */
    private void showExitPage() {
        pageLayout.removeAllViews();
        PlateVideo plateVideo = new PlateVideo();
        plateVideo.setVideos(new ArrayList<>());
        GLLayout_Vertical_VideoList_InWeb videoList = new GLLayout_Vertical_VideoList_InWeb(this, plateVideo);
        videoList.addRecentPlayPlateView();
        pageLayout.addView(videoList);
        if (backPlate != null) {
            GLLayout_RecMatrix_Back_Ver backVer = new GLLayout_RecMatrix_Back_Ver(this);
            backVer.setData(backPlate, game);
            pageLayout.addView(backVer);
        }
        pageLayout.setVisibility(View.VISIBLE);
        isExitPage = true;
        videoList.requestMoreFindPlateList();
    }

    private void showFeedback() {
        Intent intent = new Intent(this, FeedbackDialog.class);
        intent.putExtra("gid", String.valueOf(game.getGameId()));
        startActivity(intent);
    }

    /** Back closes the game circle, else shows the exit page; back on the exit page leaves. */
    @Override
    public void onBackPressed() {
        if (isExitPage) {
            exitGame();
        } else if (pageLayout.getVisibility() == View.VISIBLE) {
            closePage();
        } else {
            showExitPage();
        }
    }

    private void closePage() {
        if (gameForum != null) {
            gameForum.onStop();
            gameForum.onDestroy();
            gameForum = null;
        }
        pageLayout.removeAllViews();
        pageLayout.setVisibility(View.GONE);
        isExitPage = false;
    }

    /** Leaving the game asks for feedback on it. */
    private void exitGame() {
        showFeedback();
        finish();
    }

    /** A post read from the game circle returns its comment count (result 1666); the screen capture consent starts the recording. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1666 && data != null && gameForum != null) {
            gameForum.updateComment(data.getIntExtra("commentNum", 0), data.getIntExtra("position", 0));
        }
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            ContextCompat.startForegroundService(this, new Intent(this, ScreenRecordService.class)
                    .putExtra(ScreenRecordService.EXTRA_RESULT_CODE, resultCode).putExtra(ScreenRecordService.EXTRA_DATA, data));
        }
    }

    /** A post written from the game circle (PostActivity) joins its square. */
    @Subscribe
    public void onPost(PostBean postBean) {
        if (gameForum != null) {
            gameForum.addPost(postBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MMKV.defaultMMKV().encode("lastPageMode", 1);
        startTime = System.currentTimeMillis();
        if (webView != null) webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
        // The played seconds add up in the recent-played list.
        if (game != null) {
            game.setRecentPlayTime(game.getRecentPlayTime() + (System.currentTimeMillis() - startTime) / 1000);
            ((MyApplication) getApplicationContext()).addRecentPlayGame(game);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(vipOffer);
        stopService(new Intent(this, ScreenRecordService.class));
        if (pageLayout != null) closePage();
        EventBus.getDefault().unregister(this);
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
