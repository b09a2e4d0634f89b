/*
 * Builds a titled plate section that shows a capped number of games in one horizontally scrolling
 * row of large square icons and reports which of them are on screen. createLayout inflates the
 * shared plate frame, links the more button to the detail screen carrying the whole Plate, and
 * attaches a horizontal RecyclerView fed by ProvinceAdapter. Each cell shows the icon, the name
 * and a seeded random player count. Either the icon or the play button starts the game and sends
 * two reports.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_Horizontal_One_Big extends GLLayout_Baase {

    /**
     * Set by createLayout and later read by exposureJudgeExtractData to find the laid-out cells.
     */
    RecyclerView recyclerView;

    public GLLayout_Horizontal_One_Big(@NonNull Context context, Plate plate) {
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
                // The detail screen receives the whole Plate under the "plate" key, which requires
                // Plate to be Parcelable or Serializable for this overload.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });
        recyclerView = mView.findViewById(R.id.recyclerView);
        // A single horizontal row with reverseLayout false, so position 0 sits at the start edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new ProvinceAdapter(context, plate));
        addView(mView);
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        if (isVisibleLocal(this, 0.1f)) {
            Util.d("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
            HashMap<Long, List<Integer>> map = new HashMap<>();
            List<Integer> ids = new ArrayList<>();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int count = Math.min(plate.getGames().size(), plate.getIndexNum());
            for (int i = 0; i < count; i++) {
                // Cells scrolled out of the row are not laid out, so findViewByPosition hands a
                // null view to isVisibleLocal for them.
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
        return null;
    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Context context;
        final Plate plate;

        public ProvinceAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // Uses the same cap as the exposure scan, so 9 games with an index number of 5 give 5
            // cells.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        @NonNull
        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(context).inflate(R.layout.item_plate_horizontal_one_big, parent, false);
            return new MyViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // This layout loads the square icon, not the round one used by the grid sections.
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getSquareIcon(), holder.appIcon);
            holder.appName.setText(plate.getGames().get(position).getGame().getName());
            int maxPlaying = plate.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(position).getGame().getMinPlaying();
            // The result lies in min..max inclusive, for example min 20 and max 30 gives
            // nextInt(11) + 20, which is 20..30. When max equals min the result is exactly min,
            // and when max is below min nextInt throws on the non-positive bound.
            int nowPlaying = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt((maxPlaying - minPlaying) + 1) + minPlaying;
            // The escaped quotes are printed too, so the number appears inside quotation marks.
            holder.appPlayNum.setText(String.format("\"%1$d人在玩\"", nowPlaying));

            // Both lambdas capture this bind's position and send the plate-only report before the
            // one carrying the game id. They are identical and must be changed together.
            holder.appIcon.setOnClickListener(v -> {
                Util.startGame(context,-1,plate.getGames().get(position));
                operationReport(context, "expo", String.valueOf(plate.getId()), null);
                operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
            });
            holder.appPlayButton.setOnClickListener(v -> {
                Util.startGame(context,-1,plate.getGames().get(position));
                operationReport(context, "expo", String.valueOf(plate.getId()), null);
                operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
            });
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            TextView appName;
            TextView appPlayNum;
            ZoomButton appPlayButton;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon =  itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                // The fixed button text is set once per holder because it does not depend on the
                // bound game.
                appPlayButton.setText("秒玩");
            }
        }
    }
}
