/*
 * Builds VideoMainActivity for each test after the local backend starts and exercises its two
 * containers. The feed test finds the feed list inside videoContainer by a tree search. It checks
 * that the header opens the red-packet room and that a game row's play button opens WebActivity
 * with that game. The circle test switches tabs and checks each tab's tools, the square's posts
 * and that they are kept. It adds a reply through the backend before opening a post, so the detail
 * screen reports one comment. That count comes back to the row through the activity result.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The mainType 1 shell: the review-mode find feed with its red-packet room header, and the game circle tab with its posts. */
@RunWith(RobolectricTestRunner.class)
public class VideoMainActivityTest {
    private VideoMainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        activity = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Depth-first and pre-order: the root itself if it is a RecyclerView, else the first one found
     * among children in order; null if there is none, so an outer list wins over one nested inside
     * it.
     */
    private static RecyclerView findRecycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void findFeedShowsGamesAndPlaysOne() {
        // The shell records page mode 2 on start; the 0 default would show the key was never
        // written.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("lastPageMode", 0));
        RecyclerView feed = findRecycler(activity.videoContainer);
        // More than two items (header plus at least two games) and position 1 bound, so the first
        // game row can be clicked.
        assertTrue(AppRun.idleUntil(() -> feed.getAdapter().getItemCount() > 2 && feed.findViewHolderForAdapterPosition(1) != null, 10000));
        // The header opens the red-packet room.
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The header starts the room straight away, so no polling is needed here.
        assertEquals(HongBaoRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        View first = feed.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) first.findViewById(R.id.appName)).getText().toString();
        // The name read from the row must also be visible in the container's text.
        assertTrue(AppRun.texts(activity.videoContainer).contains(name));
        first.findViewById(R.id.appPlayButton).performClick();
        Intent[] next = new Intent[1];
        // The game page is started only after async work, so the next started activity is polled.
        assertTrue(AppRun.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000));
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        // The gameJson extra is parsed with Gson, and its game name must equal the name shown on
        // the row.
        assertEquals(name, new Gson().fromJson(next[0].getStringExtra("gameJson"), Game.class).getGame().getName());
    }

    @Test
    public void gameCircleTabShowsTheSquareOfPosts() {
        activity.findViewById(R.id.radioButtonForum).performClick();
        // The radio button swaps containers: the forum shows and the feed is hidden.
        assertEquals(View.VISIBLE, activity.forumContainer.getVisibility());
        assertEquals(View.GONE, activity.videoContainer.getVisibility());
        // Each tab shows only its own tools: the chat rooms' all-read, then the square's style and sort.
        View forum = activity.forumContainer;
        // The square's style control is hidden while the chat-room view is active.
        assertEquals(View.GONE, forum.findViewById(R.id.squareStyle).getVisibility());
        forum.findViewById(R.id.squareView).performClick();
        assertEquals(View.GONE, forum.findViewById(R.id.btAllRead).getVisibility());
        // After switching to the square, its sort control shows and the chat rooms' all-read
        // button is hidden.
        assertEquals(View.VISIBLE, forum.findViewById(R.id.postSort).getVisibility());
        // The square opens on the server's posts, the pinned announcement first.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(activity.forumContainer).contains("【公告】游戏圈规则"), 10000));

        // Back from the chat rooms, the square keeps its posts.
        activity.forumContainer.findViewById(R.id.chatRoomView).performClick();
        // Returning to the square; after a short settle the posts must be there without waiting
        // for a new load.
        activity.forumContainer.findViewById(R.id.squareView).performClick();
        AppRun.settle(300);
        assertTrue(AppRun.texts(activity.forumContainer).contains("【公告】游戏圈规则"));

        // A post opens for result 1666; its comment count comes back to its row.
        WelfareActivityTest.call("replyPost", "postId", "3", "content", "欢迎", "level", "2");
        // The reply was added on the backend first, so the detail screen opened by this click will
        // count one comment.
        MainActivityTest.clickText(activity.forumContainer, "【公告】游戏圈规则");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1666, request.requestCode);
        // Built from the captured intent, so the detail screen opens the post that was clicked.
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, request.intent).setup().get();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(post.getWindow().getDecorView()).contains("全部评论 1"), 10000));
        post.onBackPressed();
        // The shadow does not deliver results by itself; this passes the detail screen's result
        // code and intent back as onActivityResult would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        AppRun.settle(300);
        // The row text must now carry the comment count returned in the result.
        assertTrue(AppRun.texts(activity.forumContainer).stream().anyMatch(t -> t.contains("评论 1  赞")));
    }
}
