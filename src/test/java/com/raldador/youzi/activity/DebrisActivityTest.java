/*
 * Plays six games through the backend to earn puzzle pieces, then drives DebrisActivity's claim
 * button through its states. Claiming the physical prize opens AddressActivity for a result. An
 * address without details is rejected with a toast, while a complete one spends the pieces and
 * puts the earphones in the package list. Selecting the second gift switches the button to the
 * virtual coin prize, which shows a dialog and credits 500 coins. Once nothing is claimable, the
 * button leads to MainActivity.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.WelfareActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.AddressList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Full sets of puzzle pieces claimed as prizes: a physical one with an address, a virtual one at once. */
@RunWith(RobolectricTestRunner.class)
public class DebrisActivityTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    /**
     * Reads the text of any TextView subclass by id, including buttons.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fullSetsAreClaimedAsPrizes() {
        for (int i = 0; i < 6; i++) { // six games played: the earphones' four pieces and the coins' two
            call("postTaskCompleteNew", "taskType", "3");
        }
        DebrisActivity debris = Robolectric.buildActivity(DebrisActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> text(debris, R.id.btReceive).equals("立即领取"), 10000));
        assertEquals("完成任务领碎片", text(debris, R.id.tvDebrisTaskDes));
        assertEquals("6/10", text(debris, R.id.progressTv));

        debris.findViewById(R.id.btReceive).performClick();
        // The recorded intent must be passed back to receiveResult so the result reaches the
        // activity as the answer to that request.
        Intent toAddress = shadowOf(debris).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), toAddress.getComponent().getClassName());
        // An Address built with no arguments is answered with the incomplete-information toast,
        // and nothing is claimed.
        shadowOf(debris).receiveResult(toAddress, Activity.RESULT_OK, new Intent().putExtra("address", new AddressList.Address()));
        assertEquals("您的收货信息不完善，请重新填写", ShadowToast.getTextOfLatestToast());
        shadowOf(debris).receiveResult(toAddress, Activity.RESULT_OK,
                new Intent().putExtra("address", new AddressList.Address("张三", "13800000000", "北京市海淀区1号")));
        assertTrue(AppRun.idleUntil(() -> text(debris, R.id.btReceive).equals("玩游戏，领奖励"), 10000)); // earphones' pieces spent
        // The gift count view is hidden once the earphones' pieces are spent.
        assertEquals(View.GONE, debris.findViewById(R.id.giftNumTv).getVisibility());
        assertTrue(call("getPackageList").toString().contains("蓝牙耳机"));

        RecyclerView gifts = debris.findViewById(R.id.giftsRecyclerView);
        // Position 1 must be scrolled to first, because findViewHolderForAdapterPosition returns
        // null for positions that are not bound.
        gifts.scrollToPosition(1);
        assertTrue(AppRun.idleUntil(() -> gifts.findViewHolderForAdapterPosition(1) != null, 10000));
        gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.giftImg).performClick();
        assertEquals("立即领取", text(debris, R.id.btReceive));
        debris.findViewById(R.id.btReceive).performClick();
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.dialog(R.id.tvIconDes) != null, 10000));
        assertEquals("500红包币", ((TextView) WelfareActivityTest.dialog(R.id.tvIconDes).findViewById(R.id.tvIconDes)).getText().toString());
        // After the virtual prize, the backend balance must be exactly 500.
        assertEquals(500, WelfareActivityTest.coins());

        assertTrue(AppRun.idleUntil(() -> text(debris, R.id.btReceive).equals("玩游戏，领奖励"), 10000));
        debris.findViewById(R.id.btReceive).performClick();
        // With no full set left, the button starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(debris).getNextStartedActivity().getComponent().getClassName());
    }
}
