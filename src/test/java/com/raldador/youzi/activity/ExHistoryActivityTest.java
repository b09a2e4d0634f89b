package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.WelfareActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** J27: the exchange history and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class ExHistoryActivityTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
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

        call("exchangeGoods", "goodsId", "3", "receiveInfo", "{\"account\":\"13800000000\"}");
        ExHistoryActivity history = Robolectric.buildActivity(ExHistoryActivity.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.ex_record_recycleView);
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(orders, "数据线") != null, 10000));
        View order = WelfareActivityTest.row(orders, "数据线");
        assertTrue(AppRun.texts(order).containsAll(java.util.List.of("处理中", "100红包币")));
        order.findViewById(R.id.exOrderItemBg).performClick();
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        assertEquals(ExDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        ExDetailActivity detail = Robolectric.buildActivity(ExDetailActivity.class, toDetail).setup().get();
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.exResultMsg)).getText().toString());
        assertEquals("数据线", ((TextView) detail.findViewById(R.id.exGoodTitle)).getText().toString());
    }
}
