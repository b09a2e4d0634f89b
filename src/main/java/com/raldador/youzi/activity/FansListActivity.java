/*
 * Fetches the fan list of one player, shows it in a RecyclerView, and lets the owner follow or
 * unfollow fans in place. initViewBefore reads the ids and starts the request, and initView builds
 * the list and subscribes to TaskInfo events on RxBus. The response flows through setData into the
 * adapter's own copy of the list. Follow and unfollow call the same switch endpoint, flip the
 * local flag on success and can report a completed task. Coming back from a player's page with
 * request 1663 flips that fan's flag, and onNewIntent re-runs both setup steps for a new player.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Fan list of the player given by the "playerId" extra. Follow controls are shown only when that
 * id equals the umid stored in the default MMKV, or the device id when none is stored.
 */
public class FansListActivity extends BaseActivity {

    private String playerId;
    /**
     * Activity-side list of fans. The adapter copies its references, so a flag changed on a Player
     * object shows in both lists.
     */
    private ArrayList<PlayerList.Player> mPlayerList = new ArrayList<>();
    private MyAdapter mAdapter;
    private TextView noRecord;
    private RecyclerView fansRecycler;

    private TaskUtil mTaskUtil;
    private Subscription mSubscription;
    /**
     * -1 means no task has been matched yet; follow posts a completion only after a TaskInfo event
     * has replaced it.
     */
    private int taskType = -1;

    private boolean userSwitch = false;

