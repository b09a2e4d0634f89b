/*
 * Opens PostDetailActivity with the extras the post list passes and waits for the post to arrive
 * from the rule's backend. It then sends a comment and a reply to it, and checks both on screen
 * and in the backend's own post detail. Finally it reads the result the activity hands back on a
 * back press.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A forum post opened as the post list opens it; read, commented, a comment answered. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    private static void send(PostDetailActivity activity, String text) {
        AppRun.settle(1100); // a send within a second of the last one is ignored
        ((EditText) activity.findViewById(R.id.replyContent)).setText(text);
        activity.findViewById(R.id.send).performClick();
    }

    /** The texts of the first comment, scrolled into view below the post. */
    private static List<String> comment(RecyclerView list) {
        // Position 0 is the post, so 1 is the first comment; scrolling first gets its holder
        // bound, and an empty list while none exists makes polling callers retry.
        list.scrollToPosition(1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        return row == null ? List.of() : AppRun.texts(row.itemView);
    }

    @Test
    public void readingCommentingAndReplying() {
        // position 4 is only echoed back in the result; postId 2 and did robot_2 select the seeded
        // post.
        Intent intent = new Intent(MyApplication.getInstance(), PostDetailActivity.class)
                .putExtra("position", 4).putExtra("postId", 2L).putExtra("did", "robot_2");
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue("post shown", AppRun.idleUntil(() -> AppRun.texts(root).contains("#象棋 象棋残局求解，欢迎讨论"), 10000));
        assertTrue(AppRun.texts(root).contains("棋圣"));
        // The post starts with no comments.
        assertTrue(AppRun.texts(root).contains("全部评论 0"));

        send(activity, "先走车");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue("comment shown", AppRun.idleUntil(() -> comment(list).contains("先走车"), 10000));

        // Clicking a comment turns the input into a reply to its author, shown as the hint.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The author is this device's visitor, named with the first six characters of its device
        // id.
        assertEquals("回复游客" + MyApplication.getDID().substring(0, 6) + ":",
                ((EditText) activity.findViewById(R.id.replyContent)).getHint().toString());
        send(activity, "有道理");
        // A reply is drawn as name, fullwidth colon and text, so the check matches the suffix.
        assertTrue("reply shown", AppRun.idleUntil(() -> comment(list).stream().anyMatch(t -> t.endsWith("：有道理")), 10000));

        Map<String, String> params = new HashMap<>();
        params.put("did", "robot_2");
        params.put("postId", "2");
        String detail;
        // Asks the backend directly, under its lock, so the check proves both texts were stored
        // and not only drawn.
        synchronized (server.Main.getBackend()) {
            detail = server.Main.getBackend().call("getPostDetail", params).toString();
        }
        assertTrue(detail.contains("\"text\":\"先走车\"") && detail.contains("\"text\":\"有道理\""));

        activity.onBackPressed();
        // Back press returns result code 1666 with commentNum 2 (comment plus reply) and the
        // position 4 passed in.
        assertEquals(1666, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("commentNum", 0));
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("position", 0));
    }
}
