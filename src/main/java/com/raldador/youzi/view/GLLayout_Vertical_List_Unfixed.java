/*
 * Builds one plate as a vertically scrolling, single-column list of its games and reports which
 * games are on screen. createLayout inflates the shared plate view, hides its title and gives the
 * RecyclerView a ProvinceAdapter over the plate. For plates with a non-zero id it also adds a
 * scroll listener. When scrolling stops, that listener posts a message to the handler for two
 * seconds later, and any new drag or fling removes it, so exposureCheckAndReport runs only after
 * the list has rested for two seconds. That method asks exposureJudgeExtractData for the visible
 * plate and game ids and sends them as comma-joined strings.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 区域结构：垂直列表不固定，单列显示
 * 一行显示一个游戏，整个模块可以向上向下滑动，可以显示N个游戏，N>等于1
 */
public class GLLayout_Vertical_List_Unfixed extends GLLayout_Baase {

    /**
     * Set in createLayout; exposureJudgeExtractData reads its layout manager to find the row
     * views.
     */
    RecyclerView recyclerView;
    /**
     * Kept from createLayout so the delayed exposure report, which runs later from the handler,
     * has a Context to pass.
     */
    Context context;

    public GLLayout_Vertical_List_Unfixed(Context context, Plate plate) {
        super(context,plate);
    }

    @Override
    void createLayout(Context context1, Plate plate1) {
        this.context = context1;
        View layoutView = View.inflate(context1, R.layout.layout_a_plate_base_view, null);
        layoutView.findViewById(R.id.moduleTitleLayout).setVisibility(View.GONE);
        recyclerView = layoutView.findViewById(R.id.recyclerView);
        //多个游戏纵向显示
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context1, 1, true);
        recyclerView.setLayoutManager(layoutManager);

