/*
 * Opens MessageListActivity against the rule's backend and checks that opening clears the
 * hasNewMessage flag and that each message starts its own screen. A second open must keep the read
 * state and add no duplicate messages. open() waits until three known titles are drawn.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.MainActivityTest.clickText;
import static com.raldador.youzi.activity.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.MsgList;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The message list (opened from the find header and the mine tools) and its targets. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    /**
     * Builds a new list activity on each call and waits up to 15 s until all three messages are
     * drawn.
     */
    View open() {
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)).setup().get();
        View root = list.findViewById(R.id.messageRecyclerView);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(root).containsAll(Arrays.asList("欢迎加入", "碎片活动", "活动规则")), 15000));
        return root;
    }

    @Test
    public void messagesOpenTheirDetailsDebrisAndWebPage() {
        // Set beforehand so the test can see that opening the list clears it.
        MMKV.defaultMMKV().encode("hasNewMessage", true);
        View root = open();
        assertFalse(MMKV.defaultMMKV().decodeBool("hasNewMessage", true));

        clickText(root, "欢迎加入");
        Intent details = started(MessageDetailsActivity.class);
        // started() only yields the intent, so the detail page is built from it here to check its
        // texts.
        MessageDetailsActivity page = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("欢迎加入", "完成新手任务领取红包币")));
        clickText(root, "碎片活动");
        started(DebrisActivity.class);
        clickText(root, "活动规则");
        // The rules message opens a web page whose PageUrl is rule.html.
        assertEquals("rule.html", started(WebComActivity.class).getStringExtra("PageUrl"));

        // Reopened: the stored list keeps the read flag and the server sends nothing twice.
        View again = open();
        AppRun.settle(500);
        // The welcome message must be drawn exactly once after the reopen.
        assertEquals(1, Collections.frequency(AppRun.texts(again), "欢迎加入"));
        MsgList stored = MMKV.defaultMMKV().decodeParcelable("msgList", MsgList.class);
        assertEquals(3, stored.getList().size());
        // The first stored entry carries the read flag from the first visit.
        assertTrue(stored.getList().get(0).isRead());
    }
}
