/*
 * Runs the mini-game search screen. Before a search it shows the query history, which is kept as
 * JSON in MMKV under "historyListJson", and chips and a grid built from the first plate of
 * getSearchRecommend, plus a native ad. Pressing an IME action, tapping the search button or
 * tapping a history chip runs search(). search() throttles input, records the query, hides the
 * before-search group and loads page 0 into ProvinceAdapter, which interleaves ad rows. When the
 * list comes to rest at the bottom, requestMoreResult appends the next page using the shared
 * pageNum, games and mSearchResult. The showBeforeSearch flag decides whether back and clear
 * return to the before-search panel or finish the activity.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.bean.AdId;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.SearchResult;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.widget.HistoryFlowLayout;
import com.raldador.youzi.widget.ZoomButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Every clickable view wired in initView (back image, search button, delete icon, clear-history
 * text and feedback text) reports to this activity's onClick, which dispatches by view id.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the history, hot-search and hot-type sections and is visible exactly while
     * showBeforeSearch is true.
     */
    private Group beforeSearchGroup;
    private TextView clearHistoryText;
    private HistoryFlowLayout historyLayout;
    private HistoryFlowLayout hotSearchLayout;
    private HistoryFlowLayout hotTypeLayout;
    /**
     * Most recent query first, capped at 8 entries by setHistoryList; it stays null until history
     * is read from MMKV or the first search is stored.
     */
    private ArrayList<String> historyList;
    private TextView hotTypeText;

    private RecyclerView resultRecyclerView;
    private ProvinceAdapter mAdapter;

    /**
     * Created here and again in initView; used both to read and to write the history JSON.
     */
    private Gson gson = new Gson();
    /**
     * True while the before-search panel is showing. backPressed and the delete icon check it to
     * decide whether to restore the panel or, for back, to finish.
     */
    private boolean showBeforeSearch = true;
    private Group nullResultGroup;
    private TextView feedBackText;
    private TextView searchText;
    private EditText searchContentEdit;
    /**
     * Wrapped Game objects for the current query, without ad placeholders. search() replaces the
     * list and requestMoreResult appends to it, so the adapter is always rebuilt from the full
     * set.
     */
    private List<Game> games;
    private ImageView deleteIcon;
    private RecyclerView recommendRecyclerView;
    private RecommendAdapter mRecommendAdapter;
    private Group recommendGroup;
    /**
     * Load-more footer; while it is visible, no further page is requested.
     */
    private LinearLayout findBottomLayout;
    /**
     * Time in ms of the last accepted search. It starts at 0, so the first search always passes
     * the 2000 ms throttle.
     */
    private long searchTime;
    /**
     * Index of the last page loaded. Because the field is static, every instance of this activity
     * shares it. search() resets it to 0, requestMoreResult increments it before the call and
     * decrements it again on an empty page or an error.
     */
    public static int pageNum = 0;
    public static int pageSize = 10;
    /**
     * Query of the last accepted search. Later pages use this value, so editing the field after a
     * search does not change what load-more fetches.
     */
    private String currentSearch;
    /**
     * Latest response, whose page list accumulates every page loaded so far; its isLastPage drives
     * the scroll handler.
     */
    private SearchResult mSearchResult;
    /**
     * Created on the thread that builds the activity; used only to delay hiding the footer.
     */
    private Handler handler = new Handler();
    private FrameLayout historyAdContainer;
    private FrameLayout hotTypeAdContainer;
    private FuseAdManager mADAllianceSDK = FuseAdManager.getInstance();

    @Override
    public int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViewBefore() {

    }

    @Override
    public void initView() {
        searchContentEdit = findViewById(R.id.searchContentEdit);
        searchContentEdit.setHint("输入你想玩的小游戏");
        deleteIcon = findViewById(R.id.deleteIcon);
        searchText = findViewById(R.id.searchText);
        beforeSearchGroup = findViewById(R.id.beforeSearchGroup);
        nullResultGroup = findViewById(R.id.nullResultGroup);
        recommendGroup = findViewById(R.id.recommendGroup);

        clearHistoryText = findViewById(R.id.clearHistoryText);
        historyLayout = findViewById(R.id.historyLayout);

        historyAdContainer = findViewById(R.id.historyAdContainer);

        hotSearchLayout = findViewById(R.id.hotSearchLayout);
        hotTypeText = findViewById(R.id.hotTypeText);
        hotTypeText.setText("热门游戏分类");

        TextView nullResultText = findViewById(R.id.nullResultText);
        nullResultText.setText("没有找到诶，试试其他小游戏");

        hotTypeLayout = findViewById(R.id.hotTypeLayout);
        hotTypeAdContainer = findViewById(R.id.hotTypeAdContainer);

        resultRecyclerView = findViewById(R.id.resultRecyclerView);
        feedBackText = findViewById(R.id.feedBackText);

        recommendRecyclerView = findViewById(R.id.recommendRecyclerView);
        findBottomLayout = findViewById(R.id.findBottomLayout);

        // Each of these clicks is handled in onClick by view id.
        findViewById(R.id.backImage).setOnClickListener(this);
        feedBackText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        searchText.setOnClickListener(this);
        clearHistoryText.setOnClickListener(this);


        mAdapter = new ProvinceAdapter(this);
        // Search results form a vertical list, while recommendations form a 4-column grid.
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setAdapter(mAdapter);

        mRecommendAdapter = new RecommendAdapter(this);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recommendRecyclerView.setAdapter(mRecommendAdapter);

        // The string is 15 characters long, so the span from 11 to 15 colours its last four
        // characters. There is no ClickableSpan, so taps on this text are handled through onClick.
        SpannableString synergyStr;
        synergyStr = new SpannableString("没有找到你想要的结果？告诉我们");
        synergyStr.setSpan(new ForegroundColorSpan(Color.parseColor("#1890FF")),
                11, 15, 0);
        feedBackText.setMovementMethod(LinkMovementMethod.getInstance());
        feedBackText.setHintTextColor(Color.TRANSPARENT);
        feedBackText.setText(synergyStr);


        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A value of 0 is RecyclerView.SCROLL_STATE_IDLE, so paging is checked only once a
                // fling or drag has come to rest.
                if (0 == newState) {
                    //静止
                    if (Util.isSlideToBottom(recyclerView) && mSearchResult.isLastPage()) {
                        Util.toast("已无更多数据");
                    } else if (Util.isSlideToBottom(recyclerView) && !mSearchResult.isLastPage()) {
                        // The footer's visibility doubles as the in-flight flag. A new page is
                        // requested only while it is hidden, and requestMoreResult hides it again
                        // on success (after 500 ms), on an empty page or on error.
                        if (findBottomLayout.getVisibility() == View.GONE) {
                            findBottomLayout.setVisibility(View.VISIBLE);
                            requestMoreResult();
                        }
                    }
                }
            }

        });
        // Send, Done and Next actions, and an Enter key-down from hardware, all run search().
        // Returning true consumes the event, while any other action falls through to the default
        // handling.
        searchContentEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction())) {
                search();
                return true;
            }
            return false;
        });


        searchContentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so a field holding only spaces still hides the delete
                // icon.
                if (TextUtils.isEmpty(searchContentEdit.getText().toString().trim())) {
                    deleteIcon.setVisibility(View.GONE);
                } else {
                    deleteIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // The keyboard opens after a 100 ms delay on the view's queue, which runs after initView
        // has returned.
        showSoftKeyboard(searchContentEdit);


        // Starting state: no clear icon and the before-search panel shown. History and hot search
        // then fill that panel.
        deleteIcon.setVisibility(View.GONE);
        gson = new Gson();
        showBeforeSearch = true;
        beforeSearchGroup.setVisibility(View.VISIBLE);
        getHistoryList();//显示历史记录
        getHotSearchInfo();//显示热门搜索

        showAd();
    }


    /**
     * Picks a native ad id and, if one exists, loads an ad into hotTypeAdContainer. pos_id and
     * sceneId are captured as finals so that every report callback logs the same pair.
     */
    private void showAd() {

        // TopOn ad id first, GroMore as fallback
        AdId topOnAdId = FuseAdManager.topOnAdId;
        String adId = topOnAdId == null ? "" : FuseAdManager.topOnAdId.getNativeAdForumSquare();
        if (TextUtils.isEmpty(adId)) {
            adId = FuseAdManager.groMoreAdId != null ? FuseAdManager.groMoreAdId.getNativeAdForumSquare() : "";
        }
        final String pos_id = adId;
        final String sceneId = FuseAdManager.NativeAdSearchPage;
        // With no id from either source, no ad is requested and the container keeps its layout
        // state.
        if (TextUtils.isEmpty(pos_id)) return;
        mADAllianceSDK.showNativeADForumSquare(this, hotTypeAdContainer, new FuseAdManager.AdListener() {
            @Override
            public void onLoadSuccess(View adView) {
                if (adView == null) return;
                //必须先将adView从之前的容器中移除，再展示到新的容器中
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                // Clearing the container first leaves only one ad view in it even if loading
                // succeeds more than once.
                hotTypeAdContainer.removeAllViews();
                hotTypeAdContainer.addView(adView);
                hotTypeAdContainer.bringToFront();
            }


            @Override
            public void onAdShow() {
                // Shows, clicks and errors are each reported with the sceneId and pos_id captured
                // above.
                Util.adEventReport(SearchActivity.this, "f", "o", -1, sceneId, pos_id);
            }

            @Override
            public void onAdShow(String sdkname) {
                Util.adInfoReport(SearchActivity.this, "f", "o", -1, sdkname, sceneId, pos_id);
            }

            @Override
            public void onAdClose() {
                // Closing the ad hides the whole container rather than just removing the ad view.
                hotTypeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClick() {
                Util.adEventReport(SearchActivity.this, "f", "d", -1, sceneId, pos_id);
            }

            @Override
            public void onError(String code, String msg) {
                Util.adEventReport(SearchActivity.this, "f", "e", -1, sceneId, pos_id);
            }

            @Override
            public void onError(String codeType, String adKey, String sdkCode) {
                Util.adErrorReport(SearchActivity.this, "f", "e", -1, codeType, sceneId, pos_id);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on first creation, so returning from a game reports
        // again.
        GLLayout_Baase.exposureReport(this, "exp", "1600000034000000");
    }

    /**
     * 获取历史记录
     */
    private void getHistoryList() {
        String json = MMKV.defaultMMKV().decodeString("historyListJson");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        historyList = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (historyList == null) {
            return;
        }
        historyLayout.removeAllViews();
        for (String s : historyList) {
            // This is a return, not a continue: the first empty entry ends the loop, and no later
            // entries are shown.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins space the chips inside the flow layout; both values are
            // read from dimension resources.
            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_12));
            View histroyView = getLayoutInflater().inflate(R.layout.item_history_search, null);
            TextView contentText = histroyView.findViewById(R.id.tv_content);
            contentText.setText(s);
            historyLayout.addView(histroyView, params);
            // Tapping a chip fills the field, moves the cursor to the end and runs search(), which
            // moves that query to the front of the history and rebuilds these chips.
            contentText.setOnClickListener(v -> {
                searchContentEdit.setText(s);
                searchContentEdit.setSelection(s.length());
                search();

                // This report is sent after search() returns, whether or not the throttle rejected
                // the search.
                GLLayout_Baase.operationReport(this, "expo", "2000000052000000", null);

            });

        }
    }

    /**
     * 弹出输入法
     */
    private void showSoftKeyboard(EditText editText) {
        // With a null view, nothing is scheduled.
        if (editText == null) {
            return;
        }
        editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Focus is requested inside the delayed task before showSoftInput, because the input
            // method is only shown for the view that has focus.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    /**
     * 隐藏输入法
     */
    public void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Hiding goes through the edit text's window token, so the call has no effect until that
        // view is attached to a window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 存储搜索记录
     */
    private void setHistoryList(String history) {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // Because any existing copy is removed first, a repeated query never grows the list, and
        // the size check below only fires for new queries.
        historyList.remove(history);
        historyList.add(0, history);
        if (historyList.size() > 8) {
            historyList.remove(historyList.size() - 1);
        }
        String json = gson.toJson(historyList);
        MMKV.defaultMMKV().encode("historyListJson", json);
        // getHistoryList re-parses the JSON just written, so historyList is replaced by a fresh
        // list equal to the one saved.
        getHistoryList();
    }

    /**
     * 获取热门推荐
     */
    private void getHotSearchInfo() {
        HttpMethods.getInstance(1).getSearchRecommend(JsonObjectLog.getSubChannel(), new ProgressSubscriber<List<Plate>>(this, new SubscriberOnNextListener<List<Plate>>() {
            @Override
            public void onNext(List<Plate> plates) {
                // A null or empty response leaves both the chips and the grid empty.
                if (plates == null || plates.size() <= 0) {
                    Util.d(this, "getHotSearchInfo_搜索 onNext: plates == null,return!");
                    return;
                }
                showHotSearchGames(plates.get(0).getGames());
                mRecommendAdapter.setGameList(plates.get(0).getGames());
                mRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getHotSearchInfo onError: " + e);
            }
        }, false, true));
    }

    /**
     * 展示推荐游戏
     *
     * @param games
     */
    private void showHotSearchGames(List<Game> games) {
        if (games == null) {
            return;
        }
        hotSearchLayout.removeAllViews();
        for (Game s : games) {
            // Like the history loop, a null game or a game without a name ends the loop instead of
            // skipping that one entry.
            if (s == null) {
                return;
            }
            if (s.getGame() == null || TextUtils.isEmpty(s.getGame().getName())) {
                return;
            }
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_12));
            View histroyView = getLayoutInflater().inflate(R.layout.item_history_search, null);
            TextView contentText = histroyView.findViewById(R.id.tv_content);
            contentText.setText(s.getGame().getName());
            hotSearchLayout.addView(histroyView, params);
            contentText.setOnClickListener(v -> {
                Util.startGame(this, -1, s);

                GLLayout_Baase.operationReport(this, "expo", "2000000051000000", null);

            });

        }
    }

    /**
     * Validates the query, applies the throttle, records the query and requests page 0. Result
     * views are switched only when the response arrives.
     */
    private void search() {
        String s = searchContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            Util.toast("搜索内容不能为空");
            return;
        }
        // Example: searchTime starts at 0, so the first difference is huge and the search passes.
        // A second search 1500 ms later is rejected, and because searchTime is not updated on
        // rejection, the 2 s window runs from the last accepted search.
        long time = System.currentTimeMillis() - searchTime;
        if (time < 2000) {
            Util.toast("搜索太频繁啦，歇会儿再来吧");
            return;
        }
        searchTime = System.currentTimeMillis();
        hideKeyboard(searchContentEdit);
        // currentSearch is stored before the request so that requestMoreResult fetches later pages
        // of this same query.
        currentSearch = s;
        setHistoryList(s);
        // The panel is hidden right away. If the request fails, onError shows nothing new, so
        // whatever result views were visible before stay as they are.
        beforeSearchGroup.setVisibility(View.GONE);
        showBeforeSearch = false;
        pageNum = 0;
        HttpMethods.getInstance(1).getSearchResult(s, pageNum,pageSize, new ProgressSubscriber<>(this, new SubscriberOnNextListener<SearchResult>() {
            @Override
            public void onNext(SearchResult searchResult) {
                // This is stored even when the response is null, replacing the previous result.
                mSearchResult = searchResult;
                games = new ArrayList<>();
                if (searchResult != null && searchResult.getPageList() != null
                        && searchResult.getPageList().size() > 0) {
                    GLLayout_Baase.exposureReport(SearchActivity.this, "exp", "2000000050000000");

                    for (Game.GameDTO gameDTO : searchResult.getPageList()) {
                        Game game = new Game();
                        game.setGameId(gameDTO.getId());
                        game.setGame(gameDTO);
                        games.add(game);
                    }
                    // With 3 or fewer results, the recommend grid is also shown below the list.
                    // For example, 3 results show both the list and the grid, while 4 results show
                    // the list only.
                    if (games.size() <= 3) {
                        resultRecyclerView.setVisibility(View.VISIBLE);
                        feedBackText.setVisibility(View.VISIBLE);
                        nullResultGroup.setVisibility(View.GONE);
                        recommendGroup.setVisibility(View.VISIBLE);
                    } else {
                        resultRecyclerView.setVisibility(View.VISIBLE);
                        feedBackText.setVisibility(View.VISIBLE);
                        nullResultGroup.setVisibility(View.GONE);
                        recommendGroup.setVisibility(View.GONE);
                    }
                } else {
                    // With no results, the list is hidden and the empty message, feedback link and
                    // recommendations are shown.
                    GLLayout_Baase.exposureReport(SearchActivity.this, "exp", "2000000049000000");

                    resultRecyclerView.setVisibility(View.GONE);
                    feedBackText.setVisibility(View.VISIBLE);
                    nullResultGroup.setVisibility(View.VISIBLE);
                    recommendGroup.setVisibility(View.VISIBLE);
                }
                // The adapter copies games into its own list and adds ad rows there, so games
                // itself stays free of placeholders.
                mAdapter.setGameList(games);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getSearchResult onError: " + e);
            }
        }, false, true));
    }


    /**
     * 再次请求更多数据
     */
    private void requestMoreResult() {
        // The pre-increment means that after page 0 this requests page 1.
        HttpMethods.getInstance(1).getSearchResult(currentSearch, ++pageNum,pageSize, new ProgressSubscriber<>(this, new SubscriberOnNextListener<SearchResult>() {
            @Override
            public void onNext(SearchResult searchResult) {
                if (searchResult != null && searchResult.getPageList() != null
                        && searchResult.getPageList().size() > 0) {

                    for (Game.GameDTO gameDTO : searchResult.getPageList()) {
                        Game game = new Game();
                        game.setGameId(gameDTO.getId());
                        game.setGame(gameDTO);
                        games.add(game);
                    }
                    // The older accumulated list takes in the new items, and the new response
                    // object then carries that full list. As a result, mSearchResult holds every
                    // item and the newest page's paging state, including isLastPage.
                    mSearchResult.getPageList().addAll(searchResult.getPageList());
                    searchResult.setPageList(mSearchResult.getPageList());
                    mSearchResult = searchResult;

                    // The adapter is rebuilt from the full games list, so ad positions are
                    // recomputed from the total. With 20 games, i runs from 1 to 8, and ads land
                    // at 2, 5, and so on up to 23, giving 28 rows.
                    mAdapter.setGameList(games);
                    mAdapter.notifyDataSetChanged();
                    // The footer, and with it the paging guard, is released only 500 ms after the
                    // new rows are bound.
                    handler.postDelayed(() -> findBottomLayout.setVisibility(View.GONE), 500);
                } else {
                    // Undoing the increment means the next scroll to the bottom retries the same
                    // page number.
                    pageNum--;
                    findBottomLayout.setVisibility(View.GONE);
                    Util.d(this, "requestMoreResult_搜索 onNext: searchResult == null,return!");
                }
            }

            @Override
            public void onError(Throwable e) {
                pageNum--;
                findBottomLayout.setVisibility(View.GONE);
                Util.d(this, "requestMoreResult onError: " + e);
            }
        }, false, true));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backImage) {
            backPressed();
        } else if (view.getId() == R.id.searchText) {
            search();
        } else if (view.getId() == R.id.deleteIcon) {
            // Clearing the text also fires afterTextChanged, which hides the delete icon. The
            // panel is restored only if results were showing.
            searchContentEdit.setText("");
            if (!showBeforeSearch) {
                resultRecyclerView.setVisibility(View.GONE);
                feedBackText.setVisibility(View.GONE);
                nullResultGroup.setVisibility(View.GONE);
                recommendGroup.setVisibility(View.GONE);
                beforeSearchGroup.setVisibility(View.VISIBLE);
                showBeforeSearch = true;
            }
        } else if (view.getId() == R.id.clearHistoryText) {
            // An empty string is written, so the next getHistoryList returns early and leaves the
            // layout empty.
            MMKV.defaultMMKV().encode("historyListJson", "");
            historyList = new ArrayList<>();
            historyLayout.removeAllViews();
        } else if (view.getId() == R.id.feedBackText) {
            FeedbackActivity.Companion.startActivity(this,3,-1);
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * On the first back press the result views are hidden and the before-search panel returns; the
     * second press finishes the activity. The query text and loaded results are left in place.
     */
    private void backPressed() {
        if (showBeforeSearch) {
            finish();
        } else {
            resultRecyclerView.setVisibility(View.GONE);
            feedBackText.setVisibility(View.GONE);
            nullResultGroup.setVisibility(View.GONE);
            recommendGroup.setVisibility(View.GONE);
            beforeSearchGroup.setVisibility(View.VISIBLE);
            showBeforeSearch = true;
        }
    }


    /**
     * Result list adapter that mixes game rows with ad rows. Placeholder rows are marked with
     * styleType 3, and those rows load a native ad through the activity's mADAllianceSDK.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final Context context;

        /**
         * This is the adapter's own copy: the games passed in plus ad placeholders, cleared on
         * every setGameList.
         */
        final List<Game> mGameList = new ArrayList<>();
        private final int Item_Normal = 0;
        private final int Item_Ad = 1;
        /**
         * Spacing value used by setGameList to place ad rows.
         */
        private int adInsert = 2;


        public ProvinceAdapter(Context context) {
            this.context = context;
        }

        public void setGameList(List<Game> list) {
            mGameList.clear();
            if (list != null) {
                mGameList.addAll(list);
                // A single Game instance backs every ad row in one rebuild; only its styleType
                // matters.
                Game game = new Game();
                game.setStyleType(3);
                // Ad placeholders are inserted in place, and the loop bound is taken from the
                // size of the list passed in, so it does not grow with the inserts. With 10
                // games and adInsert 2, ads land at 2, 5 and 8, giving 13 rows. Fewer than 6
                // games get no ad, and 6 games get one, at index 2.
                for (int i = 1; i < list.size() / adInsert - 1; i++) {
                    mGameList.add(i * adInsert + i - 1, game);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // A styleType of 3 marks an ad placeholder; any other row, including a null entry, is
            // a normal game row.
            if (mGameList.get(position) != null && mGameList.get(position).getStyleType() == 3) {
                return Item_Ad;
            }
            return Item_Normal;
        }

        @Override
        public int getItemCount() {
            return mGameList.size();
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == Item_Ad) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_search_ad, parent, false);
                holder = new AdViewHolder(view);
                return holder;
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_list, parent, false);
                return new MyViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                MyViewHolder MyViewHolder = (MyViewHolder) holder;
                // Normal rows dereference getGame() directly, so every non-placeholder entry is
                // expected to carry a GameDTO.
                Util.glideLoadImage(context, mGameList.get(position).getGame().getRoundIcon(), MyViewHolder.appIcon);
                MyViewHolder.appLabel.setVisibility(View.GONE);
                MyViewHolder.appName.setText(mGameList.get(position).getGame().getName());
                MyViewHolder.appIntro.setText(mGameList.get(position).getGame().getSimpleDesc());
                MyViewHolder.appClass.setText(mGameList.get(position).getGame().getSubCategoryName());
                int clientInitialPlayingRange = mGameList.get(position).getGame().getMaxPlaying();
                int initPlayNum = mGameList.get(position).getGame().getMinPlaying();
                // Picks a number in the inclusive range from min to max playing. Example: with min
                // 100 and max 200, nextInt(101) returns 0 to 100, and adding 100 gives 100 to 200.
                // The random source comes from the application's seed.
                int minPlayingSub = Util.getRandomBySeed(((MyApplication) context.getApplicationContext()).getRandomSeed())
                        .nextInt(clientInitialPlayingRange - initPlayNum + 1) + initPlayNum;
                MyViewHolder.appPlayNum.setText(String.format("\"%1$d人在玩\"", minPlayingSub));
                // The listeners capture the bound position, and both start the game held at that
                // position.
                MyViewHolder.itemContentLayout.setOnClickListener((v) -> {
                    Util.startGame(context, -1, mGameList.get(position));
                });
                MyViewHolder.appPlayButton.setOnClickListener(v -> {
                    Util.startGame(context, -1, mGameList.get(position));
                });
            } else if (holder instanceof AdViewHolder) {
                //展示广告
                if ("open".equals(MMKV.defaultMMKV().decodeString("nativeAdSearchPage"))) {

                    AdViewHolder adViewHolder = (AdViewHolder) holder;
                    // TopOn ad id first, GroMore as fallback
                    AdId topOnAdId = FuseAdManager.topOnAdId;
                    String topOnSearchId = topOnAdId == null ? "" : FuseAdManager.topOnAdId.getNativeAdSearchPage();
                    // The id is chosen the same way as in showAd, but through
                    // getNativeAdSearchPage on each source.
                    String nativeSearchId = TextUtils.isEmpty(topOnSearchId)
                            ? FuseAdManager.groMoreAdId != null ? FuseAdManager.groMoreAdId.getNativeAdSearchPage() : ""
                            : topOnSearchId;
                    final String sceneId = FuseAdManager.NativeAdSearchResultPage;
                    mADAllianceSDK.showNativeAdSearchPage(SearchActivity.this, adViewHolder.patchAdContainer, new FuseAdManager.AdListener() {
                        @Override
                        public void onLoadSuccess(View adView) {
                            if (adView == null) return;
                            //必须先将adView从之前的容器中移除，再展示到新的容器中
                            ViewGroup parent = (ViewGroup) adView.getParent();
                            if (parent != null) {
                                parent.removeView(adView);
                            }
                            // The container is made visible again because onAdClose hides it, and
                            // holders are reused by other ad rows.
                            adViewHolder.patchAdContainer.setVisibility(View.VISIBLE);
                            adViewHolder.patchAdContainer.removeAllViews();
                            adViewHolder.patchAdContainer.addView(adView);
                            adViewHolder.patchAdContainer.bringToFront();
                        }


                        @Override
                        public void onAdShow() {
                            Util.adEventReport(context, "f", "o", -1, sceneId, nativeSearchId);
                        }

                        @Override
                        public void onAdShow(String sdkname) {
                            Util.adInfoReport(context, "f", "o", -1, sdkname, sceneId, nativeSearchId);
                        }

                        @Override
                        public void onAdClose() {
                            adViewHolder.patchAdContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdSkip() {

                        }

                        @Override
                        public void onAdClick() {
                            Util.adEventReport(context, "f", "d", -1, sceneId, nativeSearchId);

                        }

                        @Override
                        public void onError(String code, String msg) {
                            Util.adEventReport(context, "f", "e", -1, sceneId, nativeSearchId);

                        }

                        @Override
                        public void onError(String codeType, String adKey, String sdkCode) {
                            Util.adErrorReport(context, "f", "e", -1, codeType, sceneId, nativeSearchId);

                        }
                    });
                }
            }
        }

        /**
         * Holds the frame that receives the loaded native ad view.
         */
        class AdViewHolder extends RecyclerView.ViewHolder {
            FrameLayout patchAdContainer;

            public AdViewHolder(@NonNull View v) {
                super(v);
                patchAdContainer = v.findViewById(R.id.patchAdContainer);
            }
        }

        /**
         * Caches the views of one game row; the play button label is set once here, when the
         * holder is created.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appIntro;
            TextView appClass;
            TextView appPlayNum;
            ZoomButton appPlayButton;
            RelativeLayout itemContentLayout;

            public MyViewHolder(View view) {
                super(view);
                appIcon = view.findViewById(R.id.appIcon);
                appLabel = view.findViewById(R.id.appLabel);
                appName = view.findViewById(R.id.appName);
                appIntro = view.findViewById(R.id.appIntro);
                appClass = view.findViewById(R.id.appClass);
                appPlayNum = view.findViewById(R.id.appPlayNum);
                appPlayButton = view.findViewById(R.id.appPlayButton);
                appPlayButton.setText("秒玩");
                itemContentLayout = view.findViewById(R.id.itemContentLayout);
            }
        }
    }

    /**
     * Grid adapter for the recommended games from the first plate. It has no ad rows and holds a
     * plain copy of the list it is given.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> {

        final List<Game> mGameList = new ArrayList<>();
        final Context context;

        public RecommendAdapter(Context context) {
            this.context = context;
        }

        public void setGameList(List<Game> list) {
            mGameList.clear();
            if (list != null) {
                mGameList.addAll(list);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_small, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The name is set selected, and only the icon responds to taps, starting the game at
            // the bound position.
            Util.glideLoadImage(context, mGameList.get(position).getGame().getRoundIcon(), holder.appIcon);
            holder.appName.setText(mGameList.get(position).getGame().getName());
            holder.appName.setSelected(true);

            holder.appIcon.setOnClickListener(v -> {
                Util.startGame(context, -1, mGameList.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return mGameList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;
            CardView appContentLayout;
            ImageView appIcon;
            TextView appName;

            public MyViewHolder(View v) {
                super(v);
                contentLayout = v.findViewById(R.id.contentLayout);
                appContentLayout = v.findViewById(R.id.appContentLayout);
                appIcon = v.findViewById(R.id.appIcon);
                appName = v.findViewById(R.id.appName);
            }
        }
    }
}
