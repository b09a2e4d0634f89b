/*
 * Shows games recommended after play, leaving out the current game, in one of two forms chosen by
 * the plate style in setData. Styles 12 and 1003 get a three-column grid of up to six games. Style
 * 1002 gets three fixed rows, each with icon, name, category and play button. The constructor only
 * configures this layout; the child views are inflated and added in setData. reChange moves either
 * form to its next page, and getPopTipClickBackRecLocation gives a window point on the first item
 * for a tip. Every tap goes through clickGame, which sets a flag, reports the jump and starts the
 * game.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.ZoomButton;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Back_Ver extends LinearLayout {

    Plate plate;
    Game currentPlayGame;
    List<Game> gameList = new ArrayList<>();
    List<List<Game>> lists = new ArrayList<>();
    int listsPosition = 0;
    /**
     * Page size for the three-row form; bingDataToUI binds exactly this many entries.
     */
    int maxNumBangdan = 3;
    /**
     * Page size and item cap for the grid form.
     */
    int maxNumGongge = 6;
    Context context;
    RecyclerView recyclerView;
    /**
     * Root of the three-row layout. It is set only on the 1002 path, before initView runs.
     */
    View inflateView;

    ImageView app1Icon;
    TextView app1Name;
    TextView app1Class;
    ZoomButton app1PlayButton;

    ImageView app2Icon;
    TextView app2Name;
    TextView app2Class;
    ZoomButton app2PlayButton;

    ImageView app3Icon;
    TextView app3Name;
    TextView app3Class;
    ZoomButton app3PlayButton;
    BackAdapter backAdapter;

    public GLLayout_RecMatrix_Back_Ver(Context context) {
        this(context, null);
    }

    public GLLayout_RecMatrix_Back_Ver(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLLayout_RecMatrix_Back_Ver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        this.context = context;

    }

    /**
     * Looks up the three rows' views inside inflateView, so it must run after inflateView is
     * assigned. It also gives each play button the same fixed label.
     */
    public void initView() {
        app1Icon = inflateView.findViewById(R.id.app1Icon);
        app1Name = inflateView.findViewById(R.id.app1Name);
        app1Class = inflateView.findViewById(R.id.app1Class);
        app1PlayButton = inflateView.findViewById(R.id.app1PlayButton);
        app1PlayButton.setText("秒玩");

        app2Icon = inflateView.findViewById(R.id.app2Icon);
        app2Name = inflateView.findViewById(R.id.app2Name);
        app2Class = inflateView.findViewById(R.id.app2Class);
        app2PlayButton = inflateView.findViewById(R.id.app2PlayButton);
        app2PlayButton.setText("秒玩");

        app3Icon = inflateView.findViewById(R.id.app3Icon);
        app3Name = inflateView.findViewById(R.id.app3Name);
        app3Class = inflateView.findViewById(R.id.app3Class);
        app3PlayButton = inflateView.findViewById(R.id.app3PlayButton);
        app3PlayButton.setText("秒玩");
    }

    public void setData(Plate pl, Game gameId) {
        if (pl == null || pl.getGames() == null) {
            Util.d("GLLayout_RecMatrix_Back_Ver", "setData: pl == null,return!");
            return;
        }
        this.plate = pl;
        this.currentPlayGame = gameId;
        // Filters a new list, so the plate's own list is left untouched. currentPlayGame must be
        // non-null here.
        List<Game> gameList = new ArrayList<>(pl.getGames());
        Iterator<Game> iterator = gameList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getGameId() == currentPlayGame.getGameId()) {
                iterator.remove();
            }
        }
        Util.d("plate.getPlateStyle", Integer.valueOf(plate.getPlateStyle()));
        // The style chooses the layout: 12 and 1003 build the grid, and 1002 builds the rows. Any
        // other style adds nothing, so later reChange calls only log.
        if (plate.getPlateStyle() == 12 || plate.getPlateStyle() == 1003) {

            @SuppressLint("InflateParams") View view = inflate(context, R.layout.layout_a_plate_base_view, null);

            view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);

            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_15), (int) context.getResources().getDimension(R.dimen.dp_5), (int) context.getResources().getDimension(R.dimen.dp_15), 0);
            // Three columns, so a page of six fills two rows.
            ScrollGridLayoutManager libraryAuthorLayoutManager = new ScrollGridLayoutManager(context, 3, false);
            recyclerView.setLayoutManager(libraryAuthorLayoutManager);
            lists = Util.splitList(gameList, maxNumGongge);
            Util.d("listsize", "" + lists.size());
            // Uses the current listsPosition rather than 0, so the first page shown depends on
            // earlier reChange calls. An empty split gives an empty grid.
            this.gameList = lists.isEmpty() ? new ArrayList<>() : lists.get(listsPosition);
            backAdapter = new BackAdapter(context);
            recyclerView.setAdapter(backAdapter);
            addView(view);
        } else if (plate.getPlateStyle() == 1002) {
            inflateView = inflate(context, R.layout.layout_rec_matrix_back, null);
            initView();
            addView(inflateView);
            // With fewer than three games the rows are added but never bound, and lists keeps
            // whatever it held before.
            if (gameList.size() < maxNumBangdan) {
                return;
            }
            lists = Util.splitList(gameList, maxNumBangdan);

            this.gameList = lists.get(listsPosition);

            bingDataToUI();
        } else {
            Util.d("plate.getPlateStyle", "is other number");
        }
    }

    /**
     * 返回第一个推荐项在窗口中的提示坐标，无数据时返回 null
     */
    public int[] getPopTipClickBackRecLocation() {
        if (plate == null) {
            return null;
        }
        int[] location = new int[2];
        if (plate.getPlateStyle() == 12 || plate.getPlateStyle() == 1003) {
            if (gameList.size() > 0) {
                // findViewByPosition returns null while the first item is not laid out, for
                // example before the first layout pass, and that also yields null here.
                View itemView = Objects.requireNonNull(recyclerView.getLayoutManager()).findViewByPosition(0);
                if (itemView == null) {
                    return null;
                }
                int itemViewWidth = itemView.getWidth();
                int itemViewHeight = itemView.getHeight();
                itemView.getLocationInWindow(location);
                // The point is centred horizontally and a third of the way down the item: an item
                // at window (100, 200) sized 90 by 120 gives (145, 240).
                location[0] += itemViewWidth / 2;
                location[1] += itemViewHeight / 3;
                return location;
            }
            return null;
        } else if (plate.getPlateStyle() == 1002) {
            if (gameList.size() > 0) {
                // In the row form the tip targets the first row's icon, with the same centre and
                // one-third offset.
                app1Icon.getLocationInWindow(location);
                location[0] += app1Icon.getWidth() / 2;
                location[1] += app1Icon.getHeight() / 3;
                return location;
            }
            return null;
        }
        return null;
    }

    public void reChange() {
        if (plate == null) {
            Util.d("reChange", "null == plate");
            return;
        }
        if (plate.getPlateStyle() == 1002) {
            if (lists.size() > 0) {
                // The counter advances even when the page is then skipped. With pages of 3, 3 and
                // 1 entries, starting on page 0, three calls show page 1, skip page 2, then show
                // page 0.
                listsPosition++;
                // Only full pages are bound, because bingDataToUI reads indices 0 to 2.
                if (lists.get(listsPosition % lists.size()).size() != maxNumBangdan)
                    return;
                gameList = lists.get(listsPosition % lists.size());
                bingDataToUI();
            }
        } else if (plate.getPlateStyle() == 12 || plate.getPlateStyle() == 1003) {
            if (lists.size() > 0) {
                // Wraps modulo the page count. Unlike the row form, every page is shown here, even
                // a short one.
                listsPosition++;
                gameList = lists.get(listsPosition % lists.size());
                backAdapter.notifyDataSetChanged();
            }
        } else {
            Util.d("plate.getPlateStyle", "is other number");
        }
    }

    public void bingDataToUI() {

        // Any exception, such as a page with fewer than three entries, is printed and swallowed,
        // leaving the rows bound up to the point of failure.
        try {
            inflateView.setVisibility(View.VISIBLE);

            Util.glideLoadImage(context, gameList.get(0).getGame().getRoundIcon(), app1Icon);
            app1Name.setText(gameList.get(0).getGame().getName());
            app1Class.setText(gameList.get(0).getGame().getSubCategoryName());
            // The listeners read gameList at tap time, so after reChange they start the games of
            // the page now shown.
            app1Icon.setOnClickListener(view -> {
                clickGame(gameList.get(0));
            });
            app1PlayButton.setOnClickListener(view -> clickGame(gameList.get(0)));

            Util.glideLoadImage(context, gameList.get(1).getGame().getRoundIcon(), app2Icon);
            app2Name.setText(gameList.get(1).getGame().getName());
            app2Class.setText(gameList.get(1).getGame().getSubCategoryName());
            app2Icon.setOnClickListener(view -> {
                clickGame(gameList.get(1));
            });
            app2PlayButton.setOnClickListener(view -> clickGame(gameList.get(1)));

            Util.glideLoadImage(context, gameList.get(2).getGame().getRoundIcon(), app3Icon);
            app3Name.setText(gameList.get(2).getGame().getName());
            app3Class.setText(gameList.get(2).getGame().getSubCategoryName());
            app3Icon.setOnClickListener(view -> {
                clickGame(gameList.get(2));
            });
            app3PlayButton.setOnClickListener(view -> clickGame(gameList.get(2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickGame(Game game) {
        // Every tap stores this flag as true in the default MMKV store before the report is sent
        // and the game starts.
        MMKV.defaultMMKV().encode("tip_click_back_rec_done", true);
        GLLayout_Baase.jumpGameReport(context, "300000011000000", currentPlayGame.getGameId(), game.getGameId());
        Util.startGame(context, currentPlayGame.getGameId(), game);
    }

    class BackAdapter extends RecyclerView.Adapter<BackAdapter.MyViewHolder> {

        final Context context;

        public BackAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_small, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Util.glideLoadImage(context, gameList.get(position).getGame().getRoundIcon(), holder.appIcon);
            holder.appName.setText(gameList.get(position).getGame().getName());
            // Selecting the name lets it scroll if its layout uses marquee ellipsizing.
            holder.appName.setSelected(true);
            // Goes through clickGame, so a grid tap also sets the tip flag.
            holder.appIcon.setOnClickListener(v -> {
                clickGame(gameList.get(position));
            });
        }

        @Override
        public int getItemCount() {
            // Caps the grid at six even if a page is longer.
            return Math.min(gameList.size(), maxNumGongge);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;
            CardView appContentLayout;
            ImageView appIcon;
            TextView appName;

            public MyViewHolder(View itemView) {
                super(itemView);
                contentLayout = itemView.findViewById(R.id.contentLayout);
                appContentLayout = itemView.findViewById(R.id.appContentLayout);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
            }
        }
    }
}
