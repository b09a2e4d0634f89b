/*
 * Builds GLLayout_SearchClassify in a bare Activity, waits for its categories, taps 棋牌, and
 * replays the Intent it started into ClassifyActivity. The grid must list that category's games
 * and leave out others. Switching to the 竞速 tab must replace the games. Game and search taps are
 * checked through MainActivityTest.started, which yields the next Intent started for a given
 * activity class.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.MainActivityTest.clickText;
import static com.raldador.youzi.activity.MainActivityTest.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.view.GLLayout_SearchClassify;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Browse by category, opened from a category of the recommend tab's head (GLLayout_SearchClassify). */
@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {

    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void categoryShowsItsGamesWhichOpen() {
        Activity host = Robolectric.setupActivity(Activity.class);
        GLLayout_SearchClassify head = new GLLayout_SearchClassify(host);
        // The head view is attached to a plain Activity's window instead of MainActivity.
        host.setContentView(head);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(head).contains("棋牌"), 15000));
        clickText(head, "棋牌");

        // The classify screen gets the very Intent the category tap started, with its extras.
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, started(ClassifyActivity.class)).setup().get();
        View grid = classify.findViewById(R.id.recyclerViewClass);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(grid).containsAll(Arrays.asList("象棋对弈", "五子棋", "斗地主")), 15000));
        // A game from another category must be absent from the grid.
        assertFalse(AppRun.texts(grid).contains("消消乐大师"));

        clickText(classify.findViewById(R.id.tabLayout), "竞速");
        // Waits for both the new tab's games and the removal of the old tab's, so a partly
        // refreshed grid does not pass.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(grid).containsAll(Arrays.asList("赛车狂飙", "极速飞车")) && !AppRun.texts(grid).contains("五子棋"), 15000));
        clickText(grid, "极速飞车");
        // The tapped game opens WebActivity with the game serialized into the "gameJson" extra.
        assertTrue(started(WebActivity.class).getStringExtra("gameJson").contains("极速飞车"));

        classify.findViewById(R.id.btSearch).performClick();
        started(SearchActivity.class);
    }
}
