/*
 * Builds the top bar with message, search and currency entries plus a horizontal strip of recently
 * played games, and keeps it in step with broadcasts and values stored in MMKV. createLayout
 * inflates the bar, wires the buttons, sets the strip's visibility and background from the plate's
 * game count, attaches ProvinceAdapter and registers a local receiver kept in mReceiver. The
 * recent-play action rebuilds the plate with Util.getRecentPlayPlat and passes it to
 * refreshRecentPlayGameData, while the currency action re-reads the stored account. A pop-up hand
 * tip stays visible until a game in the strip is tapped, which stores a flag in MMKV. onDestroy
 * must be called to unregister the receiver, and exposureJudgeExtractData reports which strip
 * games are on screen.
 */
package com.raldador.youzi.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.activity.MessageListActivity;
import com.raldador.youzi.activity.SearchActivity;
import com.raldador.youzi.activity.ShoppingActivity;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_SingleLine_4_Big extends GLLayout_Baase {
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;
    TextView withdrawText;
    ImageView ivLogo;
    ImageView ivPopTipHand;
    LinearLayout recentPlayCont;
    /**
     * Kept so that onDestroy can unregister the same receiver instance that createLayout
     * registered.
     */
    private BroadcastReceiver mReceiver;
    Context context;
    ImageView isNewMessage;
    View inflateView;

    /**
     * The new plate goes to super.refreshPlate, and the adapter then gets this.plate as the base
     * class leaves it. An empty list hides the strip and switches to the low background. Otherwise
     * the strip returns with the tall background and the hand tip is checked again, because the
     * adapter count may have risen from 0.
     */
    public void refreshRecentPlayGameData(Plate plate) {
        super.refreshPlate(plate);
        provinceAdapter.refreshData(this.plate);
        if (this.plate.getGames().size() <= 0) {
            recentPlayCont.setVisibility(GONE);
            inflateView.setBackgroundResource(R.mipmap.bg_tittlebar_low);
        } else {
            inflateView.setBackgroundResource(R.mipmap.bg_tittlebar);
            recentPlayCont.setVisibility(VISIBLE);
            showOrHidePopTipClickHand();
        }
    }

    public void refreshAccount() {
        // The account is read from the default MMKV store under the key "account"; when nothing is
        // stored, 0 is shown in place of the currency.
        Account account = MMKV.defaultMMKV().decodeParcelable("account", Account.class);
        if (account != null) {
            withdrawText.setText(account.getCurrency().toString());
        } else {
            withdrawText.setText("0");
        }
    }

    public GLLayout_SingleLine_4_Big(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        this.context = context;
        // Kept in a field because refreshRecentPlayGameData later changes its background.
        inflateView = View.inflate(context, R.layout.layout_plate_singleline_4_big, null);

        isNewMessage = inflateView.findViewById(R.id.isNewMessage);

        ivLogo = inflateView.findViewById(R.id.ivLogo);
        ivLogo.setImageResource(R.mipmap.icon_recent_play);

        inflateView.findViewById(R.id.btMessage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MessageListActivity.class));
            }
        });

        inflateView.findViewById(R.id.btSearch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchActivity.class));
            }
        });

        withdrawText = inflateView.findViewById(R.id.withdrawText);
        // The isXW flag, false when unset, hides the currency text; otherwise the text is shown
        // and opens the shopping screen when tapped.
        withdrawText.setVisibility(MMKV.defaultMMKV().decodeBool("isXW", false) ? GONE : VISIBLE);
        withdrawText.setOnClickListener(view -> context.startActivity(new Intent(context, ShoppingActivity.class)));

        ivPopTipHand = inflateView.findViewById(R.id.ivPopTipHand);


        recentPlayCont = inflateView.findViewById(R.id.recentPlayCont);
        // This is the same empty check and background choice as refreshRecentPlayGameData, applied
        // here to the initial plate.
        if (plate.getGames().size() <= 0) {
            recentPlayCont.setVisibility(GONE);
            inflateView.setBackgroundResource(R.mipmap.bg_tittlebar_low);
        } else {
            inflateView.setBackgroundResource(R.mipmap.bg_tittlebar);
            recentPlayCont.setVisibility(VISIBLE);
        }


        recyclerView = inflateView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        provinceAdapter = new ProvinceAdapter(plate);
        recyclerView.setAdapter(provinceAdapter);

        // Must come after provinceAdapter is created, because showOrHidePopTipClickHand reads its
        // item count.
        showOrHidePopTipClickHand();

        addView(inflateView);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.raldador.youzi.action.RefreshRecentPlayGameData");
        intentFilter.addAction("com.raldador.youzi.action.RefreshCurrencyData");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshRecentPlayGameData")) {
                    Plate plate = Util.getRecentPlayPlat(context);
                    refreshRecentPlayGameData(plate);
                } else if (intent.getAction().equals("com.raldador.youzi.action.RefreshCurrencyData")) {
                    refreshAccount();
                }
            }
        };
        // Registered through LocalBroadcastManager, so only broadcasts sent through that
        // in-process manager reach it, and it stays registered until onDestroy runs.
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, intentFilter);

        // The hasNewMessage flag, false when unset, drives the new-message dot on the message
        // button.
        if (MMKV.defaultMMKV().decodeBool("hasNewMessage", false)) {
            isNewMessage.setVisibility(VISIBLE);
        } else {
            isNewMessage.setVisibility(GONE);
        }
        refreshAccount();

        // onResume repeats this flag check; because it is public, it can be called again later to
        // refresh the dot.
        onResume();
    }

    /**
     * Shows the recent-play games horizontally; refreshData swaps the plate and notifies in one
     * step.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        Plate plate;

        public void refreshData(Plate plate) {
            this.plate = plate;
            notifyDataSetChanged();
        }

        public ProvinceAdapter(Plate plate) {
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // The count is the smallest of the game count, the plate's indexNum and 15: 20 games
            // with indexNum 8 show 8, and 20 games with indexNum 30 show 15.
            return Math.min(Math.min(plate.getGames().size(), plate.getIndexNum()), 15);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.item_plate_singleline_4_big, parent, false);
            return new MyViewHolder(inflateView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);

            holder.appName.setText(plate.getGames().get(position).getGame().getName());

            // At click time the listener reads the game from the adapter's current plate at the
            // bound position. tip_click_recent_done is stored before showOrHidePopTipClickHand
            // runs, so the hand hides now and stays hidden on later calls. Two reports follow:
            // expo with only the plate id, and exgo with the plate id and the tapped game's id.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMKV.defaultMMKV().encode("tip_click_recent_done", true);
                    showOrHidePopTipClickHand();
                    Util.startGame(context, -1, plate.getGames().get(position));
                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });

        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            TextView appName;
            TextView adText;

            public MyViewHolder(View itemView) {
                super(itemView);
                adText = itemView.findViewById(R.id.adText);
                // The caption is the same on every item, so it is set once when the holder is
                // created.
                adText.setText("玩游戏领");
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
            }

        }
    }

    public void onResume() {
        if (MMKV.defaultMMKV().decodeBool("hasNewMessage", false)) {
            isNewMessage.setVisibility(VISIBLE);
        } else {
            isNewMessage.setVisibility(GONE);
        }
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        try {

            // Nothing is reported unless isVisibleLocal accepts the whole bar at 0.2; each strip
            // item is then checked at 0.3.
            if (isVisibleLocal(this, 0.2f)) {
                Util.d("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
                HashMap<Long, List<Integer>> result = new HashMap<>();
                List<Integer> gameIds = new ArrayList<>();
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

                // showNum is the smaller of the game count and indexNum; findViewByPosition
                // returns null for any position that has no laid-out view.
                int showNum = Math.min(plate.getGames().size(), plate.getIndexNum());

                for (int i = 0; i < showNum; i++) {
                    View innerView = lm.findViewByPosition(i);
                    if (isVisibleLocal(innerView, 0.3f)) {
                        Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        gameIds.add(plate.getGames().get(i).getGameId());
                    }
                }
                // The plate id is added only when at least one game passed, so a visible bar with
                // no visible items returns an empty map rather than null.
                if (gameIds.size() > 0) {
                    result.put(plate.getId(), gameIds);
                }

                return result;
            }
        } catch (Exception e) {
            // Any exception is printed and ends in the same null return as the not-visible case.
            e.printStackTrace();
        }
        return null;
    }


    public void onDestroy() {
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
    }

    public void showOrHidePopTipClickHand() {
        // The hand shows only when the strip has items and the tip flag is unset. The scale runs
        // 1.0, 1.6, 1.3, 1.0 over 1400 ms and repeats 1000 times after the first run, about 1401
        // seconds in all. Each call that takes this branch starts a new AnimatorSet.
        if (provinceAdapter.getItemCount() > 0 && !MMKV.defaultMMKV().decodeBool("tip_click_recent_done", false)) {
            ivPopTipHand.setVisibility(VISIBLE);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivPopTipHand, "scaleX", 1.0f, 1.6F, 1.3F, 1.0F);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivPopTipHand, "scaleY", 1.0f, 1.6F, 1.3F, 1.0F);

            scaleXAnimator.setDuration(1400);
            scaleXAnimator.setRepeatCount(1000);

            scaleYAnimator.setDuration(1400);
            scaleYAnimator.setRepeatCount(1000);

            AnimatorSet scaleAnimatorSet = new AnimatorSet();
            scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);

            scaleAnimatorSet.start();
        } else {
            ivPopTipHand.setVisibility(GONE);
        }
    }
}