    @Override
    public void initViewBefore() {
        String mankaUmid = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDID());
        playerId = getIntent().getStringExtra("playerId");
        // Requires the playerId extra, since equals is called on it.
        userSwitch = playerId.equals(mankaUmid);
        getFansList();
    }

    @Override
    public void initView() {
        findViewById(R.id.goBack).setOnClickListener(view -> finish());
        ((TextView)findViewById(R.id.mTitle)).setText(userSwitch?"我的粉丝":"TA"+"的粉丝");
        fansRecycler = findViewById(R.id.fansRecycler);
        noRecord = findViewById(R.id.noRecord);
        mAdapter = new MyAdapter(this);
        fansRecycler.setAdapter(mAdapter);
        fansRecycler.setLayoutManager(new ScrollGridLayoutManager(this,1,true));

        mTaskUtil = new TaskUtil(this);
        // onNewIntent calls initView again, and dropping the old subscription first keeps a single
        // RxBus listener writing taskType.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mSubscription = RxBus.getDefault().toObservable(TaskInfo.class).subscribe(taskInfo -> {
            taskType = mTaskUtil.getTaskType(taskInfo,13);
        });
        mTaskUtil.getTaskList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in initViewBefore return the new playerId; without it the
        // previous player's fans would be loaded again.
        setIntent(intent);
        initViewBefore();
        initView();
    }

    /**
     * 更新关注状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Util.d(this,"onActivityResult requestCode=" +requestCode +",resultCode=" +resultCode);
        // 1663 is the request code used when a row opens PlayerInfoActivity. Each fan whose did
        // equals the returned id has its flag inverted rather than set, and setData then copies
        // the list into the adapter again.
        if (requestCode == 1663){
            String playerId =  data!=null?data.getStringExtra("playerId"):"";
            for (PlayerList.Player player: mPlayerList){
                if (player.getDid()!= null && player.getDid().equals(playerId)){
                    player.setFollowFlag(!player.isFollowFlag());
                }
            }
            setData(mPlayerList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSubscription is assigned in initView, so initView must have run before the activity is
        // destroyed.
        if (!mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
        final Context mContext;
        /**
         * The adapter's own list. setPlayers replaces its contents, and a null argument leaves it
         * empty.
         */
        private ArrayList<PlayerList.Player> mPlayers = new ArrayList<>();

        public MyAdapter(Context context){
            mContext = context;
        }
        public void setPlayers(List<PlayerList.Player> players) {
            mPlayers.clear();
            if (players !=null){
                mPlayers.addAll(players);
            }
        }
        @NotNull
        @Override
        public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_and_fans, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
            PlayerList.Player player = mPlayers.get(position);
            Util.glideLoadImage(mContext,player.getHead(),holder.headImg);
            holder.userName.setText(player.getNickName());

            // When the fans belong to someone else, neither button's visibility is changed here,
            // so both keep the visibility the item layout gives them.
            if (userSwitch){
                if (player.isFollowFlag()){
                    holder.alreadyFollow.setVisibility(View.VISIBLE);
                    holder.follow.setVisibility(View.GONE);
                    // follow never changes the mutual flag, so after an unfollow and a refollow
                    // the label still follows the value from the last load.
                    if (player.isMutuallyFlag()){
                        holder.alreadyFollow.setText("互相关注");
                    }else {
                        holder.alreadyFollow.setText("已关注");
                    }
                }else {
                    holder.alreadyFollow.setVisibility(View.GONE);
                    holder.follow.setVisibility(View.VISIBLE);
                }
            }
            holder.itemView.setOnClickListener(view -> {
                Intent intent1 = new Intent(mContext, PlayerInfoActivity.class);
                intent1.putExtra("playerId",player.getDid());
                startActivityForResult(intent1, 1663);
            });
            // position is captured at bind time. follow() takes the player at that index when the
            // request starts and flips it once the request succeeds.
            holder.follow.setOnClickListener(view -> follow(player.getDid(),position));
            // Unfollowing asks for confirmation first, while following calls follow directly.
            holder.alreadyFollow.setOnClickListener(view -> showDialog(player.getDid(), position));
        }

        private void showDialog(String playerId, int position) {
            new MyAlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle("确认不再关注？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", view -> follow(playerId,position)).build().show();
        }

        private void follow(String playerId,int position){
            // The Player is read before the request starts, so the success callback flips that
            // same object even if the list is reloaded in the meantime.
            final PlayerList.Player player = mPlayers.get(position);
            // The same endpoint handles both following and unfollowing, and on success the local
            // flag is inverted rather than read back from the response.
            HttpMethods.getInstance(4).focusPlayerSwitch(playerId,
                    new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ResultOnly>() {
                        @Override
                        public void onNext(ResultOnly resultOnly) {
                            if (resultOnly!=null){
                                Util.updateCommon(resultOnly.getCommon(),mContext);
                            }
                            Util.toast("操作成功");
                            player.setFollowFlag(!player.isFollowFlag());
                            // A full refresh redraws the row so the buttons match the new flag.
                            notifyDataSetChanged();

                            // Task completion is posted only after a TaskInfo event has set
                            // taskType.
                            if (taskType != -1){
                                mTaskUtil.postTaskComplete(taskType,-1,0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Util.d(this,"follow onError "+e.getMessage());
                        }
                    }, false,true));
        }

        @Override
        public int getItemCount() {
            return mPlayers.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private RoundImageView headImg;
            private TextView  userName,fansNum;
            private ZoomButton alreadyFollow,follow;
            public MyViewHolder(View itemView) {
                super(itemView);
                headImg = itemView.findViewById(R.id.headImg);
                userName = itemView.findViewById(R.id.userName);
                alreadyFollow = itemView.findViewById(R.id.alreadyFollow);
                follow = itemView.findViewById(R.id.follow);
                fansNum = itemView.findViewById(R.id.fansNum);
            }
        }
    }

    private void getFansList(){
        HttpMethods.getInstance(4).getFansList(playerId,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<PlayerList>() {
                    @Override
                    public void onNext(PlayerList playerList) {
                        // The old list is cleared before the null checks, so a null response
                        // empties the screen and shows noRecord.
                        mPlayerList.clear();
                        if (playerList!=null){

                            Util.updateCommon(playerList.getCommon(),FansListActivity.this);
                            if (playerList.getList()!=null){
                                mPlayerList.addAll(playerList.getList());
                            }
                        }
                        setData(mPlayerList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this,"getFansList onError "+e.getMessage());
                    }
                }, false,false));
    }

    private void setData(List<PlayerList.Player> players){
        // Null and empty lists both show noRecord. setPlayers then copies the list, so mPlayerList
        // and the adapter's mPlayers stay separate lists.
        if (players!=null&&players.size()>0){
            noRecord.setVisibility(View.GONE);
        }else {
            noRecord.setVisibility(View.VISIBLE);
        }
        mAdapter.setPlayers(players);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public int getContentId() {
        return R.layout.activity_fans_list;
    }
}
