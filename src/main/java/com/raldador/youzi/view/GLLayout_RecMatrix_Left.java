/*
 * Shows a strip of recommended games and ads, driven by a plate, next to the game currently being
 * played. createLayout inflates a shared plate view and attaches a RecyclerView backed by the
 * inner adapter. setData must run before anything shows: it stores the plate and current game,
 * chooses a grid by plate style, drops the current game from the plate's list and refreshes the
 * adapter. The adapter derives a row type from each entry's style type and the plate style, then
 * binds it. Clicks either launch a game through Util.startGame or follow an ad by opening a URL,
 * deep-linking or downloading and installing an APK.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.api.DownloadListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fields below stay unset until createLayout and setData assign them, so the adapter and
 * getPopTipClickLeftRecLocation rely on that order.
 */
public class GLLayout_RecMatrix_Left extends GLLayout_Baase {
    /**
     * Kept from createLayout so setData can build layout managers without a parent-supplied
     * context.
     */
    Context context;
    //所有游戏及广告
    List<Game> gameList = new ArrayList<>();

    /**
     * Taken from the inflated plate view in createLayout; it has no layout manager until setData
     * picks one by plate style.
     */
    RecyclerView recyclerView;
    ProvinceAdapter provinceAdapter;

    /**
     * Null until setData accepts a plate; getPopTipClickLeftRecLocation checks it to tell whether
     * data was ever set.
     */
    Plate plate;
    /**
     * Each click report and game launch reads its game id as the source game.
     */
    Game currentPlayGame;

    /**
     * Only forwards to the base class; plate and currentPlayGame are not stored here and stay null
     * until setData.
     */
    public GLLayout_RecMatrix_Left(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        // Inflates the shared plate layout, hides its title bar and attaches a RecyclerView with a
        // new adapter, which reads the outer gameList and shows nothing until setData fills it.
        this.context = context;
        View contentView = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        contentView.findViewById(R.id.moduleTitleLayout).setVisibility(View.GONE);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        provinceAdapter = new ProvinceAdapter(context);
        recyclerView.setAdapter(provinceAdapter);
        addView(contentView);
    }

    /**
     * Counts entries after the current game has been removed, matching what the adapter reports as
     * its item count.
     */
    public int getDataSize(){
        return gameList.size();
    }

    /**
     * Ignores a null plate or a plate with no game list and keeps the earlier data. A style
     * outside 2002, 15 and 2003 leaves whatever layout manager is already set.
     */
    public void setData(Plate plate, Game currentPlayGame) {
        if (plate == null || plate.getGames() == null) {
            Util.d("GLLayout_RecMatrix_Left", "setData: pl == null,return!");
            return;
        }
        this.plate = plate;
        this.currentPlayGame = currentPlayGame;

        // Maps plate style to the span count of a ScrollGridLayoutManager: 2002 gives 1, 15 gives
        // 2 and 2003 gives 3.
        if (this.plate.getPlateStyle() == 2002) {
            //单行
            ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(context, 1, true);
            recyclerView.setLayoutManager(scrollGridLayoutManager);
        } else if (this.plate.getPlateStyle() == 15) {
            //双行
            ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(context, 2, true);
            recyclerView.setLayoutManager(scrollGridLayoutManager);
        } else if (this.plate.getPlateStyle() == 2003) {
            //三列
            ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(context, 3, true);
            recyclerView.setLayoutManager(scrollGridLayoutManager);
        }

        //游戏
        List<Game> tempList = this.plate.getGames();

        //判断list中是否包含当前正在玩的游戏 如果包含的话，将当前游戏移除
        tempList.removeIf(game -> game.getGameId() == this.currentPlayGame.getGameId());

        // removeIf changes the plate's own list in place, so gameList and plate.getGames() are the
        // same object afterwards; the adapter reads both with one position, and that only works
        // because they share it.
        gameList = tempList;

        // A full refresh, so every visible row is rebound and its click handlers capture the new
        // positions.
        provinceAdapter.notifyDataSetChanged();
    }


