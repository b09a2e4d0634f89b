/*
 * Opens ChatDetailActivity with the first room returned by the backend's getChetRoomsInfo,
 * parcelled under "ChatRootsBean" the way the room list starts it. The rules dialog is accepted
 * first, which stores "ruler1" in MMKV, and the test then waits for the welcome text. The find
 * helper walks the decor view for the first view of a type, optionally with exact text, so the
 * input and the send button are located without ids. After sending, the message must appear
 * locally with the input cleared, show no game card, and be present in the backend's
 * getChatMessage for room 1.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.FansListActivityTest.call;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** A chat room opened as the room list opens it; a message typed and sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    /**
     * Pre-order depth-first search: the view itself is tested before its children, the first match
     * in child order wins, and null comes back when nothing matches. A null text matches any view
     * of the type; a non-null text casts to TextView, so it only suits TextView types.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sendingAMessageShowsItAndPostsItToTheRoom() {
        String me = MyApplication.getDID();
        // A null playerId sends only the did, which is all getChetRoomsInfo is given here.
        ChetRoomsInfo rooms = new Gson().fromJson(call(me, "getChetRoomsInfo", null), ChetRoomsInfo.class);
        Intent intent = new Intent(MyApplication.getInstance(), ChatDetailActivity.class)
                .putExtra("ChatRootsBean", (Parcelable) rooms.getChatRoots().get(0));
        ChatDetailActivity activity = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // First entry: the room's rules, confirmed once.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        // The flag is read with default false, so if the save button did not store it the
        // assertion fails.
        assertTrue(MMKV.defaultMMKV().decodeBool("ruler1", false));
        assertTrue("welcome shown", AppRun.idleUntil(() -> AppRun.texts(root).contains("欢迎来到游戏交流室"), 10000));

        // The first EditText in the tree is taken as the message input.
        EditText input = find(root, EditText.class, null);
        input.setText("大家好");
        TextView send = find(root, TextView.class, "发送");
        // getLocationInWindow fills at[0] with x and at[1] with y. The check needs a measured
        // button whose bottom lies within the root: y 1800 with height 100 passes for a root 1920
        // high.
        int[] at = new int[2];
        send.getLocationInWindow(at);
        assertTrue("the pager fills the screen below the title: send is on it", send.getHeight() > 0 && at[1] + send.getHeight() <= root.getHeight());
        send.performClick();
        // The cleared input and the shown text are awaited together, so a send that only echoes
        // locally, or only clears, does not pass.
        assertTrue("sent, shown in the list", AppRun.idleUntil(() -> input.length() == 0 && AppRun.texts(root).contains("大家好"), 10000));
        // The row is taken as the direct parent of the message TextView, so gameInfo must be found
        // within that parent.
        View row = (View) find(root, TextView.class, "大家好").getParent();
        assertTrue("a message without a game shows no game card", row.findViewById(R.id.gameInfo).getVisibility() == View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("did", "robot_1");
        params.put("roomId", "1");
        // Takes the same lock on the backend object that FansListActivityTest.call takes.
        synchronized (server.Main.getBackend()) {
            // Matches the exact "text" field in the serialized messages, not just any occurrence
            // of the words.
            assertTrue(server.Main.getBackend().call("getChatMessage", params).toString().contains("\"text\":\"大家好\""));
        }
    }
}
