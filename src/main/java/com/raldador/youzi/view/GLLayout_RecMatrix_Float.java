/*
 * Shows a floating, auto-looping banner of recommended games, with the game now being played
 * filtered out of the list. The constructor calls setData before it builds MyBannerAdapter, so the
 * adapter gets the list in mGames as it stands at that moment. When an item is bound, its style
 * type decides the handling. An ad item's tap opens a URL, downloads an APK or fires a deep link.
 * A normal game's icon tap reports the jump and starts that game. The context must be both an
 * Activity-capable Context and a LifecycleOwner, because the banner registers a lifecycle observer
 * on it.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Ad;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.api.DownloadListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 矩阵推荐悬浮布局
 */
public class GLLayout_RecMatrix_Float extends GLLayout_Baase {

    private MyBannerAdapter mAdapter;
    /**
     * Handed to the banner adapter in the constructor; since setData runs first, this is the
     * filtered game list, or the initial empty list when the plate or its games were null.
     */
    private List<Game> mGames=new ArrayList<>();
    /**
     * Used by the adapter for inflation, image loading, starting activities and resolving the
     * download directory.
     */
    private Context context;
    /** 横幅的游戏数据 */
    Plate plate;
    /**
     * Game being played; its id is removed from the recommendations and sent as the source id when
     * a recommended game is tapped.
     */
    Game currentPlayGame;

    public GLLayout_RecMatrix_Float(Context context, Plate plate, Game currentPlayGame) {
        this(context, null, plate, currentPlayGame);
    }

    public GLLayout_RecMatrix_Float(Context context, AttributeSet attrs, Plate plate, Game currentPlayGame) {
        this(context, attrs, 0, plate, currentPlayGame);
    }

    public GLLayout_RecMatrix_Float(Context context, AttributeSet attrs, int defStyleAttr, Plate plate, Game currentPlayGame) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must precede the adapter creation below so the adapter receives the filtered mGames
        // instead of the empty initial list.
        setData(plate, currentPlayGame);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View rootView = View.inflate(context, R.layout.layout_rec_matrix_float, null);
        Banner banner = rootView.findViewById(R.id.gameBanner);
        mAdapter = new MyBannerAdapter(mGames);
        // Auto-advances every 5000 ms with a 1000 ms scroll animation; the cast throws
        // ClassCastException if the context is not a LifecycleOwner.
        banner
                .setAdapter(mAdapter)
                .setLoopTime(5000)
                .setScrollTime(1000)
                .isAutoLoop(true)
                .addBannerLifecycleObserver(((LifecycleOwner) context));

