/*
 * Opens the own follow list from 我的 with nothing followed, and checks the recommended people,
 * shown three at a time. One person from the second group is followed, and the groups must cycle
 * back to the first. The names helper reads the userName of each attached child in layout order,
 * so it sees only rows currently laid out.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.FansListActivityTest.call;
import static com.raldador.youzi.activity.FansListActivityTest.follows;
import static com.raldador.youzi.activity.FansListActivityTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The own follow list, empty at first, with the people to discover three at a time. */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    private static List<String> names(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.userName)).getText().toString());
        }
        return names;
    }

    @Test
    public void discoveringAndFollowingSomeone() {
        String me = MyApplication.getDID();
        call("visitor_2", "loginVisitor", null); // another visitor: recommended are only the players held
        FollowListActivity activity = fromMine(R.id.follow, FollowListActivity.class);
        RecyclerView recommend = activity.findViewById(R.id.recommendRecycler);
        assertTrue("people shown", AppRun.idleUntil(() -> recommend.getChildCount() > 0, 10000));
        assertEquals("我的关注", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // The empty-record view shows because the new visitor follows nobody.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_record).getVisibility());
        assertEquals(List.of("小游侠", "棋圣", "跑酷达人"), names(recommend));

        activity.findViewById(R.id.change).performClick();
        // The swap is given a fixed 200 ms settle rather than a waited-on condition.
        AppRun.settle(200);
        // The second group holds one person, so four people are recommended in all: three, then
        // one.
        assertEquals(List.of("开心果"), names(recommend));

        View follow = recommend.getChildAt(0).findViewById(R.id.follow);
        follow.performClick();
        assertTrue("follow answered", AppRun.idleUntil(() -> follow.getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, recommend.getChildAt(0).findViewById(R.id.alreadyFollow).getVisibility());
        // The followed person, 开心果, must appear in the focus list as robot_4.
        assertTrue(follows(me, "robot_4"));

        activity.findViewById(R.id.change).performClick();
        AppRun.settle(200);
        // Pressing change after the last group shows the first group again.
        assertEquals("the groups wrap around", List.of("小游侠", "棋圣", "跑酷达人"), names(recommend));
    }
}
