/*
 * Opens MainActivity against the test backend, goes to the mine tab and opens the share sheet from
 * its 分享 entry. It checks the sheet's labels and that each target is laid out, then follows 更多 to
 * the system chooser. A second sheet, built directly with game info, checks that WeChat and QQ
 * only toast and leave the sheet open, and that copying puts a link on the clipboard and closes
 * the sheet.
 */
package com.raldador.youzi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.MainActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Arrays;

/** The share sheet, opened by the mine tab: its targets show; unsupported apps answer with a toast, the link is copied or sent on. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * JUnit applies this rule around every test method in the class, so the backend it manages
     * lasts for one test.
     */
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void sharingAGameCopiesItsLinkAndTheAppGoesToTheChooser() {
        // The app's own share: the mine tab's 分享 tool, on the default screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The cast picks the putExtra(String, Serializable) overload, since a bare null would
        // match several putExtra overloads and not compile.
        intent.putExtra("preGame", (Serializable) null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The tab button is polled for up to 15 s before it is clicked.
        assertTrue(AppRun.idleUntil(() -> activity.findViewById(R.id.radioButton4).getVisibility() == View.VISIBLE, 15000));
        activity.findViewById(R.id.radioButton4).performClick();
        View mine = activity.findViewById(R.id.lyContentMine);
        // The mine tab's entries are polled for up to 5 s before the 分享 text is looked up and
        // clicked.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(mine).contains("分享"), 5000));
        MainActivityTest.clickText(mine, "分享");
        Dialog app = ShadowDialog.getLatestDialog();
        // Settling lets the dialog lay out, so the width and height checks below see measured
        // sizes rather than zero.
        AppRun.settle(100);
        // The expected list is exact, so it fixes both the labels and the order in which
        // AppRun.texts walks the dialog's views, 取消 last.
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "复制链接", "更多", "取消"), AppRun.texts(app.getWindow().getDecorView()));
        for (int id : new int[]{R.id.wechatImg, R.id.wechatCircleImg, R.id.qqImg, R.id.qzoneImg, R.id.copyUrlImg, R.id.moreImg}) {
            View target = app.findViewById(id);
            assertTrue(target.isShown() && target.getWidth() > 0 && target.getHeight() > 0);
        }
        app.findViewById(R.id.moreText).performClick();
        // The chooser wraps the real share intent under EXTRA_INTENT; the link inside carries
        // gameId=-1, as no game was set on this sheet.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("「游子」") && text.contains("gameId=-1"));

        ShareDialog share = new ShareDialog(activity);
        share.setGameInfo(3, "象棋", "game/3.png");
        share.show();
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Labels and images both react: WeChat is hit through its text and QQ through its image.
        sheet.findViewById(R.id.wechatText).performClick();
        assertEquals("暂不支持分享到微信", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.qqImg).performClick();
        assertEquals("暂不支持分享到QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.copyText).performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("象棋"));
        // The expected fragment puts package name, game id 3 and the device id in that order,
        // joined by &.
        assertTrue(copied, copied.contains("packageName=" + activity.getPackageName() + "&gameId=3&did=" + MyApplication.getDID()));
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        // Unlike the unsupported targets above, a successful copy dismisses the sheet.
        assertFalse(sheet.isShowing());
    }
}
