/*
 * Shows a plate's games as a horizontal list of cards and plays a muted, looping preview video on
 * one chosen card. When scrolling stops, checkAndPlayVideo picks the first laid-out card that
 * passes the 0.9 visibility check. It stores that card's index in playVideoPosition and asks the
 * adapter for a payload rebind, which starts that card's player; a payload rebind of any other
 * position releases its player. A message posted 2 seconds after the list goes idle, and cancelled
 * if dragging resumes, runs the exposure check. That check collects the ids of visible games,
 * queues another play check, and stops playback when the whole layout fails the visibility check.
 * The StopHorizontalVideoPlay broadcast, and any tap that launches a game, also stop playback.
 */
package com.raldador.youzi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.youzi.widget.ZoomButton;
import com.yc.video.player.VideoPlayer;
import com.yc.videocache.cache.ProxyVideoCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横向视频列表
 */
public class GLLayout_Horizontal_Video extends GLLayout_Baase {
    /**
     * Message codes for the handler below; they must stay distinct from eventCountDown, since
     * handleMessage dispatches on msg.what alone.
     */
    static final int Msg_CheckAndPlayVideo = 1;
    static final int Msg_StopVideoPlay = 2;
    public static final String StopHorizontalVideoPlay = "com.raldador.youzi.action.StopHorizontalVideoPlay";
    /**
     * Used as the what code of the delayed exposure message, not as a counter: it is posted 2000
     * ms after the list goes idle and removed when dragging or settling starts, so exposure is
     * reported only after the list has stood still for 2 seconds.
     */
    int eventCountDown = 7;

    Context context;
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;
    public GLLayout_Horizontal_Video(Context context, Plate plate) {
        super(context, plate);


    }

