/*
 * Opens the avatar picker from PersonalInformationActivity, picks the third avatar, and confirms.
 * The choice must be marked only on the tapped row. Confirming must finish the picker with a
 * toast. The new head must be stored both in the backend's player info and in the userInfo cached
 * in MMKV.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.FansListActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.UserInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The avatar picker opened from the personal information screen. */
@RunWith(RobolectricTestRunner.class)
public class HeadPortraitActivityTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void pickingAnAvatarAndConfirmingChangesIt() {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        info.findViewById(R.id.flHeadPortrait).performClick();
        // The personal screen starts the picker; its Intent is replayed to build it.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(HeadPortraitActivity.class.getName(), next.getComponent().getClassName());

        HeadPortraitActivity picker = Robolectric.buildActivity(HeadPortraitActivity.class, next).setup().get();
        RecyclerView heads = picker.findViewById(R.id.recyclerView);
        // At least three avatars must be shown, since index 2 is picked.
        assertTrue("avatars shown", AppRun.idleUntil(() -> heads.getChildCount() >= 3, 10000));
        heads.getChildAt(2).findViewById(R.id.user_head_img).performClick();
        AppRun.settle(100);
        // Child 2 is the third avatar, which is stored below as head/h3.png.
        assertEquals(View.VISIBLE, heads.getChildAt(2).findViewById(R.id.select).getVisibility());
        // Unpicked rows hide their mark with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, heads.getChildAt(0).findViewById(R.id.select).getVisibility());

        picker.findViewById(R.id.sure).performClick();
        assertTrue("confirmed", AppRun.idleUntil(picker::isFinishing, 10000));
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        // The player asks for their own info, so the did and the playerId are the same.
        JsonObject player = call(MyApplication.getDID(), "getPlayerInfo", MyApplication.getDID()).getAsJsonObject();
        assertEquals("head/h3.png", player.get("head").getAsString());
        assertEquals("head/h3.png", MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo.class).getHead());
    }
}
