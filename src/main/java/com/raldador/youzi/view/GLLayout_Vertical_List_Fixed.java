/*
 * Shows a plate as a titled vertical list. Each row has an icon, an optional label badge, a
 * description, a category, a seeded random player count and a play button. createLayout inflates
 * the base plate view, sets the title, makes the More button open MoreInfoActivity with the plate,
 * and attaches the inner adapter. The adapter shows at most indexNum games. Tapping a row or its
 * play button starts the game and sends two operation reports. exposureJudgeExtractData collects
 * the ids of leading rows that are at least 30% visible, once the list is at least 1% visible.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class GLLayout_Vertical_List_Fixed extends GLLayout_Baase {


    RecyclerView recyclerView;

    public GLLayout_Vertical_List_Fixed(Context context, Plate plate){
        super(context,plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        View inflateView = View.inflate(context, R.layout.layout_a_plate_base_view , null);
        TextView textView =  (TextView) inflateView.findViewById(R.id.tvTitle);
        textView.setText(plate.getName());

        inflateView.findViewById(R.id.btMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreInfoActivity.class);
                // Putting the plate into the intent requires Plate to be Serializable or
                // Parcelable, which is what MoreInfoActivity receives.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });


        recyclerView = inflateView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new ScrollGridLayoutManager(context,1,false);
        recyclerView.setLayoutManager(layoutManager);
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context,plate);
        recyclerView.setAdapter(provinceAdapter);

        addView(inflateView);

    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
        final Context context;
        final Plate plate;

        public ProvinceAdapter(Context context,Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        /**
         * Caps the row count: with 12 games and indexNum 5, only 5 rows exist, which matches the
         * bound used by the exposure loop.
         */
        @Override
        public int getItemCount() {
            return Math.min(plate.getGames().size(),plate.getIndexNum());
        }

        @NonNull
        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_list, parent, false);
            return new ProvinceAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProvinceAdapter.MyViewHolder holder, int position) {

            Util.glideLoadImage(context,plate.getGames().get(position).getGame().getRoundIcon(),holder.appIcon);
            // Label codes 1 to 3 pick a badge and 0 hides it. Any other value sets neither, so a
            // recycled row keeps its previous badge state.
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
            holder.appName        .setText(plate.getGames().get(position).getGame().getName());
            holder.appIntro       .setText(plate.getGames().get(position).getGame().getSimpleDesc());
            holder.appClass       .setText(plate.getGames().get(position).getGame().getSubCategoryName());

            int max = plate.getGames().get(position).getGame().getMaxPlaying();
            int min = plate.getGames().get(position).getGame().getMinPlaying();
            // nextInt(max - min + 1) yields 0 to max - min, and adding min maps that onto min to
            // max. For example, min 100 and max 150 give nextInt(51) plus 100, so the count is 100
            // to 150.
            int num = (int) Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt((max - min + 1))+min;
            // The escaped quotes become part of the displayed text, around the number and the
            // suffix.
            holder.appPlayNum.setText(String.format("\"%1$d人在玩\"", num));

            // The row and the play button behave identically: both start the game, then report
            // "expo" with the plate id, then "exgo" with the plate and game ids.
            holder.itemContentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the plate's own Game entry rather than building a new one, and uses
                    // the position captured when this row was bound.
                    Util.startGame(context,-1,plate.getGames().get(position));

                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));

                }
            });
            holder.appPlayButton    .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context,-1,plate.getGames().get(position));

                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });

        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon,appLabel;
            TextView appName,appIntro,appClass,appPlayNum;
            ZoomButton appPlayButton;
            RelativeLayout itemContentLayout;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon         =itemView.findViewById(R.id.appIcon);
                appLabel        =itemView.findViewById(R.id.appLabel);
                appName         =itemView.findViewById(R.id.appName);
                appIntro        =itemView.findViewById(R.id.appIntro);
                appClass        =itemView.findViewById(R.id.appClass);
                appPlayNum      =itemView.findViewById(R.id.appPlayNum);
                appPlayButton   =itemView.findViewById(R.id.appPlayButton);
                // The button text is set in code, which replaces any text the item layout
                // supplies.
                appPlayButton.setText("秒玩");
                itemContentLayout   =itemView.findViewById(R.id.itemContentLayout);

            }
        }
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {

        // The threshold is 1% for the list as a whole, while each row must still reach 30%. Unlike
        // the single-line row, nothing here catches exceptions.
        if(isVisibleLocal(this,0.01F)){

            Util.d("GLLayout_Baase", "exposureAndUpload plate name: "+plate.getName());

            HashMap<Long,List<Integer>> data = new HashMap<>();
            List<Integer> games = new ArrayList<>();

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int number = Math.min(plate.getGames().size(),plate.getIndexNum());
            for (int i=0;i<number;i++){

                // Rows that are not currently laid out have no view at their position, so only
                // rows on screen can count as visible.
                View view = layoutManager.findViewByPosition(i);
                if(isVisibleLocal(view,0.3F)){
                    Util.d("GLLayout_Baase", "exposureAndUpload: "+i+" 可视");
                    games.add(plate.getGames().get(i).getGameId());
                }

            }

            // An empty result still returns the map, just without an entry for this plate.
            if(games.size()>0){

                data.put(plate.getId(),games);
            }

            return data;
        }

        return null;

    }

}
