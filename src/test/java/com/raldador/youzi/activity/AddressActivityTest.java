/*
 * Drives AddressActivity under Robolectric. A blank submit is refused with a toast, then two
 * addresses are entered and confirmed through the confirmation dialog. A later screen opens
 * prefilled with the first one, and picking 李四 from its list dialog fills the fields. The enter
 * helper returns the Address parcelled into the result Intent, so each call also proves the screen
 * finished with RESULT_OK. The prefill and list assertions depend on the addresses saved by the
 * earlier enter calls still being there when a new activity instance is built.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.AddressList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A shipping address entered, confirmed and returned; later ones prefilled and picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    /**
     * Reads the current text of the EditText with that id; an id belonging to any other view type
     * throws ClassCastException at the cast.
     */
    private static String field(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Enters and confirms an address; the screen's result. */
    private static AddressList.Address enter(String name, String phone, String detail) {
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.userNameEdit)).setText(name);
        ((EditText) screen.findViewById(R.id.phoneNumEdit)).setText(phone);
        ((EditText) screen.findViewById(R.id.detailAddressEdit)).setText(detail);
        screen.findViewById(R.id.sureBtn).performClick();
        // The confirmation dialog is found as the one holding cancelBtn, and its text must name
        // the receiver before the confirm button is pressed.
        Dialog confirm = WelfareActivityTest.dialog(R.id.cancelBtn);
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("收件人：" + name));
        confirm.findViewById(R.id.confirmBtn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Hands back the parcelable stored under "address"; callers read its fields, so a missing
        // extra would surface there as a NullPointerException.
        return shadowOf(screen).getResultIntent().getParcelableExtra("address");
    }

    @Test
    public void addressIsEnteredThenPicked() {
        AddressActivity blank = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // No field is filled, so validation stops at the user name and nothing is saved.
        blank.findViewById(R.id.sureBtn).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        AddressList.Address first = enter("张三", "13800000000", "北京市海淀区1号");
        assertEquals("张三", first.getUserName());
        assertEquals("北京市海淀区1号", first.getDetailAddress());
        enter("李四", "13900000000", "上海市浦东新区2号");

        // A fresh instance opens prefilled with 张三, the first address entered, not the more recent
        // 李四.
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertEquals("张三", field(again, R.id.userNameEdit));
        again.findViewById(R.id.tv_more).performClick();
        Dialog list = WelfareActivityTest.dialog(R.id.addressRecycler);
        RecyclerView addresses = list.findViewById(R.id.addressRecycler);
        // Rows bind asynchronously, so this waits up to 5000 ms for the 李四 row before clicking it.
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(addresses, "李四") != null, 5000));
        WelfareActivityTest.row(addresses, "李四").performClick();
        // Deleting the row above in edit mode keeps the pick on 李四.
        list.findViewById(R.id.edit).performClick();
        AppRun.settle(100);
        WelfareActivityTest.row(addresses, "张三").findViewById(R.id.delete).performClick();
        // The second edit click leaves edit mode before the pick is confirmed.
        list.findViewById(R.id.edit).performClick();
        AppRun.settle(100);
        // Confirming copies the picked address back into the screen's fields, which the next two
        // assertions read.
        list.findViewById(R.id.confirmBtn).performClick();
        assertEquals("李四", field(again, R.id.userNameEdit));
        assertEquals("上海市浦东新区2号", field(again, R.id.detailAddressEdit));
    }
}
