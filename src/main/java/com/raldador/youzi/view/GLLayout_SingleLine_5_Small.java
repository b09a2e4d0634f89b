/*
 * Shows a titled plate as one row of up to five game icons, with a more button that opens
 * MoreInfoActivity carrying the whole plate. createLayout inflates the shared plate view, sets the
 * title and attaches ProvinceAdapter on a five-column ScrollGridLayoutManager. The adapter binds
 * an icon and a label badge for each game, and tapping an icon launches the game and sends two
 * operation reports. exposureJudgeExtractData returns null when the plate is not visible enough;
 * otherwise it returns a map from the plate id to the ids of its visible games.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_SingleLine_5_Small extends GLLayout_Baase {
    RecyclerView recyclerView;

    public GLLayout_SingleLine_5_Small(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        TextView plateName = view.findViewById(R.id.moduleTitle);
        plateName.setText(plate.getName());

        view.findViewById(R.id.btMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreInfoActivity.class);
                // The Plate is passed whole as an extra, so its type must be one that putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        // Five columns match the adapter's cap of five items, so the games fill a single row.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(context, 5, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, plate);
        recyclerView.setAdapter(provinceAdapter);
        addView(view);
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        // The thresholds here are lower than in the big strip: 0.1 for the plate and 0.25 for each
        // item.
        if (isVisibleLocal(this, 0.1f)) {
            Util.d("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
            HashMap<Long, List<Integer>> result = new HashMap<>();
            List<Integer> gameIds = new ArrayList<>();
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

            // The loop covers the smaller of the game count and indexNum; with 3 games and
            // indexNum 5, it checks positions 0 to 2.
            int showNum = Math.min(plate.getGames().size(), plate.getIndexNum());

            for (int i = 0; i < showNum; i++) {
                View innerView = lm.findViewByPosition(i);
                if (isVisibleLocal(innerView, 0.25f)) {
                    Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                    gameIds.add(plate.getGames().get(i).getGameId());
                }
            }

            // A visible plate with no visible games yields an empty map; null means the plate
            // itself did not pass the visibility check.
            if (gameIds.size() > 0) {
                result.put(plate.getId(), gameIds);
            }

            return result;
        } else {
            //不可见情况下，返回 null
            return null;
        }
    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Plate plate;
        final Context context;

        public ProvinceAdapter(Context _context, Plate _plate) {
            context = _context;
            plate = _plate;
        }

        @Override
        public int getItemCount() {
            // The item count is the smallest of the game count, indexNum and 5: 8 games with
            // indexNum 6 give 5, and 3 games give 3.
            return Math.min(Math.min(plate.getGames().size(), plate.getIndexNum()), 5);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.item_plate_singleline_5_small, parent, false);
            return new MyViewHolder(inflateView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);

            // Labels 1 to 3 show the new, creativity or hot badge, and 0 hides it; any other value
            // leaves the badge as the recycled view last had it.
            switch (plate.getGames().get(position).getLabel()) {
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
            }

            // Only the icon is clickable. A tap starts the game, then sends expo with the plate id
            // and exgo with the plate id and the game id.
            holder.appIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context, -1, plate.getGames().get(position));
                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });

        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;

            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
            }

        }
    }
}
