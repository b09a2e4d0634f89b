/*
 * Builds the game-category browsing screen: a vertical tab strip of categories fetched from the
 * server beside a three-column grid of the selected category's games, plus a search button that
 * opens SearchActivity. getAllCategory fills the tabs and requests the first category. Selecting a
 * tab either shows that category's cached games and restores its saved scroll spot, or clears the
 * grid and calls getClassifyGameList. Loaded games, last page numbers, scroll positions and
 * offsets, and in-flight requests are all kept per category id in shared maps and a set, so
 * switching tabs does not discard pages already fetched. Scrolling to the bottom while idle
 * fetches the next page of the selected category.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.activity.SearchActivity;
import com.raldador.youzi.bean.ClassifyGameList;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.GameClassify;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Reports an exposure event when created and again on every onResume; exposureJudgeExtractData
 * supplies no per-game data for this layout.
 */
public class GLLayout_Classify extends GLLayout_Baase {

    VerticalTabLayout tabLayout;

    Context context;
    RecyclerView recyclerViewClass;

    ProvinceAdapter provinceAdapter;
    ScrollGridLayoutManager scrollGridLayoutManager;
    List<GameClassify> classifyList;
    LinearLayout loadMoreLayout;
    Handler handler = new Handler();

    /**
     * Shared empty list shown while a category with no cached games is fetched, so the grid clears
     * instead of keeping the previous tab's games.
     */
    List<Game.GameDTO> nullGameList = new ArrayList<>();
    /**
     * Games loaded so far per category id; each new page is appended to the same list object, and
     * that object is also what the adapter displays.
     */
    final HashMap<Integer, List<Game.GameDTO>> classifyGameMap = new HashMap<>();
    /**
     * Adapter position of the first visible item per category id, saved when scrolling stops and
     * restored when the tab is selected again.
     */
    final HashMap<Integer, Integer> classifyScrollPos = new HashMap<>();
    /**
     * Top edge in pixels of that first visible item, paired with classifyScrollPos so a partly
     * scrolled-off row is restored exactly.
     */
    final HashMap<Integer, Integer> classifyScrollOffset = new HashMap<>();
    /**
     * Last page number that returned games, per category; no entry means nothing has loaded yet,
     * so the next request asks for page 0.
     */
    final HashMap<Integer, Integer> classifyPageNum = new HashMap<>();
    /**
     * Category ids with a request in flight; stops a second request for the same category before
     * the first one answers.
     */
    final HashSet<Integer> classifyLoading = new HashSet<>();

