/*
 * Drives SearchActivity under Robolectric against the local backend, which AppRun starts before
 * each test and stops after it. searchFor types a keyword and clicks the search text, and
 * showsOnly then pins down which of four state views is on screen. The tests cover three paths: a
 * hit that is saved to history and opens the game page, a search refused as too frequent and then
 * an empty result that leads to feedback, and a long result list that pages in more rows as it is
 * dragged.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search by keyword, as the search boxes of the recommend tab and the find header open it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Built fresh for each test, after the server is up, so the requests the activity makes while
     * starting reach it.
     */
    SearchActivity search;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        search = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Results arrive asynchronously after the click, so callers poll with AppRun.idleUntil rather
     * than asserting at once.
     */
    void searchFor(String keyword) {
        ((EditText) search.findViewById(R.id.searchContentEdit)).setText(keyword);
        search.findViewById(R.id.searchText).performClick();
    }

    /** The views of each state that are on screen; each state shows its own and none of the others'. */
    void showsOnly(int... shown) {
        // Settles first so visibility changes from the last response are applied before isShown is
        // read.
        AppRun.settle(100);
        int[] all = {R.id.hotSearchLayout, R.id.resultRecyclerView, R.id.nullResultText, R.id.recommendRecyclerView};
        for (int id : all) {
            // True only for ids passed in shown; calling with no ids would demand that all four
            // views are hidden.
            boolean expected = java.util.Arrays.stream(shown).anyMatch(s -> s == id);
            // The entry name makes a failure name the view; isShown also needs every ancestor
            // visible, so a view hidden through its parent group counts as hidden.
            assertEquals(search.getResources().getResourceEntryName(id), expected, search.findViewById(id).isShown());
        }
    }

    @Test
    public void keywordFindsTheSeedGameWhichOpens() {
        // Waits for the hot list to load before any search, so the initial state is complete when
        // showsOnly checks it.
        assertTrue("hot games", AppRun.idleUntil(() -> AppRun.texts(search.findViewById(R.id.hotSearchLayout)).contains("塔防守卫"), 15000));
        showsOnly(R.id.hotSearchLayout);
        searchFor("象棋");
        View results = search.findViewById(R.id.resultRecyclerView);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(results).contains("象棋对弈"), 15000));
        assertEquals("few hits also show the recommend grid", View.VISIBLE, search.findViewById(R.id.recommendGroup).getVisibility());
        showsOnly(R.id.resultRecyclerView, R.id.recommendRecyclerView);
        // The keyword must reach the MMKV history JSON once the search has run.
        assertTrue(MMKV.defaultMMKV().decodeString("historyListJson").contains("象棋"));
        // findViewById on the list returns the first matching view in its tree, which is the play
        // button of the first row.
        results.findViewById(R.id.appPlayButton).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("gameJson").contains("象棋对弈"));
    }

    @Test
    public void noResultShowsTheEmptyStateAndFeedback() throws Exception {
        searchFor("象棋");
        // Searching again right after the first search is refused with a toast, so nothing changes
        // on screen.
        searchFor("不存在的游戏");
        assertEquals("搜索太频繁啦，歇会儿再来吧", ShadowToast.getTextOfLatestToast());
        // The 2 s sleep waits out that limit, so the repeated search at the next step goes
        // through.
        Thread.sleep(2000);
        searchFor("不存在的游戏");
        // The empty state appears only after the response, so its group is polled.
        assertTrue(AppRun.idleUntil(() -> search.findViewById(R.id.nullResultGroup).getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, search.findViewById(R.id.resultRecyclerView).getVisibility());
        showsOnly(R.id.nullResultText, R.id.recommendRecyclerView);
        search.findViewById(R.id.feedBackText).performClick();
        // The -1 default makes a missing type extra fail the check instead of passing.
        assertEquals(3, started(FeedbackActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void theBottomOfManyResultsLoadsTheNextPage() {
        searchFor("好玩");
        RecyclerView results = search.findViewById(R.id.resultRecyclerView);
        assertTrue(AppRun.idleUntil(() -> results.getAdapter().getItemCount() > 0, 15000));
        showsOnly(R.id.resultRecyclerView);
        // Count after the first page, the baseline that a loaded next page must exceed.
        int firstPage = results.getAdapter().getItemCount();
        int[] at = new int[2];
        // Window coordinates, because the drag is fed to the decor view.
        results.getLocationInWindow(at);
        // At most 10 drags, stopping early once the list cannot scroll further down
        // (canScrollVertically(1) is false).
        for (int i = 0; i < 10 && results.canScrollVertically(1); i++) {
            // Starts 10 px above the list's bottom edge at its horizontal centre and moves up half
            // its height, which scrolls the content toward the end.
            MainActivityTest.drag(search.getWindow().getDecorView(), at[0] + results.getWidth() / 2f, at[1] + results.getHeight() - 10, -results.getHeight() / 2f);
            AppRun.settle(300);
        }
        assertTrue("next page", AppRun.idleUntil(() -> results.getAdapter().getItemCount() > firstPage, 15000));
    }
}
