/*
 * Builds a horizontal row of game icons for one plate, topped by a button that launches the
 * plate's first game and a button that cycles the skin. createLayout inflates the layout, wires
 * both buttons, attaches a horizontal LinearLayoutManager with the inner adapter, and registers a
 * local receiver that swaps in a new plate when the recent-play action arrives. The skin button
 * changes the shared Configs.currentSkinType and broadcasts a refresh. changeSkin and every item
 * bind read that value to pick icons and text colours. exposureJudgeExtractData reports which
 * leading items are visible while the row itself is at least 20% visible.
 */
package com.raldador.youzi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Configs;
import com.raldador.youzi.util.Util;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_SingleLine_In_Web extends GLLayout_Baase {

    /**
     * Set in createLayout and then used by changeSkin and the inner adapter for inflating and
     * resource lookups.
     */
    Context context;

    RecyclerView recyclerView;
    View inflateView;
    RelativeLayout recentPlayCont;

    ProvinceAdapter provinceAdapter;
    ImageView ivDaily_exitgame_background;

    /**
     * Static, so every instance writes to the same value, and the last nonzero height measured by
     * any instance wins.
     */
    public static int topBarHeight;

    public GLLayout_SingleLine_In_Web(Context context, Plate plate) {

        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {

        this.context = context;

        inflateView = View.inflate(context, R.layout.layout_plate_singleline_inweb, null);

        View BtMyGame= inflateView.findViewById(R.id.btMyGame_exitgame);

        // This lambda reads the plate passed to createLayout rather than the plate field, so it
        // keeps the games list object it held when the layout was built.
        BtMyGame.setOnClickListener(view -> {

            //点击最近每日游戏第一位
            if (plate != null ){

                if(plate.getGames() != null && plate.getGames().size() > 0){

                    // Wraps the first entry's id and game details in a new Game, the same way item
                    // clicks do, before starting it with -1.
                    Game clickGame = new Game();
                    clickGame.setGameId(plate.getGames().get(0).getGame().getId());
                    clickGame.setGame(plate.getGames().get(0).getGame());
                    Util.startGame(context, -1, clickGame);

                }

            }

        });

        View btChangeSkin = inflateView.findViewById(R.id.buttonChangeSkin);
        btChangeSkin.setOnClickListener(view -> {

            //切换皮肤

            Configs.currentSkinType++;
            // Cycles through 0 to 3: for example, 3 increments to 4, which exceeds 3 and wraps to
            // 0.
            if(Configs.currentSkinType > 3 ){

                Configs.currentSkinType = 0;
            }
            // The listener does not call changeSkin itself; views only pick up the new skin
            // through this broadcast.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.RefreshSkin"));

        });

        recentPlayCont = inflateView.findViewById(R.id.recentPlayCont_exitgame22);
        ivDaily_exitgame_background = inflateView.findViewById(R.id.ivDaily_exitgame_background);

        // Dereferences the games list without a null check, unlike getItemCount, so plate and its
        // games must be non-null here.
        int arraySize = plate.getGames().size();
        if (arraySize > 0){

            recentPlayCont.setVisibility(View.VISIBLE);
            ivDaily_exitgame_background.setVisibility(View.VISIBLE);

        } else {

            recentPlayCont.setVisibility(View.VISIBLE);
            ivDaily_exitgame_background.setVisibility(View.VISIBLE);

        }

        recyclerView = inflateView.findViewById(R.id.recyclerView_exitgame);
        RecyclerView.LayoutManager layoutManager = new ScrollGridLayoutManager(context, 10, false);
        LinearLayoutManager llManager = new LinearLayoutManager(context);// 创建布局管理
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Only the horizontal LinearLayoutManager is attached to the list.
        recyclerView.setLayoutManager(llManager);
        provinceAdapter = new ProvinceAdapter(plate);
        recyclerView.setAdapter(provinceAdapter);
        addView(inflateView);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.raldador.youzi.action.RefreshRecentPlayGameData");
        // Registered while this view is attached. It swaps in the plate from Util.getRecentPlayPlat
        // and redraws the row.
        registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the recent-play action was added to the filter, so this check matches every
                // delivered intent.
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshRecentPlayGameData")) {
                    refreshRecentPlayGameData(Util.getRecentPlayPlat(context));
                }
            }
        }, intentFilter);

        changeSkin();
    }

    /**
     * Reads this.plate after the superclass call, so the adapter shows whatever refreshPlate
     * stored rather than the argument directly.
     */
    public void refreshRecentPlayGameData(Plate plate){

        super.refreshPlate(plate);

        //视图刷新
        provinceAdapter.refreshData(this.plate);
    }

    /**
     * Setting the adapter again makes the RecyclerView drop its current item views and bind every
     * item afresh.
     */
    public void refreshView(){

        recyclerView.setAdapter(provinceAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getHeight reflects the last layout pass and is 0 before the first one, so the static
        // value is only updated once a real height exists.
        if (getHeight() > 0) {

            topBarHeight = getHeight();

        }
    }

    /**
     * 更新最近游玩
     * */
    public void refreshRecentPlay(){

        // Uses the current plate field, which refreshRecentPlayGameData may have replaced since
        // creation.
        int arraySize = plate.getGames().size();
        if (arraySize > 0){

            recentPlayCont.setVisibility(View.VISIBLE);
            ivDaily_exitgame_background.setVisibility(View.VISIBLE);

        } else {

            recentPlayCont.setVisibility(View.VISIBLE);
            ivDaily_exitgame_background.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Must run after the adapter exists and inflateView has been added, because it looks the
     * button up through this view and then notifies the adapter.
     */
    public void changeSkin(){
        View btChangeSkin = findViewById(R.id.buttonChangeSkin);
        // The resource is looked up by a skin-specific name, and getIdentifier returns 0 when no
        // mipmap with that name exists.
        btChangeSkin.setBackgroundResource(context.getResources().getIdentifier(Configs.formatResourceName("change_skin_icon"), "mipmap", context.getPackageName()));
        // A full rebind makes each holder run its own changeSkin with the current skin type.
        provinceAdapter.notifyDataSetChanged();


    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        /**
         * This is kept separately from the outer plate field, and refreshData is what brings the
         * two into line.
         */
        Plate plate;

        public void refreshData(Plate plate){
            this.plate = plate;
            notifyDataSetChanged();
        }

        public ProvinceAdapter(Plate plate) {
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // A null plate or a null games list yields an empty row instead of an exception.
            if(plate!=null&&plate.getGames()!=null) {
                return plate.getGames().size();
            }else{
                return 0;
            }

        }

        @NonNull
        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_singleline_4_big_inweb, parent, false);
            return new ProvinceAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProvinceAdapter.MyViewHolder holder, int position) {

            //设置 Icon
            Game.GameDTO game = plate.getGames().get(position).getGame();
            Util.glideLoadImage(context, game.getRoundIcon(), holder.appIcon);
            holder.appName.setText(game.getName());

            //设置游戏名
            holder.appName.setText(game.getName());

            //设置Icon的点击事件
            holder.appIcon.setOnClickListener(v -> {

                // 标记最近游玩提示已点击
                MMKV.defaultMMKV().encode("tip_click_recent_done", true);
                Game clickGame = new Game();
                clickGame.setGameId(game.getId());
                clickGame.setGame(game);
                Util.startGame(context, -1, clickGame);

            });

            holder.appName.setOnClickListener(v -> {

                // 标记最近游玩提示已点击
                MMKV.defaultMMKV().encode("tip_click_recent_done", true);
                Game clickGame = new Game();
                clickGame.setGameId(game.getId());
                clickGame.setGame(game);
                Util.startGame(context, -1, clickGame);

            });

            // Running this on every bind is what lets notifyDataSetChanged in changeSkin reapply
            // the skin to visible items.
            holder.changeSkin();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            TextView appName;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
            }

            public void changeSkin(){

                ImageView imageView = itemView.findViewById(R.id.icon_background_inweb);

                // The background view may be absent from the item layout, so it is skinned only
                // when found.
                if (imageView != null) {

                    imageView.setImageResource(getResources().getIdentifier(Configs.formatResourceName("icon_background_inweb"), "mipmap", itemView.getContext().getPackageName()));
                }

                //更改字体颜色
                if(Configs.currentSkinType == Configs.SkinStyle.Pink.ordinal()){

                    appName.setTextColor(Color.parseColor("#FFFFFF"));

                } else if(Configs.currentSkinType == Configs.SkinStyle.Candy.ordinal()){

                    appName.setTextColor(Color.parseColor("#feefb1"));

                }else if(Configs.currentSkinType == Configs.SkinStyle.Purple.ordinal()){

                    appName.setTextColor(Color.parseColor("#FFFFFF"));

                }else if(Configs.currentSkinType == Configs.SkinStyle.Blue.ordinal()){

                    appName.setTextColor(Color.parseColor("#FFFFFF"));

                }
            }
        }
    }

    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {

        try{
            // Returns null when the row is less than 20% visible or when anything throws, but
            // returns an empty map when the row is shown and no item qualifies.
            if(isVisibleLocal(this,0.2F)){

                Util.d("GLLayout_Baase", "exposureAndUpload plate name: "+plate.getName());

                HashMap<Long,List<Integer>> data = new HashMap<>();
                List<Integer> games = new ArrayList<>();

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only the first positions up to indexNum are checked: with 8 games and indexNum
                // 5, positions 0 to 4 are tested.
                int number = Math.min(plate.getGames().size(),plate.getIndexNum());
                for (int i=0;i<number;i++){

                    // findViewByPosition only returns views that are currently laid out, so
                    // off-screen positions have no view to test.
                    View view = layoutManager.findViewByPosition(i);
                    if(isVisibleLocal(view,0.3F)){
                        Util.d("GLLayout_Baase", "exposureAndUpload: "+i+" 可视");
                        games.add(plate.getGames().get(i).getGameId());
                    }

                }

                if(games.size()>0){

                    data.put(plate.getId(),games);
                }

                return data;
            }
        }catch (Exception e){

            e.printStackTrace();
        }

        return null;

    }



}
