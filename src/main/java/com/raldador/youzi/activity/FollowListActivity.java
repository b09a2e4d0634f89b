/*
 * Loads the follow list of one player and, when it is the user's own list, a recommendation list
 * from the server, then shows them in a one-column list and a three-column grid that holds one
 * group of up to three players. onNewIntent calls initViewBefore and then initView, so userSwitch
 * is already set when the title and the visibility of the recommendation section are chosen. Both
 * adapters switch follow state through focusPlayerSwitch, invert the local flag when the call
 * succeeds, and report a task completion when an RxBus TaskInfo event has set taskType. A player
 * screen opened with request code 1663 hands back a playerId; on return, every entry with that did
 * in both lists has its flag inverted and both lists are redrawn.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.PlayerList;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskUtil;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.ScrollGridLayoutManager;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

/**
 * Shows the follow list of the player passed as the "playerId" extra. When that id equals the
 * stored "umid" (or the device id), the list is the user's own: follow buttons are active and a
 * recommendation section is loaded. Otherwise that section is hidden.
 */
public class FollowListActivity extends BaseActivity {
    private RecyclerView fansRecycler;
    private MyAdapter mAdapter;
    private TextView noRecord;

    /**
     * Recommendation players split into groups of three; only the group at listsPosition modulo
     * its size is on screen.
     */
    private List<List<PlayerList.Player>> lists = new ArrayList<>();

    /**
     * Counts taps on the change control since the last setRecommendData, which resets it to 0;
     * reChange wraps it with modulo instead of bounding it.
     */
    private int listsPosition = 0;

    private RecommendAdapter mRecommendAdapter;
    private RecyclerView recommendRecycler;

    private String playerId;

    /**
     * Backing list for the follow list. MyAdapter copies its references, so both hold the same
     * Player objects and a flag change made through either one is seen by the other.
     */
    private ArrayList<PlayerList.Player> mPlayerList = new ArrayList<>();
    /**
     * Backing list for the recommendations; onActivityResult inverts flags here and then regroups
     * it.
     */
    private ArrayList<PlayerList.Player> mRecommendPlayerList = new ArrayList<>();

    /**
     * -1 means no task type was received, and follow() then reports nothing; any other value comes
     * from the RxBus subscription set up in initView.
     */
    private int taskType = -1;
    private TaskUtil mTaskUtil;
    private Subscription mSubscription;
    /**
     * True only when the viewed playerId equals the stored umid, or the device id when no umid is
     * stored.
     */
    private boolean userSwitch = false;
    private RelativeLayout rl_recommend;

    @Override
    public void initViewBefore() {
        // The extra must be present: a null playerId makes the equals call below throw.
        playerId = getIntent().getStringExtra("playerId");
        String ouid = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDID());
        userSwitch = playerId.equals(ouid);

        // Both requests are asynchronous; their callbacks only fill the lists and redraw the
        // adapters.
        getFollowList();

