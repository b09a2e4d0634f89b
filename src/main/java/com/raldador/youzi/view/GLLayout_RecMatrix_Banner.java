/*
 * Shows a horizontal strip of recommended games and ads beside a fixed guess-you-like icon, on a
 * rounded background. createLayout builds the icon and a horizontal list. setData fills the list
 * with the plate's entries, minus the game now being played. The adapter binds each entry as an ad
 * or a game, depending on its style type. A game tap reports the jump and starts the game; an ad
 * tap opens a link, downloads an APK, or tries a link and falls back to a download.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Ad;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.api.DownloadListener;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Banner extends GLLayout_Baase {

    Context context;
    Plate plate;
    List<Game> gameList = new ArrayList<>();
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;
    Game currentPlayGame;

    public GLLayout_RecMatrix_Banner(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        // The icon comes first and the list second, in one horizontal row centred vertically. The
        // padding values are raw pixels.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shap_bg_rec_matrix_banner);
        setPadding(50, 0, 10, 0);
        this.context = context;

        @SuppressLint("InflateParams") View view = inflate(context, R.layout.layout_a_plate_base_view, null);
        view.setPadding(20, 0, 20, 0);
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);

        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager libraryAuthorLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(libraryAuthorLayoutManager);
        provinceAdapter = new ProvinceAdapter(context);
        recyclerView.setAdapter(provinceAdapter);

        ImageView iconGuessYouLike = new ImageView(context);
        iconGuessYouLike.setImageResource(R.mipmap.icon_guess_you_like);
        addView(iconGuessYouLike);
        addView(view);
    }

    /**
     * Counts entries after filtering, so callers get zero when no data is set or every entry was
     * the current game.
     */
    public int getDataSize() {
        return gameList.size();
    }

    public void setData(Plate pl, Game currentPlayGame) {

        // Null input keeps the old list. currentPlayGame must be non-null, because its id is read
        // for each entry.
        if (pl == null || pl.getGames() == null) {
            Util.d("GLLayout_RecMatrix_Banner", "setData: pl == null,return!");
            return;
        }
        this.plate = pl;
        this.currentPlayGame = currentPlayGame;
        // Unlike the matrix layouts, this filters the list returned by the plate and keeps it as a
        // whole, with no split into pages. Every entry matching the current game's id is removed.
        List<Game> gameList = pl.getGames();
        Iterator<Game> iterator = gameList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getGameId() == currentPlayGame.getGameId()) {
                iterator.remove();
            }
        }
        this.gameList = gameList;
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        // Reports no exposure data for this strip.
        return null;
    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        final Context context;

        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Every remaining entry is shown, and the list scrolls horizontally.
            return gameList.size();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_banner, parent, false);
            return new MyViewHolder(view);
        }

        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Style type 3 marks an ad entry; any other value is bound as a game.
            if (gameList.get(position).getStyleType() == 3) {
                bindAdViewHolder(holder, position);
            } else {
                bindNormalViewHolder(holder, position);
            }
        }

        private void bindAdViewHolder(MyViewHolder holder, int position) {
            // An entry without an ad binds nothing, so a recycled holder keeps its earlier
            // content.
            if (gameList.get(position) == null || gameList.get(position).getAd() == null) {
                return;
            }
            Ad ad = gameList.get(position).getAd();
            Util.glideLoadImage(context, ad.getMaterialPicture(), holder.appIcon);
            holder.appLabel.setVisibility(View.GONE);
            holder.adLabel.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                // Jump type 0 opens the URL with a VIEW intent, and 1 downloads it as an APK. Type
                // 2 opens it only if some activity can handle it, and otherwise downloads the
                // start-failed URL. Any other type makes the tap do nothing.
                if (ad.getMaterialJumpType() == 0) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                    context.startActivity(intent);
                } else if (ad.getMaterialJumpType() == 1) {
                    startDownloadLatestApk(ad.getMaterialJumpUrl());
                } else if (ad.getMaterialJumpType() == 2) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                    // MATCH_DEFAULT_ONLY limits the check to activities that accept the default
                    // category, which is what startActivity uses for this implicit intent.
                    List<ResolveInfo> appList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (appList != null && appList.size() > 0) {
                        context.startActivity(intent);
                    } else {
                        startDownloadLatestApk(ad.getStartFailedUrl());
                    }
                }
            });
        }

        private void bindNormalViewHolder(MyViewHolder holder, int position) {
            // An entry without a game binds nothing, leaving the recycled holder as it was.
            if (gameList.get(position) == null || gameList.get(position).getGame() == null) {
                return;
            }

            Util.glideLoadImage(context, gameList.get(position).getGame().getRoundIcon(), holder.appIcon);

            // Label 0 hides the badge, and 1 to 3 choose the new, creativity or hot badge. Other
            // values leave the previous badge state.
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
            // Hides the ad tag explicitly, because holders are reused between ad and game entries.
            holder.adLabel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // Sends a different fixed report code from the back-matrix layouts, then starts
                // the game.
                jumpGameReport(context, "400000012000000", currentPlayGame.getGameId(), gameList.get(position).getGameId());
                Util.startGame(context, currentPlayGame.getGameId(), gameList.get(position));
            });
        }

        public void startDownloadLatestApk(String apkDownLoadUrl) {
            // An empty or null URL only logs, and no toast is shown.
            if (TextUtils.isEmpty(apkDownLoadUrl)) {
                Util.d(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }

            // The file name keeps its leading slash so it can be appended straight to the cache
            // directory path: a URL ending in dl/game.apk saves as cache-path/game.apk. A URL with
            // no slash uses a fixed fallback name instead.
            int lastIndexOfX = apkDownLoadUrl.lastIndexOf("/");
            String fileName;
            if (lastIndexOfX > -1) {
                fileName = apkDownLoadUrl.substring(lastIndexOfX);
            } else {
                fileName = "未知应用";
            }

            Util.toast("开始下载");
            // Downloads into the external cache directory. Start and progress are ignored, a
            // failure logs and shows a toast, and completion passes the saved path to
            // Util.installApk.
            HttpMethods.getInstance(3).download(apkDownLoadUrl, context.getExternalCacheDir().getAbsolutePath() + fileName, new DownloadListener() {
                @Override
                public void onFail(String throwable) {
                    Util.d(this, "startDownloadLatestApk onFail: " + throwable);
                    Util.toast("下载失败");
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish(String path) {
                    Util.installApk(context, path);
                }

                @Override
                public void onStart() {
                }
            });
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView adLabel;

            public MyViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                adLabel = itemView.findViewById(R.id.adLabel);
            }
        }
    }
}