    /**
     * Returns null; this layout supplies no exposure map for the base class's exposure checks.
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        return null;
    }

    /**
     * Gives the window coordinates of the first item's top edge, centered horizontally. It returns
     * null before setData, when the list is empty, or when position 0 has no view laid out yet.
     */
    public int[] getPopTipClickLeftRecLocation () {
        if (plate == null) return null;

        int[] location = new int[2];

        if (gameList.size() > 0) {
            // findViewByPosition only finds views that are currently laid out, so a first item
            // scrolled off or not yet measured gives null here.
            View viewByPosition = Objects.requireNonNull(recyclerView.getLayoutManager()).findViewByPosition(0);
            if (viewByPosition == null) return null;
            viewByPosition.getLocationInWindow(location);
            Util.d("getPopTipClickLeftRecLocation", "left_recyclerView_viewByPosition--x坐标= " + location[0]);
            Util.d("getPopTipClickLeftRecLocation", "left_recyclerView_viewByPosition--y坐标= " + location[1]);
            int itemWidth = viewByPosition.getWidth();

            // Moves x from the left edge to the item's center: an item at x 40 with width 200
            // yields x 140, while y stays at the top edge.
            location[0] += itemWidth / 2;

            return location;
        }


        return null;
    }

    /**
     * Binds gameList rows in six layouts: ranking, four-grid and nine-grid, each in a game and an
     * ad form. Every bind method reads text and images from gameList and the highlight flag from
     * plate.getGames(), which is the same list once setData has run.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Row types; the first three are game rows and the last three are ad rows, matched one to
         * one with the holder classes below.
         */
        private static final int TYPE_GAME_RANK        = 0;
        private static final int TYPE_GAME_GONGGE4     = 1;
        private static final int TYPE_GAME_GONGGE9     = 2;
        private static final int TYPE_AD_RANK          = 3;
        private static final int TYPE_AD_GONGGE4       = 4;
        private static final int TYPE_AD_GONGGE9       = 5;

        final Context context;

        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        /**
         * Reads the outer list on each call, so setData swapping the list and calling
         * notifyDataSetChanged is enough to change the count.
         */
        @Override
        public int getItemCount() {
            return gameList.size();
        }

        /**
         * Style type 3 marks an ad entry. Plate style 15 selects the four-grid form, 2003 the
         * nine-grid form and any other style the ranking form; for example an ad under plate style
         * 2003 becomes TYPE_AD_GONGGE9.
         */
        @Override
        public int getItemViewType(int position) {
            if (plate.getGames().get(position).getStyleType() == 3) {
                if (plate.getPlateStyle() == 15) {
                    return TYPE_AD_GONGGE4;
                } else if (plate.getPlateStyle() == 2003) {
                    return TYPE_AD_GONGGE9;
                } else {
                    return TYPE_AD_RANK;
                }
            } else {
                if (plate.getPlateStyle() == 15) {
                    return TYPE_GAME_GONGGE4;
                } else if (plate.getPlateStyle() == 2003) {
                    return TYPE_GAME_GONGGE9;
                }else {
                    return TYPE_GAME_RANK;
                }
            }
        }