    public GLLayout_Classify(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GLLayout_Classify(Context context) {
        this(context, null);
    }

    @Override
    void createLayout(Context context) {
        this.context = context;
        exposureReport(context, "exp", "1600000033000000");
        // Only starts the request; the tab strip and the first page are filled in its callback.
        getAllCategory();
        View view = inflate(context, R.layout.layout_plate_classfiy, null);

        TextView title = view.findViewById(R.id.title);
        title.setText("找游戏");

        tabLayout = view.findViewById(R.id.tabLayout);
        loadMoreLayout = view.findViewById(R.id.loadMoreLayout);

        recyclerViewClass = view.findViewById(R.id.recyclerViewClass);

        view.findViewById(R.id.btSearch).setOnClickListener(view12 -> {
            context.startActivity(new Intent(context, SearchActivity.class));
        });

        recyclerViewClass.setPadding((int) context.getResources().getDimension(R.dimen.dp_3), 0, (int) context.getResources().getDimension(R.dimen.dp_3), 0);
        scrollGridLayoutManager = new ScrollGridLayoutManager(context, 3, true);
        recyclerViewClass.setLayoutManager(scrollGridLayoutManager);

        provinceAdapter = new ProvinceAdapter(context, new ArrayList<>());

        recyclerViewClass.setAdapter(provinceAdapter);

        recyclerViewClass.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only once scrolling has settled and categories exist, because the selected
                // tab index is used to look up a category id.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && classifyList != null && classifyList.size() > 0) {
                    // Child 0 is the first laid-out item; its adapter position and top edge
                    // (negative when partly off screen) are what onTabSelected hands to
                    // scrollToPositionWithOffset.
                    View view = scrollGridLayoutManager.getChildAt(0);
                    if (view != null) {
                        int pos = scrollGridLayoutManager.getPosition(view);
                        int top = view.getTop();
                        classifyScrollOffset.put(classifyList.get(tabLayout.getSelectedTabPosition()).getId(), top);
                        classifyScrollPos.put(classifyList.get(tabLayout.getSelectedTabPosition()).getId(), pos);
                    }


                    // Reaching the bottom asks for the next page; getClassifyGameList drops the
                    // call if that category already has a request pending.
                    if (Util.isSlideToBottom(recyclerView)) {
                        getClassifyGameList(classifyList.get(tabLayout.getSelectedTabPosition()).getId());
                    }
                }
            }
        });


        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public void onResume() {
        exposureReport(context, "exp", "1600000033000000");
        // Retries the category request only while no categories have arrived, for example after an
        // earlier failure or an empty response.
        if (classifyList == null || classifyList.size() <= 0)
            getAllCategory();
    }

    public void getAllCategory() {
        HttpMethods.getInstance(1).getAllCategory(new ProgressSubscriber<List<GameClassify>>(context, new SubscriberOnNextListener<List<GameClassify>>() {
            @Override
            public void onNext(List<GameClassify> data) {
                // A null or empty response leaves classifyList unset, so the next onResume asks
                // again.
                if (data == null || data.size() <= 0) {
                    Util.d(this, "getAllCategory onNext: classifyList = null,return!");
                    return;
                }
                classifyList = data;
                // Switching tabs hides the load-more indicator, then shows either the cached games
                // at the saved scroll spot, or an empty grid together with a first-page request.
                tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabView tab, int position) {
                        Util.d(this, "onTabSelected: " + position);
                        loadMoreLayout.setVisibility(GONE);

                        Integer id = classifyList.get(position).getId();
                        List<Game.GameDTO> list = classifyGameMap.get(id);
                        if (list == null || list.size() <= 0) {
                            provinceAdapter.notifyDataSetChanged(nullGameList);
                            getClassifyGameList(id);
                        } else {
                            provinceAdapter.notifyDataSetChanged(list);

                            Integer pos = classifyScrollPos.get(id);
                            Integer offset = classifyScrollOffset.get(id);

                            // A tab that was never scrolled has no saved values and falls back to
                            // the top: position 0, offset 0.
                            scrollGridLayoutManager.scrollToPositionWithOffset(pos == null ? 0 : pos, offset == null ? 0 : offset);
                        }
                    }

                    @Override
                    public void onTabReselected(TabView tab, int position) {
                        Util.d(this, "onTabReselected: " + position);
                    }
                });

                tabLayout.setTabAdapter(new TabAdapter() {
                    @Override
                    public int getCount() {
                        // Tab count and titles come straight from classifyList, which must stay
                        // non-empty while the adapter is attached.
                        return classifyList.size();
                    }

                    @Override
                    public ITabView.TabTitle getTitle(int position) {
                        return new ITabView.TabTitle.Builder()
                                .setContent(classifyList.get(position).getName())
                                .setTextColor(0xFFFF666B, 0xFF000000)
                                .setTextSize(15)
                                .build();
                    }

                    @Override
                    public int getBackground(int position) {
                        return 0;
                    }

                    @Override
                    public ITabView.TabIcon getIcon(int position) {
                        return null;
                    }

                    @Override
                    public ITabView.TabBadge getBadge(int position) {
                        return null;
                    }
                });

                // The first category's games are requested directly once the tabs are set up.
                getClassifyGameList(classifyList.get(0).getId());

            }

            @Override
            public void onError(Throwable e) {
            }
        }, true, true));
    }

    public void getClassifyGameList(final int categoryId) {
        // The indicator is shown even when the call returns early below; the pending request's
        // callback is what hides it again.
        loadMoreLayout.setVisibility(VISIBLE);
        // HashSet.add returns false when the id is already present, meaning a request for this
        // category is still running.
        if (!classifyLoading.add(categoryId))
            return;

        Integer panum1 = classifyPageNum.get(categoryId);
        // The next page is one past the last page that returned games: nothing stored gives 0,
        // stored 2 gives 3. The increment changes only the local copy; the map is updated only
        // after a non-empty response, so an empty or failed page is asked for again next time.
        final int panum = panum1 == null ? 0 : ++panum1;

        Util.d(this, "getClassifyGameList: categoryId= " + categoryId + "   panum= " + panum);
        // Requests 21 games per page, which is seven full rows of the three-column grid.
        HttpMethods.getInstance(1).getClassifyGameList(categoryId, panum, 21, new ProgressSubscriber<ClassifyGameList>(context, new SubscriberOnNextListener<ClassifyGameList>() {
            @Override
            public void onNext(ClassifyGameList data) {
                // Cleared first, whatever the outcome, so a later bottom-scroll can request this
                // category again.
                classifyLoading.remove(categoryId);
                if (data != null && data.getPageList() != null && data.getPageList().size() > 0) {
                    List<Game.GameDTO> cgl = classifyGameMap.get(categoryId);
                    if (cgl == null)
                        cgl = new ArrayList<>();
                    // Appends to the cached list; because the adapter holds this same list for the
                    // selected tab, the refresh below shows old and new pages together.
                    cgl.addAll(data.getPageList());
                    classifyPageNum.put(categoryId, panum);
                    classifyGameMap.put(categoryId, cgl);
                    // The grid is redrawn only if the user is still on this category; otherwise
                    // the pages wait in the cache until onTabSelected shows them.
                    if (classifyList.get(tabLayout.getSelectedTabPosition()).getId() == categoryId) {
                        provinceAdapter.notifyDataSetChanged(cgl);
                    }
                } else {
                    // An empty page means the category is exhausted: a "no more data" toast is
                    // shown and the page number is left unchanged.
                    Util.toast("已无更多数据");
                }

                if (classifyList.get(tabLayout.getSelectedTabPosition()).getId() == categoryId) {
                    // Hidden after half a second, and only while this category is still selected,
                    // so a response for another tab does not hide the indicator of the one being
                    // viewed.
                    handler.postDelayed(() -> loadMoreLayout.setVisibility(GONE), 500);
                }


            }

            @Override
            public void onError(Throwable e) {
                classifyLoading.remove(categoryId);
                // Same rule as in onNext: the indicator is hidden only if the failed category is
                // still the selected one.
                if (classifyList.get(tabLayout.getSelectedTabPosition()).getId() == categoryId) {
                    handler.postDelayed(() -> loadMoreLayout.setVisibility(GONE), 500);
                }
            }
        }, false, true));
    }

    /**
     * Grid adapter for the selected category; its list reference is swapped wholesale on tab
     * changes rather than copied.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

        Context context;
        List<Game.GameDTO> gameList;


        public ProvinceAdapter(Context context, List<Game.GameDTO> data) {
            this.context = context;
            this.gameList = data;
        }

        /**
         * Replaces the list reference, not its contents, then redraws every item.
         */
        public void notifyDataSetChanged(List<Game.GameDTO> data) {
            gameList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return gameList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_classify_gongge_6, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            Util.glideLoadImage(context, gameList.get(i).getRoundIcon(), myViewHolder.appIcon);
            //新游判断,以及icon和字体颜色
            if (Util.isToday(Long.parseLong(gameList.get(i).getDtUpdate()))) {
                myViewHolder.appLabel.setVisibility(VISIBLE);
                myViewHolder.appLabel.setImageResource(R.mipmap.label_new);
            } else {
                myViewHolder.appLabel.setVisibility(GONE);
            }
            myViewHolder.appClass.setText(gameList.get(i).getSubCategoryName());
            myViewHolder.appName.setText(gameList.get(i).getName());
            myViewHolder.appName.setSelected(true);

            // Wraps the item and its id in a Game, the form Util.startGame takes.
            myViewHolder.appContentLayout.setOnClickListener(view -> {
                Game game = new Game();
                game.setGameId(gameList.get(i).getId());
                game.setGame(gameList.get(i));
                Util.startGame(context, -1, game);
            });


            // Six colour styles repeat every six items: position 7 gives 7 % 6 = 1, the case 1
            // style; default is never reached for non-negative positions.
            int pos = i % 6;
            switch (pos) {
                case 0: {
                    myViewHolder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg0);
                    myViewHolder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    myViewHolder.appClass.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    myViewHolder.appClass.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_0));
                    break;
                }

                case 1: {
                    myViewHolder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg1);
                    myViewHolder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    myViewHolder.appClass.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    myViewHolder.appClass.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_1));
                    break;
                }
                case 2: {
                    myViewHolder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg2);
                    myViewHolder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    myViewHolder.appClass.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    myViewHolder.appClass.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_2));
                    break;
                }
                case 3: {
                    myViewHolder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg3);
                    myViewHolder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    myViewHolder.appClass.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    myViewHolder.appClass.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_3));
                    break;
                }
                case 4: {
                    myViewHolder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg4);
                    myViewHolder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    myViewHolder.appClass.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    myViewHolder.appClass.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_4));
                    break;
                }
                case 5: {
                    myViewHolder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg5);
                    myViewHolder.appName.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    myViewHolder.appClass.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    myViewHolder.appClass.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_5));
                    break;
                }
                default: {
                    break;
                }
            }


        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            CardView appContentLayout;
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appClass;

            public MyViewHolder(View itemView) {
                super(itemView);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
                appContentLayout = itemView.findViewById(R.id.appContentLayout);
                appIcon = (ImageView) itemView.findViewById(R.id.app_icon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appClass = (TextView) itemView.findViewById(R.id.appClass);
                appName = (TextView) itemView.findViewById(R.id.appName);

            }
        }


    }


    /**
     * This layout supplies no per-game exposure data.
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        return null;
    }

}
