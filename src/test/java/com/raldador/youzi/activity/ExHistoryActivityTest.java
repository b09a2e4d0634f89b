/*
 * Runs with the server started and stopped by hand and the did set to robot_2 before any activity
 * is built, so every screen in the test acts as that player. The history first shows its
 * empty-record view. A physical good is then exchanged through ExConfirmActivity, whose finish
 * starts ExHistoryActivity with an Intent the test replays. The new order row is tapped to open
 * ExDetailActivity, which must show the processing status and the receiver fields entered at
 * exchange, with the account fields hidden.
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

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.ShoppingInfo;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exchange history and an order's details with what was entered at exchange. */
@RunWith(RobolectricTestRunner.class)
public class ExHistoryActivityTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Written after the server starts and before the first activity is built, so all later
        // screens read robot_2.
        MMKV.defaultMMKV().encode("did", "robot_2"); // a player holding 1260 coins
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void historyListsOrdersAndOpensDetails() {
        ExHistoryActivity empty = Robolectric.buildActivity(ExHistoryActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> empty.findViewById(R.id.noRecord).getVisibility() == View.VISIBLE, 10000));

        // The cable (a physical good) exchanged as ShoppingActivity opens its confirmation.
        ShoppingInfo.GoodsBean cable = new Gson().fromJson("{\"id\":3,\"type\":2,\"name\":\"数据线\",\"coinNumber\":100}", ShoppingInfo.GoodsBean.class);
        ExConfirmActivity confirm = Robolectric.buildActivity(ExConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExConfirmActivity.class).putExtra("goods", cable)).setup().get();
        // For this good the account field is hidden, so only the four receiver fields are filled.
        assertEquals(View.GONE, confirm.findViewById(R.id.exAccountEdit0).getVisibility());
        ((EditText) confirm.findViewById(R.id.exObjectEdit0)).setText("张三");
        ((EditText) confirm.findViewById(R.id.exObjectEdit1)).setText("13800000000");
        ((TextView) confirm.findViewById(R.id.exObjectEdit2)).setText("北京市 北京市 海淀区");
        ((EditText) confirm.findViewById(R.id.exObjectEdit3)).setText("中关村1号");
        confirm.findViewById(R.id.btConfirmEx).performClick();
        // The confirmation finishing is the sign that the exchange request came back.
        assertTrue(AppRun.idleUntil(confirm::isFinishing, 10000));
        // The history checked is the one the confirmation started, not a fresh instance.
        ExHistoryActivity history = Robolectric.buildActivity(ExHistoryActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        RecyclerView orders = history.findViewById(R.id.ex_record_recycleView);
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(orders, "数据线") != null, 10000));
        View order = WelfareActivityTest.row(orders, "数据线");
        // The row shows the processing status and the price taken from the good's coinNumber of
        // 100.
        assertTrue(AppRun.texts(order).containsAll(java.util.List.of("处理中", "100红包币")));
        // The tap goes to exOrderItemBg inside the row.
        order.findViewById(R.id.exOrderItemBg).performClick();
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        assertEquals(ExDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        ExDetailActivity detail = Robolectric.buildActivity(ExDetailActivity.class, toDetail).setup().get();
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.exResultMsg)).getText().toString());
        assertEquals("数据线", ((TextView) detail.findViewById(R.id.exGoodTitle)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.objectGroup).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.account_group).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.exAccountNum).getVisibility());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.exObjectContent0)).getText().toString());
        assertEquals("13800000000", ((TextView) detail.findViewById(R.id.exObjectContent1)).getText().toString());
        // The region "北京市 北京市 海淀区" and the street "中关村1号" are joined with a single space into one
        // line.
        assertEquals("北京市 北京市 海淀区 中关村1号", ((TextView) detail.findViewById(R.id.exObjectContent2)).getText().toString());
    }
}