        /**
         * Inflates the item layout matching the view type without attaching it to the parent,
         * since RecyclerView attaches it later. Any type not listed falls back to the game ranking
         * layout.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == TYPE_GAME_RANK) {
                View gameRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_ranking, parent, false);
                viewHolder = new RankViewHolder(gameRank);
            } else if (viewType == TYPE_GAME_GONGGE4) {
                View gameRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge4, parent, false);
                viewHolder = new GongGe4ViewHolder(gameRank);
            } else if (viewType == TYPE_GAME_GONGGE9) {
                View gameRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge9, parent, false);
                viewHolder = new GongGe9ViewHolder(gameRank);
            } else if (viewType == TYPE_AD_RANK) {
                View adRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_ranking_ad, parent, false);
                viewHolder = new RankADViewHolder(adRank);
            } else if (viewType == TYPE_AD_GONGGE4) {
                View adRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge4_ad, parent, false);
                viewHolder = new GongGe4ADViewHolder(adRank);
            } else if (viewType == TYPE_AD_GONGGE9) {
                View adRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge9_ad, parent, false);
                viewHolder = new GongGe9ADViewHolder(adRank);
            } else {
                //未知类型按游戏排行样式处理
                View gameRank = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_ranking, parent, false);
                viewHolder = new RankViewHolder(gameRank);
            }
            return viewHolder;
        }

        /**
         * Dispatches on the holder's class rather than the view type, so each holder always
         * reaches the bind method written for its own fields.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RankViewHolder) {
                bindRankViewHolder ((RankViewHolder)holder, position);
            } else if (holder instanceof GongGe4ViewHolder) {
                bindGongGe4ViewHolder ((GongGe4ViewHolder)holder, position);
            } else if (holder instanceof GongGe9ViewHolder) {
                bindGongGe9ViewHolder ((GongGe9ViewHolder)holder, position);
            } else if (holder instanceof RankADViewHolder) {
                bindAdRankViewHolder ((RankADViewHolder)holder, position);
            } else if (holder instanceof GongGe4ADViewHolder) {
                bindAdGongGe4ViewHolder ((GongGe4ADViewHolder)holder, position);
            } else if (holder instanceof GongGe9ADViewHolder) {
                bindAdGongGe9ViewHolder ((GongGe9ADViewHolder)holder, position);
            }
        }

        /**
         * Fills a game ranking row: icon, label, name, rank badge, highlight and the play
         * handlers. Holders are reused, so each branch below resets what another branch may have
         * set.
         */
        private void bindRankViewHolder(RankViewHolder holder, int position) {
            // 图标
            Util.glideLoadImage(context, gameList.get(position).getGame().getRoundIcon(), holder.appIcon);

            // 标签
            setLabel(gameList.get(position).getLabel(), holder.appLabel);

            // 标题
            holder.appName.setText(gameList.get(position).getGame().getName());
            // 设置标题选中(为了文字滚动)
            holder.appName.setSelected(true);
            // 排名
            if (position == 0) {
                holder.appRankNum.setBackgroundResource(R.mipmap.num1);
                holder.appRankNum.setText("");
            } else if (position == 1) {
                holder.appRankNum.setBackgroundResource(R.mipmap.num2);
                holder.appRankNum.setText("");
            } else if (position == 2) {
                holder.appRankNum.setBackgroundResource(R.mipmap.num3);
                holder.appRankNum.setText("");
            } else {
                // Positions 0 to 2 show medal images with empty text; from position 3 on the
                // background is cleared and the number is shown one-based, so position 3 reads
                // "4".
                holder.appRankNum.setBackground(null);
                holder.appRankNum.setText(String.valueOf(position + 1));
            }

            // Highlighted entries get a glow background and a pulsing scale; others get their
            // background cleared so a recycled row does not keep an earlier glow.
            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_rectangle);
                showAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }


            // 秒玩
            holder.appPlayButton.setOnClickListener(v -> gameReport(position));
            // The play button and the whole row both report and launch the same game; the lambda
            // captures the position at bind time.
            holder.parentLayout.setOnClickListener(v -> gameReport(position));
        }

        /**
         * Fills a four-grid game tile, including a random player count drawn from the game's own
         * min and max.
         */
        private void bindGongGe4ViewHolder(GongGe4ViewHolder holder, int position) {
            // 图标
            Util.glideLoadImage(context, gameList.get(position).getGame().getRoundIcon(), holder.appIcon);

            // 标签
            setLabel(gameList.get(position).getLabel(), holder.appLabel);

            // 标题
            holder.appName.setText(gameList.get(position).getGame().getName());
            // 设置标题选中(为了文字滚动)
            holder.appName.setSelected(true);

            // 在玩人数
            int maxPlaying = plate.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(position).getGame().getMinPlaying();
            // nextInt(max - min + 1) + min yields a value from min to max inclusive; with min 100
            // and max 120, nextInt(21) gives 0 to 20, so the count is 100 to 120. The generator
            // comes from the application's seed.
            int i = Util.getRandomBySeed(((MyApplication)context.getApplicationContext()).getRandomSeed()).nextInt(maxPlaying - minPlaying + 1) + minPlaying;

            // The pattern keeps literal double-quote characters, so a count of 110 shows as
            // "110人在玩" with the quotes around it.
            holder.appPlayNum.setText(String.format("\"%1$d人在玩\"", i));

            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                showAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }


            // 秒玩
            holder.appPlayButton.setOnClickListener(v -> gameReport(position));
            holder.parentLayout.setOnClickListener(v -> gameReport(position));
        }

        /**
         * Nine-grid game tiles have no play button or player count, so only the row itself takes
         * clicks, and the pulse grows to 1.05 rather than 1.075.
         */
        private void bindGongGe9ViewHolder(GongGe9ViewHolder holder, int position) {
            // 图标
            Util.glideLoadImage(context, gameList.get(position).getGame().getRoundIcon(), holder.appIcon);

            // 标签
            setLabel(gameList.get(position).getLabel(), holder.appLabel);

            // 标题
            holder.appName.setText(gameList.get(position).getGame().getName());
            // 设置标题选中(为了文字滚动)
            holder.appName.setSelected(true);

            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                showAnimation(holder.foregroundLayout, 1.05f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            // 秒玩
            holder.parentLayout.setOnClickListener(v -> gameReport(position));
        }

        /**
         * Same as the game ranking row but fed from the ad's material title, picture and
         * description; clicks go through adReport instead of gameReport.
         */
        private void bindAdRankViewHolder(RankADViewHolder holder, int position) {
            // 图标
            Util.glideLoadImage(context, gameList.get(position).getAd().getMaterialPicture(), holder.adIcon);

            // 标题
            holder.adName.setText(gameList.get(position).getAd().getMaterialTitle());
            // 设置标题选中(为了文字滚动)
            holder.adName.setSelected(true);

            // 描述
            holder.intro.setText(gameList.get(position).getAd().getMaterialDescription());

            // 排名
            if (position == 0) {
                holder.adRankNum.setBackgroundResource(R.mipmap.num1);
                holder.adRankNum.setText("");
            } else if (position == 1) {
                holder.adRankNum.setBackgroundResource(R.mipmap.num2);
                holder.adRankNum.setText("");
            } else if (position == 2) {
                holder.adRankNum.setBackgroundResource(R.mipmap.num3);
                holder.adRankNum.setText("");
            } else {
                holder.adRankNum.setBackground(null);
                holder.adRankNum.setText(String.valueOf(position + 1));
            }

            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_rectangle);
                showAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }


            // 秒玩
            holder.adPlayButton.setOnClickListener(v -> adReport(position));
            holder.parentLayout.setOnClickListener(v -> adReport(position));
        }

        /**
         * The four-grid ad tile shows only the ad picture and highlight; the row is the only click
         * target.
         */
        private void bindAdGongGe4ViewHolder(GongGe4ADViewHolder holder, int position) {
            // 图标
            Util.glideLoadImage(context, gameList.get(position).getAd().getMaterialPicture(), holder.adIcon);

            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                showAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }


            // 秒玩
            holder.parentLayout.setOnClickListener(v -> adReport(position));
        }

        /**
         * The nine-grid ad tile adds the ad title to the picture, with a marquee name and the
         * smaller 1.05 pulse.
         */
        private void bindAdGongGe9ViewHolder(GongGe9ADViewHolder holder, int position) {
            // 图标
            Util.glideLoadImage(context, gameList.get(position).getAd().getMaterialPicture(), holder.adIcon);

            // 标题
            holder.adName.setText(gameList.get(position).getAd().getMaterialTitle());
            // 设置标题选中(为了文字滚动)
            holder.adName.setSelected(true);

            if (plate.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                showAnimation(holder.foregroundLayout, 1.05f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            // 秒玩
            holder.parentLayout.setOnClickListener(v -> adReport(position));
        }

        /**
         * Label 1 shows the new badge, 2 the creativity badge and 3 the hot badge. Any other
         * value, 0 included, hides the view with GONE so it takes no space in the row.
         */
        private void setLabel(int labelType, ImageView imageView) {
            switch (labelType) {
                case 1:
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.label_hot);
                    break;
                default:
                    imageView.setVisibility(View.GONE);
                    break;
            }
        }

        //秒玩上报
        private void gameReport(int position) {
            // Stores a persistent MMKV flag marking that a left recommendation has been clicked,
            // written before the report and the launch.
            MMKV.defaultMMKV().encode("tip_click_left_rec_done", true);
            // Reports the jump with a fixed event code, the game being played as the source and
            // the clicked entry as the target, then starts that entry.
            jumpGameReport(context, "200000010000000", currentPlayGame.getGameId(), gameList.get(position).getGameId());

            //启动游戏
            Util.startGame(context, currentPlayGame.getGameId(), gameList.get(position));
        }

        //广告点击跳转
        private void adReport(int position) {
            // Branches on the ad's jump type: 0 opens the URL with any ACTION_VIEW handler, 1
            // downloads and installs the APK at the URL, and 2 tries a deep link. Any other type
            // does nothing.
            if (gameList.get(position).getAd().getMaterialJumpType() == 0) {
                //广告为网页的情况直接调默认浏览器
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(gameList.get(position).getAd().getMaterialJumpUrl()));
                context.startActivity(i);
            } else if (gameList.get(position).getAd().getMaterialJumpType() == 1) {
                //直接下载安装包
                startDownloadLatestApk(gameList.get(position).getAd().getMaterialJumpUrl());
            } else if (gameList.get(position).getAd().getMaterialJumpType() == 2) {
                //深度链接处理 先检测能否启动对应的应用
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(gameList.get(position).getAd().getMaterialJumpUrl()));
                //PackageManager包管理器
                PackageManager packageManager = context.getPackageManager();
                //queryIntentActivities方法会根据传入的intent对所有组件进行匹配，并将匹配成功的组件信息返回（返回内容为List）
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                // Opens the deep link only when some activity resolves it as a default-category
                // match; otherwise it downloads from the ad's fallback URL.
                if (resolveInfoList != null && resolveInfoList.size()>0){
                    //activity被匹配到，即可以打开，然后执行打开逻辑
                    context.startActivity(i);
                }else {
                    //为空则说明无法打开 调用失败跳转地址
                    startDownloadLatestApk(gameList.get(position).getAd().getStartFailedUrl());
                }
            }
        }


        //启动下载apk，完成后安装
        public void startDownloadLatestApk(String apkDownLoadUrl) {
            // Does nothing on a null or empty URL; otherwise it saves the file into the app's
            // external cache directory and installs it when the download finishes.
            if (TextUtils.isEmpty(apkDownLoadUrl)){
                Util.d(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }
            String name = "未知应用";
            // Takes the text from the last slash on, slash included, as the file name;
            // "a/b/demo.apk" gives "/demo.apk", which joins the cache path into ".../demo.apk".
            // With no slash the default name is kept.
            int format = apkDownLoadUrl.lastIndexOf("/");
            if (format > -1) {
                name = apkDownLoadUrl.substring(format);
            }
            Util.toast("开始下载");
            // The download runs through the shared HTTP helper; start and progress are ignored,
            // only finish and fail are handled.
            HttpMethods.getInstance(3).download(apkDownLoadUrl, context.getExternalCacheDir().getAbsolutePath() + name, new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentProgress) {

                }

                @Override
                public void onFinish(String localPath) {
                    // Installs from the local path reported by the downloader, which may differ
                    // from the requested target path.
                    Util.installApk(context, localPath);
                }

                @Override
                public void onFail(String errorInfo) {
                    Util.d(this, "startDownloadLatestApk onFail: " + errorInfo);
                    Util.toast("下载失败");
                }
            });
        }

        // 动画
        private void showAnimation(View view, float largest) {
            // Scales the view from its own size to the given factor around its center, for example
            // to 107.5% with 1.075.
            ScaleAnimation scaleAnim = new ScaleAnimation(
                    1f, largest,
                    1f, largest,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(400);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            // REVERSE with 1000 repeats gives 1001 passes of 400 ms each, about 400 seconds. The
            // last pass runs forward, so fillAfter leaves the view at the enlarged scale.
            scaleAnim.setRepeatCount(1000);
            scaleAnim.setFillAfter(true);
            view.startAnimation(scaleAnim);
        }


        // 游戏-排行版行
        class RankViewHolder extends RecyclerView.ViewHolder {
            /**
             * The views of one game ranking row, resolved once per holder so binding does no
             * lookups.
             */
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appRankNum;
            TextView appRankIntro;
            ZoomButton appPlayButton;
            ViewGroup parentLayout;
            ViewGroup foregroundLayout;

            public RankViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appRankNum = itemView.findViewById(R.id.appRankNum);
                appRankIntro = itemView.findViewById(R.id.appRankIntro);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                // The play button text is set once here, not on each bind, since it never changes
                // between entries.
                appPlayButton.setText("秒玩");
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        // 游戏-宫格4
        class GongGe4ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The views of one four-grid game tile; appPlayNum takes the random player count.
             */
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appPlayNum;
            ZoomButton appPlayButton;
            ViewGroup parentLayout;
            ViewGroup foregroundLayout;

            /**
             * Looks up the tile views by id once and sets the fixed play text when the holder is
             * created.
             */
            public GongGe4ViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                appPlayButton.setText("秒玩");
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        // 游戏-宫格9
        class GongGe9ViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            ViewGroup parentLayout;
            ViewGroup foregroundLayout;

            /**
             * Resolves only icon, label, name and the two layouts, because nine-grid game tiles
             * have no play button.
             */
            public GongGe9ViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        // 广告-排行版
        class RankADViewHolder extends RecyclerView.ViewHolder {
            ImageView adIcon;
            TextView adName;
            TextView adRankNum;
            ZoomButton adPlayButton;
            TextView intro;

            ViewGroup parentLayout;
            ViewGroup foregroundLayout;

            /**
             * Looks up the ad ranking row views; the play button keeps its layout text here
             * because no text is set for ads.
             */
            public RankADViewHolder(@NonNull View itemView) {
                super(itemView);
                adIcon = itemView.findViewById(R.id.adIcon);
                adName = itemView.findViewById(R.id.adName);
                adRankNum = itemView.findViewById(R.id.adRankNum);
                intro = itemView.findViewById(R.id.intro);
                adPlayButton = itemView.findViewById(R.id.adPlayButton);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        // 广告-宫格4
        class GongGe4ADViewHolder extends RecyclerView.ViewHolder {
            ImageView adIcon;

            ViewGroup parentLayout;
            ViewGroup foregroundLayout;

            /**
             * Only the picture and two layouts exist in this ad tile, matching what
             * bindAdGongGe4ViewHolder fills.
             */
            public GongGe4ADViewHolder(@NonNull View itemView) {
                super(itemView);
                adIcon = itemView.findViewById(R.id.adIcon);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        // 广告-宫格9
        class GongGe9ADViewHolder extends RecyclerView.ViewHolder {
            ImageView adIcon;
            TextView adName;

            ViewGroup parentLayout;
            ViewGroup foregroundLayout;

            /**
             * Looks up the picture, title and layouts of the nine-grid ad tile once, when the
             * holder is created.
             */
            public GongGe9ADViewHolder(@NonNull View itemView) {
                super(itemView);
                adIcon = itemView.findViewById(R.id.adIcon);
                adName = itemView.findViewById(R.id.adName);

                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }
    }

}
