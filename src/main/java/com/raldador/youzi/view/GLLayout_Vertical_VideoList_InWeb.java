/*
 * Shows one plate's videos in a single-column vertical list, plays one muted, looping video at a
 * time, loads more videos when the list reaches its end, and reports which items were fully on
 * screen after scrolling stops for two seconds. The scroll listener decides which position should
 * play and stores it in playVideoPosition. The adapter's stopVideoPlay and playVideoByPosition
 * then rebind the old and new items, and onBindViewHolder starts or releases the player by
 * comparing each position with that shared field. A handler that holds the layout weakly delivers
 * the delayed exposure report, hides the loading footer and shows the tutorial hand. A local
 * broadcast and window attach both re-apply the current skin.
 */
package com.raldador.youzi.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Configs;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.youzi.widget.ZoomButton;
import com.tencent.mmkv.MMKV;
import com.yc.video.player.VideoPlayer;
import com.yc.videocache.cache.ProxyVideoCacheManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class GLLayout_Vertical_VideoList_InWeb extends GLLayout_Baase {

    /**
     * Index of the item whose holder should be playing; -1 means none, set by stopVideoPlay so
     * that a rebind of the old item releases its player.
     */
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;
    RelativeLayout findSwipeRefreshLayout;
    LinearLayout findBottomLayout;
    boolean isHeadHide;
    LinearLayout findHeadLayout;
    Context context;
    public int count__=0;
    int playVideoPosition = 0;
    /**
     * Page cursor for page types C, B and D, which move exactly one item per drag gesture;
     * playVideoPosition is copied from it each time it moves.
     */
    int playVideoPositionkk = 0;
    String TAG= GLLayout_Vertical_VideoList_InWeb.class.getSimpleName();
    static final int Msg_CheckAndPlayVideo = 1;
    static final int Msg_StopVideoPlay = 2;
    static final int Msg_HideBottomLayout = 3;
    static final int handlerWhat_tutorhand =4;
    static final int eventCountDown =5;
    static final int eventCountDownCancel =6;
    private MyHandler handler;

    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Sum of dy from onScrolled while a drag is in progress, positive when the list moves toward
     * later items; the C/B/D idle branch compares it with ±100 px and then resets it to 0.
     */
    float scrolltotalY = 0;
    /**
     * Set to 0 when a gesture ends with scrolltotalY below zero; otherwise it is only read by the
     * log line in watchpos1video.
     */
    int  isgodown = 1;
    /**
     * 1 from SCROLL_STATE_DRAGGING until the next SCROLL_STATE_IDLE, so settle motion after a
     * finger fling still adds to scrolltotalY, while smooth scrolls started at idle leave it at 0
     * and do not add.
     */
    int istouchdownscrolling=0;
    public GLLayout_SingleLine_In_Web singleLineInWeb = null;
    /**
     * -1 means no skin has been applied yet, which makes the first changeSkin call go through its
     * early-return check.
     */
    int lastSkinId = -1;

    View hand;

    /**
     * The video count is logged from the PlateVideo passed to the base constructor.
     */
    public GLLayout_Vertical_VideoList_InWeb(@NonNull Context context, PlateVideo plateVideo) {
        super(context, plateVideo);
        Log.d(TAG, "videos:" + plateVideo.getVideos().size());
    }

    @Override
    void createLayout(Context context, PlateVideo plateVideo) {
        this.context=context;
        View view = View.inflate(context, R.layout.layout_plate_vertical_video_list_inweb, null);
        findSwipeRefreshLayout = view.findViewById(R.id.findSwipeRefreshLayout);
        findBottomLayout = view.findViewById(R.id.findBottomLayout);
        findHeadLayout = view.findViewById(R.id.findHeadLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        hand = view.findViewById(R.id.tutor_hand);
        // The private setMaxFlingVelocity further down writes 200 to the same RecyclerView after
        // this call.
        Util.setMaxFlingVelocity(recyclerView, 4000);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener flag: it becomes true at the first forward drag that reaches 10 px, so
            // the tutorial-hand check runs once for this layout instance.
            boolean checkTutorHand=false;
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // All selection work happens only when scrolling has fully stopped, so the
                    // chosen item is judged from its final on-screen position.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        istouchdownscrolling=0;
                        // Page types C, B and D step one item per gesture. For example, with 10
                        // videos, playVideoPositionkk at 2 and scrolltotalY at 150, the player
                        // stops, the cursor moves to 3, and item 3 is snapped into place and
                        // played. With scrolltotalY at 50, neither threshold is met and the list
                        // snaps back to item 2.
                        if (Configs.currentMoreGamePageType.equals("C")||Configs.currentMoreGamePageType.equals("B")||Configs.currentMoreGamePageType.equals("D")) {
                            if (scrolltotalY > 100 && playVideoPositionkk < plateVideo.getVideos().size() -1) {
                                provinceAdapter.stopVideoPlay();
                                playVideoPositionkk = playVideoPositionkk + 1;
                                playVideoPosition = playVideoPositionkk;
                                Log.e("velocityY4000", "velocityY" + playVideoPositionkk);
                                provinceAdapter.playVideoByPosition();
                            } else
                            if (scrolltotalY < -100 && playVideoPositionkk > 0) {
                                provinceAdapter.stopVideoPlay();
                                playVideoPositionkk = playVideoPositionkk - 1;
                                playVideoPosition = playVideoPositionkk;
                                Log.e("velocityY4000", "velocityY" + playVideoPositionkk);
                                provinceAdapter.playVideoByPosition();
                            } else
                            if (playVideoPositionkk < plateVideo.getVideos().size() - 1) {
                                playVideoPosition = playVideoPositionkk;
                                Log.e("velocityY4000", "velocityY" + playVideoPositionkk);
                                smoothMoveToPosition(recyclerView, playVideoPosition);
                            }
                            // Cleared so that the next gesture measures its own distance from
                            // zero.
                            scrolltotalY = 0;
                        } else {
                            // Other page types do not step: they play the first item from index 1
                            // that checkAndPlayVideo finds visible enough.
                            if(scrolltotalY <0)
                                isgodown=0;
                            checkAndPlayVideo();
                        }
                        // The exposure report fires 2 s after the list comes to rest; DRAGGING and
                        // SETTLING remove the pending message, so a report only goes out after an
                        // uninterrupted two-second pause.
                        Message message = Message.obtain();
                        message.what = eventCountDown;
                        handler.sendMessageDelayed(message, 2000);
                        // The footer's visibility acts as the in-flight guard for paging. While it
                        // is visible, reaching the bottom again sends no new request. It is hidden
                        // 500 ms after a non-empty page arrives, or at once on an empty page or error.
                        if (Util.isSlideToBottom(recyclerView)) {
                            if (findBottomLayout.getVisibility() == GONE) {
                                findBottomLayout.setVisibility(VISIBLE);
                                requestMoreFindPlateList();
                            }
                        }
                    }else
                    if(newState== RecyclerView.SCROLL_STATE_DRAGGING)
                    {
                        // A new drag cancels the pending report and marks the gesture as
                        // touch-driven, so onScrolled starts adding to scrolltotalY.
                        handler.removeMessages(eventCountDown);
                        istouchdownscrolling=1;
                    }else
                    if(newState== RecyclerView.SCROLL_STATE_SETTLING)
                    {
                        // Settling cancels the report but keeps istouchdownscrolling, so a fling's
                        // settle distance still counts toward the gesture.
                        handler.removeMessages(eventCountDown);
                    }
                }
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only touch-driven movement is added; programmatic scrolls made while
                    // istouchdownscrolling is 0 do not change scrolltotalY.
                    if(dy>0)
                    {
                        if(istouchdownscrolling==1) {
                            Log.e("velocityY4000", "velocityY" + scrolltotalY);
                            scrolltotalY = scrolltotalY + dy;
                            // The distance is added before this return, so accumulation continues
                            // after the hand check has been done once.
                            if(checkTutorHand)
                                return;
                            // At 10 px of forward drag, the tutorial is marked as seen in MMKV and
                            // the hand is hidden if it is showing.
                            if (scrolltotalY>=10) {
                                checkTutorHand = true;
                                checkTutorHand(true);
                            }
                        }
                    }else {
                        if(istouchdownscrolling==1) {
                            Log.e("velocityY4000", "velocityY" + scrolltotalY);
                            scrolltotalY = scrolltotalY + dy;
                        }
                    }
                }
                });
            // A staggered grid with one span lays items out as a plain vertical list.
            StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            provinceAdapter = new ProvinceAdapter(context);
            recyclerView.setAdapter(provinceAdapter);

            // Writing 200 into RecyclerView's fling limit keeps a flick from carrying the list
            // far, so the idle-state logic decides where it ends up.
            setMaxFlingVelocity(recyclerView, 200);//recyclerview不接受惯性力量
            addView(view);

            // The handler holds this layout only through a weak reference, so queued messages do
            // not keep it reachable; messages that arrive after it is collected are dropped.
            handler = new MyHandler(this);

            // Listens for the skin-refresh action through the base class's local receiver
            // registration and re-applies the skin on each one.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.raldador.youzi.action.RefreshSkin");
            registerLocalReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("com.raldador.youzi.action.RefreshSkin")) {
                        changeSkin();
                    }
                }
            }, filter);
            // Applied at once; lastSkinId is still -1 here, so the skin resources are loaded even
            // if no broadcast arrives.
            changeSkin();
            checkShowTutorHandMove();
        }

        /**
         * Hands the given plate to the base class and rebinds every item, which also re-runs
         * play/release for the current playVideoPosition.
         */
        public void onResume(PlateVideo plateVideo){
        super.refreshPlateVideo(plateVideo);
        provinceAdapter.notifyDataSetChanged();
    }
        /**
         * With set true, the "showTutorHand" flag is stored as 1 so the hand is never scheduled or
         * shown again. The hide step runs whatever set is, whenever the hand is visible.
         */
        public void checkTutorHand(boolean set){
        if(set)
            MMKV.defaultMMKV().encode("showTutorHand",1);
            if(hand.getVisibility() == VISIBLE)
                showTutorHandMove(false);
        }
        /**
         * Returns at once if the tutorial was already seen. Otherwise, after 5 s it sends
         * handlerWhat_tutorhand, which MyHandler turns into showTutorHandMove(true).
         */
        public void checkShowTutorHandMove(){
        int state = MMKV.defaultMMKV().decodeInt("showTutorHand", 0);
        if(state == 1)
            return;
        handler.postDelayed(()->{
            Message message = Message.obtain();
            message.what = handlerWhat_tutorhand;
            handler.sendMessage(message);
        },5 * 1000);
    }

    /**
     * Showing is refused once the flag is 1; for example, a 10 px drag during the 5 s delay sets
     * it first. The call does nothing if the hand already has the requested visibility, and
     * showing stores the flag itself, so the hand appears at most once.
     */
    public void showTutorHandMove(boolean isShow) {//显示隐藏蒙版并开始执行动画
        try {
            int state = MMKV.defaultMMKV().decodeInt("showTutorHand", 0);
            if(state == 1 && isShow)
                return;
            if(hand == null)
                return;

            if(hand.getVisibility() == (isShow ? VISIBLE : GONE))
                return;

            hand.setVisibility(isShow ? VISIBLE : GONE);

            if(isShow) {
                MMKV.defaultMMKV().encode("showTutorHand", 1);
                // Every second, the hand restarts 250 px below its place and moves up to it while
                // fading from opaque to invisible, repeating without end.
                ObjectAnimator translationY = ObjectAnimator.ofFloat(hand, "translationY", new float[]{250, 0});
                ObjectAnimator alpha = ObjectAnimator.ofFloat(hand, "alpha", 1f, 0);

                translationY.setDuration(1000L);
                alpha.setDuration(1000L);
                translationY.setRepeatCount(ValueAnimator.INFINITE);
                translationY.setRepeatMode(ValueAnimator.RESTART);
                alpha.setRepeatCount(ValueAnimator.INFINITE);
                alpha.setRepeatMode(ValueAnimator.RESTART);
                //新建动画集
                AnimatorSet animatorSet = new AnimatorSet();
                //将两个动画添加到动画集中，让两个动画一起执行
                animatorSet.playTogether(translationY, alpha);
                animatorSet.start();
            }
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes RecyclerView's private mMaxFlingVelocity by reflection. getDeclaredField only
     * searches the runtime class itself, so on a RecyclerView subclass the lookup throws; that
     * exception, like any other here, is printed and the existing limit stays.
     */
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Re-applies the skin on each attach; changeSkin returns early when the skin id has not
     * changed since the last call.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        changeSkin();
    }

    /**
     * Logs the scroll bookkeeping and re-runs the visibility scan that picks the playing item.
     */
    public void watchpos1video() {
        Log.d(TAG, String.format("watchpos1video->mTopPosion:%d scrolltotalY:%f mShouldScroll:%b isgodown:%b", mToPosition, scrolltotalY, mShouldScroll, isgodown));
        checkAndPlayVideo();
    }
    /**
     * Loads the next page for the discovery list. It reads freshTime (default now), pageIndex
     * (default 0) and seed (default the application's random seed) from MMKV, and passes the
     * static pageNum and pageSize owned by GLLayout_Vertical_VideoList, so paging state is shared
     * with that class.
     */
    public void requestMoreFindPlateList() {
        long freshTime = MMKV.defaultMMKV().decodeLong("freshTime", System.currentTimeMillis());
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex", 0);
        int randomSeed = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication) context.getApplicationContext()).getRandomSeed());
        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(), GLLayout_Vertical_VideoList.pageNum, GLLayout_Vertical_VideoList.pageSize, pageIndex, randomSeed,
                freshTime, MyApplication.getFirstRunTime(), context.getPackageName(),
                true, new ProgressSubscriber<List<PlateVideo>>(context, new SubscriberOnNextListener<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plateVideoList) {
                // An empty response hides the footer. The list and the stored paging state stay
                // unchanged.
                if (plateVideoList.size() > 0) {
                    // Captured before appending so the insert notification can start at the first
                    // new index.
                    int oldSize = plateVideo.getVideos().size();
                    PlateVideo plateNew = plateVideoList.get(0);
                    // The new page's videos are appended to the list returned by the current
                    // plate, and that merged list is later set on the new plate.
                    List<PlateVideo.Video> newVideos = plateVideo.getVideos();
                    newVideos.addAll(plateNew.getVideos());

                    String userDiscoverMD5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                    //是否最后一页，没有更多内容可以拖拽了，就需要向上累加一页
                    if (plateNew.getLastPage()) {
                        GLLayout_Vertical_VideoList.pageNum = 0;
                        MMKV.defaultMMKV().encode("pageIndex", pageIndex + 1);
                        MMKV.defaultMMKV().encode("isAddIndex", true);
                    } else {
                        if (freshTime >= plateNew.getFreshTime()
                                && (TextUtils.isEmpty(userDiscoverMD5) || userDiscoverMD5.equals(plateNew.getUserDiscoverMd5()))) {
                            GLLayout_Vertical_VideoList.pageNum++;
                            MMKV.defaultMMKV().encode("isAddIndex", false);
                        } else {
                            GLLayout_Vertical_VideoList.pageNum++;
                            MMKV.defaultMMKV().encode("pageIndex", pageIndex + 1);
                            MMKV.defaultMMKV().encode("isAddIndex", true);
                        }
                    }
                    // Stored so the next request can compare the server's freshTime and MD5
                    // against this response.
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateNew.getUserDiscoverMd5());
                    MMKV.defaultMMKV().encode("freshTime", plateNew.getFreshTime().longValue());

                    // Number of appended videos; with 10 before and a page of 8, the insert covers
                    // positions 10 to 17.
                    int morePlateLength = newVideos.size() - oldSize;

                    plateNew.setVideos(newVideos);
                    // The merged plate goes to the base class's refreshPlateVideo before the
                    // adapter is told about the new range.
                    refreshPlateVideo(plateNew);

                    provinceAdapter.notifyItemRangeInserted(oldSize, morePlateLength);
                    // Hiding the footer after 500 ms lets the bottom check request the next page
                    // again.
                    handler.sendEmptyMessageDelayed(Msg_HideBottomLayout, 500);
                }  else {
                    findBottomLayout.setVisibility(View.GONE);
                    Util.d(this, "requestFindPlateList_发现 onNext: plate == null,return!");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hiding the footer here lets the next arrival at the bottom retry the request.
                findBottomLayout.setVisibility(View.GONE);
                Util.d(this, "requestFindPlateList onError: " + e);
            }
        }, false, true));


    }


    /**
     * 添加最近游戏的版块 add in head
     */
    public void addRecentPlayPlateView() {
        // Each call creates a new recent-play row and inserts it at the top of the head layout.
        // The following changeSkin styles it only when the skin id differs from the last one
        // applied, because changeSkin returns at its first check otherwise.
        singleLineInWeb = new GLLayout_SingleLine_In_Web(context, Util.getRecentPlayPlat(context));
        findHeadLayout.addView(singleLineInWeb, 0);
        changeSkin();
    }

    /**
     * Brings position to the top of the list. A target above the first visible child uses
     * smoothScrollToPosition. A visible target is scrolled by its child's top; for example, with
     * first visible 3, target 4 and child 1's top at 800, the list scrolls by 800 px. A target
     * below the last visible child uses smoothScrollToPosition and records the target.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstVisibleItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastVisibleItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        Log.d(TAG, String.format("smoothMoveToPosition->position:%d first:%d last:%d", position, firstVisibleItem, lastVisibleItem));
        if (position < firstVisibleItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // 第二种可能:跳转位置在第一个可见项之后，且在最后一个可见项之前
            // smoothScrollBy 来滑动到指定位置
            int movePosition = position - firstVisibleItem;
            // movePosition indexes the attached children, so it has to lie within getChildCount
            // before getChildAt is used.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
                Log.d(TAG, String.format("smoothMoveToPosition->top:%d", top));
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    /**
     * Scans positions from 1 upward, so item 0 is never picked here, and plays the first one whose
     * visible share meets the threshold. Any exception is printed, and the playing item stays
     * unchanged.
     */
    public void checkAndPlayVideo() {
        try{
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int curPosition = 0;
            int positionStart = 1;
            int itemCount = plateVideo.getVideos().size();

            if(Configs.currentMoreGamePageType.equals("C")){
                positionStart = 1;
            }
            for (int i = positionStart; i < itemCount; i++) {
                curPosition = i;
                View currView = layoutManager.findViewByPosition(curPosition);

                // Types E and D require almost the whole item (0.99) to be on screen; the others
                // accept half.
                float rate = 0.5f;
                if (Configs.currentMoreGamePageType.equals("E") || Configs.currentMoreGamePageType.equals("D"))
                    rate = 0.99f;
                if(Configs.currentMoreGamePageType.equals("C"))
                    rate = 0.50f;


                boolean visible = isVisibleLocal(currView, rate);
                int currPosition = curPosition;

                if (visible) {
                    // Stopping first resets playVideoPosition to -1 and rebinds the old item,
                    // which releases its player before the new position is set and rebound.
                    provinceAdapter.stopVideoPlay();
                    playVideoPosition = currPosition;
                    provinceAdapter.playVideoByPosition();
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds comma-terminated id lists from exposureJudgeExtractData and sends a plate report and
     * a video report. That method puts at most one entry into the map, so reading only the first
     * entry covers it. For plate 12 with videos 101 and 205, the strings are "12," and "101,205,".
     * Both reports are still sent, with empty strings, when nothing qualified.
     */
    public void exposureCheckAndReport() {
        try {
            StringBuilder sbPlate = new StringBuilder();
            StringBuilder sbVideo = new StringBuilder();

            HashMap<Long, List<Integer>> exposureList = exposureJudgeExtractData();
            if (exposureList != null && exposureList.size() > 0) {
                Iterator<Map.Entry<Long, List<Integer>>> iterator = exposureList.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<Long, List<Integer>> entry = iterator.next();
                    Long plateId = entry.getKey();
                    List<Integer> videos = entry.getValue();
                    Util.d("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + videos.size());
                    sbPlate.append(plateId).append(",");

                    for (Integer videoId : videos) {
                        Util.d("exposureReport", "onScrollStop2Sec: video id: " + videoId);
                        sbVideo.append(videoId).append(",");
                    }
                }
            }
            //版块曝光
            exposureReport(context, "exp", sbPlate.toString());
            // 视频曝光
            exposureReport(context, "exv", sbVideo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        Util.d("GLLayout_Baase", "exposureAndUpload plateVideo name: " + plateVideo.getName());
        HashMap<Long, List<Integer>> exposureList = new HashMap<>();
        List<Integer> videos = new ArrayList<>();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        for (int i = 1; i < plateVideo.getVideos().size(); i++) {
            if (isVisibleLocal(layoutManager.findViewByPosition(i), 0.99f)) {
                Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                if (plateVideo.getVideos().get(i) != null) {
                    videos.add(plateVideo.getVideos().get(i).getVideoId());
                    Util.d("GLLayout_Baase", "exposureAndUpload: " + plateVideo.getVideos().get(i).getVideo().getName() + " 可视");
                } else {
                    Util.d("GLLayout_Baase", "video null");
                }
            }
        }
        if (videos.size() > 0) {
            exposureList.put(plateVideo.getId().longValue(), videos);
        }

        return exposureList;
    }
    /**
     * Does nothing if the current skin id was already applied. Otherwise it restyles the
     * recent-play row, if present, and rebinds all items so each holder runs its own changeSkin.
     */
    public void changeSkin(){
        Log.d(TAG, String.format("changeSkin->lastSkinId:%d currentSkin:%d", lastSkinId, Configs.currentSkinType));

        if (lastSkinId != -1 && lastSkinId == Configs.currentSkinType)
            return;

        lastSkinId = Configs.currentSkinType;

        if(singleLineInWeb != null) {
            singleLineInWeb.changeSkin();
            setViewResource(singleLineInWeb, R.id.ivDaily_exitgame_background,
                    getResources().getIdentifier(Configs.formatResourceName("recent_game"), "mipmap", context.getPackageName()));
            setViewResource(singleLineInWeb, R.id.btMyGame_exitgame,
                    getResources().getIdentifier(Configs.formatResourceName("new_exit_back"), "mipmap", context.getPackageName()));
        }

        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * Sets an ImageView's image, or any other view's background, to resId. A missing view is
     * ignored, and an OutOfMemoryError while decoding is caught so the view keeps its previous
     * look.
     */
    private void setViewResource(View root, int viewId, int resId){
        View v = root.findViewById(viewId);
        if(v == null)
            return;

        try{
            if(v instanceof ImageView)
                ((ImageView)v).setImageResource(resId);
            else
                v.setBackgroundResource(resId);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the plate's video list with a single holder type; the item layout is chosen by
     * Configs.currentMoreGamePageType when each holder is created.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
        final Context context;

        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        /**
         * Types other than A and E first scroll the chosen item to the top; the rebind then starts
         * its player in onBindViewHolder.
         */
        public void playVideoByPosition() {
            if(!Configs.currentMoreGamePageType.equals("A") && !Configs.currentMoreGamePageType.equals("E"))
                smoothMoveToPosition(recyclerView, playVideoPosition);
            notifyItemChanged(playVideoPosition);
        }

        /**
         * playVideoPosition is cleared before the rebind so the old item's bind sees a mismatch
         * and releases its player; a second call while it is -1 does nothing.
         */
        public void stopVideoPlay() {
            if (playVideoPosition != -1) {
                int oldPosition = playVideoPosition;
                playVideoPosition = -1;
                notifyItemChanged(oldPosition);
            }
        }

        @Override
        public int getItemCount() {
            // Follows the plate's list directly, so videos appended by paging are counted once
            // notifyItemRangeInserted runs.
            return plateVideo.getVideos().size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = null;

            if (Configs.currentMoreGamePageType.equals("D")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_inweb02, parent, false);
                return new VideoViewHolder(view);
            }
            else if (Configs.currentMoreGamePageType.equals("B")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_inweb03, parent, false);
                return new VideoViewHolder(view);
            }
            else if (Configs.currentMoreGamePageType.equals("C")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_inweb04, parent, false);
                return new VideoViewHolder(view);
            }
            else if(Configs.currentMoreGamePageType.equals("E")){
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_inweb, parent, false);
                return new VideoViewHolder(view);

            }
            else
            {
                view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_inweb, parent, false);
                return new VideoViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holderParent, int position) {

            try {
                if (holderParent instanceof VideoViewHolder) {
                    VideoViewHolder holder = (VideoViewHolder) holderParent;
                    if (position == playVideoPosition && !holder.videoPlayer.isPlaying()) {
                        // A new controller is built for each start; its single tap opens the game
                        // the same way a click on the card does.
                        MyVideoController controller = new MyVideoController(context);
                        // The thumbnail is hidden so the player surface shows in its place.
                        holder.appVideoThum.setVisibility(View.GONE);
                        Util.glideLoadImage(context, plateVideo.getVideos().get(position).getVideo().getImagePath(), controller.getThumb());
                        controller.setOnSingleTapListener(() -> clickVideo(plateVideo.getVideos().get(position)));
                        holder.videoPlayer.setController(controller);
                        // The video path is appended to a fixed prefix and passed through the
                        // video cache proxy, so playback reads through the local cache.
                        String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl("http://cdn.example/" + plateVideo.getVideos().get(position).getVideo().getVideoPath());
                        Util.d(this, "onBindViewHolder: " + plateVideo.getVideos().get(position).getVideo().getGame().getName() + "-- " + position + " video start play");
                        Util.d(this, "onBindViewHolder->proxyUrl:" + proxyUrl);
                        holder.videoPlayer.setUrl(proxyUrl);
                        // The player is set to loop and is muted right after start, so list
                        // previews play silently and without end.
                        holder.videoPlayer.setScreenScaleType(5);
                        holder.videoPlayer.setLooping(true);
                        holder.videoPlayer.start();
                        holder.videoPlayer.setMute(true);
                    } else if (position != playVideoPosition) {
                        holder.videoPlayer.release();
                        holder.appVideoThum.setVisibility(View.VISIBLE);
                        Util.d(this, "onBindViewHolder: " + plateVideo.getVideos().get(position).getVideo().getGame().getName() + "-- " + position + " video release");
                    }



                    // Marquee text scrolls only while the TextView is selected.
                    holder.appName.setSelected(true);
                    holder.changeSkin();
                    // Every fifth position (0, 5, 10, ...) gets the highlighted layout; the rest
                    // use the normal one.
                    if (position%5==0)
                        holder.switchToMainPushMode();
                    else
                        holder.switchToNormalMode();

                    Log.d("ProvinceAdapter", "onBindViewHolder->position:" + position);
                    // The data check comes after playback and mode setup; on a gap it stops before
                    // any text or image is filled in.
                    if (plateVideo == null || plateVideo.getVideos() == null || plateVideo.getVideos().size() <= position
                            || plateVideo.getVideos().get(position) == null
                            || plateVideo.getVideos().get(position).getVideo() == null
                            || plateVideo.getVideos().get(position).getVideo().getGame() == null)
                        return;

                    PlateVideo.Video.VideoDTO video = plateVideo.getVideos().get(position).getVideo();
                    Game.GameDTO game = video.getGame();

                    Util.glideLoadImage(context, video.getImagePath(), holder.appVideoThum);
                    Util.glideLoadImage(context, game.getRoundIcon(), holder.appIcon);
                    if (Configs.currentMoreGamePageType.equals("C")) {
                        Util.glideLoadImage(context, game.getRoundIcon(), holder.imageViewicon);
                    }
                    holder.appName.setText(game.getName());
                    if (holder.appName != null) {
                        holder.appName.setText(game.getName());
                    }
                    // Only some item layouts contain gameName; where present, it shows the name
                    // prefixed with "@".
                    if (holder.itemView.findViewById(R.id.gameName) != null) {
                        ((TextView) (holder.itemView.findViewById(R.id.gameName))).setText("@" + game.getName());
                    }
                    // Math.random() is in [0, 1), so the truncated result lies from min to max
                    // inclusive. For min 100 and max 200 it gives 100 to 200, redrawn on every
                    // bind.
                    if (Configs.currentMoreGamePageType.equals("B")) {
                        int min = game.getMinPlaying();
                        int max = game.getMaxPlaying();
                        int playing = (int) (min + Math.random() * (max - min + 1));
                        holder.appName2.setText(playing + "人在玩");
                    }
                    if (Configs.currentMoreGamePageType.equals("A")) {
                        int min = game.getMinPlaying();
                        int max = game.getMaxPlaying();
                        int playing = (int) (min + Math.random() * (max - min + 1));
                        holder.appPlayNum.setText(playing + "人在玩");
                    }
                    // The heart count is kept per game id in MMKV. A stored 0 starts it at 500,
                    // and each bind adds 1 to 5 and saves the result, so a fresh game shows 501 to
                    // 505 and the number grows with every rebind.
                    if (Configs.currentMoreGamePageType.equals("C")) {
                        holder.appName3.setText(game.getSimpleDesc());
                        int heartNums = MMKV.defaultMMKV().decodeInt("heartNums" + game.getId());
                        if (heartNums == 0) {
                            heartNums = 500;
                        }
                        heartNums += 1 + (int) (Math.random() * (6 - 1));
                        holder.heartNum.setText("" + heartNums);
                        MMKV.defaultMMKV().encode("heartNums" + game.getId(), heartNums);

                        // The tag mirrors the stored like state (0 or 1; decodeInt defaults to 0),
                        // and the click listener reads it to decide which way to toggle.
                        holder.imageView5.setTag(MMKV.defaultMMKV().decodeInt("heart" + game.getId()));
                        if (MMKV.defaultMMKV().decodeInt("heart" + game.getId()) == 1) {
                            holder.imageView5.setBackgroundResource(R.mipmap.heart_anim08);
                        } else
                            holder.imageView5.setBackgroundResource(R.mipmap.heart_anim00);

                        // A tap toggles the like. Tag 0 plays the heart animation and adds 1; tag
                        // 1 restores the empty heart and subtracts 1. Both store the new state and
                        // count, starting from the count in MMKV.
                        holder.imageView5.setOnClickListener(v -> {
                            int heartNums1 = MMKV.defaultMMKV().decodeInt("heartNums" + game.getId());
                            if (holder.imageView5.getTag().equals(0)) {
                                showHeartAnim(v);
                                holder.imageView5.setTag(1);
                                MMKV.defaultMMKV().encode("heart" + game.getId(), 1);
                                heartNums1++;
                            } else {
                                holder.imageView5.setBackgroundResource(R.mipmap.heart_anim00);
                                holder.imageView5.setTag(0);
                                MMKV.defaultMMKV().encode("heart" + game.getId(), 0);
                                heartNums1--;
                            }
                            holder.heartNum.setText("" + heartNums1);
                            MMKV.defaultMMKV().encode("heartNums" + game.getId(), heartNums1);
                        });
                    }

                    holder.appName.setSelected(true);

                    int max = game.getMaxPlaying();
                    int min = game.getMinPlaying();
                    double playing = min + Math.random() * (max - min + 1);

                    // Each lambda captures the bind-time position, so the thumbnail, the play
                    // button and the optional card all open that video's game.
                    holder.appVideoThum.setOnClickListener(v -> clickVideo(plateVideo.getVideos().get(position)));
                    holder.appPlayButton.setOnClickListener(v -> clickVideo(plateVideo.getVideos().get(position)));
                    if (holder.cardView != null) {
                        holder.cardView.setOnClickListener(v -> clickVideo(plateVideo.getVideos().get(position)));
                    }

                    // Score in [9.00, 9.99]: nextInt(id) gives 0 to id-1, and %100 then /100 gives
                    // 0.00 to 0.99, which is added to 9. For example, 857 becomes 0.57 and then
                    // 9.57. A game id of zero or below makes nextInt throw, and the outer catch
                    // ends the bind.
                    Random rand = new Random();
                    float sn = rand.nextInt(game.getId());
                    sn = sn % 100;
                    sn = sn / 100;
                    sn += 9f;
                    if(holder.starnum!=null)
                        holder.starnum.setText(sn + "");
                    // A code of 2 keeps the gold image set in changeSkin, 1 switches to the
                    // grey-gold image and 0 hides the star. With scores from 9.00, only the fifth
                    // star changes: grey-gold below 9.5, gold from 9.5.
                    int[] st = getstars(sn);
                    if (st[0] == 1) {
                        holder.star1.setImageResource(R.mipmap.videostar_goldgray);
                    } else if (st[0] == 0) {
                        holder.star1.setVisibility(View.GONE);
                    }
                    if (st[1] == 1) {
                        holder.star2.setImageResource(R.mipmap.videostar_goldgray);
                    } else if (st[1] == 0) {
                        holder.star2.setVisibility(View.GONE);
                    }
                    if (st[2] == 1) {
                        holder.star3.setImageResource(R.mipmap.videostar_goldgray);
                    } else if (st[2] == 0) {
                        holder.star3.setVisibility(View.GONE);
                    }
                    if (st[3] == 1) {
                        holder.star4.setImageResource(R.mipmap.videostar_goldgray);
                    } else if (st[3] == 0) {
                        holder.star4.setVisibility(View.GONE);
                    }
                    if (st[4] == 1) {
                        // star5 is checked for null before use, unlike stars 1 to 4.
                        if(holder.star5!=null)
                        holder.star5.setImageResource(R.mipmap.videostar_goldgray);
                    } else if (st[4] == 0) {
                        if(holder.star5!=null)
                        holder.star5.setVisibility(View.GONE);
                    }

                     // Skin and mode are applied again after the item content is filled in, so the
                     // mode's visibility and image choices are the last ones written.
                     holder.changeSkin();
                  if (position%5==0)
                      holder.switchToMainPushMode();
                  else
                      holder.switchToNormalMode();
                }
            } catch (Exception e) {
                // Any exception during binding is logged here, and the item keeps whatever was set
                // before it.
                Log.e("holder.appName.setText", Objects.requireNonNull(e.toString()));
                e.printStackTrace();
            }
        }

        /**
         * v is the tapped heart view itself, and View.findViewById returns the view itself when
         * its own id matches. Its background becomes the frame animation, which plays once from
         * here.
         */
        public void showHeartAnim(View v) {
            ImageView heart_anim_view = v.findViewById(R.id.imageView5);
            heart_anim_view.setBackgroundResource(R.drawable.moregamec_heart);
            AnimationDrawable frameAnimation = (AnimationDrawable) heart_anim_view.getBackground();
            frameAnimation.start();
        }

        /**
         * Maps a score to five star codes (2 gold, 1 grey-gold, 0 hidden), dropping half a star
         * per point below 9.5. For example, 9.3 gives {2,2,2,2,1} and 7.2 gives {2,2,2,1,0}.
         */
        int[] getstars(float sn) {
            int[] st = {2, 2, 2, 2, 2};
            if (sn >= 9.5) {
                st = new int[]{2, 2, 2, 2, 2};
            } else if (sn >= 9.0) {
                st = new int[]{2, 2, 2, 2, 1};
            } else if (sn >= 8.0) {
                st = new int[]{2, 2, 2, 2, 0};
            } else if (sn >= 7.0) {
                st = new int[]{2, 2, 2, 1, 0};
            } else if (sn >= 6.0) {
                st = new int[]{2, 2, 2, 0, 0};
            } else if (sn >= 5.0) {
                st = new int[]{2, 2, 1, 0, 0};
            } else if (sn >= 4.0) {
                st = new int[]{2, 2, 0, 0, 0};
            } else if (sn >= 3.0) {
                st = new int[]{2, 1, 0, 0, 0};
            } else if (sn >= 2.0) {
                st = new int[]{2, 0, 0, 0, 0};
            } else {
                st = new int[]{1, 0, 0, 0, 0};
            }

            return st;
        }


        /**
         * Ignores entries without video or game data. Otherwise it stops the current preview
         * before launching the game, then sends a plate-level operation report and a video-level
         * one carrying the plate, game and video ids.
         */
        public void clickVideo(PlateVideo.Video video) {
            if (null == video || null == video.getVideo() || null == video.getVideo().getGame()) {
                Util.d(this, "clickGame: null  == video, return！");

                return;
            }
            Game game = new Game();
            game.setGameId(video.getVideo().getGame().getId());
            game.setGame(video.getVideo().getGame());
            stopVideoPlay();
            Util.startGame(context, -1, game);
            operationReport(context, "expo",
                    plateVideo.getId() + "", null);

            operationReport(context, "exvo",
                    plateVideo.getId() + "", game.getGameId() + "", video.getVideoId() + "");

        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Makes the full-screen fit run only once per holder, after the first time both
             * heights are known.
             */
            private boolean isAutoFit = false;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * Sets the skin's video background, and once per holder resizes the base view to full
             * width and to the real screen height minus the top bar. For example, 2400 - 200 gives
             * 2200 px. A freshly inflated item has height 0, so the constructor's call skips the
             * fit and a later bind applies it.
             */
            public void changeSkin() {
                if (null != itemView.findViewById(R.id.video_back)) {
                    ((ImageView) (itemView.findViewById(R.id.video_back)))
                            .setImageResource(getResources().getIdentifier(Configs.formatResourceName("moregame_videoback"), "mipmap", itemView.getContext().getPackageName()));
                }
                if (null != itemView.findViewById(R.id.base) && !isAutoFit) {
                    Log.d(TAG, String.format("MyViewHolder->height:%s topHeight:%s", itemView.getHeight(), GLLayout_SingleLine_In_Web.topBarHeight));
                    if (itemView.getHeight() > 0 && GLLayout_SingleLine_In_Web.topBarHeight > 0) {
                        try {
                            View base = itemView.findViewById(R.id.base);
                            ViewGroup.LayoutParams vl = base.getLayoutParams();
                            vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            Point pt = new Point();
                            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(pt);
                            vl.height = pt.y - GLLayout_SingleLine_In_Web.topBarHeight;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isAutoFit = true;
                    }
                }

            }
        }

        /**
         * Holder for all item layouts. Views that a layout lacks stay null; the type-C and type-B
         * views are only looked up for those page types.
         */
        class VideoViewHolder extends MyViewHolder {
            ImageView appVideoThum;
            ImageView appIcon;
            TextView appName;
            TextView appPlayNum;
            VideoPlayer videoPlayer;
            ZoomButton appPlayButton;
            TextView heartNum;
            TextView appName2;
            TextView appName3;
            ImageView imageViewicon;
            ImageView imageView5;
            TextView starnum;
            ImageView star1;
            ImageView star2;
            ImageView star3;
            ImageView star4;
            ImageView star5;
            ProgressBar progressBar;
            CardView cardView;
            ObjectAnimator animator = null;

            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);
                appVideoThum = itemView.findViewById(R.id.appVideoThum);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                heartNum = itemView.findViewById(R.id.heartNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                // The play button always shows the same fixed label, whatever the page type.
                appPlayButton.setText("秒玩");
                progressBar = itemView.findViewById(R.id.progressBarVideoLoad);
                cardView = itemView.findViewById(R.id.cardView);
                if (Configs.currentMoreGamePageType.equals("C")) {
                    imageViewicon = itemView.findViewById(R.id.imageViewicon);
                    appName3 = itemView.findViewById(R.id.appName3);
                    imageView5 = itemView.findViewById(R.id.imageView5);
                }
                else
                if (Configs.currentMoreGamePageType.equals("B")) {
                    appName2 = itemView.findViewById(R.id.appName2);
                }

                star1 = itemView.findViewById(R.id.videolist_star1);
                star2 = itemView.findViewById(R.id.videolist_star2);
                star3 = itemView.findViewById(R.id.videolist_star3);
                star4 = itemView.findViewById(R.id.videolist_star4);
                star5 = itemView.findViewById(R.id.videolist_star5);
                starnum = itemView.findViewById(R.id.appStarNum);

                Log.d(TAG, String.format("VideoViewHolder->height:%s", itemView.getHeight()));
                // The skin is applied as soon as the holder is built, before its first bind.
                changeSkin();
            }

            /**
             * Cancels any running spin first. For page type B only, it shows or hides the
             * high-score tag and, when shown, spins its base 720° every 36 s (20° per second) at a
             * linear rate without end.
             */
            public void showHighScoreTag(Boolean visible) {
                if (animator != null) {
                    animator.cancel();
                }

                Log.d(TAG, "showHighScoreTag");
                if (!Configs.currentMoreGamePageType.equals("B")) {
                    return;
                }

                itemView.findViewById(R.id.high_score_tag).setVisibility(visible ? VISIBLE : GONE);

                if (!visible) {
                    return;
                }

                animator = ObjectAnimator.ofFloat(itemView.findViewById(R.id.high_score_base),
                        "rotation", 0, 720);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(36000L);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.start();
            }

            /**
             * Shows the score title, score number and bottom frame, and hides the side frames. The
             * closing changeSkin then replaces the name frame, info bar and icon frame images with
             * their skin variants, so only the visibility changes made here remain.
             */
            public void switchToNormalMode() {
                if (null != itemView.findViewById(R.id.name_frame)) {
                    ((ImageView) (itemView.findViewById(R.id.name_frame)))
                            .setImageResource(getResources().getIdentifier("game_info_bar_name_frame_mp", "mipmap",itemView.getContext().getPackageName()));
                }


                if (null != itemView.findViewById(R.id.scoretitle)) {
                    ((TextView) (itemView.findViewById(R.id.scoretitle))).setVisibility(View.VISIBLE);
                }
                if (null != itemView.findViewById(R.id.appStarNum)) {
                    ((TextView) (itemView.findViewById(R.id.appStarNum))).setVisibility(View.VISIBLE);
                }

                // Glide loads the drawable by its resource id into the icon frame.
                Glide.with(ProvinceAdapter.this.context).load(getResources().getIdentifier("icon_k_mp", "mipmap",itemView.getContext().getPackageName())).into((ImageView)itemView.findViewById(R.id.icon_frame));

                ((ImageView) (itemView.findViewById(R.id.imageView)))
                        .setImageResource(getResources().getIdentifier("game_info_bar_mp", "mipmap",itemView.getContext().getPackageName()));

                if (null != itemView.findViewById(R.id.frame_bottom)) {
                    itemView.findViewById(R.id.frame_bottom).setVisibility(View.VISIBLE);
                }
                if (null != itemView.findViewById(R.id.frame_left)) {
                    itemView.findViewById(R.id.frame_left).setVisibility(View.GONE);
                }
                if (null != itemView.findViewById(R.id.frame_right)) {
                    itemView.findViewById(R.id.frame_right).setVisibility(View.GONE);
                }
                changeSkin();
            }
            /**
             * Counterpart of switchToNormalMode: hides the score title, score number and bottom
             * frame, shows the side frames, and sets the fixed "_mp" images. It does not call
             * changeSkin afterwards, so those images stay until the next skin pass.
             */
            public void switchToMainPushMode() {
                Log.d(TAG, "switchToMainPushMode");
                View button=itemView.findViewById(R.id.appPlayButton);
                button.setBackgroundResource(getResources().getIdentifier("button_start_game_mp", "mipmap",itemView.getContext().getPackageName()));


                if (null != itemView.findViewById(R.id.name_frame)) {
                    ((ImageView) (itemView.findViewById(R.id.name_frame)))
                            .setImageResource(getResources().getIdentifier("game_info_bar_name_frame_mp", "mipmap",itemView.getContext().getPackageName()));
                }


                if (null != itemView.findViewById(R.id.scoretitle)) {
                    ((TextView) (itemView.findViewById(R.id.scoretitle))).setVisibility(View.GONE);
                }
                if (null != itemView.findViewById(R.id.appStarNum)) {
                    ((TextView) (itemView.findViewById(R.id.appStarNum))).setVisibility(View.GONE);
                }

                Glide.with(ProvinceAdapter.this.context).load(getResources().getIdentifier("icon_k_mp", "mipmap",itemView.getContext().getPackageName())).into((ImageView)itemView.findViewById(R.id.icon_frame));

                ((ImageView) (itemView.findViewById(R.id.imageView)))
                        .setImageResource(getResources().getIdentifier("game_info_bar_mp", "mipmap",itemView.getContext().getPackageName()));

                if (null != itemView.findViewById(R.id.frame_bottom)) {
                    itemView.findViewById(R.id.frame_bottom).setVisibility(View.GONE);
                }
                if (null != itemView.findViewById(R.id.frame_left)) {
                    itemView.findViewById(R.id.frame_left).setVisibility(View.VISIBLE);
                }
                if (null != itemView.findViewById(R.id.frame_right)) {
                    itemView.findViewById(R.id.frame_right).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void changeSkin() {
                super.changeSkin();
                itemView.findViewById(R.id.appPlayButton).setBackgroundResource(getResources().getIdentifier(Configs.formatResourceName("button_start_game"), "mipmap", itemView.getContext().getPackageName()));

                // Type C's layout keeps its own info-bar image, so only the other types have it
                // replaced.
                if (!Configs.currentMoreGamePageType.equals("C")) {
                    if (null!=itemView.findViewById(R.id.imageView)) {
                        ((ImageView) (itemView.findViewById(R.id.imageView)))
                                .setImageResource(getResources().getIdentifier(Configs.formatResourceName("game_info_bar"), "mipmap", itemView.getContext().getPackageName()));
                    }
                }
                Glide.with(ProvinceAdapter.this.context).load(getResources().getIdentifier(Configs.formatResourceName("icon_k"), "mipmap", itemView.getContext().getPackageName())).into((ImageView)itemView.findViewById(R.id.icon_frame));
                if (Configs.currentMoreGamePageType.equals("C")) {
                    Glide.with(ProvinceAdapter.this.context).load(getResources().getIdentifier(Configs.formatResourceName("icon_frame_right"), "mipmap", itemView.getContext().getPackageName())).into((ImageView)itemView.findViewById(R.id.imageView4));
                }
                if (null != itemView.findViewById(R.id.backgroundimg)) {
                        Glide.with(ProvinceAdapter.this.context).load(getResources().getIdentifier(Configs.formatResourceName("plate_video_right_back_inweb"), "mipmap", itemView.getContext().getPackageName())).into((ImageView) itemView.findViewById(R.id.backgroundimg));
                }
                if(itemView.findViewById(R.id.name_frame)!=null)
                    ((ImageView) itemView.findViewById(R.id.name_frame)).setImageResource(getResources().getIdentifier(Configs.formatResourceName("game_info_bar_name_frame"), "mipmap", itemView.getContext().getPackageName()));
                if (itemView.findViewById(R.id.frame_top) != null) {
                    // Frame backgrounds are large images, so an OutOfMemoryError while decoding
                    // one is caught and that frame keeps its previous background.
                    try {
                        itemView.findViewById(R.id.frame_top).setBackgroundResource(getResources().getIdentifier(Configs.formatResourceName("video_frame_top"), "mipmap", itemView.getContext().getPackageName()));

                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
                if (itemView.findViewById(R.id.frame_bottom) != null) {
                    try {
                        itemView.findViewById(R.id.frame_bottom).setBackgroundResource(getResources().getIdentifier(Configs.formatResourceName("video_frame_bottom"), "mipmap", itemView.getContext().getPackageName()));
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
                if (star1 != null) {
                    star1.setImageResource(getResources().getIdentifier(Configs.formatResourceName("videostar_gold"), "mipmap", itemView.getContext().getPackageName()));
                }
                if (star2 != null) {
                    star2.setImageResource(getResources().getIdentifier(Configs.formatResourceName("videostar_gold"), "mipmap", itemView.getContext().getPackageName()));
                }
                if (star3 != null) {
                    star3.setImageResource(getResources().getIdentifier(Configs.formatResourceName("videostar_gold"), "mipmap", itemView.getContext().getPackageName()));
                }
                if (star4 != null) {
                    star4.setImageResource(getResources().getIdentifier(Configs.formatResourceName("videostar_gold"), "mipmap", itemView.getContext().getPackageName()));
                }
                if (star5 != null) {
                    star5.setImageResource(getResources().getIdentifier(Configs.formatResourceName("videostar_gold"), "mipmap", itemView.getContext().getPackageName()));
                }
                if (Configs.currentMoreGamePageType.equals("E")) {
                    if(itemView.findViewById(R.id.appName)!=null)
                    ((TextView) (itemView.findViewById(R.id.appName))).setTextColor(Color.parseColor("#000000"));
                    if(itemView.findViewById(R.id.appStarNum)!=null)
                    ((TextView) (itemView.findViewById(R.id.appStarNum))).setTextColor(Color.parseColor("#FFFFFF"));
                } else if (Configs.currentMoreGamePageType.equals("B")) {
                    if(itemView.findViewById(R.id.appName)!=null)
                    ((TextView) (itemView.findViewById(R.id.appName))).setTextColor(Color.parseColor("#FFFFFF"));
                    if(itemView.findViewById(R.id.scoretitle)!=null)
                    ((TextView) (itemView.findViewById(R.id.scoretitle))).setTextColor(Color.parseColor("#FFFFFF"));
                    if(itemView.findViewById(R.id.appStarNum)!=null)
                    ((TextView) (itemView.findViewById(R.id.appStarNum))).setTextColor(Color.parseColor("#FFFFFF"));
                    if(itemView.findViewById(R.id.appName2)!=null)
                    ((TextView) (itemView.findViewById(R.id.appName2))).setTextColor(Color.parseColor("#FFFFFF"));
                }else if (Configs.currentMoreGamePageType.equals("D")) {
                    if(itemView.findViewById(R.id.appName)!=null)
                        ((TextView) (itemView.findViewById(R.id.appName))).setTextColor(Color.parseColor("#000000"));
                    if(itemView.findViewById(R.id.scoretitle)!=null)
                        ((TextView) (itemView.findViewById(R.id.scoretitle))).setTextColor(Color.parseColor("#000000"));
                    if(itemView.findViewById(R.id.appStarNum)!=null)
                        ((TextView) (itemView.findViewById(R.id.appStarNum))).setTextColor(Color.parseColor("#000000"));
                    if(itemView.findViewById(R.id.appName2)!=null)
                        ((TextView) (itemView.findViewById(R.id.appName2))).setTextColor(Color.parseColor("#000000"));
                }
                else {
                    if(itemView.findViewById(R.id.appName)!=null)
                    ((TextView) (itemView.findViewById(R.id.appName))).setTextColor(Color.parseColor("#FFFFFF"));
                    if(itemView.findViewById(R.id.scoretitle)!=null)
                    ((TextView) (itemView.findViewById(R.id.scoretitle))).setTextColor(Color.parseColor("#FFFFFF"));
                    if(itemView.findViewById(R.id.appStarNum)!=null)
                    ((TextView) (itemView.findViewById(R.id.appStarNum))).setTextColor(Color.parseColor("#FFFFFF"));
                    if(itemView.findViewById(R.id.appName2)!=null)
                    ((TextView) (itemView.findViewById(R.id.appName2))).setTextColor(Color.parseColor("#FFFFFF"));
                }

            }
        }
    }
    /**
     * Static so it keeps no implicit reference to the layout; the weak reference is the only link,
     * and each message is sent to the matching layout action by its what code.
     */
    private static class MyHandler extends Handler {

        private WeakReference<GLLayout_Vertical_VideoList_InWeb> mWeakReference;
        public MyHandler(GLLayout_Vertical_VideoList_InWeb glLayout_vertical_videoList) {
            mWeakReference = new WeakReference<>(glLayout_vertical_videoList);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that arrives after the layout has been collected is ignored.
            if(null == mWeakReference || null == mWeakReference.get())
                return;

            GLLayout_Vertical_VideoList_InWeb glLayout_vertical_videoList = mWeakReference.get();
            if (msg.what == Msg_CheckAndPlayVideo) {
                glLayout_vertical_videoList.checkAndPlayVideo();
            } else if (msg.what == Msg_StopVideoPlay) {
                glLayout_vertical_videoList.provinceAdapter.stopVideoPlay();
            } else if (msg.what == eventCountDown) {
                glLayout_vertical_videoList.exposureCheckAndReport();
            } else if (msg.what == eventCountDownCancel) {
                // Removes a queued exposure report without sending it.
                glLayout_vertical_videoList.handler.removeMessages(eventCountDown);
            }else if (msg.what == Msg_HideBottomLayout){
                glLayout_vertical_videoList.findBottomLayout.setVisibility(View.GONE);
            }else if (msg.what == handlerWhat_tutorhand){
                glLayout_vertical_videoList.showTutorHandMove(true);
            }
        }
    }
}
