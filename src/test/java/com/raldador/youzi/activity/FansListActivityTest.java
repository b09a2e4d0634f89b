package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** J28: the fans list, as GLLayout_Mine opens it, with the follow-back toggle. */
@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {
    private String me;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        me = MyApplication.getDID();
        MMKV.defaultMMKV().encode("umid", me);
        call(me, "loginVisitor", null);
        call("robot_2", "focusPlayerSwitch", me);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Calls the backend stand-in as the user did. */
    static JsonElement call(String did, String method, String playerId) {
        Map<String, String> params = new HashMap<>();
        params.put("did", did);
        if (playerId != null) {
            params.put("playerId", playerId);
        }
        synchronized (server.Main.getBackend()) {
            return server.Main.getBackend().call(method, params);
        }
    }

    static boolean follows(String did, String playerId) {
        return call(did, "getFocusList", did).toString().contains("\"did\":\"" + playerId + "\"");
    }

    private FansListActivity open(String playerId) {
        Intent intent = new Intent(MyApplication.getInstance(), FansListActivity.class).putExtra("playerId", playerId);
        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.fansRecycler);
        assertTrue("fans shown", AppRun.idleUntil(() -> list.getChildCount() > 0, 10000));
        return activity;
    }

    @Test
    public void followingBackAndUnfollowingAFanOnMyOwnList() {
        FansListActivity activity = open(me);
        assertEquals("我的粉丝", ((TextView) activity.findViewById(R.id.mTitle)).getText().toString());
        View row = ((RecyclerView) activity.findViewById(R.id.fansRecycler)).getChildAt(0);
        assertEquals("棋圣", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        TextView follow = row.findViewById(R.id.follow);
        TextView alreadyFollow = row.findViewById(R.id.alreadyFollow);
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        assertTrue("follow answered", AppRun.idleUntil(() -> alreadyFollow.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals("已关注", alreadyFollow.getText().toString());
        assertTrue(follows(me, "robot_2"));

        alreadyFollow.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("unfollow answered", AppRun.idleUntil(() -> follow.getVisibility() == View.VISIBLE, 10000));
        assertFalse(follows(me, "robot_2"));
    }

    @Test
    public void anotherPlayersFansAreListedUnderTheirTitle() {
        FansListActivity activity = open("robot_1");
        assertEquals("TA的粉丝", ((TextView) activity.findViewById(R.id.mTitle)).getText().toString());
        View row = ((RecyclerView) activity.findViewById(R.id.fansRecycler)).getChildAt(0);
        assertEquals("棋圣", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noRecord).getVisibility());
    }
}
