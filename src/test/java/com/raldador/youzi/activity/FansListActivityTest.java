/*
 * Sets up a logged-in visitor who is followed by robot_2, so the visitor's fans list holds
 * robot_2, then drives the follow-back toggle. The static helpers are shared with other tests.
 * call sends a method to the in-process backend under a lock, follows checks a focus list by
 * substring, and fromMine opens a list the way 我的 does. Following swaps the row's follow view for
 * alreadyFollow. Unfollowing needs confirmation through an AlertDialog before follow shows again.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.view.GLLayout_Mine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The fans list, as GLLayout_Mine opens it, with the follow-back toggle. */
@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {
    /**
     * The visitor's did, read once in setUp and used as both caller and subject in the checks.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        me = MyApplication.getDID();
        // The visitor is registered before robot_2 follows them, so the follow has a player to
        // point at.
        call(me, "loginVisitor", null);
        call("robot_2", "focusPlayerSwitch", me);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Calls the backend stand-in as the user did. */
    static JsonElement call(String did, String method, String playerId) {
        // did is always sent; playerId only when given, so a null playerId calls the method with
        // the did alone.
        Map<String, String> params = new HashMap<>();
        params.put("did", did);
        if (playerId != null) {
            params.put("playerId", playerId);
        }
        // Every backend call from the tests takes this lock on the backend object.
        synchronized (server.Main.getBackend()) {
            return server.Main.getBackend().call(method, params);
        }
    }

    static boolean follows(String did, String playerId) {
        // Substring match on the serialized list; the closing quote in the pattern keeps "robot_2"
        // from matching a did such as "robot_20".
        return call(did, "getFocusList", did).toString().contains("\"did\":\"" + playerId + "\"");
    }

    /**
     * The list 我的 opens from the tapped count: GLLayout_Mine as MainActivity.addMineViews builds it
     * (not started, so none of its timers outlives the test); no umid is known.
     */
    static <T extends Activity> T fromMine(int viewId, Class<T> list) {
        // Only constructed: no lifecycle method runs, not even onCreate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        new GLLayout_Mine(main, main.getCollectAndRecentPlayPlateList()).findViewById(viewId).performClick();
        // The Intent the tapped count started is replayed into the requested list class and set
        // up.
        return Robolectric.buildActivity(list, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void followingBackAndUnfollowingAFanOnMyOwnList() {
        FansListActivity activity = fromMine(R.id.fans, FansListActivity.class);
        assertTrue("fans shown", AppRun.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.fansRecycler)).getChildCount() > 0, 10000));
        assertEquals("我的粉丝", ((TextView) activity.findViewById(R.id.mTitle)).getText().toString());
        // The first child is expected to be robot_2, shown as 棋圣.
        View row = ((RecyclerView) activity.findViewById(R.id.fansRecycler)).getChildAt(0);
        assertEquals("棋圣", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        TextView follow = row.findViewById(R.id.follow);
        TextView alreadyFollow = row.findViewById(R.id.alreadyFollow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("a fan's follow-back shows on alreadyFollow only", View.GONE, row.findViewById(R.id.followEachOther).getVisibility());

        follow.performClick();
        // alreadyFollow shows only once the backend answers the follow.
        assertTrue("follow answered", AppRun.idleUntil(() -> alreadyFollow.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals("已关注", alreadyFollow.getText().toString());
        assertTrue(follows(me, "robot_2"));

        alreadyFollow.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the unfollow; the row reverts only after the backend
        // answers.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("unfollow answered", AppRun.idleUntil(() -> follow.getVisibility() == View.VISIBLE, 10000));
        assertFalse(follows(me, "robot_2"));
    }
}
