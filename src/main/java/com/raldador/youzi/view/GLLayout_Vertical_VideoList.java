/*
 * Builds a feed page as a two-column staggered list of plate videos, with a VIP header item and a
 * rank card spliced into the list, and a draggable promotion badge loaded from the server. Scroll
 * state drives a Handler. When scrolling stops, a play check runs after one second and exposure
 * reporting after two. Dragging or settling cancels both and stops playback. checkAndPlayVideo
 * fills playVideoPosSet, which the adapter's payload bind reads to start or release each cell's
 * player. Paging uses the static pageNum together with MMKV keys (pageIndex, seed, freshTime,
 * userDiscoverMd5, isAddIndex) that refresh and load-more both read and write. The host must call
 * onResume and onDestroy; onDestroy unregisters the receiver that createLayout registers.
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
import android.util.Log;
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
import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.FindRankActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.adapter.FindRankAdapter;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.Ad;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.databinding.ItemFindRankBinding;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.api.DownloadListener;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.FindRankUtils;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.youzi.vip.VipActivity;
import com.raldador.youzi.widget.ZoomButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.yc.video.player.VideoPlayer;
import com.yc.videocache.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GLLayout_Vertical_VideoList extends GLLayout_Baase {
    /**
     * Any local broadcast with this action stops playback through the receiver registered at the
     * end of createLayout.
     */
    public static final String StopVerticalVideoPlay = "com.raldador.youzi.action.StopVerticalVideoPlay";
    CollapsingToolbarLayout appBarLayout;
    TextView backToTop;
    Context context;
    /**
     * Static, so every instance of this class shares one page cursor. Reloads and last pages reset
     * it to 0, and every other successful response increments it.
     */
    public static int pageNum = 0;
    /**
     * Sent unchanged as the page size in both the reload request and the load-more request.
     */
    public static int pageSize = 10;

    RecyclerView recyclerView;
    RelativeLayout findSwipeRefreshLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    ProvinceAdapter provinceAdapter;

    /**
     * Handler message codes. eventExposureCR (5) is a fourth code, and it differs from these three
     * so handleMessage can tell them apart.
     */
    final static int Msg_CheckAndPlayVideo = 1;
    final static int Msg_StopVideoPlay = 2;
    final static int Msg_HideBottomLayout = 3;

    //发现页数据加载指示布局
    LinearLayout findBottomLayout;

    /**
     * Used only as a Handler message code, for the delayed exposure check. It is not a count or a
     * rate.
     */
    int eventExposureCR = 5;

    // 处理视频播放检测、停止播放、曝光上报和隐藏底部加载布局的消息
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Msg_CheckAndPlayVideo) {
                checkAndPlayVideo();
            } else if (msg.what == Msg_HideBottomLayout) {
                findBottomLayout.setVisibility(View.GONE);
            } else if (msg.what == Msg_StopVideoPlay) {
                provinceAdapter.stopVideoPlay();
            } else if (msg.what == eventExposureCR) {
                showFloatView();
                exposureCheckAndReport();
            }
        }
    };

    // ItemView Type
    public static final int ItemViewTypeVideo = 0;
    /**
     * These values double as PlateVideo.Video styleType codes, because getItemViewType returns the
     * styleType unchanged (null becomes 0). createLayout inserts styleType 1 for the VIP head and
     * 5 for the rank card. A new type needs a matching value here and a branch in
     * onCreateViewHolder.
     */
    public static final int ItemViewTypeHead = 1;
    public static final int ItemViewTypeNull = 2;
    public static final int ItemViewTypeAd = 3;
    public static final int ItemViewTypeAdFlow = 4;
    public static final int ItemViewTypeRank = 5;

    // 记录当前播放视频位置的视频位置集合
    HashSet<Integer> playVideoPosSet = new HashSet<Integer>();

    ConstraintLayout actLayout;
    ImageView actImg, close;
    /**
     * Set by the touch listener once a move passes 10 px, and cleared on release. It decides
     * whether ACTION_UP counts as a drag or a tap.
     */
    private boolean hasMoved = false;
    /**
     * Game ids already reported as exposed during this view's life. exposureCheckAndReport reports
     * each game only the first time it becomes visible.
     */
    private ArrayList<Integer> exposureGameIds = new ArrayList<>();
    /**
     * Game ids already reported with the "exro" operation code. clickVideo sends that report once
     * per game during this view's life.
     */
    private ArrayList<Integer> operateGameIds = new ArrayList<>();
    /**
     * Flipped on every feed-ad bind so consecutive ad cells alternate between the two configured
     * ad ids.
     */
    private boolean switchAdId = false;
    private BroadcastReceiver stopPlayReceiver;
    public GLLayout_Vertical_VideoList(Context context, PlateVideo plateVideo){
        super(context, plateVideo);
    }

    /**
     * The recent-play block placed in the app bar. This view forwards onResume and onDestroy to
     * it.
     */
    GLLayout_SingleLine_4_Big plateView;
    /**
     * Becomes false when the user closes the VIP head. reLoadFindPlateList checks it, so a closed
     * head stays gone across reloads until createLayout runs again.
     */
    private boolean isShowVip = true;
    @Override
    void createLayout(Context context, PlateVideo video) {
        isShowVip = true;
        final List<PlateVideo.Video> videos = plateVideo.getVideos();
        // The VIP head (styleType 1) goes at index 0 only for non-VIP users while the show-VIP
        // switch is on. removeVip and the head's close button both rely on it being at index 0.
        if (isShowVip && !VipStateUtils.INSTANCE.isVip() && VipStateUtils.INSTANCE.getShowVip()) {
            PlateVideo.Video vip = new PlateVideo.Video();
            vip.setStyleType(1);
            videos.add(0, vip);
        }
        // findRankPos is stored one-based and defaults to 2, so pos defaults to 1. With a VIP head
        // present the list becomes [head, rank, v0, ...]. A stored 0 gives -1 and no rank card.
        // pos may equal the size, which appends the card at the end.
        int pos = MMKV.defaultMMKV().decodeInt("findRankPos", 2) - 1;//找到排序的位置
        if (pos >= 0 && pos <= videos.size()) {
            PlateVideo.Video video1 = new PlateVideo.Video();
            video1.setStyleType(5);
            videos.add(pos, video1);
        }
        // The list is written back and handed to refreshPlateVideo before the adapter exists, so
        // the adapter's first bind sees the inserted head and rank items.
        plateVideo.setVideos(videos);
        refreshPlateVideo(plateVideo);

        // Stored here, after the list is prepared. Methods that read this field, such as dip2px
        // and the request helpers, only work once this line has run.
        this.context = context;

        View inflate = View.inflate(context, R.layout.layout_plate_vertical_video_list, null);
        findSwipeRefreshLayout = inflate.findViewById(R.id.findSwipeRefreshLayout);
        findBottomLayout = inflate.findViewById(R.id.findBottomLayout);

        appBarLayout = inflate.findViewById(R.id.appbar);
        swipeRefreshLayout = inflate.findViewById(R.id.swipeRefreshLayout);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        // Caps the list's fling speed at 4000 through the Util helper, so a hard fling does not
        // race past cells before the play check can run.
        Util.setMaxFlingVelocity(recyclerView, 4000);
        // recycler view 改变不要播放动画,可以解决视频加载闪一下
        recyclerView.setItemAnimator(null);

        // 刷新
        swipeRefreshLayout.setOnRefreshListener(this::reLoadFindPlateList);

        //回到顶部
        backToTop = inflate.findViewById(R.id.backToTop);
        actLayout = inflate.findViewById(R.id.actLayout);
        actImg = inflate.findViewById(R.id.actImg);
        close = inflate.findViewById(R.id.close);

        // Distinguishes dragging the badge from tapping it. Each down and move event asks the list
        // not to intercept, so dragging the badge never scrolls the feed; the release hands touch
        // handling back to the list.
        actLayout.setOnTouchListener(new View.OnTouchListener() {

            float rawX = 0,rawY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        rawY = event.getRawY();
                        rawX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        // Moves of 10 px or less on both axes are treated as jitter. A finger that
                        // drifts 8 px and lifts still counts as a tap and opens the badge's
                        // target.
                        if(Math.abs(event.getRawY() - rawY)>10 || Math.abs(event.getRawX() - rawX)>10){
                            hasMoved = true;
                            // Centers the badge under the finger by subtracting half its height
                            // and width from the raw screen coordinates.
                            actLayout.setY(event.getRawY()-actLayout.getHeight()/2);
                            actLayout.setX(event.getRawX() - actLayout.getWidth()/2);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                        if(hasMoved){
                            hasMoved = false;
                            // Forcing the flag to true defeats hideFloatView's early return, so a
                            // drag release always runs the hide animation and docks the badge
                            // partly off the nearer edge.
                            isShowFloat = true;
                            hideFloatView();
                        }else {
                            onClickActLayout();
                        }
                        break;
                    default:
                }
                // Consuming every event keeps the whole gesture on the badge; returning false on
                // ACTION_DOWN would mean it receives no move or up events.
                return true;
            }
        });


        // recyclerview 滚动停止后,延迟1秒,判断播放
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 1s后视频位置计算
                    Message message = Message.obtain();
                    message.what = Msg_CheckAndPlayVideo;
                    handler.sendMessageDelayed(message, 1000);

                    // 2s后进行曝光事件收集
                    Message message1 = Message.obtain();
                    message1.what = eventExposureCR;
                    handler.sendMessageDelayed(message1, 2000);


                    // 滑动到底部 显示加载页面
                    if (Util.isSlideToBottom(recyclerView)) {
                        if (findBottomLayout.getVisibility() == View.GONE) {
                            findBottomLayout.setVisibility(View.VISIBLE);
                            requestMoreFindPlateList();
                        }
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 滚动时立即暂停视频
                    handler.sendEmptyMessage(Msg_StopVideoPlay);
                    // 滚动时,清除待执行的播放检测和曝光事件收集。
                    handler.removeMessages(Msg_CheckAndPlayVideo);
                    handler.removeMessages(eventExposureCR);
                }
            }

        });
        // A positive velocityY is a fling toward later items, which tucks the badge away; an
        // upward fling brings it back. Returning false lets RecyclerView perform its normal fling.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if(velocityY > 0){
                    hideFloatView();
                }else {
                    showFloatView();
                }
                return false;
            }
        });
        // Two vertical columns. Cells are placed by height, so adjacent adapter positions are not
        // always side by side.
        StaggeredGridLayoutManager appLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(appLayoutManager);
        provinceAdapter = new ProvinceAdapter(context);
        recyclerView.setAdapter(provinceAdapter);

        // The recent-play block is added to the app bar before the inflated page is attached to
        // this view.
        addRecentPlayPlateView();
        this.addView(inflate);
        // 收到停止播放广播时停止视频播放
        IntentFilter filter = new IntentFilter();
        filter.addAction(StopVerticalVideoPlay);
        // The receiver is kept in a field so onDestroy can unregister exactly this instance.
        LocalBroadcastManager.getInstance(context).registerReceiver(stopPlayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(StopVerticalVideoPlay)) {
                    provinceAdapter.stopVideoPlay();
                }
            }
        }, filter);
        // Starting point for onResume's three-minute check. Only onResume moves it forward
        // afterwards; pull-to-refresh does not.
        inTime = System.currentTimeMillis();
        getPopularize();
    }

    private void getPopularize() {
        // Asks for promotions of type 3. Only the first entry is used, and an empty list, a null
        // first entry or an error all hide the badge.
        HttpMethods.getInstance(1)
                .getPopularize(3, MyApplication.getFirstRunTime(), new ProgressSubscriber<>(context, new SubscriberOnNextListener<List<ActPopularize>>() {
                    @Override
                    public void onNext(List<ActPopularize> actPopularizes) {
                        if(actPopularizes == null || actPopularizes.size()<=0){
                            actLayout.setVisibility(View.GONE);
                        }else {
                            ActPopularize actPopularize = actPopularizes.get(0);
                            if(actPopularize != null){
                                setActInfo(actPopularize);
                            }else {
                                actLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        actLayout.setVisibility(View.GONE);
                    }
                }, false, false));
    }
    /**
     * Applies the display rules before showing the badge. Rule 1 shows it once per day, rule 2
     * once ever, and rule 3 never on the first-run day. Each rule reads the last-shown time stored
     * under a key made from the promotion id.
     */
    private void setActInfo(ActPopularize actPopularize) {
        long time = MMKV.defaultMMKV().getLong("actPopularize_3_" + actPopularize.getId(), 0);
        if(actPopularize.getRule() == 1 && Util.isToday(time)){//每天一次
            actLayout.setVisibility(View.GONE);
            return;
        }
        if(actPopularize.getRule() == 2 && time > 0){//只触发一次
            actLayout.setVisibility(View.GONE);
            return;
        }
        long firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", 0);
        // When first-run time is unknown or falls today, this returns without touching the badge's
        // visibility and without reporting or recording anything.
        if(actPopularize.getRule() == 3 && (firstRunTime <= 0 || Util.isToday(firstRunTime))){
            return;
        }
        //获取此show点累计次数
        int accountCount = 0;
        // The daily counter is read only when the last show was today, so it starts again at 0 on
        // a new day. Example: dialogLimit 3 and two shows today give count 2; it is shown and 3 is
        // stored, and the next call hides it. A limit of 0 means no cap.
        if(Util.isToday(time)) {
            accountCount = MMKV.defaultMMKV().getInt("actPopularize_account_3_" + actPopularize.getId(), 0);
        }
        if(actPopularize.getDialogLimit() > 0 && accountCount >= actPopularize.getDialogLimit()){
            actLayout.setVisibility(View.GONE);
            return;
        }
        exposureReport(context,"exp","3100000084000000",String.valueOf(actPopularize.getId()));

        actLayout.setVisibility(View.VISIBLE);
        this.actPopularize = actPopularize;
        // The show time and count are recorded before the image loads, so a failed image load
        // still uses up one of the day's shows.
        MMKV.defaultMMKV().encode("actPopularize_3_" + actPopularize.getId(), System.currentTimeMillis());
        MMKV.defaultMMKV().encode("actPopularize_account_3_" + actPopularize.getId(), accountCount + 1);//累计次数+1

        // Scales the picture to fit a 100 dp box while keeping its aspect ratio. At density 2 the
        // box is 200 px. A 400x100 image becomes 200x50. A 100x300 image becomes 66x200 after
        // integer division. A square 300x300 takes the height branch and becomes 200x200.
        Glide.with(this).load("http://cdn.example/"+actPopularize.getPicture()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                int maxWidth = dip2px(100);
                int maxHeight = dip2px(100);
                int resultW = intrinsicWidth;
                int resultH = intrinsicHeight;
                // 超出最大尺寸时按比例缩小
                if (intrinsicWidth > intrinsicHeight) {
                    if (intrinsicWidth > maxWidth) {
                        resultW = maxWidth;
                        resultH = (resultW * intrinsicHeight) / intrinsicWidth;
                    }
                } else if (intrinsicHeight > maxHeight) {
                    resultH = maxHeight;
                    resultW = (resultH * intrinsicWidth) / intrinsicHeight;
                }
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(resultW, resultH);
                actImg.setLayoutParams(layoutParams);
                actImg.setImageDrawable(resource);
                // Returning false leaves Glide free to finish the normal load into actImg after
                // the size and drawable are set here.
                return false;
            }
        }).into(actImg);
        // The X button hides the badge for this view only. It stores nothing, so the next refresh
        // of the promotion can show it again within the daily and limit rules.
        if(actPopularize.isCloseButton()){//是否展示X号按钮
            close.setOnClickListener(view -> {
                operationReport(context,"expo","3100000085000000",String.valueOf(actPopularize.getId()));
                actLayout.setVisibility(View.GONE);
            });
            close.setVisibility(View.VISIBLE);
        }else {
            close.setVisibility(View.GONE);
        }


    }

    /**
     * Multiplies by display density and adds 0.5 so the cast rounds to the nearest pixel. 100 dp
     * at density 2.75 gives 275.5, which becomes 275.
     */
    public int dip2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private ActPopularize actPopularize;
    /**
     * True while the badge is fully docked at an edge. showFloatView and hideFloatView each return
     * early when it already holds the state they would set.
     */
    private boolean isShowFloat = true;//判断是否显示或者隐藏浮动按钮
    /**
     * Dispatches on jumpType. 0 starts a game, 1 opens a web page (the success URL first, then the
     * fail URL, otherwise none), and 2 opens the ad page only when the isXW flag is set. Any other
     * value does nothing. Types 1 and 2 hide the badge afterwards when clickClose is set.
     */
    private void onClickActLayout() {
        if(actPopularize == null){
            return;
        }
        if(actPopularize.getJumpType() == 0){//游戏
            operationReport(context,"expo","3100000084000000",String.valueOf(actPopularize.getId()));
            getGame(actPopularize.getGameId());
            if (actPopularize.isClickClose()) {
                actLayout.setVisibility(View.GONE);
            }
        }else if(actPopularize.getJumpType() == 1){//后台配置的跳转位置
            operationReport(context,"expo","3100000084000000",String.valueOf(actPopularize.getId()));
            Intent intent = new Intent(context, WebComActivity.class);
            if(!TextUtils.isEmpty(actPopularize.getJumpSuccessUrl())){
                intent.putExtra("PageUrl", actPopularize.getJumpSuccessUrl());
            }else if(!TextUtils.isEmpty(actPopularize.getJumpFailUrl())){
                intent.putExtra("PageUrl", actPopularize.getJumpFailUrl());
            }
            context.startActivity(intent);
            if (actPopularize.isClickClose()) {
                actLayout.setVisibility(View.GONE);
            }
        }else if(actPopularize.getJumpType() == 2){//跳转广告页
            // Without the isXW flag neither the report nor the jump happens, but clickClose still
            // hides the badge below.
            if (MMKV.defaultMMKV().decodeBool("isXW", false)) {
                operationReport(context,"expo","3100000084000000",String.valueOf(actPopularize.getId()));
                XWADPageConfig adPageConfig = new XWADPageConfig.Builder(JsonObjectLog.getUMID(context))
                    .pageType(0)
                    .msaOAID(JsonObjectLog.getOaid(context))
                    .build();
                XWADPage.jumpToAD(adPageConfig);
            }
            if (actPopularize.isClickClose()) {
                actLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 展示浮窗动画
     */
    private void showFloatView() {
        if (isShowFloat) return;

        ObjectAnimator alpha = new ObjectAnimator();
        alpha = ObjectAnimator.ofFloat(actLayout, "alpha", 1f);

        //根据中心线判断吸边位置
        ObjectAnimator animator;
        // The side is chosen by comparing the badge's x with half the screen width. Because setX
        // in the drag handler also writes translationX, this animation replaces any horizontal
        // drag offset and snaps the badge to that side.
        if (actLayout.getX() < getResources().getDisplayMetrics().widthPixels / 2) {
            //靠左边
            animator = ObjectAnimator.ofFloat(actLayout, "translationX", actLayout.getWidth() * 2 / 3 - getResources().getDisplayMetrics().widthPixels, actLayout.getWidth() - getResources().getDisplayMetrics().widthPixels);
        } else {
            //靠右边
            animator = ObjectAnimator.ofFloat(actLayout, "translationX", actLayout.getWidth() / 3, 0);
        }
        animator.setDuration(700);
        alpha.setDuration(700);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, alpha);
        animatorSet.start();

        isShowFloat = true;
    }


    /**
     * 关闭浮窗动画
     */
    private void hideFloatView() {
        if (!isShowFloat) return;

        ObjectAnimator alpha = new ObjectAnimator();
        // Hiding also fades it to 70% opacity, so a tucked badge stays visible but dimmed.
        alpha = ObjectAnimator.ofFloat(actLayout, "alpha", 0.7f);

        //根据中心线判断吸边位置
        ObjectAnimator animator;
        if (actLayout.getX() < getResources().getDisplayMetrics().widthPixels / 2) {
            //靠左边
            animator = ObjectAnimator.ofFloat(actLayout, "translationX", actLayout.getWidth() - getResources().getDisplayMetrics().widthPixels, actLayout.getWidth() * 2 / 3 - getResources().getDisplayMetrics().widthPixels);
        } else {
            //靠右边
            animator = ObjectAnimator.ofFloat(actLayout, "translationX", 0, actLayout.getWidth() / 3);
        }
        animator.setDuration(700);
        alpha.setDuration(700);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, alpha);
        animatorSet.start();

        isShowFloat = false;
    }

    /**
     * 获取游戏
     *
     * @param gameId
     */
    public void getGame(int gameId) {
        // Wraps the fetched game DTO in a Game and starts it. Request errors are ignored, so a
        // failed lookup does nothing visible.
        HttpMethods.getInstance(1).getGameById(gameId, new ProgressSubscriber<>(context, new SubscriberOnNextListener<Game.GameDTO>() {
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



    public long inTime;
    public void onResume() {
        // After more than 180000 ms since the last baseline, the whole feed reloads and the
        // baseline resets. Otherwise only an exposure check is scheduled, and only when the parent
        // is visible. That branch requires this view to be attached to a ViewGroup parent.
        if (System.currentTimeMillis() - inTime > 3 * 60 * 1000) {
            reLoadFindPlateList();
            inTime = System.currentTimeMillis();
        }else {
            if (((ViewGroup) getParent()).getVisibility() == View.VISIBLE) {
                handler.sendEmptyMessageDelayed(eventExposureCR, 100);
            }
        }
        if(plateView != null){
            plateView.onResume();
        }
    }
    /**
     * Removes index 0 only when it is the VIP head (styleType 1). A list that starts with a video
     * or rank card is left alone.
     */
    public void removeVip() {
        if (plateVideo != null && plateVideo.getVideos() != null && plateVideo.getVideos().size() > 0) {
            if (plateVideo.getVideos().get(0).getStyleType() == 1) {
                plateVideo.getVideos().remove(0);
                provinceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The receiver field is nulled after unregistering, so a second call skips the unregister
     * step.
     */
    public void onDestroy() {
        if (stopPlayReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(stopPlayReceiver);
            stopPlayReceiver = null;
        }
        if(plateView != null){
            plateView.onDestroy();
        }
    }

    /**
     * 加载更多发现页数据
     */

    public void requestMoreFindPlateList() {
       // 发现页刷新标记，服务器判断刷新是否变化。
        long findLastRefreshFlag = MMKV.defaultMMKV().decodeLong("freshTime", System.currentTimeMillis());
        // Reads the same persisted paging state that reLoadFindPlateList wrote. freshTime defaults
        // to now, and seed defaults to the application's random seed when no refresh has stored
        // one yet.
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex",0);
        int seed = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication)context.getApplicationContext()).getRandomSeed());

        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(),pageNum, pageSize, pageIndex, seed, findLastRefreshFlag, MyApplication.getFirstRunTime(), context.getPackageName(),true, new ProgressSubscriber<>(context, new SubscriberOnNextListener<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plate) {
                // An empty response hides the loader, which also releases the bottom-of-list guard
                // so the next idle at the bottom can try again.
                if (plate.size() <= 0) {
                    findBottomLayout.setVisibility(View.GONE);
                    Util.d(this, "requestFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }
                // 记录列表中之前的数量
                int previousItemCount = plateVideo.getVideos().size();;
                PlateVideo plat = plate.get(0);
                List<PlateVideo.Video> videos = plateVideo.getVideos();
                // New items are appended to the live list the adapter reads. The VIP head and rank
                // card are not added again to later pages.
                videos.addAll(plat.getVideos());

                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                // 判断下一页
                if (plat.getLastPage()) {
                    // 最后一页,从第一页重新刷新，pageIndex往下增长
                    pageNum = 0;
                    MMKV.defaultMMKV().encode("pageIndex", pageIndex + 1);
                    MMKV.defaultMMKV().encode("isAddIndex", true);
                } else {
                    // 没有分完,两种情况
                    if (findLastRefreshFlag >= plat.getFreshTime() && (TextUtils.isEmpty(userDiscoverMd5)||userDiscoverMd5.equals(plat.getUserDiscoverMd5()))) {
                        //1. 只需要请求下一页的情况,用户池md5没有变化，包括，初始情况用户没有池md5情况。
                        pageNum++;
                        MMKV.defaultMMKV().encode("isAddIndex", false);
                    } else {
                        //2. 用户池md值发生变化，则按照随机版本重新加载 pageIndex 往下增长
                        pageNum++;
                        MMKV.defaultMMKV().encode("pageIndex", pageIndex + 1);
                        MMKV.defaultMMKV().encode("isAddIndex", true);
                    }
                }

                // Both values are overwritten after every successful page, so the next request
                // compares against this response.
                MMKV.defaultMMKV().encode("userDiscoverMd5", plat.getUserDiscoverMd5());
                MMKV.defaultMMKV().encode("freshTime", plat.getFreshTime().longValue());

                // 记录新增的数量
                int continueItemCount = videos.size() - previousItemCount;

                // The merged list is attached to the server's plate object and handed to
                // refreshPlateVideo. Example: 20 items before and 10 received notify an insert
                // starting at 20 with count 10, so existing cells are not rebound.
                plat.setVideos(videos);
                refreshPlateVideo(plat);
                provinceAdapter.notifyItemRangeInserted(previousItemCount, continueItemCount);

                // 500ms 后隐藏底部页面
                handler.sendEmptyMessageDelayed(Msg_HideBottomLayout, 500);
            }

            @Override
            public void onError(Throwable e) {
                // Hiding the loader on failure lets the next idle at the bottom retry the same
                // page.
                findBottomLayout.setVisibility(View.GONE);
                Util.d(this, "requestFindPlateList onError: " + e);
            }
        }, false, true));
    }

    /**
     * Starts a fresh pool. pageNum goes back to 0, and a new seed in 0..99999 is stored, which
     * later load-more calls reuse.
     */
    public void reLoadFindPlateList() {
        // 下拉刷新，从第零页开始请求数据，服务器会自动返回下一页
        pageNum = 0;
        // 种子每次刷新都是新的用户池
        int seed = new Random().nextInt(100_000);
        MMKV.defaultMMKV().encode("seed", seed); // 存入本次随机池种子
        // 发现页刷新标记，服务器判断刷新是否变化。
        long findLastRefreshFlag = MMKV.defaultMMKV().decodeLong("freshTime", System.currentTimeMillis());
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex",0);
        Boolean isAddIndex = MMKV.defaultMMKV().decodeBool("isAddIndex",true);
        // isAddIndex false means the last page advanced pageNum without moving pageIndex. Example:
        // stored pageIndex 4 with isAddIndex false makes this request use 5, and 5 and true are
        // saved right away.
        if(!isAddIndex){//上次没有增长的页码修正
            pageIndex++;
            MMKV.defaultMMKV().encode("isAddIndex",true);
            MMKV.defaultMMKV().encode("pageIndex", pageIndex);
        }
        // A copy is needed because the anonymous listener below can only capture an effectively
        // final local.
        int finalPageIndex = pageIndex;
        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(),pageNum, pageSize, pageIndex, seed, findLastRefreshFlag, MyApplication.getFirstRunTime(), context.getPackageName(),true, new ProgressSubscriber<>(context, new SubscriberOnNextListener<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plate) {
                // The spinner stops before the empty check, so an empty response still ends the
                // pull-to-refresh.
                swipeRefreshLayout.setRefreshing(false);
                if (plate.size() <= 0) {
                    Util.d(this, "reLoadFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }

                refreshPlateVideo(null);

                PlateVideo plat = plate.get(0);
                List<PlateVideo.Video> videos = plat.getVideos();

                // The VIP head comes back only while isShowVip is still true. Once the user closes
                // it in this view it stays closed across reloads.
                if (isShowVip && !VipStateUtils.INSTANCE.isVip() && VipStateUtils.INSTANCE.getShowVip()) {
                    PlateVideo.Video vip = new PlateVideo.Video();
                    vip.setStyleType(1);
                    videos.add(0, vip);
                }

                // The rank card is placed with the same one-based findRankPos rule as in
                // createLayout, counted after the VIP head.
                int pos = MMKV.defaultMMKV().decodeInt("findRankPos", 2) - 1;//找到排序的位置
                if (pos >= 0 && pos <= videos.size()) {
                    PlateVideo.Video video1 = new PlateVideo.Video();
                    video1.setStyleType(5);
                    videos.add(pos, video1);
                }
                plat.setVideos(videos);

                refreshPlateVideo(plat);

                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                // 判断下一页，
                if (plat.getLastPage()) {
                    // 最后一页,从第一页重新刷新
                    pageNum = 0;
                    // Uses the already adjusted index captured before the request, not a fresh
                    // MMKV read, so the correction above is counted once.
                    MMKV.defaultMMKV().encode("pageIndex", finalPageIndex+1);
                    MMKV.defaultMMKV().encode("isAddIndex", true);

                } else {
                    // 没有分完,两种情况
                    if (findLastRefreshFlag >= plat.getFreshTime() && (TextUtils.isEmpty(userDiscoverMd5)||userDiscoverMd5.equals(plat.getUserDiscoverMd5()))) {
                        //1. 只需要请求下一页的情况,用户池md5没有变化，包括，初始情况用户没有池md5情况。
                        pageNum++;
                        MMKV.defaultMMKV().encode("isAddIndex", false);
                    } else {
                        //2. 用户池md值发生变化，则按照随机版本重新加载
                        pageNum++;
                        MMKV.defaultMMKV().encode("pageIndex", finalPageIndex+1);
                        MMKV.defaultMMKV().encode("isAddIndex", true);
                    }
                }

                MMKV.defaultMMKV().encode("userDiscoverMd5", plat.getUserDiscoverMd5());
                MMKV.defaultMMKV().encode("freshTime", plat.getFreshTime().longValue());
                // Setting the same adapter again makes RecyclerView drop its current views and
                // bind every position again from the new list.
                recyclerView.setAdapter(provinceAdapter);

                // 触发一次曝光检测
                handler.sendEmptyMessageDelayed(eventExposureCR, 100);

            }
            @Override
                public void onError(Throwable e) {
                    swipeRefreshLayout.setRefreshing(false);
                Util.d(this, "reLoadFindPlateList onError: " + e);
            }
        }, false, true));
    }

    /**
     * 添加最近玩过板块
     */
    private void addRecentPlayPlateView() {
        // Builds the recent-play block from Util's recent-play data and adds it to the collapsing
        // toolbar above the list.
        plateView = new GLLayout_SingleLine_4_Big(context, Util.getRecentPlayPlat(context));
        appBarLayout.addView((View) plateView);
    }


    /**
     * 检测并播放视频
     */
    public void checkAndPlayVideo() {
        // Scans every adapter position from 0. findViewByPosition is null for positions not laid
        // out, and isVisibleLocal at 0.99 keeps only almost fully shown cells. The first two hits
        // in position order win: with 3, 4 and 5 fully visible the set becomes {3, 4}.
        try {
            playVideoPosSet.clear();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            for (int i = 0; i < plateVideo.getVideos().size(); i++) {
                View view = layoutManager.findViewByPosition(i);
                if (isVisibleLocal(view, 0.99f)) {
                    if (playVideoPosSet.size() >= 2)
                        break;
                    playVideoPosSet.add(i);
                }

            }
            Log.i("zlq set ", playVideoPosSet.toString());
            // Clearing first means positions dropped from the set get no notification here;
            // playback there was already stopped by the scroll handler's stopVideoPlay.
            provinceAdapter.playVideoByPosition();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void exposureCheckAndReport() {
        try {
            // Each builder collects ids joined with a trailing comma. Plate 12 with visible videos
            // 7 and 9 yields "12," and "7,9,". All three reports are sent even when a string is
            // empty.
            StringBuilder plateIdStringBuilder = new StringBuilder();
            StringBuilder videoIdStringBuilder = new StringBuilder();
            StringBuilder gameIdStringBuilder = new StringBuilder();
            // 曝光上传
            HashMap<Long, List<Integer>> plateVideoIdList = exposureJudgeExtractData();
            // 所有视频的每个plate的可视视频id
            if (plateVideoIdList != null && plateVideoIdList.size() > 0) {
                // 1个位置 plate的id

                for (Map.Entry<Long, List<Integer>> longListEntry : plateVideoIdList.entrySet()) {
                    Long plateId = longListEntry.getKey();
                    List<Integer> value = longListEntry.getValue();
                    Util.d("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + value.size());
                    // plate id
                    plateIdStringBuilder.append(plateId).append(",");
                    // 视频id
                    for (Integer videoId : value) {
                        Util.d("exposureReport", "onScrollStop2Sec: video id: " + videoId);
                        videoIdStringBuilder.append(videoId).append(",");
                    }
                }
            }

            List<Integer> gameIds = exposureData();
            // Only games not yet in exposureGameIds are appended, so scrolling back to a game
            // never reports it twice while this view lives.
            for (Integer gameId : gameIds) {
                if(!exposureGameIds.contains(gameId)){
                    exposureGameIds.add(gameId);
                    gameIdStringBuilder.append(gameId).append(",");
                }
            }

            exposureReport(context, "exp",plateIdStringBuilder.toString());
            exposureReport(context, "exv",videoIdStringBuilder.toString());
            exposureReport(context, "exr",gameIdStringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Collects game ids of nearly fully visible cells in a window of up to 10 positions, starting
     * at the position of the first attached child. Items without a video, or whose game id is not
     * positive, are skipped.
     */
    public List<Integer> exposureData() {
        List<Integer> gameIds = new ArrayList();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if( layoutManager ==null)
            return null;

        View view = layoutManager.getChildAt(0);
        if( view ==null)
            return null;

        int visiblePost = layoutManager.getPosition(view);
        // Position 0 is moved to 1, which leaves the first list item out of the scan.
        visiblePost = visiblePost == 0 ? 1 : visiblePost;
        // 取可视值后10个
        int visibleSize =  Math.min(visiblePost + 10,  plateVideo.getVideos().size());
        for (int index = visiblePost; index < visibleSize; ++index) {
            View viewByPosition = layoutManager.findViewByPosition(index);
            if (isVisibleLocal(viewByPosition, 0.99f)){
                Util.d("GLLayout_Baase", "exposureAndUpload: " + index + " 可视");
                // 可视视频加入列表
                if (plateVideo.getVideos().get(index).getVideo() != null && plateVideo.getVideos().get(index).getVideo().getGame().getId() > 0){
                    gameIds.add(plateVideo.getVideos().get(index).getVideo().getGame().getId());
                }
            }
        }

        return gameIds;
    }


    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        Util.d("GLLayout_Baase", "exposureAndUpload plateVideo name: " + plateVideo.getName());

        handler.sendEmptyMessageDelayed(Msg_CheckAndPlayVideo, 50);

        // plate
        HashMap<Long, List<Integer>> plateIdVideoIdList = new HashMap<>();
        List<Integer> videIdList = new ArrayList<>();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if( layoutManager ==null)
            return null;

        View view = layoutManager.getChildAt(0);
        if( view ==null)
            return null;

        int visiblePost = layoutManager.getPosition(view);

        // When the top item is in view, a separate fixed exposure code is reported, and the scan
        // then starts at 1 as in exposureData.
        if( visiblePost ==0){
            exposureReport(context, "exp","1901000089000000");
            visiblePost = 1;
        }

        // 取可视值后10个
        int visibleSize = Math.min(visiblePost + 10, plateVideo.getVideos().size());
        for (int index = visiblePost; index < visibleSize; ++index) {
            View viewByPosition = layoutManager.findViewByPosition(index);
            if (isVisibleLocal(viewByPosition, 0.99f)) {
                Util.d("GLLayout_Baase", "exposureAndUpload: " + index + " 可视");
                videIdList.add(plateVideo.getVideos().get(index).getVideoId());
            }
        }

        if (videIdList.size() > 0) {
            plateIdVideoIdList.put((long) plateVideo.getId(), videIdList);
        }
        return plateIdVideoIdList;
    }

    /**
     * 子混合视频列表
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {


        final Context context;

        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        /**
         * The payload 1 makes RecyclerView call the three-argument onBindViewHolder. That partial
         * bind only starts or releases players and leaves images and text alone.
         */
        public void playVideoByPosition() {
            if (playVideoPosSet == null || playVideoPosSet.size() == 0)
                return;
            for (Integer pos : playVideoPosSet) {
                notifyItemChanged(pos, 1);
            }
        }

        /**
         * When the partial binds run the set is already empty, so each notified video or ad cell
         * takes the release branch.
         */
        public void stopVideoPlay() {
            if (playVideoPosSet == null || playVideoPosSet.size() == 0)
                return;
            HashSet<Integer> clonePlayVideoPosSet = new HashSet<>(playVideoPosSet);
            playVideoPosSet.clear();
            // 不克隆会报异常 notifyItemChanged 执行再前结束播放，就会出现。
            // java.util.ConcurrentModificationException
            for (Integer pos : clonePlayVideoPosSet) {
                notifyItemChanged(pos, 1);
            }
        }

        @Override
        public int getItemCount() {
            return plateVideo.getVideos().size();
        }

        @Override
        public int getItemViewType(int position) {
            // A missing styleType is treated as an ordinary video cell.
            Integer styleType = plateVideo.getVideos().get(position).getStyleType();
            if (styleType == null)
                return ItemViewTypeVideo;
            return styleType.intValue();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any viewType without its own branch, including 0, gets a video cell. Video and ad
            // cells each get their own MyVideoController, because onBindViewHolder uses it without
            // a null check.
            if (viewType == ItemViewTypeHead) {
                // 返回headView
                return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_head, parent, false));
            } else if (viewType == ItemViewTypeNull) {
                // 返回空布局
                return new NullViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_null, parent, false));
            }else if (viewType == ItemViewTypeAd) {
                // 返回广告
                AdViewHolder adViewHolder = new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_ad, parent, false));
                adViewHolder.setMyVideoController(new MyVideoController(context));
                return adViewHolder;
            } else if (viewType == ItemViewTypeAdFlow) {
                // 返回信息流广告
                return new AdFlowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_ad_flow, parent, false));
            } else if (viewType == ItemViewTypeRank) {
                // 返回排行榜
                return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_rank, parent,false));
            } else {
                VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list, parent, false));
                videoViewHolder.setMyVideoController(new MyVideoController(context));
                return videoViewHolder;
            }
        }


        /**
         * For a cell in the play set that is not already playing, the partial bind attaches the
         * controller and tap handler, then starts a looping muted player on the preload-cache URL.
         * Cells outside the set are released. A cell that is in the set and already playing is
         * left as is.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
            // payloads 参数类型是 选择开始和暂停的播放位置有关。
            // 选择位置变化,开始和暂停不可视位置,可视位置同时重置，在检测播放中的不需要重新设置。
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                try {
                    if (holder instanceof VideoViewHolder) {
                        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                        // 1. 判断是否播放状态
                        // 2. 判断旧位置的视频。
                        if (playVideoPosSet.contains(position) && !videoViewHolder.videoPlayer.isPlaying()) {
                            videoViewHolder.videoPlayer.setController(videoViewHolder.myVideoController);
                            videoViewHolder.myVideoController.setOnSingleTapListener(() -> {
                                if (position < plateVideo.getVideos().size()) {
                                    clickVideo(plateVideo.getVideos().get(position));
                                }
                            });
                            PreloadManager preloadManager = PreloadManager.getInstance(context);
                            String playUrl = preloadManager.getPlayUrl("http://cdn.example/"+plateVideo.getVideos().get(position).getVideo().getVideoPath());
                            videoViewHolder.videoPlayer.setUrl(playUrl);
                            videoViewHolder.videoPlayer.setScreenScaleType(5);
                            videoViewHolder.videoPlayer.setLooping(true);
                            videoViewHolder.videoPlayer.start();
                            videoViewHolder.videoPlayer.setMute(true);

                            // 预加载后面3个视频
                            for (int i = 1; i <= 3; i++) {
                                int realPosition = position + i;
                                if (realPosition < getItemCount()) {
                                    Integer styleType = plateVideo.getVideos().get(realPosition).getStyleType();
                                    if (styleType == null || styleType == 0) {
                                        PreloadManager.getInstance(context).addPreloadTask("http://cdn.example/"+plateVideo.getVideos().get(realPosition).getVideo().getVideoPath(), realPosition);
                                    } else if (plateVideo.getVideos().get(realPosition).getStyleType() == 3) {
                                        PreloadManager.getInstance(context).addPreloadTask("http://cdn.example/"+plateVideo.getVideos().get(realPosition).getAd().getMaterialVideo(), realPosition);
                                    }
                                }
                            }

                        } else if (!playVideoPosSet.contains(position)) {
                            videoViewHolder.videoPlayer.release();
                        }
                        videoViewHolder.appName.setSelected(true);

                    } else if (holder instanceof AdViewHolder) {
                        AdViewHolder adViewHolder = (AdViewHolder) holder;
                        // An ad cell plays only when its material video URL is non-empty.
                        // Otherwise it falls through without playing, and it is not released
                        // either while its position is in the set.
                        if (playVideoPosSet.contains(position) && !adViewHolder.videoPlayer.isPlaying() && !TextUtils.isEmpty(plateVideo.getVideos().get(position).getAd().getMaterialVideo())) {
                            adViewHolder.videoPlayer.setController(adViewHolder.myVideoController);
                            adViewHolder.myVideoController.setOnSingleTapListener(() -> {
                                clickAd(plateVideo.getVideos().get(position).getVideoId(), plateVideo.getVideos().get(position).getAd());
                            });
                            PreloadManager preloadManager = PreloadManager.getInstance(context);
                            String playUrl = preloadManager.getPlayUrl("http://cdn.example/"+plateVideo.getVideos().get(position).getAd().getMaterialVideo());
                            adViewHolder.videoPlayer.setUrl(playUrl);
                            adViewHolder.videoPlayer.setScreenScaleType(5);
                            adViewHolder.videoPlayer.setLooping(true);
                            adViewHolder.videoPlayer.start();
                            adViewHolder.videoPlayer.setMute(true);
                            for (int i = 1; i <= 3; i++) {
                                int realPosition = position + i;
                                if (realPosition < getItemCount()) {
                                    Integer styleType = plateVideo.getVideos().get(realPosition).getStyleType();
                                    if (styleType == null || styleType == 0) {
                                        PreloadManager.getInstance(context).addPreloadTask("http://cdn.example/"+plateVideo.getVideos().get(realPosition).getVideo().getVideoPath(), realPosition);
                                    } else if (plateVideo.getVideos().get(realPosition).getStyleType() == 3) {
                                        PreloadManager.getInstance(context).addPreloadTask("http://cdn.example/"+plateVideo.getVideos().get(realPosition).getAd().getMaterialVideo(), realPosition);
                                    }
                                }
                            }
                        } else if (!playVideoPosSet.contains(position)) {
                            adViewHolder.videoPlayer.release();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The full bind sets images, text and click handlers. Every lambda captures this bind's
         * position, and the video handlers check it against the current size before indexing.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            try {
                if (holder instanceof VideoViewHolder) {
                    // 绑定数据
                    VideoViewHolder viewHolder = (VideoViewHolder) holder;
                    viewHolder.videoPlayer.setController(viewHolder.myVideoController);
                    Util.glideLoadImage(context, plateVideo.getVideos().get(position).getVideo().getImagePath(), viewHolder.myVideoController.getThumb());
                    Util.glideLoadImage(context, plateVideo.getVideos().get(position).getVideo().getGame().getRoundIcon(), viewHolder.appIcon);
                    viewHolder.appName.setText(plateVideo.getVideos().get(position).getVideo().getGame().getName());
                    viewHolder.appName.setSelected(true);
                    int maxPlaying = plateVideo.getVideos().get(position).getVideo().getGame().getMaxPlaying();
                    int minPlaying = plateVideo.getVideos().get(position).getVideo().getGame().getMinPlaying();
                    int seed = ((MyApplication)context.getApplicationContext()).getRandomSeed();
                    // Picks a number between min and max inclusive from a generator seeded with
                    // the app seed: min 100 and max 200 give nextInt(101) + 100. If max is below
                    // min the bound is not positive, nextInt throws, and the catch leaves the rest
                    // of this cell unbound.
                    int num = Util.getRandomBySeed(seed).nextInt(maxPlaying - minPlaying + 1) + minPlaying;
                    // The format puts literal double quotes around the text, producing "150人在玩"
                    // with the quotes included.
                    viewHolder.appPlayNum.setText(String.format("\"%1$d人在玩\"", num));
                    // 视频中心点击
                    viewHolder.myVideoController.setOnSingleTapListener(() -> {
                        if (position < plateVideo.getVideos().size()) {
                            clickVideo(plateVideo.getVideos().get(position));
                        }
                    });

                    // 小游戏按钮点击
                    viewHolder.appPlayButton.setOnClickListener(view -> {
                        if (position < plateVideo.getVideos().size()) {
                            clickVideo(plateVideo.getVideos().get(position));
                        }
                    });
                } else if (holder instanceof AdViewHolder) {
                    AdViewHolder viewHolder = (AdViewHolder) holder;
                    viewHolder.videoPlayer.setController(viewHolder.myVideoController);
                    Util.glideLoadImage(context, plateVideo.getVideos().get(position).getAd().getMaterialPicture(), viewHolder.myVideoController.getThumb());
                    // Jump type 3 opens in the in-app browser, and for that type the ad tip label
                    // is hidden.
                    if(plateVideo.getVideos().get(position).getAd().getMaterialJumpType() == 3){
                        viewHolder.adTip.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.adTip.setVisibility(View.VISIBLE);
                    }
                    // 点击
                    viewHolder.myVideoController.setOnSingleTapListener(() -> {
                        clickAd(plateVideo.getVideos().get(position).getVideoId(), plateVideo.getVideos().get(position).getAd());
                    });
                } else if (holder instanceof AdFlowViewHolder) {
                    AdFlowViewHolder viewHolder = (AdFlowViewHolder) holder;
                    // Prefers the first configured source when both its ids are non-empty, and
                    // otherwise the second source with adType 203. If neither qualifies, adId
                    // stays empty and adType stays 208. Since switchAdId starts false, the first
                    // feed-ad cell uses the second id of the chosen pair.
                    int adType = 208;
                    String adId = "";
                    if (FuseAdManager.topOnAdId != null && !TextUtils.isEmpty(FuseAdManager.topOnAdId.getNativeAdFindPage()) && !TextUtils.isEmpty(FuseAdManager.topOnAdId.getNativeAdFindPage2())) {
                        if(switchAdId){
                            adId = FuseAdManager.topOnAdId.getNativeAdFindPage();
                        }else {
                            adId = FuseAdManager.topOnAdId.getNativeAdFindPage2();;
                        }
                    } else if (FuseAdManager.groMoreAdId != null && !TextUtils.isEmpty(FuseAdManager.groMoreAdId.getNativeAdFindPage()) && !TextUtils.isEmpty(FuseAdManager.groMoreAdId.getNativeAdFindPage2())) {
                        if(switchAdId){
                            adId = FuseAdManager.groMoreAdId.getNativeAdFindPage();
                        }else {
                            adId = FuseAdManager.groMoreAdId.getNativeAdFindPage2();;
                        }
                        adType = 203;
                    }
                    // 两个广告位交替使用
                    switchAdId = !switchAdId;
                    final String adPosId = adId;
                    // The context is cast to Activity, so this adapter must be created with an
                    // Activity context for feed-ad cells to bind.
                    FuseAdManager.getInstance().showNativeADFindPage(adType,
                            adId, (Activity) context, viewHolder.adContainer, new FuseAdManager.AdListener() {
                                String sceneId = FuseAdManager.NativeAdFindPage;

                                @Override
                                public void onLoadSuccess(View view) {
                                    if (view == null) {
                                        return;
                                    }
                                    // A View can have only one parent, so the returned ad view is
                                    // detached from any earlier container first; addView would
                                    // otherwise throw IllegalStateException.
                                    ViewGroup parent = (ViewGroup) view.getParent();
                                    if (parent != null) {
                                        parent.removeView(view);
                                    }
                                    viewHolder.adContainer.setVisibility(VISIBLE);
                                    viewHolder.adContainer.removeAllViews();
                                    viewHolder.adContainer.addView(view);
                                    viewHolder.adContainer.bringToFront();
                                }

                                @Override
                                public void onAdShow() {
                                    Util.adEventReport(context, "f", "o", -1, sceneId, adPosId);
                                }

                                @Override
                                public void onAdShow(String id) {
                                    Util.adInfoReport(context, "f", "o", -1, id, sceneId, adPosId);
                                }

                                @Override
                                public void onAdClose() {
                                    viewHolder.adContainer.setVisibility(GONE);
                                }

                                @Override
                                public void onAdSkip() {

                                }

                                @Override
                                public void onAdClick() {
                                    Util.adEventReport(context, "f", "d", -1, sceneId, adPosId);
                                }

                                @Override
                                public void onError(String s, String s1) {
                                    Util.adEventReport(context, "f", "e", -1, sceneId, adPosId);
                                }

                                @Override
                                public void onError(String s, String s1, String s2) {
                                    Util.adErrorReport(context, "f", "e", -1, s, sceneId, adPosId);
                                }
                            });
                }else if (holder instanceof HeadViewHolder) {
                    // Tapping the head opens the VIP screen. The close button removes index 0 and
                    // sets isShowVip false so reloads do not insert the head again.
                    HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                    headViewHolder.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(context, VipActivity.class);
                        context.startActivity(intent);
                    });
                    headViewHolder.ivClose.setOnClickListener(v -> {
                        isShowVip = false;
                        plateVideo.getVideos().remove(0);
                        notifyDataSetChanged();
                    });
                } else if (holder instanceof RankViewHolder) {
                    RankViewHolder viewHolder = (RankViewHolder) holder;
                    viewHolder.binding.cv.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FindRankActivity.class);
                        context.startActivity(intent);
                    });
                    // The rank list is replaced only when there are more than four entries, and
                    // then it shows a copy of the first four. With four or fewer the inner list
                    // keeps whatever adapter it had.
                    if (!FindRankUtils.INSTANCE.getList().isEmpty() && FindRankUtils.INSTANCE.getList().size() > 4) {
                        FindRankAdapter adapter = new FindRankAdapter();
                        adapter.setList(new ArrayList<>(FindRankUtils.INSTANCE.getList().subList(0,4)));
                        viewHolder.binding.rv.setAdapter(adapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Common base type, so onBindViewHolder can branch with instanceof over the concrete
         * holders.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        class HeadViewHolder extends MyViewHolder {
            ImageView headViewImage, ivClose;

            public HeadViewHolder(@NonNull View itemView) {
                super(itemView);
                headViewImage = itemView.findViewById(R.id.headViewImage);
                ivClose = itemView.findViewById(R.id.iv_close);
            }
        }

        class NullViewHolder extends MyViewHolder {

            public NullViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * 视频播放
         */
        class VideoViewHolder extends MyViewHolder {
            /**
             * The controller is not set in the constructor; onCreateViewHolder sets it right after
             * creating the holder.
             */
            VideoPlayer videoPlayer;
            MyVideoController myVideoController;
            ImageView appIcon;
            TextView appName, appPlayNum;
            ZoomButton appPlayButton;
            ProgressBar progressBar;

            public VideoViewHolder(@NonNull View itemView) {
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
         * 广告视频播放
         */
        class AdViewHolder extends MyViewHolder {
            ImageView adVideoThum;
            TextView adTip, adTitle, adSubTitle;
            VideoPlayer videoPlayer;
            MyVideoController myVideoController;
            ProgressBar progressBar;


            public AdViewHolder(@NonNull View itemView) {
                super(itemView);
                adVideoThum = itemView.findViewById(R.id.adVideoThum);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                adTip = itemView.findViewById(R.id.adTip);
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
         * 信息流广告
         */
        class AdFlowViewHolder extends MyViewHolder {
            CardView adContainer;
            public AdFlowViewHolder(@NonNull View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.adContainer);
            }
        }
        /**
         * 排行榜
         */
        class RankViewHolder extends MyViewHolder {
            ItemFindRankBinding binding;
            public RankViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemFindRankBinding.bind(itemView);
            }
        }

        /**
         * 点击视频
         *
         * @param video PlateVideo.Video
         */
        public void clickVideo(PlateVideo.Video video) {


            // Needs the item, its inner video and its game all to be non-null. Playback stops
            // before the game starts, then "expo" and "exvo" are reported on every click and
            // "exro" only on the first click per game.
            if (null != video && video.getVideo() != null && video.getVideo().getGame() != null) {
                Game gameMan = new Game();
                gameMan.setGameId(video.getVideo().getGame().getId());
                gameMan.setGame(video.getVideo().getGame());
                stopVideoPlay();

                Util.startGame(context, -1, gameMan);

                operationReport(context,"expo",String.valueOf(plateVideo.getId()), null);
                operationReport(context,"exvo",String.valueOf(plateVideo.getId()),String.valueOf(gameMan.getGameId()),String.valueOf(video.getVideoId()));
                if (!operateGameIds.contains(gameMan.getGameId())) {
                    operateGameIds.add(gameMan.getGameId());
                    operationReport(context,"exro",String.valueOf(plateVideo.getId()),String.valueOf(gameMan.getGameId()));
                }
            } else {
                Util.d(this, "clickGame: null  == video, return！");
            }

        }

        /**
         * 点击广告视频 跳转
         *
         */
        public void clickAd(int videoId, Ad ad) {
            // Jump types: 0 opens the URL with ACTION_VIEW, 1 downloads an APK, 2 launches a
            // matching app or downloads the fallback URL, and 3 uses the in-app browser. Any other
            // type navigates nowhere but still stops playback and reports, with "-1" in place of a
            // game id.
            if (ad.getMaterialJumpType() == 0) {// 0：直接打开链接
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                context.startActivity(intent);
            } else if (ad.getMaterialJumpType() == 1) {//  1：下载apk
                startDownloadLatestApk(ad.getMaterialJumpUrl());
            } else if (ad.getMaterialJumpType() == 2) {//  2：直接启动App，没有就下载
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                // Checks whether any activity can handle the URL first. startActivity would throw
                // ActivityNotFoundException if none can.
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfoList != null && resolveInfoList.size() > 0) {
                    context.startActivity(intent);
                } else {
                    startDownloadLatestApk(ad.getStartFailedUrl());
                }
            } else if (ad.getMaterialJumpType() == 3) {//  3：内置浏览器打开
                Intent intent = new Intent(context, WebComActivity.class);
                intent.putExtra("PageUrl",ad.getMaterialJumpUrl());
                context.startActivity(intent);
            }
            stopVideoPlay();
            operationReport(context,"expo",String.valueOf(plateVideo.getId()), null);
            operationReport(context,"exvo",String.valueOf(plateVideo.getId()),"-1",String.valueOf(videoId));
        }

        public void startDownloadLatestApk(String apkDownLoadUrl) {
            if (TextUtils.isEmpty(apkDownLoadUrl)) {
                Util.d(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }

            String fileName = "未知应用";
            // The name keeps its leading slash, so it joins straight onto the cache directory
            // path. For a URL ending in "/files/app.apk" the file is saved as the external cache
            // dir followed by "/app.apk".
            int lastIndex = apkDownLoadUrl.lastIndexOf("/");
            if (lastIndex > -1) {
                fileName = apkDownLoadUrl.substring(lastIndex);
            }
            Util.toast("开始下载");
            String appSavePath = context.getExternalCacheDir().getAbsolutePath() + fileName;
            HttpMethods.getInstance(3).download(apkDownLoadUrl, appSavePath, new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish(String path) {
                    // The finished file goes straight to the installer. Progress and start
                    // callbacks are left empty, so only the start and failure toasts tell the user
                    // anything.
                    Util.installApk(context, path);
                }

                @Override
                public void onFail(String errorInfo) {
                    Util.d(this, "startDownloadLatestApk onFail: " + errorInfo);
                    Util.toast("下载失败");
                }
            });
        }
    }
}
