/*
 * Checks BagListActivity's empty state, then seeds the backend by calling its task and prize
 * endpoints directly, and follows the backpack grid into BagListDetailsActivity. A tap on a grid
 * row must start the details screen and finish the grid. The captured Intent is then replayed to
 * build the details activity, so the details shown depend on whatever extras the grid put there.
 * The details must show the claimed earphones with their status, and the coins with a used status
 * and an expiry line.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.WelfareActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The backpack grid and its details list. */
@RunWith(RobolectricTestRunner.class)
public class BagListActivityTest {
    /**
     * The first assertion expects the backpack to be empty at the start of the test, before any
     * call below seeds it.
     */
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void backpackShowsPrizeAndItsDetails() {
        BagListActivity empty = Robolectric.buildActivity(BagListActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> empty.findViewById(R.id.noContentTip).getVisibility() == View.VISIBLE, 10000));

        for (int i = 0; i < 6; i++) { // six games played: the four pieces of the earphones, the two of the coins
            call("postTaskCompleteNew", "taskType", "3");
        }
        // Prize 1 is claimed with receiver name, phone and address; prize 2 below is claimed with
        // only a serial number.
        call("prizeReceive", "prizeId", "1", "receiveName", "张三", "receiveMobile", "13800000000",
                "receiveAddressDetail", "北京市海淀区1号", "serialNumber", "s1");
        call("prizeReceive", "prizeId", "2", "serialNumber", "s2");

        BagListActivity bag = Robolectric.buildActivity(BagListActivity.class).setup().get();
        RecyclerView grid = bag.findViewById(R.id.recyclerView);
        // The wait is on the text with the "×1" count suffix, so the grid must render the quantity
        // as well as the name.
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(grid, "蓝牙耳机 ×1") != null, 10000));
        // The click goes to appContentLayout inside the row rather than to the row view itself.
        WelfareActivityTest.row(grid, "蓝牙耳机").findViewById(R.id.appContentLayout).performClick();
        Intent next = shadowOf(bag).getNextStartedActivity();
        assertEquals(BagListDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Opening the details also finishes the grid screen.
        assertTrue(bag.isFinishing());

        BagListDetailsActivity details = Robolectric.buildActivity(BagListDetailsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(list, "蓝牙耳机") != null, 10000));
        // The earphones row must carry the claimed status text 已领取.
        assertTrue(AppRun.texts(WelfareActivityTest.row(list, "蓝牙耳机")).contains("已领取"));
        // The coins are an item with an expiry (type 1 in the seed's prize), used when credited.
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(list, "500红包币") != null, 10000));
        List<String> coins = AppRun.texts(WelfareActivityTest.row(list, "500红包币"));
        // The row's text list is the failure message, so a failed run shows what was actually
        // rendered.
        assertTrue(coins.toString(), coins.contains("已使用") && coins.stream().anyMatch(t -> t.startsWith("过期时间：")));
    }
}
