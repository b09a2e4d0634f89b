/*
 * Shows a feed of game videos in a two-column staggered grid, with pull-to-refresh, load-more
 * paging and a draggable promotional float whose content comes from the server. When scrolling
 * goes idle, delayed handler messages run the follow-up work: after one second checkAndPlayVideo
 * picks the first almost fully visible item from position 1 and starts it muted through a payload
 * rebind of the adapter, and after two seconds the float slides back and exposure reports are
 * sent. Dragging or settling stops playback and cancels those pending messages. Paging position is
 * kept in MMKV keys plus the static pageNum, so refresh and load-more must read and update them
 * the same way. The adapter reads plateVideo's video list directly, so any append must be followed
 * by a matching insert notification.
 */
package com.raldador.youzi.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.HongBaoRoomActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.Ad;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.api.DownloadListener;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.youzi.widget.ZoomButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.yc.video.player.VideoPlayer;
import com.yc.videocache.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Extends the shared plate base class, whose plateVideo field holds the current list and whose
 * report helpers and isVisibleLocal are used throughout.
 */
public class GLLayout_Vertical_VideoList_InExamine extends GLLayout_Baase {
    /**
     * Item view types are matched against each item's styleType in getItemViewType, where a null
     * styleType counts as a video; the preload loops also compare against 0 and 3 directly instead
     * of using these names.
     */
    public static final int ItemViewTypeVideo = 0;
    public static final int ItemViewTypeHead = 1;
    public static final int ItemViewTypeNull = 2;
    public static final int ItemViewTypeAd = 3;

    public static final int ItemViewTypeAdFlow = 4;
    Context context;
    RecyclerView recyclerView;

    RelativeLayout findSwipeRefreshLayout;
    LinearLayout findBottomLayout;
    CollapsingToolbarLayout appBarLayout;
    SwipeRefreshLayout swipeRefreshLayout;

    GLLayout_SingleLine_4_Big plateView;
    ProvinceAdapter provinceAdapter;

    /**
     * pageSize is sent with every feed request; pageNum is static, so every instance of this class
     * shares one page cursor, which is reset to 0 on refresh and after a last page.
     */
    public static int pageSize = 10;
    public static int pageNum = 0;

    TextView backToTop;

    ConstraintLayout actLayout;
    ImageView actImg;
    ImageView close;

    /**
     * Set at creation and after each automatic reload; onResume compares it with the current time
     * to decide whether the feed is stale.
     */
    public long inTime;
    BroadcastReceiver stopPlayReceiver;
    public static final String StopVerticalVideoPlay = "com.raldador.youzi.action.StopVerticalVideoPlay";

    /**
     * Handler message codes; eventExposureCR is a fifth code, kept as an instance field, that
     * triggers the float restore and the exposure pass.
     */
    static final int Msg_CheckAndPlayVideo = 1;
    static final int Msg_StopVideoPlay = 2;
    static final int Msg_HideBottomLayout = 3;

    int eventExposureCR = 5;

    public GLLayout_Vertical_VideoList_InExamine(Context context, PlateVideo plateVideo) {
        super(context, plateVideo);
    }

    /**
     * Adapter position of the item that should be playing, or -1 when none; payload rebinds
     * compare each bound position against it to decide between start and release.
     */
    int playVideoPosition = -1 ;
    /**
     * Set once a move passes the 10 px threshold, so ACTION_UP can tell a drag from a tap; it is
     * cleared only when that drag ends.
     */
    private boolean hasMoved = false;
    /**
     * Neither list is cleared anywhere in this class, so each game is reported at most once for
     * exposure and once for the first click during the life of this view, refreshes included.
     */
    private ArrayList<Integer> exposureGameIds = new ArrayList<>(); //已上报过曝光的游戏
    private ArrayList<Integer> operateGameIds = new ArrayList<>(); //已上报过点击的游戏

    /**
     * Holds the promotion only once setActInfo has decided to show it; while it is null, taps on
     * the float are ignored.
     */
    private ActPopularize actPopularize;

