/*
 * Shows up to six recommended games, not counting the one being played, in a single six-column
 * grid inside a vertical LinearLayout. The constructor builds the grid and its adapter once.
 * setData filters the plate's games and splits them into pages, and reChange moves to the next
 * page. The adapter reads the outer gameList field directly, so every change to that field is
 * followed by notifyDataSetChanged. Tapping an icon reports the jump away from the current game
 * and then starts the tapped one.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Back_Hor extends LinearLayout {

    Plate plate;
    Game currentPlayGame;
    /**
     * This is the page now on screen. The adapter reads it on every count and bind, so replacing
     * it needs notifyDataSetChanged.
     */
    List<Game> gameList = new ArrayList<>();
    /**
     * Pages produced by Util.splitList from the filtered games. The list stays empty until setData
     * gets a non-null plate and list.
     */
    List<List<Game>> lists = new ArrayList<>();
    /**
     * Counts reChange calls since the last setData. It is reduced modulo lists.size() when used,
     * so it never needs resetting when the pages wrap around.
     */
    int listsPosition = 0;
    Context context;
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;

    public GLLayout_RecMatrix_Back_Hor(Context context) {
        this(context, null);
    }

    public GLLayout_RecMatrix_Back_Hor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLLayout_RecMatrix_Back_Hor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        // Reuses the shared plate layout but hides its title bar, so only the grid is visible.
        View view = inflate(context, R.layout.layout_a_plate_base_view, null);
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Six columns match the page size passed to splitList and the cap in getItemCount, so one
        // page fills one row.
        ScrollGridLayoutManager libraryAuthorLayoutManager = new ScrollGridLayoutManager(context, 6, false);
        recyclerView.setLayoutManager(libraryAuthorLayoutManager);
        provinceAdapter = new ProvinceAdapter(context);
        recyclerView.setAdapter(provinceAdapter);
        addView(view);
    }

    public void setData(Plate pl, Game currentPlayGame) {
        // A null plate or null game list leaves the previous page on screen. currentPlayGame must
        // be non-null, because the loop below reads its id.
        if (pl == null || pl.getGames() == null) {
            Util.d("GLLayout_RecMatrix_Back_Hor", "setData: pl == null,return!");
            return;
        }

        this.plate = pl;
        this.currentPlayGame = currentPlayGame;
        // Filters a new list, so removing the current game does not touch the plate's own list.
        // Every entry with that id is dropped, duplicates included.
        List<Game> gameList = new ArrayList<>(pl.getGames());
        Iterator<Game> iterator = gameList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getGameId() == currentPlayGame.getGameId()) {
                iterator.remove();
            }
        }
        // New data always starts at the first page. If no games remain, gameList becomes an empty
        // list and the grid shows nothing.
        listsPosition = 0;
        lists = Util.splitList(gameList, 6);
        this.gameList = lists.isEmpty() ? new ArrayList<>() : lists.get(listsPosition);
        provinceAdapter.notifyDataSetChanged();
    }

    public void reChange() {
        // Cycles through the pages: with three pages, successive calls show pages 1, 2, 0, 1,
        // because the counter only grows and is reduced modulo the page count. Before any data
        // arrives this does nothing.
        if (lists.size() > 0) {
            listsPosition++;
            gameList = lists.get(listsPosition % lists.size());
            provinceAdapter.notifyDataSetChanged();
        }
    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Context context;

        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Capped at six even if a page holds more entries.
            return Math.min(gameList.size(), 6);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_back_hor, parent, false);
            return new MyViewHolder(view);
        }

        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
        @Override
        public void onBindViewHolder(GLLayout_RecMatrix_Back_Hor.ProvinceAdapter.MyViewHolder holder, int position) {

            Util.glideLoadImage(context, gameList.get(position).getGame().getRoundIcon(), holder.appIcon);

            // Label 0 hides the badge, and 1 to 3 choose the new, creativity or hot badge. Any
            // other value leaves the recycled holder's badge as it was.
            switch (gameList.get(position).getLabel()) {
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

            holder.appName.setText(gameList.get(position).getGame().getName());
            // The listener reads gameList at tap time, using the position captured at bind time,
            // and it reports the jump before starting the game.
            holder.appIcon.setOnClickListener(v -> {

                GLLayout_Baase.jumpGameReport(context, "300000011000000", currentPlayGame.getGameId(), gameList.get(position).getGameId());
                Util.startGame(context, currentPlayGame.getGameId(), gameList.get(position));
            });
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;

            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
            }
        }
    }
}
