package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.FansListActivityTest.call;
import static com.raldador.youzi.activity.FansListActivityTest.follows;
import static com.raldador.youzi.activity.FansListActivityTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A player's page opened from a row of the own follow list as 我的 opens it (request 1663): its follow
 * toggle, and the result that makes the list flip that player once, only when the state really changed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoActivityTest {
    private String me;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        me = MyApplication.getDID();
        call(me, "focusPlayerSwitch", "robot_1");
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Opens the row's player page, clicks the given buttons in turn and hands the result back. */
    private void visit(FollowListActivity list, View row, int... buttons) {
        row.performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1663, request.requestCode);
        PlayerInfoActivity player = Robolectric.buildActivity(PlayerInfoActivity.class, request.intent).setup().get();
        TextView name = player.findViewById(R.id.playerName);
        assertTrue("player shown", AppRun.idleUntil(() -> name.getText().length() > 0, 10000));
        assertEquals("小游侠", name.getText().toString());
        for (int button : buttons) {
            View view = player.findViewById(button);
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            assertTrue("switch answered", AppRun.idleUntil(() -> view.getVisibility() == View.GONE, 10000));
        }
        player.finish();
        shadowOf(list).receiveResult(request.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        AppRun.settle(200);
    }

    @Test
    public void unfollowingOnThePlayerPageFlipsTheListRowOnce() {
        FollowListActivity list = fromMine(R.id.follow, FollowListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.fansRecycler);
        assertTrue("follows shown", AppRun.idleUntil(() -> recycler.getChildCount() > 0, 10000));
        View row = recycler.getChildAt(0);

        // Unfollowed and followed again: the state is as on entry, the row stays "followed".
        visit(list, row, R.id.btCancelFocus, R.id.btFocus);
        assertTrue(follows(me, "robot_1"));
        assertEquals(View.VISIBLE, recycler.getChildAt(0).findViewById(R.id.alreadyFollow).getVisibility());

        visit(list, recycler.getChildAt(0), R.id.btCancelFocus);
        assertFalse(follows(me, "robot_1"));
        assertEquals(View.GONE, recycler.getChildAt(0).findViewById(R.id.alreadyFollow).getVisibility());
        assertEquals(View.VISIBLE, recycler.getChildAt(0).findViewById(R.id.follow).getVisibility());
    }
}
