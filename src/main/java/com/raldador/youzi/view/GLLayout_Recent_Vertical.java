/*
 * Shows the recent-play games as a one-column list under a hidden module title, with a no-record
 * label when there are none. createLayout inflates the shared plate view, attaches ProvinceAdapter
 * to the plate and registers a local receiver. When the refresh action arrives, the receiver pulls
 * the list from MyApplication, stores it into the same Plate, toggles the label and rebinds the
 * adapter. The adapter shows each Game's icon, label badge, name and play time rounded up to whole
 * minutes, and both the row and its play button launch the game through Util.startGame. This
 * layout reports no exposure data.
 */
package com.raldador.youzi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;

import java.util.HashMap;
import java.util.List;

public class GLLayout_Recent_Vertical extends GLLayout_Baase {
    RecyclerView recyclerView;
    /**
     * mPlate and context are stored by createLayout so the receiver, which runs later, can write
     * the refreshed game list into the same Plate the adapter shows.
     */
    Plate mPlate;
    Context context;

    public GLLayout_Recent_Vertical(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        this.context = context;
        this.mPlate = plate;
        View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        // The title bar of the shared plate layout is hidden, so this list appears without a
        // heading or more button.
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);

        TextView noRecord = view.findViewById(R.id.noRecord);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The second argument 1 puts one item in each row, so the games stack vertically.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(context, 1, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, plate);
        recyclerView.setAdapter(new ProvinceAdapter(context, plate));
        // The instance kept in provinceAdapter is the one attached last, and it is the instance
        // the receiver below updates.
        recyclerView.setAdapter(provinceAdapter);

        // A missing plate, a missing game list and an empty list all show the no-record label; the
        // adapter counts zero items in the same three cases.
        if (plate == null || plate.getGames() == null || plate.getGames().size() <= 0) {
            noRecord.setVisibility(VISIBLE);
        } else {
            noRecord.setVisibility(GONE);
        }
        addView(view);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.raldador.youzi.action.RefreshRecentPlayGameData");
        // The receiver is handed to the base class's registerLocalReceiver, and it only reacts
        // when the action string matches the one broadcast for a recent-play refresh.
        registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshRecentPlayGameData")) {
                    MyApplication app = (MyApplication) context.getApplicationContext();
                    List<Game> gameList = app.getGameListRecentPlay();
                    // The new list replaces the games on the shared Plate itself; a null list
                    // gives zero items in the adapter and shows the no-record label.
                    mPlate.setGames(gameList);

                    if (gameList == null || gameList.size() <= 0) {
                        noRecord.setVisibility(VISIBLE);
                    } else {
                        noRecord.setVisibility(GONE);
                    }
                    provinceAdapter.setPlate(mPlate);
                    // Every row is rebound because the whole list is replaced and no per-item
                    // change is known.
                    provinceAdapter.notifyDataSetChanged();
                }
            }
        }, intentFilter);
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        // Returns null, so this layout contributes no entry to exposure reporting.
        return null;
    }

    /**
     * Binds the plate's games in list order; setPlate only swaps the reference, so the caller must
     * call notifyDataSetChanged afterwards.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        Plate plate;
        final Context context;

        public ProvinceAdapter(Context _context, Plate _plate) {
            context = _context;
            plate = _plate;
        }

        public void setPlate(Plate _plate) {
            plate = _plate;
        }

        @Override
        public int getItemCount() {
            return plate == null || plate.getGames() == null ? 0 : plate.getGames().size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.item_recent_vertical_list, parent, false);
            return new MyViewHolder(inflateView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Assumes the plate and its games are non-null, which holds whenever getItemCount gave
            // a count that covers this position.
            final Game game = plate.getGames().get(position);

            Util.glideLoadImage(context, game.getGame().getRoundIcon(), holder.appIcon);

            // Label 0 hides the badge, and 1 to 3 pick the new, creativity or hot image. Any other
            // value also hides the badge.
            switch (game.getLabel()) {
                case 0:
                    holder.appLabel.setVisibility(GONE);
                    break;
                case 1:
                    holder.appLabel.setVisibility(VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.appLabel.setVisibility(VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.appLabel.setVisibility(VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_hot);
                    break;
                default:
                    holder.appLabel.setVisibility(GONE);
                    break;
            }

            holder.appName.setText(game.getGame().getName());

            // The recent play time is divided by 60 and rounded up: 125 gives 2 with remainder 5,
            // so 3 is shown; 120 gives exactly 2; 0 shows 0.
            long minsPlayed = game.getRecentPlayTime() / 60;
            if (game.getRecentPlayTime() % 60 > 0)
                minsPlayed++;
            holder.playTime.setText("最近玩了" + (int) minsPlayed + "分钟");

            // The row and the play button launch the same game, both passing -1 as the second
            // argument.
            holder.itemContentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.startGame(context, -1, game);
                }
            });

            holder.appPlayButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.startGame(context, -1, game);
                }
            });
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView playTime;
            ZoomButton appPlayButton;
            RelativeLayout itemContentLayout;

            /**
             * Views are looked up once per holder and reused on every rebind; the button text is
             * set here because it is the same on every row.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                playTime = itemView.findViewById(R.id.playTime);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                appPlayButton.setText("秒玩");
                itemContentLayout = itemView.findViewById(R.id.itemContentLayout);
            }

        }
    }

}
