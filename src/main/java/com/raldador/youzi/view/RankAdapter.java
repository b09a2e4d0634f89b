/*
 * Shows a ranking of players, with medal styling for the top three rows and follow or unfollow
 * buttons on other players' rows. The caller fills the adapter with setRankingBeanList and may
 * attach a task through setTaskInfo. rankType, fixed at construction, picks one of two row layouts
 * for every row. Tapping a row opens the player's profile, and the follow buttons call follow,
 * which sends a switch request and, on success, flips that row's flag, redraws the list and
 * reports the task as done.
 */
package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.PlayerInfoActivity;
import com.raldador.youzi.bean.RankInfo;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.TaskUtil;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: setRankingBeanList copies entries into it rather than keeping the
     * caller's list.
     */
    private List<RankInfo.RankingBean> mRankingBeanList = new ArrayList<>();
    final Context context;
    /**
     * 1 selects the user rank row layout and its head image id; any other value selects the matrix
     * rank layout.
     */
    private int rankType;
    private TaskUtil mTaskUtil;
    /**
     * -1 means no task; follow reports completion only when a TaskUtil is set and this is not -1.
     */
    private int taskType = -1;

    public RankAdapter(Context context, int URank) {
        this.context = context;
        rankType = URank;
    }

    public void setTaskInfo(TaskUtil taskUtil, int taskType) {
        mTaskUtil = taskUtil;
        this.taskType = taskType;
    }

    public void setRankingBeanList(List<RankInfo.RankingBean> data) {
        // No notify call is made here, so the RecyclerView shows the new rows only after the
        // adapter is notified; passing null just clears the list.
        mRankingBeanList.clear();
        if (data != null) {
            mRankingBeanList.addAll(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same type, so holders are reused only among rows of the one layout
        // this adapter builds.
        return rankType;
    }

    @Override
    public int getItemCount() {
        return mRankingBeanList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (rankType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_rank, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_rank, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RankInfo.RankingBean rankingBean = mRankingBeanList.get(position);
        if (rankingBean == null) return;
        int rankOrder = position;
        // The row's position, not any field of the bean, sets the rank: positions 0 to 2 get a
        // gradient, a medal image and empty text.
        if (rankOrder == 0) {
            holder.parentLayout.setBackgroundResource((R.drawable.shape_gradient_yellow));
            holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_first);
            holder.rankingOrderText.setText("");
        } else if (rankOrder == 1) {
            holder.parentLayout.setBackgroundResource((R.drawable.shape_gradient_blue));
            holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_second);
            holder.rankingOrderText.setText("");
        } else if (rankOrder == 2) {
            holder.parentLayout.setBackgroundResource((R.drawable.shape_gradient_red));
            holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_third);
            holder.rankingOrderText.setText("");
        } else {
            // Later rows reset the background and badge, which a holder recycled from a top-three
            // row still carries, and show position plus one, so position 3 reads 4.
            holder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.rankingOrderText.setBackground(null);
            holder.rankingOrderText.setText("" + (rankOrder + 1));
        }
        Util.glideLoadImage(context, rankingBean.getHead(), holder.userHeadImg);
        holder.userName.setText(rankingBean.getNickName());
        holder.gameTime.setText(Util.secondToWeek(rankingBean.getSecond()));
        holder.gameAd.setText(String.valueOf(rankingBean.getAds()));
        holder.gamePoint.setText(String.valueOf(rankingBean.getPoints()));
        holder.itemView.setOnClickListener(v -> {
            // The context must be an Activity for the cast below; that Activity's onActivityResult
            // receives request code 1663 when the profile closes.
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", rankingBean.getDid());
            ((Activity) context).startActivityForResult(intent, 1663);
        });
        // The player's own row hides both buttons, matched against the app DID or the "umid" value
        // stored in MMKV; otherwise the follow flag decides which single button shows.
        if (rankingBean.getDid() != null && (rankingBean.getDid().equals(MyApplication.getDID()) || rankingBean.getDid().equals(MMKV.defaultMMKV().decodeString("umid", "")))) {
            holder.follow.setVisibility(View.GONE);
            holder.cancelFollow.setVisibility(View.GONE);
        } else if (rankingBean.isFollowFlag()) {
            holder.follow.setVisibility(View.GONE);
            holder.cancelFollow.setVisibility(View.VISIBLE);
        } else {
            holder.follow.setVisibility(View.VISIBLE);
            holder.cancelFollow.setVisibility(View.GONE);
        }
        holder.follow.setOnClickListener(view -> {
            follow(rankingBean.getDid(), position);
        });
        holder.cancelFollow.setOnClickListener(view -> {
            // Unfollow asks for confirmation first, then calls the same follow method, which flips
            // the row's flag on success whichever button started it.
            new MyAlertDialog.Builder(context).setCancelable(false).setTitle("确认不再关注？").setNegativeButton("取消", null).setPositiveButton("确认", view1 -> follow(rankingBean.getDid(), position)).build().show();
        });
    }

    /**
     * index is the bound position; the row is fetched with it before the request goes out.
     */
    private void follow(String did, final int index) {
        final RankInfo.RankingBean bean = mRankingBeanList.get(index);
        HttpMethods.getInstance(4).focusPlayerSwitch(did, new ProgressSubscriber<>(context,
                new SubscriberOnNextListener<ResultOnly>() {
                    @Override
                    public void onNext(ResultOnly list) {
                        if (list != null) {
                            Util.updateCommon(list.getCommon(), context);
                        }
                        Util.toast("操作成功");
                        // bean is the row item taken when the request started. The whole list is
                        // redrawn so both buttons swap.
                        bean.setFollowFlag(!bean.isFollowFlag());
                        notifyDataSetChanged();
                        // The task is reported once per successful follow or unfollow, with -1 and
                        // 0L as its other arguments.
                        if (mTaskUtil != null && taskType != -1) {
                            mTaskUtil.postTaskComplete(taskType, -1, 0L);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a log line is written, so the flag and the buttons stay
                        // as they were.
                        Util.d(this, "follow onError " + e.getMessage());
                    }

                }, false, true));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private TextView rankingOrderText;
        private ImageView userHeadImg;
        private TextView userName;
        private TextView gameTime;
        private TextView gameAd;
        private TextView gamePoint;
        private ZoomButton follow, cancelFollow;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            rankingOrderText = itemView.findViewById(R.id.rankingOrderText);
            // The two row layouts name the head image differently, so the id is chosen by the same
            // rankType test as in onCreateViewHolder.
            userHeadImg = itemView.findViewById(rankType == 1 ? R.id.userHeadImg : R.id.user_head_img);
            userName = itemView.findViewById(R.id.userName);
            gameTime = itemView.findViewById(R.id.gameTime);
            gameAd = itemView.findViewById(R.id.gameAd);
            gamePoint = itemView.findViewById(R.id.gamePoint);
            follow = itemView.findViewById(R.id.follow);
            cancelFollow = itemView.findViewById(R.id.cancelFollow);
        }
    }
}
