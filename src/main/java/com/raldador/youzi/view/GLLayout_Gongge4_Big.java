/*
 * Renders one plate as a titled two-column grid of game cards, each showing a square icon, the
 * name, a randomly chosen player count and a quick-play button, with a More button that opens
 * MoreInfoActivity for the whole plate. Tapping a card's icon or its button starts the game and
 * sends two operation reports. exposureJudgeExtractData returns the ids of the cards visible
 * enough to count as seen, keyed by plate id.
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

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_Gongge4_Big extends GLLayout_Baase {

    Context context;
    RecyclerView recyclerView;

    public GLLayout_Gongge4_Big(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        this.context = context;
        View view = inflate(context, R.layout.layout_a_plate_base_view, null);

        TextView tvPlateName = (TextView) view.findViewById(R.id.tvPlateName);
        View btMore = view.findViewById(R.id.btMore);
        recyclerView = view.findViewById(R.id.recyclerView);

        tvPlateName.setText(plate.getName());
        btMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreInfoActivity.class);
                // The whole plate is sent as an Intent extra, so Plate must be Serializable or
                // Parcelable.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });

        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_9), 0, (int) context.getResources().getDimension(R.dimen.dp_9), 0);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 2, false);
        recyclerView.setLayoutManager(layoutManager);

        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, plate);

        recyclerView.setAdapter(provinceAdapter);

        addView(view);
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
            // Shows at most indexNum cards: with 10 games and indexNum 4 the grid has 4 items;
            // with 3 games it has 3.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge4_big, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            Util.glideLoadImage(context, plate.getGames().get(i).getGame().getSquareIcon(), myViewHolder.appIcon);
            myViewHolder.appName.setText(plate.getGames().get(i).getGame().getName());
            myViewHolder.appName.setSelected(true);

            int maxPlaying = plate.getGames().get(i).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(i).getGame().getMinPlaying();

            // Picks a number in [minPlaying, maxPlaying] inclusive: min 100 and max 200 give
            // nextInt(101), so 0 to 100, plus 100. The generator is created from the application's
            // stored seed.
            int playingNum = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt(maxPlaying - minPlaying + 1) + minPlaying;

            // The format string puts literal double quotes around the text, so the card shows the
            // count and suffix inside quotes.
            myViewHolder.appPlayNum.setText(String.format("\"%1$d人在玩\"", playingNum));

            // Icon and play button share the same action: start the game, then send a plate-level
            // "expo" report and an "exgo" report carrying the plate id and game id.
            myViewHolder.appIcon.setOnClickListener(view -> {
                Util.startGame(context, -1, plate.getGames().get(i));
                operationReport(context, "expo", String.valueOf(plate.getId()), null);
                operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(i).getGameId()));
            });
            myViewHolder.appPlayButton.setOnClickListener(view -> {
                Util.startGame(context, -1, plate.getGames().get(i));
                operationReport(context, "expo", String.valueOf(plate.getId()), null);
                operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(i).getGameId()));
            });

        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView appIcon;
            TextView appName;
            TextView appPlayNum;
            ZoomButton appPlayButton;

            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = (ImageView) itemView.findViewById(R.id.app_icon);
                appName = (TextView) itemView.findViewById(R.id.appName);
                appPlayNum = (TextView) itemView.findViewById(R.id.appPlayNum);
                appPlayButton = (ZoomButton) itemView.findViewById(R.id.appPlayButton);
                // The button label is set in code for every card.
                appPlayButton.setText("秒玩");
            }
        }


    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        try {
            // The per-card check runs only when the whole plate passes isVisibleLocal with a 0.01
            // threshold.
            if (isVisibleLocal(this, 0.01f)) {
                Util.d("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
                HashMap<Long, List<Integer>> map = new HashMap<>();
                List<Integer> idList = new ArrayList<>();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Same bound as getItemCount, so only positions that can exist in the grid are
                // checked.
                int mn = Math.min(plate.getGames().size(), plate.getIndexNum());
                for (int i = 0; i < mn; i++) {
                    // A card counts as seen only when its laid-out view passes isVisibleLocal with
                    // a 0.4 threshold.
                    if (isVisibleLocal(layoutManager.findViewByPosition(i), 0.4f)) {
                        Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        idList.add(plate.getGames().get(i).getGameId());
                    }
                }

                // When no card qualifies, an empty map is returned rather than null.
                if (idList.size() > 0) {
                    map.put(plate.getId(), idList);
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when the plate is not visible enough or when the check throws.
        return null;
    }
}
