/*
 * Shows a plate's games as a looping banner of cover pictures and starts a game when its page is
 * tapped. The base constructor runs createLayout, which builds the banner and its adapter from the
 * plate's game list; a null list becomes an empty one. Later, exposureJudgeExtractData reads which
 * page is current and reports the one game in view.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recommend plate shown as a looping banner of its games' pictures. A tap starts the game.
 */
public class GLLayout_Banner extends GLLayout_Baase {

    Banner<Game, GameBannerAdapter> banner;

    public GLLayout_Banner(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        banner = new Banner<>(context);
        // The height follows the screen width: on a 1080-pixel-wide screen the banner is 486
        // pixels tall.
        int height = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.45f);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        List<Game> games = plate.getGames() == null ? new ArrayList<>() : plate.getGames();
        banner.setAdapter(new GameBannerAdapter(games));
        // A tap logs a plate operation with no game, then one naming the tapped game, and then
        // starts that game.
        banner.setOnBannerListener((data, position) -> {
            operationReport(context, "expo", String.valueOf(plate.getId()), null);
            operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(((Game) data).getGameId()));
            Util.startGame(context, 1, (Game) data);
        });
        // The lifecycle observer is added only when the context is a LifecycleOwner; other
        // contexts get none.
        if (context instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) context);
        }
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        // The plate counts as exposed only when at least 1% of this view's area is on screen and
        // the plate has games.
        if (!isVisibleLocal(this, 0.01f) || plate.getGames() == null || plate.getGames().isEmpty()) {
            return null;
        }
        HashMap<Long, List<Integer>> map = new HashMap<>();
        List<Integer> idList = new ArrayList<>();
        // Only the page now shown is reported: getRealPosition turns the banner's current item
        // into a data position, and the modulo keeps the index inside the game list.
        idList.add(plate.getGames().get(banner.getAdapter().getRealPosition(banner.getCurrentItem()) % plate.getGames().size()).getGameId());
        map.put(plate.getId(), idList);
        return map;
    }

    static class GameBannerAdapter extends BannerAdapter<Game, GameBannerAdapter.ImageHolder> {

        GameBannerAdapter(List<Game> games) {
            super(games);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindView(ImageHolder holder, Game data, int position, int size) {
            // A game with no detail object loads no picture.
            if (data.getGame() != null) {
                Util.glideLoadImage(holder.itemView.getContext(), data.getGame().getVideoImg(), (ImageView) holder.itemView);
            }
        }

        static class ImageHolder extends RecyclerView.ViewHolder {
            ImageHolder(@NonNull ImageView itemView) {
                super(itemView);
            }
        }
    }
}