    @Override
    void createLayout(Context context, Plate plate) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The decoration reads provinceAdapter, which is assigned further down; this works because
        // offsets are only requested during layout, after the adapter exists.
        recyclerView.addItemDecoration(new SpaceItemDecoration());


        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // On idle the play check runs at once and the exposure message is queued for
                // later; a new drag or fling removes it before it fires.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkAndPlayVideo();
                    Message message = Message.obtain();
                    message.what = eventCountDown;
                    handler.sendMessageDelayed(message, 2000);

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {

                    handler.removeMessages(eventCountDown);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        provinceAdapter = new ProvinceAdapter(context, plate);
        recyclerView.setAdapter(provinceAdapter);


        this.addView(view);


        // Lets other code stop the current preview by sending the StopHorizontalVideoPlay action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StopHorizontalVideoPlay);
        registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(StopHorizontalVideoPlay)) {
                    provinceAdapter.stopVideoPlay();

                }
            }
        }, intentFilter);
    }

    /**
     * Binds one card per game, capped by getIndexNum(). A full bind fills the thumbnail, icon,
     * name, player count and click handlers. A bind with a payload only starts or releases the
     * video, depending on whether its position equals the outer playVideoPosition.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Context context;
        final Plate plate;

        public ProvinceAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_horizontal_video_list, parent, false));

            // Each holder gets its own controller once, at creation, and keeps it across rebinds.
            MyVideoController myVideoController = new MyVideoController(context);

            viewHolder.setMyVideoController(myVideoController);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ProvinceAdapter.MyViewHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind. A payload, here always Integer 1 from
            // playVideoByPosition or stopVideoPlay, means only the video state is updated.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {


                // playVideoPosition is read when RecyclerView runs this bind on its next layout
                // pass, not when notifyItemChanged was called. So if checkAndPlayVideo stops and
                // replays the same index, this bind still sees it selected, and the isPlaying
                // check leaves a running video alone.
                if (position == playVideoPosition) {
                    if (!holder.videoPlayer.isPlaying()) {
                        holder.videoPlayer.setController(holder.myVideoController);

                        //开始视频播放

                        holder.myVideoController.setOnSingleTapListener(() -> {

                            stopVideoPlay();
                            Util.startGame(context, -1, plate.getGames().get(position));

                            operationReport(context, "expo", String.valueOf(plate.getId()), null);
                            operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));

                        });


                        // 这里是获取代理的视频链接，有了这个链接，再将其传给videoPlayer即可。
                        String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl("http://cdn.studio.example/" + plate.getGames().get(position).getGame().getMicroVideo());

                        holder.videoPlayer.setUrl(proxyUrl);

                        holder.videoPlayer.setScreenScaleType(5);

                        // 循环播放
                        holder.videoPlayer.setLooping(true);

                        holder.videoPlayer.start();

                        holder.videoPlayer.setMute(true);
                    }
                } else {

                    // Every partial bind for a position that is not the playing one releases its
                    // player. This is how stopVideoPlay tears down the previous video while its card
                    // is on screen.
                    holder.videoPlayer.release();
                }


                holder.appName.setSelected(true);


            }
        }

        public void playVideoByPosition() {

            // Uses the same payload as stopVideoPlay; the partial bind decides between start and
            // release by comparing the position with playVideoPosition.
            notifyItemChanged(playVideoPosition, Integer.valueOf(1)); //这里要将播放位置传入

        }

        public void stopVideoPlay() {
            // -1 means nothing is playing, and then the call does nothing. The field is cleared
            // before notifying, so the partial bind for the old position sees a mismatch and
            // releases that player.
            if (playVideoPosition != -1) {
                int lastPlayPosition = playVideoPosition;
                playVideoPosition = -1;
                notifyItemChanged(lastPlayPosition, Integer.valueOf(1));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ProvinceAdapter.MyViewHolder holder, int position) {
            holder.videoPlayer.setController(holder.myVideoController);
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getVideoImg(), holder.myVideoController.getThumb());
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);
            holder.appName.setText(plate.getGames().get(position).getGame().getName());
            holder.appName.setSelected(true);

            // The player count shown is random in [min, max] inclusive. With min 100 and max 150,
            // nextInt(51) yields 0..50, and adding 100 gives 100..150. max must not be below min,
            // since nextInt needs a positive bound.
            int max = plate.getGames().get(position).getGame().getMaxPlaying();
            int mix = plate.getGames().get(position).getGame().getMinPlaying();
            int num = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt((max - mix) + 1) + mix;
            holder.appPlayNum.setText(String.format("\"%1$d人在玩\"", num));

            // Tapping the video and pressing the play button do the same thing. Each stops the
            // preview and launches the game at the position captured at this bind. Each then sends
            // an "expo" report for the plate and an "exgo" report for the plate and game.
            holder.myVideoController.setOnSingleTapListener(() -> {
                stopVideoPlay();
                Util.startGame(context, -1, plate.getGames().get(position));

                operationReport(context, "expo", String.valueOf(plate.getId()), null);
                operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));

            });
            holder.appPlayButton.setOnClickListener((v) -> {
                stopVideoPlay();
                Util.startGame(context, -1, plate.getGames().get(position));

                operationReport(context, "expo", String.valueOf(plate.getId()), null);
                operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));

            });
        }

        @Override
        public void onViewRecycled(@NonNull ProvinceAdapter.MyViewHolder holder) {
            // A holder that goes to the pool after its card scrolled off gets no partial bind, so its
            // player is released here.
            holder.videoPlayer.release();
        }

        @Override
        public int getItemCount() {
            // Caps the card count: 10 games with getIndexNum() of 6 shows 6 cards.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }


        /**
         * Holds a card's views. The controller is attached by onCreateViewHolder after
         * construction, so it is null inside the constructor.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            VideoPlayer videoPlayer;
            MyVideoController myVideoController;
            ImageView appIcon;
            TextView appName;
            TextView appPlayNum;
            ZoomButton appPlayButton;

            public MyVideoController getMyVideoController() {
                return myVideoController;
            }

            public void setMyVideoController(MyVideoController myVideoController) {
                this.myVideoController = myVideoController;
            }

            ProgressBar progressBar;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                appPlayButton.setText("秒玩");
                progressBar = itemView.findViewById(R.id.progressBarVideoLoad);
            }
        }
    }

    /**
     * Adds a 200 px right gap after the last card only; the other cards get no offset.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 获取当前item的position
            int position = parent.getChildAdapterPosition(view);
            // item的总数
            int totalCount = provinceAdapter.getItemCount();

            // 设置右边距
            if (position == totalCount - 1) {
                outRect.right = 200;
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this layout. It also serves as the delay queue for the 2-second exposure timer and the 50 ms
     * play check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == Msg_CheckAndPlayVideo) {
                checkAndPlayVideo();

            } else if (msg.what == Msg_StopVideoPlay) {
                provinceAdapter.stopVideoPlay();

            } else if (msg.what == eventCountDown) {
                exposureCheckAndReport();
            }

        }
    };
    /**
     * Adapter index of the card that should play, or -1 for none. It is written by
     * checkAndPlayVideo and stopVideoPlay and read by the partial bind.
     */
    int playVideoPosition = -1;

    /**
     * Runs only if the layout itself passes the 0.9 check, then scans positions 0..n-1 and picks
     * the first card whose view passes the same check. The stop must come before the new index is
     * set; otherwise stopVideoPlay would clear the new choice and release that card's player.
     */
    public void checkAndPlayVideo() {

        try {
            //1，判断自己是否可视， 可视则直接进行视频创建流程
            if (isVisibleLocal(this, 0.9f)) {

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int num = Math.min(plate.getGames().size(), plate.getIndexNum());

                for (int i = 0; i < num; i++) {
                    View view = layoutManager.findViewByPosition(i);

                    if (isVisibleLocal(view, 0.9f)) {
                        provinceAdapter.stopVideoPlay(); //这里要先结束上次播放，再开始这一次
                        playVideoPosition = i;
                        provinceAdapter.playVideoByPosition(); //这里要将播放位置传入
                        break;
                    }

                }
            }

        } catch (Exception e) {
            // Any exception during the scan is printed, and the check ends without changing
            // playback further.
            e.printStackTrace();
        }
    }


    /**
     * Turns the map from exposureJudgeExtractData into comma-joined id strings: plate 3 with
     * visible games 12 and 15 gives "3," and "12,15,". Only the first entry is read, and the shown
     * extractor puts in at most the one plate id. When the map is null or empty, both strings are
     * empty and are still reported.
     */
    public void exposureCheckAndReport() {

        try {

            StringBuilder plateExposeSb = new StringBuilder();
            StringBuilder gameExposeSb = new StringBuilder();

            HashMap<Long, List<Integer>> hashMap = exposureJudgeExtractData();


            if (hashMap != null) {
                if (hashMap.size() > 0) {
                    for (Map.Entry<Long, List<Integer>> entry :
                            hashMap.entrySet()) {
                        //生成plate的曝光数据

                        Long plateId = entry.getKey();
                        List<Integer> gameIds = entry.getValue();
                        Util.d("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + gameIds.size());

                        plateExposeSb.append(plateId).append(",");


                        for (Integer id :
                                gameIds) {
                            Util.d("exposureReport", "onScrollStop2Sec: game id: " + id);
                            gameExposeSb.append(id).append(",");
                        }
                        break;
                    }
                }
            }

            exposureReport(context, "exp", plateExposeSb.toString());

            exposureReport(context, "exg", gameExposeSb.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the layout fails the 0.9 check, after queueing a stop of the preview.
     * Otherwise it queues a play check 50 ms later and returns a map from the plate id to the
     * visible games' ids. That map is empty when no card passes.
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        //1，判断自己是否可视， 可视则查找子view中去。否则直接返回
        if (isVisibleLocal(this, 0.9f)) {

            Util.d("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());

            handler.sendEmptyMessageDelayed(Msg_CheckAndPlayVideo, 50);


            HashMap<Long, List<Integer>> hashMap = new HashMap<>();
            List<Integer> list = new ArrayList<>();

            //遍历曝光游戏模块
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int len = Math.min(plate.getGames().size(), plate.getIndexNum());
            for (int i = 0; i < len; i++) {
                View view = layoutManager.findViewByPosition(i);

                if (isVisibleLocal(view, 0.9f)) {
                    Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");


                    list.add(plate.getGames().get(i).getGameId());


                }


            }

            if (list.size() > 0) {
                hashMap.put(plate.getId(), list);
            }
            return hashMap;
        } else {
            handler.sendEmptyMessage(Msg_StopVideoPlay);
        }

        return null;
    }

}
