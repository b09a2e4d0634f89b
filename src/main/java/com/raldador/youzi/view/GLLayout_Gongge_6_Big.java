/*
 * Builds a titled plate section that shows a capped number of games in a three-column grid and
 * reports which of those games are on screen. createLayout inflates the shared plate frame and
 * wires its more button to open a detail screen carrying the whole Plate. It then attaches a grid
 * RecyclerView fed by the inner ProvinceAdapter. The adapter and exposureJudgeExtractData both
 * take the item count as the smaller of the game list size and the plate's index number, so the
 * exposure scan covers exactly the positions the grid can bind. Each cell shows an icon, a label
 * badge, a name and a seeded random player count, and tapping the icon starts the game and sends
 * two reports.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GLLayout_Gongge_6_Big extends GLLayout_Baase {

    /**
     * Kept as a field so exposureJudgeExtractData can reach the grid's layout manager. It stays
     * null until createLayout has assigned it.
     */
    RecyclerView recyclerView;

    public GLLayout_Gongge_6_Big(@NonNull Context context, Plate plate) {
        super(context, plate);
    }


    @Override
    void createLayout(Context context, Plate plate) {
        // Inflated with a null parent, so the frame's root layout params are not applied here; the
        // view only gets params when addView attaches it at the end.
        View mView = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        TextView tvTit = mView.findViewById(R.id.tvTit);
        tvTit.setText(plate.getName());
        View btMore = mView.findViewById(R.id.btMore);
        btMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, MoreInfoActivity.class);
                // This putExtra overload only compiles because Plate is Parcelable or
                // Serializable, and the detail screen receives the plate under the "plate" key.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });
        recyclerView = mView.findViewById(R.id.recyclerView);
        // Left and right padding use the dp_3 dimension, truncated to whole pixels by the int
        // cast; top and bottom stay 0.
        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_3), 0, (int) context.getResources().getDimension(R.dimen.dp_3), 0);
        // Three spans. The padding switch in onBindViewHolder works out the last row from this
        // count, so the two must change together.
        ScrollGridLayoutManager linearLayoutManager = new ScrollGridLayoutManager(context, 3, false);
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
                // findViewByPosition returns null for a position that is not currently laid out,
                // and that null is what isVisibleLocal then receives.
                View view = layoutManager.findViewByPosition(i);
                if (isVisibleLocal(view, 0.4f)) {
                    Util.d("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                    ids.add(plate.getGames().get(i).getGameId());
                }
            }
            // The key is added only when at least one game is visible, so callers get an empty map
            // rather than an id mapped to an empty list.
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
     * Binds one grid cell per game and reads straight from the Plate it was given on every bind,
     * keeping no state of its own between binds.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Context context;
        final Plate plate;
        Random random = new Random();

        public ProvinceAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // Caps the grid, for example 10 games with an index number of 6 give 6 cells, and 4
            // games with 6 give 4.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        @NonNull
        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_big, parent, false);
            return new MyViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);
            // Label values 0 to 3 each set the badge. Any other value changes nothing, so the
            // badge keeps whatever visibility and image the holder already had.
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
            holder.appName.setSelected(true);
            // The listener captures the position of this bind, so a tap always starts the game
            // that was at that position when the cell was bound.
            holder.appIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context,-1,plate.getGames().get(position));
                    // The report with only the plate id is sent before the one that also carries
                    // the game id.
                    operationReport(context, "expo", String.valueOf(plate.getId()), null);
                    operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
            int maxPlaying = plate.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(position).getGame().getMinPlaying();
            // nextInt(max - min + 1) + min falls in min..max inclusive. For min 100 and max 200
            // that is nextInt(101), which gives 0..100, plus 100. If max equals min the result is
            // min, and if max is below min the bound is zero or negative, so nextInt throws.
            int nowPlaying = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt((maxPlaying - minPlaying) + 1) + minPlaying;
            // The escaped quotes are part of the format, so the shown text includes the quotation
            // marks around the number.
            holder.appPlayNum.setText(String.format("\"%1$d人在玩\"", nowPlaying));
            // The remainder of the count over the three spans tells how full the last row is, and
            // only the cells in that row lose their padding. With 6 items the remainder is 0, so
            // positions 3, 4 and 5 are cleared. With 7 the remainder is 1, so only 6 is cleared,
            // and with 8 it is 2, so 6 and 7 are cleared.
            switch (getItemCount() % 3) {
                case 0:
                    if (getItemCount() >= 3) {
                        if (position == getItemCount() - 1 || position == getItemCount() - 2 || position == getItemCount() - 3) {
                            holder.contentLayout.setPadding(0, 0, 0, 0);
                        }
                    }
                    break;
                case 1:
                    if (position == getItemCount() - 1) {
                        holder.contentLayout.setPadding(0, 0, 0, 0);
                    }
                    break;
                case 2:
                    if (position == getItemCount() - 1 || position == getItemCount() - 2) {
                        holder.contentLayout.setPadding(0, 0, 0, 0);
                    }
                    break;
            }

            // The background and both text colours cycle through six styles by position, so
            // position 7 gives 7 % 6 = 1, which is bg1 with the yellow text.
            switch (position%6) {
                case 0:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg0);
                    holder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    holder.appPlayNum.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    break;
                case 1:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg1);
                    holder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    holder.appPlayNum.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    break;
                case 2:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg2);
                    holder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    holder.appPlayNum.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    break;
                case 3:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg3);
                    holder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    holder.appPlayNum.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    break;
                case 4:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg4);
                    holder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    holder.appPlayNum.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    break;
                case 5:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg5);
                    holder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    holder.appPlayNum.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    break;
            }
        }


        /**
         * Looks up each child view once when the holder is created, so binds reuse the references
         * instead of searching the tree again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;
            CardView appContentLayout;
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appPlayNum;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                contentLayout = itemView.findViewById(R.id.contentLayout);
                appContentLayout = itemView.findViewById(R.id.appContentLayout);
                appIcon =  itemView.findViewById(R.id.app_icon);
                appLabel =  itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
            }
        }
    }
}