        addView(rootView);
    }

    /**
     * 获取数据的大小
     */
    public int getDataSize() {
        // Counts the games left after filtering, and 0 when setData never stored a plate.
        if (plate != null && plate.getGames() != null) {
            return plate.getGames().size();
        }
        return 0;
    }

    /***
     * 设置数据
     * @param plate
     * @param currentPlayGame
     */
    public void setData(Plate plate, Game currentPlayGame) {
        // On null input the earlier plate, mGames and currentPlayGame stay as they were.
        if (plate == null || plate.getGames() == null) {
            Util.d("GLLayout_RecMatrix_Float", "setData: pl == null,return!");
            return;
        }
        // 数据过滤
        List<Game> games = plate.getGames();
        Iterator<Game> iterator = games.iterator();
        while (iterator.hasNext()) {
            Game g = iterator.next();
            // currentPlayGame must be non-null whenever the list has entries. Removal goes through
            // the iterator, so every matching entry is dropped: ids [5, 7, 5] with current game 5
            // leave [7].
            if (g.getGameId() == currentPlayGame.getGameId()){ // 如果当前游戏id就是推荐里的某个游戏id，就过滤掉
                iterator.remove();
            }
        }
        plate.setGames(games);
        // 更新状态
        this.plate = plate;
        this.mGames = games;
        this.currentPlayGame = currentPlayGame;
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        return null;
    }

    class MyBannerAdapter extends BannerAdapter<Game, MyBannerAdapter.MyViewHolder> {


        public MyBannerAdapter(List<Game> datas) {
            super(datas);
        }

        @Override
        public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_float, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindView(MyViewHolder holder, Game game, int position, int size) {
            // Style type 3 marks an ad entry; every other value is bound as a normal game.
            if (game.getStyleType() == 3) { // 广告类型游戏
                bindAdView(holder, game, position, size);
            } else {
                bindNormalView(holder, game, position, size);
            }
        }


        private void bindAdView(MyViewHolder holder, Game game, int position, int size) {
            if (game.getAd() == null)
                return;
            Ad ad = game.getAd();
            // setOnClickListener marks a view clickable even for a null listener, so
            // setClickable(false) must follow. That way a reused icon no longer takes the tap and
            // the itemView listener below receives it.
            holder.appIcon.setOnClickListener(null);
            holder.appIcon.setClickable(false);

            Util.glideLoadImage(context, ad.getMaterialPicture(), holder.appIcon);

            // Holders are reused between ad and game items, so both visibilities are set every
            // time; bindNormalView sets the opposite pair.
            holder.adText.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);

            // 广告跳转
            holder.itemView.setOnClickListener(v -> {
                // Jump type 0 opens the URL with ACTION_VIEW, 1 downloads it as an APK, 2 tries it
                // as a deep link; any other value does nothing.
                if (ad.getMaterialJumpType() == 0) {
                    // 0-外部浏览器
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(ad.getMaterialJumpUrl());
                    intent.setData(content_url);
                    context.startActivity(intent);
                } else if (ad.getMaterialJumpType() == 1) {
                    // 1-apk文件直接下载
                    startDownloadLatestApk(ad.getMaterialJumpUrl());
                } else if (ad.getMaterialJumpType() == 2) {
                    // 2-DeepLink
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(ad.getMaterialJumpUrl());
                    intent.setData(content_url);

                    // Only launches the deep link when some activity resolves it with
                    // MATCH_DEFAULT_ONLY; otherwise the ad's start-failed URL is downloaded as an
                    // APK instead.
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (list != null && list.size() > 0) {
                        context.startActivity(intent);
                    } else {
                        startDownloadLatestApk(ad.getStartFailedUrl());
                    }
                }
            });
        }


        private void bindNormalView(MyViewHolder holder, Game game, int position, int size) {
            // Skips binding when the entry carries no inner game record, since its icon and id
            // come from there.
            if (game.getGame() == null)
                return;

            // Clears any ad tap handler left on a reused holder, so only the icon below reacts.
            holder.itemView.setOnClickListener(null);
            Util.glideLoadImage(context, game.getGame().getRoundIcon(), holder.appIcon);

            holder.adText.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);

            holder.appIcon.setOnClickListener(v -> {
                // Reports the jump from the current game to the tapped one before launching it.
                jumpGameReport(context, "500000013000000", currentPlayGame.getGameId(), game.getGameId());
                Util.startGame(context, currentPlayGame.getGameId(), game);
            });
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            // 广告图和游戏图
            RoundImageView appIcon;
            TextView text; // 副标题-文案
            TextView adText; // 角标-广告

            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                text  = itemView.findViewById(R.id.text);
                adText = itemView.findViewById(R.id.adText);
                // Every item shows the same fixed subtitle; it is set once per holder, not per
                // bind.
                text.setText("热门游戏");
            }
        }

        /**
         * Downloads an APK into the external cache directory and starts installing it once the
         * download completes; a null or empty URL only logs.
         */
        public void startDownloadLatestApk(final String apkDownLoadUrl) {
            if (TextUtils.isEmpty(apkDownLoadUrl)) {
                Util.d(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }
            int lastIndexOf = apkDownLoadUrl.lastIndexOf("/");
            String apkName = "未知应用";
            if (lastIndexOf > -1) {
                apkName = apkDownLoadUrl.substring(lastIndexOf);
            }

            Util.toast("开始下载");

            HttpMethods.getInstance(3).download(apkDownLoadUrl, context.getExternalCacheDir().getAbsolutePath() + apkName, new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) { }

                @Override
                public void onFinish(String file) {
                    // Receives the path of the downloaded file and hands it to the installer.
                    Util.installApk(context, file);
                }

                @Override
                public void onFail(String errorInfo) {
                    // A failed download is only logged and toasted; nothing is retried.
                    Util.d(this, "startDownloadLatestApk onFail: " + errorInfo);
                    Util.toast("下载失败");
                }
            });
        }
    }
}
