/*
 * Runs the coin mall against the local backend for a seeded player whose id is stored in MMKV
 * before any activity is built. The single test follows one exchange from start to end. The buy
 * button starts ExConfirmActivity, that intent builds the confirm screen, and submitting the form
 * must finish it, show a toast, open the history and lower the balance. A second mall built
 * afterwards must show the new balance, mark the good as exchanged and refuse it with a limit
 * dialog, and its second tab must list its own goods.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** The coin mall: exchange a good, then its per-person limit; the tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        MMKV.defaultMMKV().encode("did", "robot_2"); // a player holding 1260 coins
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Polls up to 10 s for a row with this name, failing with the name as the message, then looks
     * the row up again to return the view currently bound.
     */
    private static View goods(ShoppingActivity shop, String name) {
        RecyclerView grid = shop.findViewById(R.id.goodsRecyclerView);
        assertTrue(name, AppRun.idleUntil(() -> WelfareActivityTest.row(grid, name) != null, 10000));
        return WelfareActivityTest.row(grid, name);
    }

    @Test
    public void goodIsExchangedOnceForCoins() {
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        View phoneCredit = goods(shop, "10元话费");
        assertTrue(AppRun.texts(phoneCredit).contains("（每人限1份）"));
        phoneCredit.findViewById(R.id.bugButton).performClick();
        // The buy button does not exchange by itself; it starts the confirm screen, whose intent
        // is captured here.
        Intent toConfirm = shadowOf(shop).getNextStartedActivity();
        assertEquals(ExConfirmActivity.class.getName(), toConfirm.getComponent().getClassName());

        // Built from the captured intent so the confirm screen gets the good the mall passed in.
        ExConfirmActivity confirm = Robolectric.buildActivity(ExConfirmActivity.class, toConfirm).setup().get();
        ((EditText) confirm.findViewById(R.id.exAccountEdit0)).setText("13800000000");
        ((EditText) confirm.findViewById(R.id.exAccountEdit1)).setText("13800000000");
        confirm.findViewById(R.id.btConfirmEx).performClick();
        // The confirm screen finishes only after the server accepts the exchange, so this is
        // polled.
        assertTrue(AppRun.idleUntil(confirm::isFinishing, 10000));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ExHistoryActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // The player started with 1260 coins and 260 remain, so this good cost 1260 - 260 = 1000
        // coins.
        assertEquals(260, WelfareActivityTest.coins());

        // Lets pending work from the first mall finish before a new one reads the balance.
        AppRun.settle(500);
        ShoppingActivity again = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        assertEquals("260", ((TextView) again.findViewById(R.id.accountNum)).getText().toString());
        View exchanged = goods(again, "10元话费");
        assertTrue(AppRun.texts(exchanged).contains("已兑换"));
        // After the exchange, the same button opens a dialog instead of the confirm screen.
        exchanged.findViewById(R.id.bugButton).performClick();
        assertTrue(AppRun.texts(WelfareActivityTest.dialog(android.R.id.message).getWindow().getDecorView()).toString().contains("该商品每人限购1次"));

        RecyclerView tabs = again.findViewById(R.id.tabRecyclerView);
        // Scrolls the tab at position 1 into view so it gets a view holder; layout is deferred,
        // hence the poll below.
        tabs.scrollToPosition(1);
        assertTrue(AppRun.idleUntil(() -> tabs.findViewHolderForAdapterPosition(1) != null, 5000));
        assertTrue(AppRun.texts(tabs.findViewHolderForAdapterPosition(1).itemView).contains("实物"));
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // goods itself asserts that a good of the second tab appears within its wait.
        goods(again, "数据线");
    }
}
