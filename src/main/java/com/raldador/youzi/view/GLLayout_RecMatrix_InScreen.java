/*
 * Builds a full-screen panel that shows recommended games as a grid, with a title and a close
 * button that hides the panel. createLayout inflates the view and attaches ProvinceAdapter. The
 * adapter has no list of its own and reads the outer plate and currentPlayGame each time it binds.
 * The grid stays empty until setData stores a filtered plate and notifies the adapter.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 全屏推荐布局
 */
public class GLLayout_RecMatrix_InScreen extends GLLayout_Baase{
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;
    /** 推荐的游戏数据 */
    Plate plate;
    Game currentPlayGame;

    public GLLayout_RecMatrix_InScreen(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        // The title text is set in code, overriding whatever the layout file holds.
        View rootView = View.inflate(context, R.layout.layout_rec_matrix_inscreen, null);

        TextView title = rootView.findViewById(R.id.inScreenTitle);
        title.setText("推荐小游戏");

        View closeInScreen = rootView.findViewById(R.id.closeInScreen);
        closeInScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; it stays attached and keeps its data, so setting it
                // visible again shows the same grid.
                setVisibility(GONE);
            }
        });

        recyclerView = rootView.findViewById(R.id.recyclerView);
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(context, 3, true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is created once here and keeps no data, so later setData calls only need to
        // notify it.
        provinceAdapter = new ProvinceAdapter(context);
        recyclerView.setAdapter(provinceAdapter);

        addView(rootView);
    }

    /**
     * 获取数据的大小
     */
    public int getDataSize() {
        // Used as the adapter's item count, so it must match the list that onBindViewHolder
        // indexes.
        if (plate != null && plate.getGames() != null) {
            return plate.getGames().size();
        }
        return 0;
    }

    /***
     * 设置数据，并直接刷新
     * @param pl
     * @param currentPlayGame
     */
    public void setData(Plate pl, Game currentPlayGame) {
        if (pl == null || pl.getGames() == null) {
            Util.d("GLLayout_RecMatrix_InScreen", "setData: pl == null,return!");
            return;
        }
        // 数据过滤
        List<Game> games = pl.getGames();
        Iterator<Game> iterator = games.iterator();
        while (iterator.hasNext()) {
            Game g = iterator.next();
            // Every entry whose id matches the current game is removed, so currentPlayGame must be
            // non-null whenever the list has entries.
            if (g.getGameId() == currentPlayGame.getGameId()){ // 如果当前游戏id就是推荐里的某个游戏id，就过滤掉
                iterator.remove();
            }
        }
        pl.setGames(games);

        // 更新状态
        this.plate = pl;
        this.currentPlayGame = currentPlayGame;
        // Runs after the fields are assigned because the adapter reads this.plate and
        // this.currentPlayGame when it rebinds.
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        // Returns null rather than a map; this layout supplies no exposure data.
        return null;
    }


    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
        final Context context;
        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Reads the outer plate, so the count tracks whatever setData stored last.
            return getDataSize();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_inscreen, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);

            // Label values outside 0 to 3 match no case, so the badge keeps whatever state the
            // reused holder had.
            switch (plate.getGames().get(position).getLabel()){ // 0-没角标 1-新 2-创意 3-火爆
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

            // The background is cleared when highlight is not 1, so a reused holder does not keep
            // another item's effect.
            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            holder.appName.setText(plate.getGames().get(position).getGame().getName());
            // A TextView only runs a marquee while selected, when its layout ellipsizes with
            // marquee.
            holder.appName.setSelected(true);

            // The handler keeps the position from bind time and looks the game up in plate when
            // tapped. It reports the jump from the current game, then starts the tapped game.
            holder.appIcon.setOnClickListener(v -> {
                jumpGameReport(context, "600000014000000", currentPlayGame.getGameId(), plate.getGames().get(position).getGameId());
                Util.startGame(context, currentPlayGame.getGameId(), plate.getGames().get(position));
            });
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            FrameLayout foregroundLayout; // 前景层布局

            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName  = itemView.findViewById(R.id.appName);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }
    }
}