    /**
     * Runs the delayed scroll follow-ups; because the jobs are queued messages, the drag branch of
     * the scroll listener can cancel a pending play or exposure pass with removeMessages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == Msg_CheckAndPlayVideo){
                checkAndPlayVideo();
            }
            else if (msg.what == Msg_StopVideoPlay){
                provinceAdapter.stopVideoPlay();
            }
            else if (msg.what == eventExposureCR){
                // The float is restored before reporting, so it comes back after the two-second
                // idle delay even if the report throws inside its own try block.
                showFloatView();
                exposureCheckAndReport();
            }
            else if (msg.what == Msg_HideBottomLayout){
                // Hides the load-more footer; the scroll listener only starts another load while
                // the footer is GONE, so this also re-enables paging.
                findBottomLayout.setVisibility(GONE);
            }
        }
    };

    /**
     * Inflates the layout, wires the refresh, touch, scroll, fling and local-broadcast listeners,
     * installs a two-column adapter over plateVideo, records inTime and then asks the server for
     * the promotion.
     */
    @Override
    void createLayout(Context context, PlateVideo plateVideo) {
        this.context = context;

        View view = View.inflate(context, R.layout.layout_plate_vertical_video_list, null);
        findSwipeRefreshLayout = view.findViewById(R.id.findSwipeRefreshLayout);
        findBottomLayout = view.findViewById(R.id.findBottomLayout);
        appBarLayout = view.findViewById(R.id.appbar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Caps fling speed at 4000 through the Util helper so fast flicks do not skip past items
        // before the idle play check runs.
        Util.setMaxFlingVelocity(recyclerView,4000);
        // With no item animator, the range inserts from load-more and the payload changes used for
        // playback are applied without animation.
        recyclerView.setItemAnimator(null);

        backToTop = view.findViewById(R.id.backToTop);
        actLayout = view.findViewById(R.id.actLayout);
        actImg = view.findViewById(R.id.actImg);
        close = view.findViewById(R.id.close);

        swipeRefreshLayout.setOnRefreshListener(this::reLoadFindPlateList);
        // DOWN records the raw touch point and stops the list from stealing the gesture; MOVE
        // beyond 10 px on either axis turns the gesture into a drag that centres the float under
        // the finger; UP either docks the float after a drag or treats the gesture as a tap.
        actLayout.setOnTouchListener(new OnTouchListener() {
            float rawY = 0;
            float rawX = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        rawY = event.getRawY();
                        rawX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                        recyclerView.requestDisallowInterceptTouchEvent(false);

                        if (hasMoved) {
                            hasMoved = false;
                            // Forcing isShowFloat to true makes sure hideFloatView does not return
                            // early, so a dragged float always ends docked half-hidden at the
                            // nearer screen edge.
                            isShowFloat = true;
                            hideFloatView();
                        } else {
                            onClickActLayout();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        // Example: a DOWN at (100,100) and a MOVE at (105,112) gives dy 12, which
                        // is more than 10, so the gesture becomes a drag; a MOVE at (105,108)
                        // stays a tap.
                        if (Math.abs(event.getRawY() - rawY) > 10 || Math.abs(event.getRawX() - rawX) > 10) {
                            hasMoved = true;
                            // Subtracting half the height and width centres the float on the
                            // finger's raw screen position.
                            actLayout.setY(event.getRawY() - actLayout.getHeight() / 2);
                            actLayout.setX(event.getRawX() - actLayout.getWidth() / 2);
                        }
                }
                // Consuming every event keeps the whole gesture on the float, so UP is always
                // delivered here.
                return true;
            }
        });
        // Idle schedules the play check at one second and the exposure pass at two seconds;
        // dragging or settling stops playback at once and cancels both, so only a list that stays
        // still long enough triggers them.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView metadataRecyclerView, int newState) {
                super.onScrollStateChanged(metadataRecyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Message msg = Message.obtain();
                    msg.what = GLLayout_Vertical_VideoList_InExamine.Msg_CheckAndPlayVideo;
                    handler.sendMessageDelayed(msg,1000);

                    msg = Message.obtain();
                    msg.what = eventExposureCR;
                    handler.sendMessageDelayed(msg,2000);

                    // The GONE check lets only one load-more request run at a time: the footer
                    // stays visible until success hides it after 500 ms or an error hides it
                    // immediately.
                    if (Util.isSlideToBottom(metadataRecyclerView)) {
                        if (findBottomLayout.getVisibility() == GONE){
                            findBottomLayout.setVisibility(VISIBLE);
                            requestMoreFindPlateList();
                        }
                    }
                }
                else if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING){
                    // Sent as a message rather than called directly, so the stop runs through the
                    // same handler queue as the play check it is cancelling.
                    handler.sendEmptyMessage(Msg_StopVideoPlay);
                    handler.removeMessages(Msg_CheckAndPlayVideo);
                    handler.removeMessages(eventExposureCR);
                }
            }
        });
        // Positive velocityY (moving toward later items) tucks the float away and negative
        // velocityY brings it back; returning false lets the list still perform its normal fling.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (velocityY > 0)
                    hideFloatView();
                else
                    showFloatView();
                return false;
            }
        });


        // Two vertical columns; a staggered grid is used, so the order of attached children does
        // not follow adapter positions strictly.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        provinceAdapter = new ProvinceAdapter(context);
        recyclerView.setAdapter(provinceAdapter);

        // The inflated tree becomes this layout's only child added here; the app bar may later
        // receive the recent-play row.
        this.addView(view);

        /*
         * 接收广播,停止视频播放
         * */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(this.StopVerticalVideoPlay);
        // Lets other components stop the current video through a local broadcast with the
        // StopVerticalVideoPlay action; onDestroy unregisters it.
        stopPlayReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(StopVerticalVideoPlay)) {
                    provinceAdapter.stopVideoPlay();
                }
            }

        };
        LocalBroadcastManager.getInstance(context).registerReceiver(stopPlayReceiver, intentFilter);

        inTime = System.currentTimeMillis();

        getPopularize();
    }

    /**
     * Requests promotions for slot 3 with the first-run time and uses only the first entry; an
     * empty list, a null first entry or an error hides the float.
     */
    private void getPopularize() {
        HttpMethods.getInstance(1).getPopularize(3, MyApplication.getFirstRunTime(), new ProgressSubscriber<>(context, new SubscriberOnNextListener<List<ActPopularize>>() {
                    @Override
                    public void onNext(List<ActPopularize> actPopularizeList) {
                        if (actPopularizeList != null && actPopularizeList.size() > 0)
                        {
                            ActPopularize actPopularize = actPopularizeList.get(0);
                            if (actPopularize != null)
                            {
                                setActInfo(actPopularize);
                            }else{
                                actLayout.setVisibility(GONE);
                            }
                        }else{
                            actLayout.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        actLayout.setVisibility(GONE);
                    }
                }, false, false));
    }

    /**
     * Decides whether the promotion may show, using the time and count of its last showing stored
     * in MMKV under keys that end with the promotion id. Rule 1 hides it if it was already shown
     * today, rule 2 hides it if it was ever shown, and rule 3 returns without changing visibility
     * when the first-run time is unknown or falls on today.
     */
    private void setActInfo(ActPopularize actPopularize) {
        long addTime = MMKV.defaultMMKV().getLong("actPopularize_3_" + actPopularize.getId(), 0);
        if (actPopularize.getRule() == 1) {
            if (Util.isToday(addTime)) {
                actLayout.setVisibility(GONE);
                return;
            }
        }
        else if (actPopularize.getRule() == 2) {
            if (addTime > 0){
                actLayout.setVisibility(GONE);
                return;
            }
        }
        else if (actPopularize.getRule() == 3) {
            long firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", 0);
            if (firstRunTime <= 0 || Util.isToday(firstRunTime))
                return;
        }
        // The count is read only when the last showing was today; otherwise it starts at 0, which
        // makes dialogLimit a per-day cap.
        int account = 0;
        if (Util.isToday(addTime)) {
            account = MMKV.defaultMMKV().getInt("actPopularize_account_3_" + actPopularize.getId(), 0);
        }
        // A limit of 0 or less means no cap. Example: limit 2 and two showings today gives account
        // 2 >= 2, so the float is hidden; the next day account reads as 0, the float shows and 1
        // is stored.
        if (actPopularize.getDialogLimit() > 0 && account >= actPopularize.getDialogLimit()) {
            actLayout.setVisibility(GONE);
        }
        else {
            exposureReport(context, "exp", "3100000084000000",String.valueOf(actPopularize.getId()));
            actLayout.setVisibility(VISIBLE);
            this.actPopularize = actPopularize;

            // Time and count are written before the image loads, so a showing counts even if the
            // picture later fails.
            MMKV.defaultMMKV().encode("actPopularize_3_" + actPopularize.getId(), System.currentTimeMillis());
            MMKV.defaultMMKV().encode("actPopularize_account_3_" + actPopularize.getId(),(account + 1));
            // The listener scales the picture down to fit a 100 dp box while keeping its aspect
            // ratio, sizing by the longer side. Example at density 3: the box is 300 px, and a
            // 600x400 image becomes h = 400*300/600 = 200 and w = 300; integer division truncates.
            Glide.with(this)
                    .load("http://cdn.media-host.example/" + actPopularize.getPicture())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, and the float
                            // stays visible without a picture.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            int w = resource.getIntrinsicWidth();
                            int h = resource.getIntrinsicHeight();
                            int dW = dip2px(100f);
                            int dH = dip2px(100f);
                            if (w > h) {
                                if (w > dW) {
                                    h = h * dW / w;
                                    w = dW;
                                }
                            }
                            else {
                                if (h > dH) {
                                    w = w * dH / h;
                                    h = dH;
                                }
                            }

                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, h);
                            actImg.setLayoutParams(layoutParams);
                            actImg.setImageDrawable(resource);
                            // Returning false lets Glide also deliver the drawable to actImg,
                            // after the layout params above have been set.
                            return false;
                        }
                    }).into(actImg);

            // The close button reports the close and hides the float for the session; the stored
            // count is not changed by closing.
            if (actPopularize.isCloseButton()) {
                close.setOnClickListener(v -> {
                    operationReport(context, "expo", "3100000085000000",String.valueOf(actPopularize.getId()));
                    actLayout.setVisibility(GONE);
                });
                close.setVisibility(VISIBLE);
            }
            else {
                close.setVisibility(GONE);
            }
        }
    }

    /**
     * Converts dp to px by multiplying by screen density, and adding 0.5 before the int cast
     * rounds positive values to the nearest pixel; example: 100 dp at density 1.5 gives 150.5,
     * which becomes 150.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Jump type 0 fetches the game and launches it, type 1 opens the web page and type 2 opens the
     * third-party offer wall only when the stored isXW flag is true; any other type does nothing.
     * For types 0 to 2, isClickClose hides the float after the click.
     */
    private void onClickActLayout() {
        if (actPopularize == null)
            return;

        if (actPopularize.getJumpType() == 0)
        {
            operationReport(context, "expo", "3100000084000000",String.valueOf(actPopularize.getId()));

            getGame(actPopularize.getGameId());

            if (actPopularize.isClickClose()) {
                actLayout.setVisibility(GONE);
            }
        }
        else if (actPopularize.getJumpType() == 1)
        {
            operationReport(context, "expo", "3100000084000000",String.valueOf(actPopularize.getId()));

            Intent intent = new Intent(context, WebComActivity.class);
            // The success URL is preferred; if both URLs are empty, the intent starts
            // WebComActivity without a PageUrl extra.
            if (!TextUtils.isEmpty(actPopularize.getJumpSuccessUrl())) {
                intent.putExtra("PageUrl", actPopularize.getJumpSuccessUrl());
            }
            else if (!TextUtils.isEmpty(actPopularize.getJumpFailUrl())){
                intent.putExtra("PageUrl", actPopularize.getJumpFailUrl());
            }
            context.startActivity(intent);

            if (actPopularize.isClickClose()) {
                actLayout.setVisibility(GONE);
            }
        }
        else if (actPopularize.getJumpType() == 2)
        {
            // When isXW is false, nothing is reported or opened, but the float can still be closed
            // by isClickClose below.
            if (MMKV.defaultMMKV().decodeBool("isXW", false)) {
                operationReport(context, "expo", "3100000084000000",String.valueOf(actPopularize.getId()));
                XWADPage.jumpToAD(new XWADPageConfig.Builder(JsonObjectLog.getUMID(context))
                        .pageType(0)
                        .msaOAID(JsonObjectLog.getOaid(context))
                        .build());
            }
            if (actPopularize.isClickClose()) {
                actLayout.setVisibility(GONE);
            }
            }
    }

    /**
     * Wraps the fetched DTO in a Game, sets the id from the DTO and launches it through
     * Util.startGame; request errors are ignored, so nothing is launched on failure.
     */
    public void getGame(int id) {
        HttpMethods.getInstance(1).getGameById(id,
                new ProgressSubscriber<>(context, new SubscriberOnNextListener<Game.GameDTO>() {
                    @Override
                    public void onNext(Game.GameDTO gameDTO) {
                        Game game = new Game();
                        game.setGame(gameDTO);
                        game.setGameId(gameDTO.getId());
                        Util.startGame(context, -1, game);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, false));
    }

    /**
     * After more than three minutes away (180000 ms) the feed reloads and the timer restarts;
     * otherwise, if the parent is visible, an exposure pass is scheduled after 100 ms. The
     * recent-play row, if present, is resumed in both cases.
     */
    public void onResume(){
        if (System.currentTimeMillis() - inTime > 1000 * 60 * 3){
            reLoadFindPlateList();
            inTime = System.currentTimeMillis();
        }
        else if (((ViewGroup)getParent()).getVisibility() == VISIBLE) {
            handler.sendEmptyMessageDelayed(eventExposureCR, 100);
        }

        if (plateView != null){
            plateView.onResume();
        }
    }

    /**
     * Forwards destroy to the recent-play row and unregisters the broadcast receiver; nulling the
     * field makes a second call skip the unregister.
     */
    public void onDestroy(){
        if (plateView != null){
            plateView.onDestroy();
        }
        if (stopPlayReceiver != null){
            LocalBroadcastManager.getInstance(context).unregisterReceiver(stopPlayReceiver);
            stopPlayReceiver = null;
        }
    }

    /*
    * 上拉加载更多
    * */
    public void requestMoreFindPlateList() {
        // Reads the paging cursor: freshTime defaults to now and seed defaults to the
        // application's seed, so a first load-more before any refresh still sends valid values.
        long freshTime = MMKV.defaultMMKV().decodeLong("freshTime",System.currentTimeMillis());
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex",0);
        int seed = MMKV.defaultMMKV().decodeInt("seed",((MyApplication)context.getApplicationContext()).getRandomSeed());
        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(), pageNum, pageSize, pageIndex, seed, freshTime, MyApplication.getFirstRunTime(), context.getPackageName(), false, new ProgressSubscriber<>(context, new SubscriberOnNextListener<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plateVideos) {
                // An empty response hides the footer and leaves pageNum unchanged, so the next
                // attempt asks for the same page.
                if (plateVideos.size() <= 0) {
                    findBottomLayout.setVisibility(GONE);
                    Util.d(this,"requestFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }

                // The old size is recorded before appending so that the inserted range starts
                // right after the existing items.
                int foreItemCount = plateVideo.getVideos().size();
                PlateVideo plate = plateVideos.get(0);

                // This is the live list the adapter reads, so appending to it changes the item
                // count immediately; the matching notifyItemRangeInserted comes below.
                List<PlateVideo.Video> videos = plateVideo.getVideos();
                videos.addAll(plate.getVideos());

                //下次分页刷新策略
                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5","");
                // Decides the next cursor. A last page resets pageNum and moves pageIndex on.
                // Otherwise, if the server's freshTime is not newer than the stored one and the
                // stored md5 is empty or unchanged, only pageNum advances and isAddIndex is set
                // false so the next refresh moves pageIndex on. If either has changed, both
                // advance. Example: stored 1000, server 1000, same md5, pageNum 2 becomes 3 and
                // pageIndex stays.
                if (plate.getLastPage()) {
                    pageNum = 0;
                    MMKV.defaultMMKV().encode("pageIndex",(pageIndex + 1));
                    MMKV.defaultMMKV().encode("isAddIndex",true);
                }
                else {
                    if (freshTime >= plate.getFreshTime()
                            && (TextUtils.isEmpty(userDiscoverMd5) || userDiscoverMd5.equals(plate.getUserDiscoverMd5()))){
                        pageNum++;
                        MMKV.defaultMMKV().encode("isAddIndex",false);
                    }
                    else {
                        pageNum++;
                        MMKV.defaultMMKV().encode("pageIndex",(pageIndex + 1));
                        MMKV.defaultMMKV().encode("isAddIndex",true);
                    }
                }
                // The server's md5 and freshTime are stored after the comparison, so they become
                // the baseline for the next request.
                MMKV.defaultMMKV().encode("userDiscoverMd5",plate.getUserDiscoverMd5());
                MMKV.defaultMMKV().encode("freshTime",plate.getFreshTime().longValue());

                // Example: 20 items before and 10 returned gives addItemCount 10, inserted
                // starting at position 20.
                int addItemCount = videos.size() - foreItemCount;
                // The returned plate takes over the merged list before it is handed to
                // refreshPlateVideo, so the earlier items stay in the feed.
                plate.setVideos(videos);
                refreshPlateVideo(plate);

                provinceAdapter.notifyItemRangeInserted(foreItemCount, addItemCount);

                // Waits 500 ms before hiding the footer, which holds off the next load-more
                // trigger for that long.
                handler.sendEmptyMessageDelayed(Msg_HideBottomLayout,500);
            }

            @Override
            public void onError(Throwable e) {
                findBottomLayout.setVisibility(GONE);
                Util.d(this,"requestFindPlateList onError: " + e);
            }
        }, false, true));
    }

    /*
     * 刷新
     * */
    public void reLoadFindPlateList() {
        // Resets the page cursor and draws a new seed from 0 to 99999, stored so that later
        // load-more requests page through the same ordering.
        pageNum = 0;
        int seed = new Random().nextInt(100000);
        MMKV.defaultMMKV().encode("seed",seed);
        long freshTime = MMKV.defaultMMKV().decodeLong("freshTime",System.currentTimeMillis());
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex",0);
        boolean isAddIndex = MMKV.defaultMMKV().decodeBool("isAddIndex",true);
        // If the last paging step left isAddIndex false, the refresh moves pageIndex on now, so it
        // asks for a different index instead of repeating content; example: pageIndex 4 with
        // isAddIndex false is sent as 5.
        if (!isAddIndex) {
            pageIndex = pageIndex + 1;
            MMKV.defaultMMKV().encode("isAddIndex",true);
            MMKV.defaultMMKV().encode("pageIndex",pageIndex);
        }

        // An effectively final copy is needed because the callback below uses it.
        int finalPageIndex = pageIndex;
        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(), pageNum, pageSize, pageIndex, seed, freshTime, MyApplication.getFirstRunTime(), context.getPackageName(), false, new ProgressSubscriber<>(context, new SubscriberOnNextListener<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plateVideos) {
                // The spinner is stopped first, so it also ends when the response is empty.
                swipeRefreshLayout.setRefreshing(false);
                if (plateVideos.size() <= 0) {
                    Util.d(this,"reLoadFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }

                refreshPlateVideo(null);

                PlateVideo plate = plateVideos.get(0);
                refreshPlateVideo(plate);

                //下次分页刷新策略
                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5","");
                // Same cursor rules as load-more, but based on the index actually sent with this
                // request.
                if (plate.getLastPage()) {
                    pageNum = 0;
                    MMKV.defaultMMKV().encode("pageIndex",(finalPageIndex + 1));
                    MMKV.defaultMMKV().encode("isAddIndex",true);
                }
                else {
                    if (freshTime >= plate.getFreshTime()
                            && (TextUtils.isEmpty(userDiscoverMd5) || userDiscoverMd5.equals(plate.getUserDiscoverMd5()))){
                        pageNum++;
                        MMKV.defaultMMKV().encode("isAddIndex",false);
                    }
                    else {
                        pageNum++;
                        MMKV.defaultMMKV().encode("pageIndex",(finalPageIndex + 1));
                        MMKV.defaultMMKV().encode("isAddIndex",true);
                    }
                }
                MMKV.defaultMMKV().encode("userDiscoverMd5",plate.getUserDiscoverMd5());
                MMKV.defaultMMKV().encode("freshTime",plate.getFreshTime().longValue());

                // Setting the adapter again makes the list drop its old views and bind everything
                // from the new plate, instead of using item-level notifications.
                recyclerView.setAdapter(provinceAdapter);
                // A short delay lets the new items lay out before the exposure pass measures their
                // visibility.
                handler.sendEmptyMessageDelayed(eventExposureCR, 100);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                Util.d(this,"reLoadFindPlateList onError: " + e);
            }
        }, false, true));
    }

    /**
     * Builds the recent-play row from Util's recent plate and adds it to the app bar; afterwards
     * onResume and onDestroy are forwarded to it.
     */
    private void addRecentPlayPlateView() {
        plateView = new GLLayout_SingleLine_4_Big(context,Util.getRecentPlayPlat(context));
        appBarLayout.addView(plateView);
    }

    /**
     * Items come straight from plateVideo's video list. Full binds set thumbnails, texts and click
     * handlers, while payload binds only start or release the player according to
     * playVideoPosition.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
        final Context context;

        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        /**
         * The payload 1 routes the rebind to the partial bind, which starts the player at
         * playVideoPosition.
         */
        public void playVideoByPosition() {
            this.notifyItemChanged(playVideoPosition,1);
        }

        /**
         * The position is cleared before notifying, so the rebind sees a mismatch and releases
         * that player; with no current position nothing is notified.
         */
        public void stopVideoPlay() {
            if (playVideoPosition != -1){
                int position = playVideoPosition;
                playVideoPosition = -1 ;
                this.notifyItemChanged(position,1);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the styleType as given; values outside 1 to 4 fall into the video branch of
            // onCreateViewHolder.
            Integer type = plateVideo.getVideos().get(position).getStyleType();
            if (type == null) {
                return ItemViewTypeVideo;
            } else {
                return type;
            }
        }

        @Override
        public GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ItemViewTypeHead){
                return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_head, parent, false));
            }
            else if (viewType == ItemViewTypeNull){
                return new NullViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_null, parent, false));
            }
            else if (viewType == ItemViewTypeAd){
                AdViewHolder adViewHolder = new AdViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_ad, parent, false));
                // Each video and ad holder gets its own controller, which later binds attach to
                // its player again.
                adViewHolder.setMyVideoController(new MyVideoController(context));
                return adViewHolder;
            }
            else if (viewType == ItemViewTypeAdFlow){
                AdFlowViewHolder adFlowViewHolder = new AdFlowViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_ad_flow, parent, false));
                return adFlowViewHolder;
            }
            else {
                VideoViewHolder videoViewHolder = new VideoViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list, parent, false));
                videoViewHolder.setMyVideoController(new MyVideoController(context));
                return videoViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a normal change or first bind, so the full bind runs;
            // any payload means a playback change only.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            }
            else {
                try {
                    if (holder instanceof GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.VideoViewHolder) {
                        GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.VideoViewHolder videoViewHolder = (GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.VideoViewHolder) holder;
                        //设置当前播放视频播放位置
                        if (position == playVideoPosition && !videoViewHolder.videoPlayer.isPlaying()) {
                            videoViewHolder.videoPlayer.setController(videoViewHolder.myVideoController);
                            videoViewHolder.myVideoController.setOnSingleTapListener(() -> {
                                // The bounds check covers a captured position that no longer
                                // exists after the list has been replaced.
                                if (position < plateVideo.getVideos().size())
                                    clickVideo(plateVideo.getVideos().get(position));
                            });
                            PreloadManager preloadManager = PreloadManager.getInstance(context);
                            //判断视频是否已经缓存，设置不同的URL
                            String proxyUrl = preloadManager.getPlayUrl("http://cdn.media-host.example/" + plateVideo.getVideos().get(position).getVideo().getVideoPath());
                            videoViewHolder.videoPlayer.setUrl(proxyUrl);
                            videoViewHolder.videoPlayer.setScreenScaleType(5);
                            videoViewHolder.videoPlayer.setLooping(true);
                            videoViewHolder.videoPlayer.start();
                            // Muting is applied right after start, so feed videos play silently.
                            videoViewHolder.videoPlayer.setMute(true);

                            //预加载后面三个视频
                            for (int i = 1; i <= 3; i++) {
                                int preloadPosition = position + i;
                                if (preloadPosition < getItemCount()) {
                                    //可能会有广告进行预加载
                                    Integer styleType = plateVideo.getVideos().get(preloadPosition).getStyleType();
                                    if (styleType == null || styleType == 0){
                                        preloadManager.addPreloadTask("http://cdn.media-host.example/" + plateVideo.getVideos().get(preloadPosition).getVideo().getVideoPath(), preloadPosition);
                                    }
                                    else if(plateVideo.getVideos().get(preloadPosition).getStyleType() == 3) {
                                        preloadManager.addPreloadTask("http://cdn.media-host.example/" + plateVideo.getVideos().get(preloadPosition).getAd().getMaterialVideo(), preloadPosition);
                                    }
                                }
                            }
                        }
                        else if (position != playVideoPosition) {
                            videoViewHolder.videoPlayer.release();
                        }
                        videoViewHolder.appName.setSelected(true);
                    }
                    else if (holder instanceof GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdViewHolder)
                    {
                        GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdViewHolder adViewHolder = (GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdViewHolder) holder;
                        // Ads also need a non-empty material video; without one the ad stays on
                        // its thumbnail even when chosen as the playing position.
                        if (position == playVideoPosition && !adViewHolder.videoPlayer.isPlaying()
                                && !TextUtils.isEmpty(plateVideo.getVideos().get(position).getAd().getMaterialVideo())) {
                            adViewHolder.videoPlayer.setController(adViewHolder.myVideoController);
                            adViewHolder.myVideoController.setOnSingleTapListener(() -> clickAd(plateVideo.getVideos().get(position).getVideoId(), plateVideo.getVideos().get(position).getAd()));

                            PreloadManager preloadManager = PreloadManager.getInstance(context);

                            //判断视频是否已经缓存，设置不同的URL
                            String proxyUrl = preloadManager.getPlayUrl("http://cdn.media-host.example/" + plateVideo.getVideos().get(position).getAd().getMaterialVideo());
                            adViewHolder.videoPlayer.setUrl(proxyUrl);
                            adViewHolder.videoPlayer.setScreenScaleType(5);
                            adViewHolder.videoPlayer.setLooping(true);
                            adViewHolder.videoPlayer.start();
                            adViewHolder.videoPlayer.setMute(true);

                            //预加载后面三个视频
                            for (int i = 1; i <= 3; i++) {
                                int preloadPosition = position + i;
                                if (preloadPosition < getItemCount()) {
                                    //可能会有广告进行预加载
                                    Integer styleType = plateVideo.getVideos().get(preloadPosition).getStyleType();
                                    if (styleType == null || styleType == 0){
                                        preloadManager.addPreloadTask("http://cdn.media-host.example/" + plateVideo.getVideos().get(preloadPosition).getVideo().getVideoPath(), preloadPosition);
                                    }
                                    else if(plateVideo.getVideos().get(preloadPosition).getStyleType() == 3) {
                                        preloadManager.addPreloadTask("http://cdn.media-host.example/" + plateVideo.getVideos().get(preloadPosition).getAd().getMaterialVideo(), preloadPosition);
                                    }
                                }
                            }
                        }
                        else if (position != playVideoPosition) {
                            adViewHolder.videoPlayer.release();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Full bind: sets thumbnails, texts and tap handlers for each holder type; playback is
         * left to the payload bind.
         */
        @Override
        public void onBindViewHolder(@NonNull GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder holder, int position) {
            try {
                if (holder instanceof GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.VideoViewHolder) {
                    GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.VideoViewHolder videoViewHolder = (GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.VideoViewHolder) holder;
                    videoViewHolder.videoPlayer.setController(videoViewHolder.myVideoController);

                    Util.glideLoadImage(context, plateVideo.getVideos().get(position).getVideo().getImagePath(), videoViewHolder.myVideoController.getThumb());
                    Util.glideLoadImage(context, plateVideo.getVideos().get(position).getVideo().getGame().getRoundIcon(), videoViewHolder.appIcon);
                    videoViewHolder.appName.setText(plateVideo.getVideos().get(position).getVideo().getGame().getName());
                    videoViewHolder.appName.setSelected(true);
                    int maxPlaying = plateVideo.getVideos().get(position).getVideo().getGame().getMaxPlaying();
                    int minPlaying = plateVideo.getVideos().get(position).getVideo().getGame().getMinPlaying();
                    // Picks a display count uniformly in [minPlaying, maxPlaying] from a Random
                    // built by Util from the application's seed; example: min 100 and max 200
                    // gives nextInt(101) + 100, so 100 to 200.
                    int num = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt((maxPlaying - minPlaying) + 1) + minPlaying;
                    videoViewHolder.appPlayNum.setText(String.format("\"%1$d人在玩\"", num));

                    // Tapping the video surface and tapping the play button both launch the game,
                    // with the same bounds check against a shrunken list.
                    videoViewHolder.myVideoController.setOnSingleTapListener(() -> {
                        if (position < plateVideo.getVideos().size())
                            clickVideo(plateVideo.getVideos().get(position));
                    });
                    videoViewHolder.appPlayButton.setOnClickListener(view -> {
                        if (position < plateVideo.getVideos().size())
                            clickVideo(plateVideo.getVideos().get(position));
                    });
                }
                else if (holder instanceof GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdViewHolder) {
                    GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdViewHolder adViewHolder = (GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdViewHolder) holder;
                    adViewHolder.videoPlayer.setController(adViewHolder.myVideoController);
                    Util.glideLoadImage(context, plateVideo.getVideos().get(position).getAd().getMaterialPicture(), adViewHolder.myVideoController.getThumb());
                    adViewHolder.myVideoController.setOnSingleTapListener(() -> clickAd(plateVideo.getVideos().get(position).getVideoId(), plateVideo.getVideos().get(position).getAd()));
                }
                else if (holder instanceof GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdFlowViewHolder) {
                    AdFlowViewHolder adFlowViewHolder = (GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.AdFlowViewHolder) holder;
                    // Takes the native ad id from the first provider and falls back to the second
                    // when the first is missing or empty; if both are empty, the request is still
                    // made with an empty id.
                    String ad_id = "";
                    if (FuseAdManager.topOnAdId == null)
                        ad_id = "";
                    else
                        ad_id = FuseAdManager.topOnAdId.getNativeAdFindPage();
                    if (TextUtils.isEmpty(ad_id)) {
                        if (FuseAdManager.groMoreAdId == null)
                            ad_id = "";
                        else
                            ad_id = FuseAdManager.groMoreAdId.getNativeAdFindPage();
                    }

                    String finalAd_id = ad_id;
                    // The context is cast to Activity, so this adapter must be created with an
                    // Activity context for flow-ad items.
                    FuseAdManager.getInstance().showNativeADFindPage(203, ad_id, (Activity) context, adFlowViewHolder.adContainer, new FuseAdManager.AdListener() {
                        String sceneId = FuseAdManager.NativeAdFindPage;
                        @Override
                        public void onAdShow() {
                            Util.adEventReport(context, "f", "o", -1, sceneId, finalAd_id);
                        }

                        @Override
                        public void onAdShow(String s) {
                            Util.adInfoReport(context, "f", "o", -1, s, sceneId, finalAd_id);
                        }

                        @Override
                        public void onAdSkip() {

                        }

                        @Override
                        public void onAdClose() {
                            adFlowViewHolder.adContainer.setVisibility(GONE);
                        }

                        @Override
                        public void onAdClick() {
                            Util.adEventReport(context, "f", "d", -1, sceneId, finalAd_id);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            Util.adEventReport(context, "f", "e", -1, sceneId, finalAd_id);
                        }

                        @Override
                        public void onError(String s, String s1, String s2) {
                            Util.adErrorReport(context, "f", "e", -1, s, sceneId, finalAd_id);
                        }

                        @Override
                        public void onLoadSuccess(View view) {
                            // A view that may already belong to another parent is detached first,
                            // because a view can only have one parent; the container is then
                            // emptied so it holds just this ad.
                            if (view == null) {
                                return;
                            }
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.removeView(view);
                            }
                            adFlowViewHolder.adContainer.setVisibility(View.VISIBLE);
                            adFlowViewHolder.adContainer.removeAllViews();
                            adFlowViewHolder.adContainer.addView(view);
                            adFlowViewHolder.adContainer.bringToFront();
                        }
                    });
                }
                else if (holder instanceof GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.HeadViewHolder) {
                    GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.HeadViewHolder headViewHolder = (GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.HeadViewHolder) holder;
                    // The header opens the red-packet room and reports the click under its own
                    // plate code.
                    headViewHolder.itemView.setOnClickListener(view -> {
                        context.startActivity(new Intent(context, HongBaoRoomActivity.class));
                        operationReport(context, "expo", "1901000089000000", null);
                    });
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Does nothing when the video, its inner video or its game is missing. Otherwise it stops
         * playback before launching the game, sends the plate and video click reports every time,
         * and sends the per-game click report only the first time that game is clicked.
         */
        public void clickVideo(PlateVideo.Video video) {
            if (video == null || video.getVideo() == null || video.getVideo().getGame() == null) {
                Util.d(this,"clickGame: null  == video, return！");
                return;
            }
            Game game = new Game();
            game.setGameId(video.getVideo().getGame().getId());
            game.setGame(video.getVideo().getGame());

            stopVideoPlay();

            Util.startGame(context, -1, game);

            operationReport(context, "expo", String.valueOf(plateVideo.getId()), null);
            operationReport(context, "exvo", String.valueOf(plateVideo.getId()), String.valueOf(game.getGameId()), String.valueOf(video.getVideoId()));

            if (!operateGameIds.contains(game.getGameId())){
                operateGameIds.add(game.getGameId());
                operationReport(context, "exro", String.valueOf(plateVideo.getId()), String.valueOf(game.getGameId()));
            }
        }

        /**
         * Type 0 opens the URL in a viewer, type 1 downloads an APK from it, and type 2 opens it
         * as a deep link when some activity can handle it and otherwise downloads the fallback
         * URL. Playback stops and reports are sent whatever the type.
         */
        public void clickAd(int videoId, Ad ad) {
            if (ad.getMaterialJumpType() == 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                context.startActivity(intent);
            } else if (ad.getMaterialJumpType() == 1) {
                startDownloadLatestApk(ad.getMaterialJumpUrl());
            } else if (ad.getMaterialJumpType() == 2) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                // MATCH_DEFAULT_ONLY limits the check to activities that startActivity with this
                // implicit intent could actually resolve.
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfoList != null && resolveInfoList.size() > 0) {
                    context.startActivity(intent);
                } else {
                    startDownloadLatestApk(ad.getStartFailedUrl());
                }
            }
            stopVideoPlay();

            operationReport(context, "expo", String.valueOf(plateVideo.getId()), null);
            // A game id of -1 marks the click as coming from an ad.
            operationReport(context, "exvo", String.valueOf(plateVideo.getId()), String.valueOf("-1"), String.valueOf(videoId));
        }

        /**
         * The file name is the URL tail from the last slash onward, slash included, and it is
         * appended to the external cache path. Example: ".../files/app.apk" saves to cache +
         * "/app.apk"; with no slash the fixed fallback name is used.
         */
        public void startDownloadLatestApk(String apkDownLoadUrl) {

            if (TextUtils.isEmpty(apkDownLoadUrl)) {
                Util.d(this,"startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }

            int index = apkDownLoadUrl.lastIndexOf("/");
            String appName = "未知应用";
            if (index > -1) {
                appName = apkDownLoadUrl.substring(index);
            }

            Util.toast("开始下载");
            HttpMethods.getInstance(3).download(apkDownLoadUrl, context.getExternalCacheDir().getAbsolutePath() + appName, new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(String path) {
                    // The downloaded file is passed straight to the installer once the download
                    // finishes.
                    Util.installApk(context,path);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFail(String error) {
                    Util.d(this, "startDownloadLatestApk onFail: " + error);
                    Util.toast("下载失败");
                }
            });
        }

        /**
         * The count equals the list size, so it must stay in step with the insert notifications
         * sent after appends.
         */
        @Override
        public int getItemCount() {
            return plateVideo.getVideos().size();
        }

        /**
         * Common base so one adapter can return every holder type.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the player and the game row for video items; its controller is set by
         * onCreateViewHolder, not by this constructor.
         */
        class VideoViewHolder extends GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder {
            VideoPlayer videoPlayer;
            ImageView appIcon;
            TextView appName, appPlayNum;
            ZoomButton appPlayButton;
            ProgressBar progressBar;
            MyVideoController myVideoController;

            public VideoViewHolder(View itemView) {
                super(itemView);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                appPlayButton.setText("秒玩");
                progressBar = itemView.findViewById(R.id.progressBarVideoLoad);
            }

            public MyVideoController getMyVideoController() {
                return myVideoController;
            }

            public void setMyVideoController(MyVideoController myVideoController) {
                this.myVideoController = myVideoController;
            }
        }

        /**
         * Holds the player for ad items; its controller is set by onCreateViewHolder, while the
         * title views are only looked up here.
         */
        class AdViewHolder extends GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder {
            VideoPlayer videoPlayer;
            ImageView adVideoThum;
            ProgressBar progressBar;
            MyVideoController myVideoController;
            TextView adTitle,adSubTitle;

            public AdViewHolder(View itemView) {
                super(itemView);
                adVideoThum = itemView.findViewById(R.id.adVideoThum);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                adTitle = itemView.findViewById(R.id.adTitle);
                adSubTitle = itemView.findViewById(R.id.adSubTitle);
                progressBar = itemView.findViewById(R.id.progressBarVideoLoad);
            }

            public MyVideoController getMyVideoController() {
                return myVideoController;
            }

            public void setMyVideoController(MyVideoController myVideoController) {
                this.myVideoController = myVideoController;
            }
        }

        /**
         * Holds the card that receives the native ad view after it loads.
         */
        class AdFlowViewHolder extends GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder {
            CardView adContainer;

            public AdFlowViewHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.adContainer);
            }
        }

        /**
         * Placeholder holder for items with styleType 2; it binds nothing.
         */
        class NullViewHolder extends GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder {
            public NullViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Header holder; its click handler is attached in the full bind.
         */
        class HeadViewHolder extends GLLayout_Vertical_VideoList_InExamine.ProvinceAdapter.MyViewHolder {
            ImageView headViewImage;
            public HeadViewHolder(View itemView) {
                super(itemView);
                headViewImage = itemView.findViewById(R.id.headViewImage);
            }
        }
    }

    /**
     * True while the float is fully shown; the guards in showFloatView and hideFloatView use it,
     * so repeated calls do not restart the animation.
     */
    private boolean isShowFloat = true;
    /**
     * Fades the float back to full opacity and slides it out from the edge over 700 ms, choosing
     * the left or right edge by comparing its X with half the screen width. Example: on a 1080 px
     * screen with a 300 px float on the left, translationX goes from -880 to -780; on the right it
     * goes from 100 to 0.
     */
    private void showFloatView() {
        if (isShowFloat)
            return;

        ObjectAnimator alphaAnimator = new ObjectAnimator();
        alphaAnimator = ObjectAnimator.ofFloat(actLayout,  "alpha", 1f);

        ObjectAnimator translationXAnimator = null;
        if (actLayout.getX() < getResources().getDisplayMetrics().widthPixels / 2) {
            translationXAnimator = ObjectAnimator.ofFloat(actLayout, "translationX", actLayout.getWidth() * 2 / 3 - getResources().getDisplayMetrics().widthPixels, actLayout.getWidth() - getResources().getDisplayMetrics().widthPixels);
        }
        else {
            translationXAnimator = ObjectAnimator.ofFloat(actLayout, "translationX", actLayout.getWidth() / 3, 0);
        }

        translationXAnimator.setDuration(700);
        alphaAnimator.setDuration(700);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, alphaAnimator);
        animatorSet.start();

        isShowFloat = true;
    }

    /**
     * Reverse of showFloatView: it fades to 0.7 and slides a third of the float past the nearer
     * edge; example: a 300 px float on the right moves from translationX 0 to 100.
     */
    private void hideFloatView() {
        if (!isShowFloat)
            return;

        ObjectAnimator alphaAnimator = new ObjectAnimator();
        alphaAnimator = ObjectAnimator.ofFloat(actLayout, "alpha", 0.7f);

        ObjectAnimator translationXAnimator = null;
        if (actLayout.getX() < getResources().getDisplayMetrics().widthPixels / 2) {
            translationXAnimator = ObjectAnimator.ofFloat(actLayout, "translationX", actLayout.getWidth() - getResources().getDisplayMetrics().widthPixels, actLayout.getWidth() * 2 / 3 - getResources().getDisplayMetrics().widthPixels);
        }
        else {
            translationXAnimator = ObjectAnimator.ofFloat(actLayout, "translationX", 0, actLayout.getWidth() / 3);
        }

        translationXAnimator.setDuration(700);
        alphaAnimator.setDuration(700);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, alphaAnimator);
        animatorSet.start();

        isShowFloat = false;
    }

    /**
     * Scans positions from 1 in adapter order, stops the current video and marks the first item at
     * least 99% visible as playing. Position 0 is never chosen. If the chosen item is neither a
     * video nor an ad, its payload bind does nothing, so no video plays.
     */
    public void checkAndPlayVideo() {
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            for (int i = 1 ; i < plateVideo.getVideos().size() ; i ++){
                View view = layoutManager.findViewByPosition(i);
                if (isVisibleLocal(view, 0.99f)){
                    provinceAdapter.stopVideoPlay();
                    playVideoPosition = i;
                    provinceAdapter.playVideoByPosition();
                    return;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gathers the visible videos for the plate (only the first map entry is used) and the games
     * not yet reported, then sends three comma-terminated id lists; example: videos 12 and 34 give
     * "12,34,".
     */
    public void exposureCheckAndReport(){
        try {
            StringBuilder plateIds = new StringBuilder();
            StringBuilder videoIds = new StringBuilder();

            StringBuilder gameIds = new StringBuilder();

            HashMap<Long,List<Integer>> map = exposureJudgeExtractData();
            if (map != null && map.size() > 0){
                int count = 0;
                for (Map.Entry<Long, List<Integer>> entry: map.entrySet()){
                    if (count == 0){
                        Long plateId = entry.getKey();
                        List<Integer> list = entry.getValue();
                        Util.d("exposureReport","onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + list.size());
                        plateIds.append(plateId).append(",");

                        for (Integer videoId: list){
                            Util.d("exposureReport","onScrollStop2Sec: video id: " + videoId);
                            videoIds.append(videoId).append(",");
                        }
                    }
                    count ++;
                }
            }

            List<Integer> gameIdList = exposureData();
            // Only games not yet in exposureGameIds are added, so scrolling back over the same
            // games sends an empty game list.
            for (int gameId : gameIdList) {
                if (!exposureGameIds.contains(gameId)) {
                    exposureGameIds.add(gameId);
                    gameIds.append(gameId).append(",");
                }
            }

            exposureReport(context,"exp",plateIds.toString());
            exposureReport(context,"exv",videoIds.toString());

            exposureReport(context,"exr",gameIds.toString());

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects the game ids of items at least 99% visible within a window of up to 10 positions,
     * starting at the first attached child and skipping position 0. Example: a first child at 0
     * with 30 items checks positions 1 to 10. Items with no inner video or with a game id of 0 or
     * less are left out.
     */
    public List<Integer> exposureData(){
        List<Integer> gameIds = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
            return null;

        View firstCompletelyVisibleView = layoutManager.getChildAt(0);
        if (firstCompletelyVisibleView == null)
            return null;

        int firstVisiblePosition = layoutManager.getPosition(firstCompletelyVisibleView);
        if (firstVisiblePosition == 0)
            firstVisiblePosition = 1 ;
        int length = 10;
        int lastVisibleItemPosition = Math.min(firstVisiblePosition + length, plateVideo.getVideos().size());

        for (int i = firstVisiblePosition ; i < lastVisibleItemPosition ; i ++){
            View view = layoutManager.findViewByPosition(i);
            if (isVisibleLocal(view, 0.99f)){
                Util.d("GLLayout_Baase",  "exposureAndUpload: " + i + " 可视");

                if (plateVideo.getVideos().get(i).getVideo() != null && plateVideo.getVideos().get(i).getVideo().getGame().getId() > 0) {
                    gameIds.add(plateVideo.getVideos().get(i).getVideo().getGame().getId());
                }
            }
        }

        return gameIds;
    }

    /**
     * Schedules a play check after 50 ms, reports the header exposure when the first attached
     * child is position 0, and returns a map from plate id to the visible video ids. The map is
     * empty when no item qualifies, and null is returned when there is no layout manager or no
     * attached child.
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        Util.d("GLLayout_Baase", "exposureAndUpload plateVideo name: " + plateVideo.getName());
        handler.sendEmptyMessageDelayed(Msg_CheckAndPlayVideo, 50);

        HashMap<Long, List<Integer>> map = new HashMap<>();
        List<Integer> videoIds = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
            return null;

        View firstCompletelyVisibleView = layoutManager.getChildAt(0);
        if (firstCompletelyVisibleView == null)
            return null;

        int firstVisiblePosition = layoutManager.getPosition(firstCompletelyVisibleView);
        if (firstVisiblePosition == 0) {
            //头部可见时上报头部曝光
            exposureReport(context, "exp", "1901000089000000");
            firstVisiblePosition = 1;
        }
        int length = 10;
        int lastVisibleItemPosition = Math.min(firstVisiblePosition + length, plateVideo.getVideos().size());

        for (int i = firstVisiblePosition ; i < lastVisibleItemPosition ; i ++){
            View view = layoutManager.findViewByPosition(i);
            if (isVisibleLocal(view, 0.99f)){
                Util.d("GLLayout_Baase",  "exposureAndUpload: " + i + " 可视");
                videoIds.add(plateVideo.getVideos().get(i).getVideoId());
            }
        }
        if (videoIds.size() > 0) {
            // The plate id is read as an int and widened to long to match the map's key type.
            map.put((long) plateVideo.getId().intValue(), videoIds);
        }
        return map;
    }

}