        // Plates with id 0 get no scroll listener, so they never trigger exposure reports; the row
        // click handlers skip their reports for the same id.
        if (plate1 != null && plate1.getId() != 0) {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Each settle to idle starts a fresh two-second timer, and a drag or fling
                    // before it fires removes it, so a report goes out only for a position held
                    // for two seconds.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){ // 停止滑动
                        Message msg = Message.obtain();
                        msg.what = eventCountDown;
                        handler.sendMessageDelayed(msg, 2000);
                        Util.d(this, "GLLayout_Vertical_Detail_Unfixed：2sec countDown --------start");
                    }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING){ // 滚动中或惯性滚动
                        handler.removeMessages(eventCountDown);
                        Util.d(this, "GLLayout_Vertical_Detail_Unfixed：2sec countDown --cancel");
                    }
                }
            });
        }
        recyclerView.setAdapter(new ProvinceAdapter(context1, plate1));
        addView(layoutView);
    }

    /**
     * Message code shared by the scroll listener and the handler: only messages with this what
     * value trigger the report, and removeMessages uses it to cancel a pending one.
     */
    int eventCountDown = 17;

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds this view, and the report runs on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(final Message message) {
            super.handleMessage(message);
            if (message.what == eventCountDown){
                exposureCheckAndReport();
            }
        }
    };

    public void exposureCheckAndReport(){
        StringBuilder exposureUploadPlates = new StringBuilder();//模块曝光
        StringBuilder exposureUploadGames = new StringBuilder();//游戏曝光
        // Null when the plate is not on screen, otherwise a map with at most one entry, keyed by
        // the plate id.
        HashMap<Long, List<Integer>> exposureResult = exposureJudgeExtractData();

        // With null or an empty map both builders stay empty, and the two reports below are still
        // sent, with empty strings.
        if (exposureResult != null && exposureResult.size() > 0){
            Iterator<Map.Entry<Long, List<Integer>>> entryIterator = exposureResult.entrySet().iterator();
            // Only the first entry is read, which covers every case because
            // exposureJudgeExtractData puts at most one plate in the map.
            if (entryIterator.hasNext()) {
                Map.Entry<Long, List<Integer>> entry = entryIterator.next();
                Long plateId = entry.getKey();
                List<Integer> value = entry.getValue();
                Util.d(this, "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + value.size());
                //只要是一排可视范围，模块id算作可视模块
                exposureUploadPlates.append(plateId).append(",");
                for (Integer gameId : value) {
                    Util.d(this, "onScrollStop2Sec: game id: "+gameId);
                    //只要游戏id存在一定可视，上报数据
                    exposureUploadGames.append(gameId).append(",");
                }
            }
        }
        // Plate ids go out under "exp" and game ids under "exg", in that order.
        exposureReport(context, "exp", exposureUploadPlates.toString());
        exposureReport(context, "exg", exposureUploadGames.toString());
    }

    /**
     * 重写父级方法，返回可视模块id及其可视游戏id
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        // The 0.01 ratio counts the plate as visible when even a sliver of it shows; rows must
        // pass the stricter 0.3 ratio below.
        if (isVisibleLocal(this, 0.01f)){
            Util.d("GLLayout_Baase", "exposureAndUpload plate name: "+ plate.getName());
            HashMap<Long, List<Integer>> plateResult = new HashMap<>();
            List<Integer> plateShowGames = new ArrayList<>();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            //这个循环控制的可视子项集合，暂取垂直列表没有其他元素的情况
            for (int i = 0; i < plate.getGames().size(); i++) {
                // findViewByPosition returns null for positions that are not laid out at present.
                View itemView = layoutManager.findViewByPosition(i);
                if (isVisibleLocal(itemView, 0.3f)) { // 是否可见
                    Util.d("GLLayout_Baase", "exposureAndUpload: "+ i +" 可视");
                    plateShowGames.add(plate.getGames().get(i).getGameId());
                }
            }
            // The plate id is added only when at least one game passes, so a visible plate with no
            // visible rows returns an empty map rather than null.
            if (plateShowGames.size() > 0){
                plateResult.put(plate.getId(), plateShowGames);
            }
            return plateResult;
        }
        return null;
    }

    /**
     * Binds each game of the plate to one row: icon, label badge, name, scrolling intro, category,
     * a play count and two click targets that start the game.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
        final Context context;
        final Plate plate;

        public ProvinceAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // A null plate or null game list gives zero rows, so onBindViewHolder is only called
            // when both exist.
            return (plate == null || plate.getGames() == null) ? 0 : plate.getGames().size();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_list, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            //加载图片
            Util.glideLoadImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);
            //加载标签
            switch (plate.getGames().get(position).getLabel()) {
                case 0://无标签
                    holder.appLabel.setVisibility(View.GONE);
                    break;
                case 1://新游
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_new);
                    break;
                case 2://创意
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3://热门
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_hot);
                    break;
            }
            //加载游戏名字
            holder.appName.setText(plate.getGames().get(position).getGame().getName());
            //加载游戏简介
            holder.appIntro.setText(plate.getGames().get(position).getGame().getSimpleDesc());
            //为了让跑马灯效果起作用，把控件状态置为选中
            holder.appIntro.setSelected(true);
            holder.appClass.setText(plate.getGames().get(position).getGame().getSubCategoryName());
            //加载正在游玩的人数，在最小和最大人数之间按种子随机
            int maxPlaying = plate.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(position).getGame().getMinPlaying();
            int playNum = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed()).nextInt(maxPlaying - minPlaying + 1) + minPlaying;
            // The format keeps literal quote marks around the text, so a count of 150 shows as
            // "150人在玩" with the quotes.
            holder.appPlayNum.setText(String.format("\"%1$d人在玩\"", playNum));
            //跳转游戏
            holder.itemContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context, -1, plate.getGames().get(position));

                    // Click reports follow the same non-zero plate id rule as the scroll listener:
                    // "expo" carries the plate id alone and "exgo" adds the game id.
                    if (plate.getId()!=0)
                    {
                        operationReport(context, "expo", String.valueOf(plate.getId()), null);
                        operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                    }
                }
            });
            //按钮跳转游戏
            holder.appPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startGame(context, -1, plate.getGames().get(position));

                    if (plate.getId()!=0)
                    {
                        operationReport(context, "expo", String.valueOf(plate.getId()), null);
                        operationReport(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                    }
                }
            });
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appIntro;
            TextView appClass;
            TextView appPlayNum;
            ZoomButton appPlayButton;
            RelativeLayout itemContentLayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.roundAppIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appIntro = itemView.findViewById(R.id.appIntro);
                appClass = itemView.findViewById(R.id.appClass);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                // The button label is set once per holder because every row shows the same text.
                appPlayButton.setText("秒玩");
                itemContentLayout = itemView.findViewById(R.id.itemContentLayout);
            }
        }
    }
}
