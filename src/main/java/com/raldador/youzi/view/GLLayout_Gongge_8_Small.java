/*
 * Builds a titled plate section that lays out a capped number of games in a four-column grid, with
 * a play button under each icon, and reports which games are on screen. createLayout inflates the
 * shared plate frame and links the more button to the detail screen carrying the whole Plate. It
 * then attaches the grid, fed by ProvinceAdapter. Both the adapter and exposureJudgeExtractData
 * take the item count as the smaller of the game list size and the plate's index number. Tapping
 * either the icon or the play button of a cell starts that game and sends the same two reports.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_Gongge_8_Small extends GLLayout_Baase {

    /**
     * Assigned in createLayout and read by exposureJudgeExtractData for its layout manager. It is
     * null before createLayout runs.
     */
    RecyclerView recyclerView;

    public GLLayout_Gongge_8_Small(@NonNull Context context, Plate plate) {
        super(context, plate);
    }


    @Override
    void createLayout(Context context, Plate plate) {
        View mView = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        TextView tvTit = mView.findViewById(R.id.tvTit);
        tvTit.setText(plate.getName());
        View btMore = mView.findViewById(R.id.btMore);
        btMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, MoreInfoActivity.class);
                // Passing the Plate itself means the detail screen gets the whole plate under the
                // "plate" key, not just its id.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });
        recyclerView = mView.findViewById(R.id.recyclerView);
        // Side padding uses the dp_7 dimension, truncated to pixels by the int cast, and there is
        // no vertical padding.
        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_7), 0, (int) context.getResources().getDimension(R.dimen.dp_7), 0);
        // Four spans. The check for the last row in onBindViewHolder assumes this
        // count.
        ScrollGridLayoutManager linearLayoutManager = new ScrollGridLayoutManager(context, 4, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new ProvinceAdapter(context, plate));
        addView(mView);
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        try{
            if (isVisibleLocal(this, 0.1f)) {
                Util.d("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
                HashMap<Long, List<Integer>> map = new HashMap<>();
                List<Integer> ids = new ArrayList<>();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int count = Math.min(plate.getGames().size(), plate.getIndexNum());
                for (int i = 0; i < count; i++) {
                    // A position that is not laid out yields a null view here, which is passed on
                    // to isVisibleLocal unchanged.
                    View view = layoutManager.findViewByPosition(i);
                    if (isVisibleLocal(view, 0.2f)) {
                        Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        ids.add(plate.getGames().get(i).getGameId());
                    }
                }
                if (ids.size() > 0) {
                    map.put(plate.getId(), ids);
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds one four-column cell per game directly from the shared Plate, and uses the same item
     * count as the exposure scan.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Context context;
        final Plate plate;

        public ProvinceAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // The smaller of the two limits wins, for example 3 games with an index number of 8
            // give 3 cells.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        @NonNull
        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_8_small, parent, false);
            return new MyViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);
            // Only labels 0 to 3 touch the badge. Other values leave it as the holder last had it.
            switch (plate.getGames().get(position).getLabel()){
                case 0:
                    holder.appLabel.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_hot);
                    break;
            }
            holder.appName.setText(plate.getGames().get(position).getGame().getName());
            // The icon and the play button carry identical actions, so any change to one has to be
            // made to the other as well. Both use the position captured at bind time.
            holder.appIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context,-1,plate.getGames().get(position));
                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
            holder.appPlayButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context,-1,plate.getGames().get(position));
                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
            // The positions of the last row get fresh MATCH_PARENT/WRAP_CONTENT params with zero
            // margins, which replace the layout's own params. With 8 items that is positions 4 to
            // 7, with 6 items positions 4 and 5. Fewer than 4 items changes nothing.
            if (getItemCount() >= 4) {
                // Integer division turns a position into its row index. With 5 items, (5 - 1) / 4
                // = 1, so only position 4 is in the last row and gets the new params.
                if (position / 4 == (getItemCount() - 1) / 4) {
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    holder.contentLayout.setLayoutParams(params);
                }
            }

        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * contentLayout is the view whose params are replaced for the last row. The others are
             * filled on every bind.
             */
            LinearLayout contentLayout;
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            ZoomButton appPlayButton;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                contentLayout = itemView.findViewById(R.id.contentLayout);
                appIcon =  itemView.findViewById(R.id.appIcon);
                appLabel =  itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                // The button text never changes per game, so it is set once per holder rather than
                // on each bind.
                appPlayButton.setText("秒玩");
            }
        }
    }
}
