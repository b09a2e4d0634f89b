package com.raldador.youzi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J35: the share sheet: unsupported apps answer with a toast, the link is copied or sent on. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @Test
    public void sharingAGameCopiesItsLinkAndTheAppGoesToTheChooser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareDialog share = new ShareDialog(activity);
        share.setGameInfo(3, "象棋", "game/3.png");
        share.show();
        Dialog sheet = ShadowDialog.getLatestDialog();

        sheet.findViewById(R.id.wechatText).performClick();
        assertEquals("暂不支持分享到微信", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.qqImg).performClick();
        assertEquals("暂不支持分享到QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.copyText).performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("象棋"));
        assertTrue(copied, copied.contains("packageName=" + activity.getPackageName() + "&gameId=3&did=" + MyApplication.getDID()));
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        new ShareDialog(activity).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.moreText).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("「游子」") && text.contains("gameId=-1"));
    }
}