        if (userSwitch) { // 查看的是自己的关注列表
            getUserRecommendList();
        }
    }

    @Override
    public void initView() {
        rl_recommend = findViewById(R.id.rl_recommend);
        findViewById(R.id.closeBtn).setOnClickListener(v -> {
            finish();
        });
        TextView titleText = findViewById(R.id.titleText);
        // Depends on userSwitch, which is why initViewBefore has to run before this method.
        titleText.setText(userSwitch ? "我的关注" : "TA的关注");

        fansRecycler = findViewById(R.id.fansRecycler);
        noRecord = findViewById(R.id.no_record);

        recommendRecycler = findViewById(R.id.recommendRecycler);

        mAdapter = new MyAdapter(this);
        fansRecycler.setAdapter(mAdapter);
        fansRecycler.setLayoutManager(new ScrollGridLayoutManager(this, 1, false));

        mRecommendAdapter = new RecommendAdapter(this);
        recommendRecycler.setAdapter(mRecommendAdapter);
        recommendRecycler.setLayoutManager(new ScrollGridLayoutManager(this, 3, false));

        mTaskUtil = new TaskUtil(this);
        // onNewIntent runs initView again, so the old bus subscription is dropped before a new one
        // is made; otherwise two subscribers would keep writing taskType.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = RxBus.getDefault().toObservable(TaskInfo.class)
                .subscribe(taskInfo -> taskType = mTaskUtil.getTaskType(taskInfo, 13));
        mTaskUtil.getTaskList();
        if (!userSwitch) {
            recommendRecycler.setVisibility(View.GONE);
            rl_recommend.setVisibility(View.GONE);
        } else {
            recommendRecycler.setVisibility(View.VISIBLE);
            rl_recommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initViewBefore reads the new playerId through
        // getIntent.
        setIntent(intent);

        // Reruns the full setup: it requests the data again and builds new adapters for both
        // RecyclerViews.
        initViewBefore();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Util.d(this, "onActivityResult requestCode=" + requestCode +
                ",resultCode=" + resultCode);
        // 1663 is the request code both adapters pass when they open PlayerInfoActivity for a
        // tapped row.
        if (requestCode == 1663) {
            String browsePlayerId = "";
            if (data != null) {
                browsePlayerId = data.getStringExtra("playerId");
            }
            // The flag is inverted, not read back, so each return with a matching id flips it
            // exactly once for every matching entry.
            for (PlayerList.Player player : mPlayerList) {
                if (player.getDid() != null && player.getDid().equals(browsePlayerId)) {
                    // 变更关注状态
                    player.setFollowFlag(!player.isFollowFlag());
                }
            }
            for (PlayerList.Player player : mRecommendPlayerList) {
                if (player.getDid() != null && player.getDid().equals(browsePlayerId)) {
                    // 变更关注状态
                    player.setFollowFlag(!player.isFollowFlag());
                }
            }
            // setRecommendData removes the user's own entries from mRecommendPlayerList in place
            // and goes back to the first group.
            setData(mPlayerList);
            setRecommendData(mRecommendPlayerList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 获取关注列表
     */
    private void getFollowList() {
        // A successful response replaces mPlayerList entirely; onError only logs, so the list and
        // the screen keep what they showed before.
        HttpMethods.getInstance(4).getFocusList(playerId,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<PlayerList>() {
                    @Override
                    public void onNext(PlayerList data) {
                        // Clearing first means a null response or a null list ends with an empty
                        // list and the no-record text shown.
                        mPlayerList.clear();
                        if (data != null) {
                            Util.updateCommon(data.getCommon(), FollowListActivity.this);

                            if (data.getList() != null) {
                                mPlayerList.addAll(data.getList());
                            }
                        }
                        // 更新列表数据
                        setData(mPlayerList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "getFollowList onError " + e.getMessage());
                    }
                }, false, false));
    }

    /**
     * 用户推荐
     */
    private void getUserRecommendList() {
        // A null response or a null list clears mRecommendPlayerList but skips the redraw, so the
        // grid keeps the group it showed before.
        HttpMethods.getInstance(4).getUserRecommendList(
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<PlayerList>() {
                    @Override
                    public void onNext(PlayerList data) {
                        mRecommendPlayerList.clear();
                        if (data != null && data.getList() != null) {
                            mRecommendPlayerList.addAll(data.getList());
                            // 更新列表数据
                            setRecommendData(data.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "getUserRecommendList onError " + e.getMessage());
                    }
                }, false, false));
    }

    /**
     * noRecord is shown for null or empty input; the adapter copies the entries, so later changes
     * to the caller's list need another call to appear.
     */
    private void setData(List<PlayerList.Player> players) {
        if (players != null && players.size() > 0) {
            noRecord.setVisibility(View.GONE);
        } else {
            noRecord.setVisibility(View.VISIBLE);
        }

        mAdapter.setPlayers(players);
        mAdapter.notifyDataSetChanged();
    }

    private void setRecommendData(List<PlayerList.Player> players) {
        // 除去用户自身
        Iterator<PlayerList.Player> it = players.iterator();
        while (it.hasNext()) {
            PlayerList.Player player = it.next();
            if (player.getDid().equals(MyApplication.getDID()) ||
                    player.getDid().equals(MMKV.defaultMMKV().decodeString("umid", ""))) {
                it.remove();
            }
        }
        // 按每组3个分组，点击切换下一组
        listsPosition = 0;
        lists = Util.splitList(players, 3);

        // An empty result leaves the adapter holding its previous group.
        if (lists.size() > 0) {
            mRecommendAdapter.setPlayers(lists.get(listsPosition));
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the next group. With 3 groups, calls after a reset set listsPosition to 1, 2, 3, 4 and
     * show groups 1, 2, 0, 1; with no groups nothing happens.
     */
    public void reChange(View v) {
        if (lists.size() > 0) {
            listsPosition += 1;
            mRecommendAdapter.setPlayers(lists.get(listsPosition % lists.size()));
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows of the follow list. The follow and unfollow buttons are only switched when the list is
     * the user's own.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<PlayerList.Player> mPlayers = new ArrayList<>();
        final Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Copies the references into the adapter's own list, so clearing or replacing the caller's
         * list later does not change the rows.
         */
        public void setPlayers(List<PlayerList.Player> mPlayers) {
            this.mPlayers.clear();
            if (mPlayers != null) {
                this.mPlayers.addAll(mPlayers);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_follow_and_fans, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
            final PlayerList.Player player = mPlayers.get(i);
            Util.glideLoadImage(mContext, player.getHead(), viewHolder.headImg);
            viewHolder.userName.setText(player.getNickName());

            // For another player's list the button visibility is never set here, so it stays as
            // the layout inflates it.
            if (userSwitch) {
                if (player.isFollowFlag()) {
                    viewHolder.alreadyFollow.setVisibility(View.VISIBLE);
                    viewHolder.follow.setVisibility(View.GONE);
                } else {
                    viewHolder.alreadyFollow.setVisibility(View.GONE);
                    viewHolder.follow.setVisibility(View.VISIBLE);
                }
            }

            // 默认不显示
            viewHolder.followEachOther.setVisibility(View.GONE);
            viewHolder.followGroup.setVisibility(View.GONE);

            viewHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, PlayerInfoActivity.class);
                intent.putExtra("playerId", player.getDid());
                // The result comes back in onActivityResult under code 1663.
                startActivityForResult(intent, 1663);
            });

            // 关注
            viewHolder.follow.setOnClickListener(view -> follow(player.getDid(), i));

            // 不再关注
            viewHolder.alreadyFollow.setOnClickListener(view -> new MyAlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle("确认不再关注？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", view1 -> follow(player.getDid(), i))
                    .build().show());
        }

        // 关注切换
        private void follow(String playerId, final int position) {
            // The Player is taken at bind time and shared with mPlayerList, so a success inverts
            // the flag in both lists.
            final PlayerList.Player player = mPlayers.get(position);
            // One endpoint is used both to follow and to unfollow. The local flag is inverted only
            // in onNext; onError only logs and leaves it unchanged.
            HttpMethods.getInstance(4).focusPlayerSwitch(playerId,
                    new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ResultOnly>() {
                        @Override
                        public void onNext(ResultOnly data) {
                            if (data != null) {
                                Util.updateCommon(data.getCommon(), mContext);
                            }
                            Util.toast("操作成功");

                            // 变更关注状态
                            player.setFollowFlag(!player.isFollowFlag());
                            // Redraws every row, because only the Player object is known here and
                            // not its current row.
                            notifyDataSetChanged();
                            // Reports a task completion only after the RxBus subscription has
                            // received a task type.
                            if (taskType != -1) {
                                mTaskUtil.postTaskComplete(taskType, -1, 0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Util.d(this, "follow onError " + e.getMessage());
                        }
                    }, false, true));
        }

        @Override
        public int getItemCount() {
            return mPlayers.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private RoundImageView headImg;
            private TextView userName;
            private ZoomButton alreadyFollow, follow, followEachOther;
            private Group followGroup;
            private TextView fansNum;

            public MyViewHolder(View itemView) {
                super(itemView);
                headImg = itemView.findViewById(R.id.headImg);
                userName = itemView.findViewById(R.id.userName);
                alreadyFollow = itemView.findViewById(R.id.alreadyFollow);
                follow = itemView.findViewById(R.id.follow);
                followEachOther = itemView.findViewById(R.id.followEachOther);
                followGroup = itemView.findViewById(R.id.followGroup);
                fansNum = itemView.findViewById(R.id.fansNum);
            }
        }
    }

    /**
     * Grid of the current recommendation group. Unlike MyAdapter, it always shows the follow or
     * unfollow button, whoever owns the list.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> {
        private List<PlayerList.Player> mPlayers = new ArrayList<>();
        final Context mContext;

        public RecommendAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Receives one group from lists, so it holds at most three entries and lists keeps the
         * rest.
         */
        public void setPlayers(List<PlayerList.Player> mPlayers) {
            this.mPlayers.clear();
            if (mPlayers != null) {
                this.mPlayers.addAll(mPlayers);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_follow_recommend, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
            final PlayerList.Player player = mPlayers.get(i);
            Util.glideLoadImage(mContext, player.getHead(), viewHolder.headImg);
            viewHolder.userName.setText(player.getNickName());

            // Shows exactly one of the two buttons, chosen by the player's current flag.
            if (player.isFollowFlag()) {
                viewHolder.follow.setVisibility(View.GONE);
                viewHolder.alreadyFollow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.follow.setVisibility(View.VISIBLE);
                viewHolder.alreadyFollow.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, PlayerInfoActivity.class);
                intent.putExtra("playerId", player.getDid());
                startActivityForResult(intent, 1663);
            });

            // 关注
            viewHolder.follow.setOnClickListener(view -> follow(player.getDid(), i));

            // 不再关注
            viewHolder.alreadyFollow.setOnClickListener(view -> new MyAlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle("确认不再关注？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", view1 -> follow(player.getDid(), i))
                    .build().show());
        }

        // 关注切换
        private void follow(String playerId, final int position) {
            // The Player objects are the same ones held in the recommendation data, so the
            // inverted flag is still there when onActivityResult regroups the players.
            final PlayerList.Player player = mPlayers.get(position);
            HttpMethods.getInstance(4).focusPlayerSwitch(playerId,
                    new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ResultOnly>() {
                        @Override
                        public void onNext(ResultOnly data) {
                            if (data != null) {
                                Util.updateCommon(data.getCommon(), mContext);
                            }
                            Util.toast("操作成功");
                            // 变更关注状态
                            player.setFollowFlag(!player.isFollowFlag());
                            notifyDataSetChanged();
                            // Sends the same task report as the follow list, so a follow from
                            // either list counts.
                            if (taskType != -1) {
                                mTaskUtil.postTaskComplete(taskType, -1, 0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Util.d(this, "follow onError " + e.getMessage());
                        }
                    }, false, true));
        }

        @Override
        public int getItemCount() {
            return mPlayers.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private RoundImageView headImg;
            private TextView userName;
            private ZoomButton follow;
            private ZoomButton alreadyFollow;
            private TextView fansNum;

            public MyViewHolder(View itemView) {
                super(itemView);
                headImg = itemView.findViewById(R.id.headImg);
                userName = itemView.findViewById(R.id.userName);
                follow = itemView.findViewById(R.id.follow);
                alreadyFollow = itemView.findViewById(R.id.alreadyFollow);
                fansNum = itemView.findViewById(R.id.fansNum);
            }
        }
    }

    /**
     * Layout inflated for this screen; it holds the two RecyclerViews, the no-record text and the
     * recommendation section.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_follow_list;
    }
}
