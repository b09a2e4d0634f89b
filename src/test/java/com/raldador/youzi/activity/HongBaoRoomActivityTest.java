/*
 * Stores the ad ids the way SplashActivity does and starts the ad SDKs, then opens a red packet in
 * HongBaoRoomActivity and follows it to HongBaoResultActivity. A second tap on the open button
 * during opening gives a wait toast, and the result screen starts after the reward video. The
 * amount in the result Intent must match the toast and the rise in the backend balance, and the
 * same packet cannot be opened again. The result screen's buttons lead to the shop and back to the
 * room.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.FansListActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.AdId;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A red packet of the room opened through its reward video, the coins credited, and
 * the result screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class HongBaoRoomActivityTest {
    /** The ad ids as SplashActivity stores them from getAdId, and the ad SDKs started. */
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Each AdId is stored under the key matching its platform; an id for any other platform is
        // not stored.
        for (AdId adId : new Gson().fromJson(call(MyApplication.getDID(), "getAdId", null), AdId[].class)) {
            if (adId.getAdPlate() == FuseAdManager.adtype_topon) {
                MMKV.defaultMMKV().encode("topOnAdId", adId);
            } else if (adId.getAdPlate() == FuseAdManager.adtype_gromore) {
                MMKV.defaultMMKV().encode("groMoreAdId", adId);
            }
        }
        // Setup fails if SDK initialization reports false.
        assertTrue(FuseAdManager.getInstance().initAdSDK(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static int coins() {
        // Reads the balance from the "currency" field of getAccount.
        return call(MyApplication.getDID(), "getAccount", null).getAsJsonObject().get("currency").getAsInt();
    }

    @Test
    public void openingARedPacketCreditsCoinsAndShowsTheResult() {
        // Taken before the room opens, so the credited amount can be checked as a difference.
        int before = coins();
        HongBaoRoomActivity room = Robolectric.buildActivity(HongBaoRoomActivity.class).setup().get();
        RecyclerView list = room.findViewById(R.id.recycleViewHongBao);
        assertTrue("packets shown", AppRun.idleUntil(() -> list.getChildCount() > 0, 10000));
        View row = list.getChildAt(0);
        // The adapter position is kept so the same packet can be found again after rows rebind.
        int position = list.getChildAdapterPosition(row);
        String sender = ((TextView) row.findViewById(R.id.userName)).getText().toString();
        assertTrue(sender.startsWith("新人"));

        row.findViewById(R.id.hongBao_bg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("来自" + sender + "的红包", ((TextView) dialog.findViewById(R.id.fromUser)).getText().toString());
        dialog.findViewById(R.id.openBt).performClick();
        // The second tap comes while the first open is still in progress, which triggers the wait
        // toast.
        dialog.findViewById(R.id.openBt).performClick();
        assertEquals("正在开红包，别着急哦~", ShadowToast.getTextOfLatestToast());

        Intent[] result = new Intent[1];
        // getNextStartedActivity hands out each started Intent once, so the first non-null one is
        // kept in the one-slot array the lambda can write.
        assertTrue("result opened after the video", AppRun.idleUntil(() -> (result[0] = shadowOf(room).getNextStartedActivity()) != null, 20000));
        assertEquals(HongBaoResultActivity.class.getName(), result[0].getComponent().getClassName());
        // A missing extra reads as 0.
        int won = result[0].getIntExtra("hongBaoResultNum", 0);
        assertEquals("获得红包币：" + won, ShadowToast.getTextOfLatestToast());
        // The balance must rise by exactly the amount won: 100 before and 30 won gives 130.
        assertEquals(before + won, coins());
        list.scrollToPosition(position);
        // The earlier row view may have been recycled, so the holder is fetched again after
        // scrolling and settling.
        AppRun.settle(200);
        row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tipDone).getVisibility());
        row.findViewById(R.id.hongBao_bg).performClick();
        assertEquals("已经领取过该红包", ShadowToast.getTextOfLatestToast());

        HongBaoResultActivity shown = Robolectric.buildActivity(HongBaoResultActivity.class, result[0]).setup().get();
        assertEquals(String.valueOf(won), ((TextView) shown.findViewById(R.id.hongbaoResult)).getText().toString());
        shown.findViewById(R.id.btToWelfare).performClick();
        Intent shop = shadowOf(shown).getNextStartedActivity();
        assertNotNull(shop);
        assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
        shown.findViewById(R.id.btToHongBaoRoom).performClick();
        // The back-to-room button just finishes the result screen.
        assertTrue(shown.isFinishing());
    }
}
