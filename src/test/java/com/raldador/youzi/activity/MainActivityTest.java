/*
 * Drives MainActivity under Robolectric against the backend that AppRun starts before each test
 * and stops after each one. Each check reads what the screen produces: views, MMKV keys, dialogs,
 * toasts and the intents it starts. Tests wait through AppRun.idleUntil with a time limit, and
 * they jump the main looper's clock so timers fire without real waiting. tearDown destroys
 * whichever activity start() built last, turns VIP off and then stops the server, so no test
 * inherits the previous one's VIP state. MessageListActivityTest imports started and clickText
 * from here.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.LoopAdBean;
import com.raldador.youzi.bean.ShowVipDialogBean;
import com.raldador.youzi.view.GLLayout_Horizontal_Video;
import com.tencent.mmkv.MMKV;
import com.yc.video.player.VideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;

/** The game centre (MainActivity) as SplashActivity.toMainActivity starts it, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {
    /**
     * Kept so tearDown and the popup test can pause, stop and destroy the activity; each start()
     * call replaces it.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity is built, so anything the activity requests
        // during setup() already has a server to reach.
        AppRun.startServer();
        main = start();
    }

    MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The cast selects the Serializable overload of putExtra, which a bare null would leave
        // ambiguous; the key is present but holds null.
        intent.putExtra("preGame", (Serializable) null);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and laid out.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // VIP is a process-wide singleton flag; resetting it keeps one test's setVip(true) out of
        // the next test.
        VipStateUtils.INSTANCE.setVip(false);
        AppRun.stopServer();
    }

    /** Waits for the next started activity of cls; other started intents are passed over. */
    static Intent started(Class<?> cls) {
        // A one-element array lets the lambda hand the match out, because locals captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        AppRun.idleUntil(() -> {
            // Each poll drains the queue of started intents, and non-matching ones are consumed
            // for good, so a test needing several activities must wait for them in the order they
            // start.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        assertNotNull(cls.getSimpleName() + " started", found[0]);
        return found[0];
    }

    /** Clicks the nearest clickable view holding the TextView with this text. */
    public static void clickText(View root, String text) {
        // The whole text must equal the string; a partial match returns null and fails here.
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs parents until one is clickable, because the listener may sit on a container
        // around the text rather than on the TextView.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first, children in index order; returns the first TextView (subclasses such as Button
     * included) whose characters equal text via contentEquals, so spans do not matter; null if
     * none matches.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as find, but by type: the root itself if it is a cls, else the first
     * matching descendant, else null.
     */
    static <T> T firstOf(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T hit = firstOf(((ViewGroup) v).getChildAt(i), cls);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Switches to the recommend tab and waits up to 30 s until the text "大家都在玩" appears, taken as
     * the sign that its plates loaded.
     */
    View recommendTab() {
        main.findViewById(R.id.radioButton1).performClick();
        View recommend = main.findViewById(R.id.lyContentRecommend);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(recommend).contains("大家都在玩"), 30000));
        return recommend;
    }

    /** Presses at (x, y) of the window and drags dy pixels down, as a finger would. */
    static void drag(View window, float x, float y, float dy) {
        // All events share downTime t; each MOVE is 16 ms later than the last, and UP comes at t +
        // 200.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten equal steps of dy/10; for dy = 400 the pointer passes y+40, y+80 … y+400.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The find feed is the start tab on the default screen: its videos show, the bottom loads the next page,
     * pull-to-refresh reloads it; a video card opens its game; the header opens messages and search. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void findTabShowsSeedVideosAndOpensTheTappedGame() throws Exception {
        // The method-level qualifiers override the class's w411dp-h891dp, so this test runs on the
        // smaller screen.
        View find = main.findViewById(R.id.lyContentFind);
        // A bound play button means the first page of the feed has arrived.
        assertTrue(AppRun.idleUntil(() -> find.findViewById(R.id.appPlayButton) != null, 30000));
        SwipeRefreshLayout refresh = find.findViewById(R.id.swipeRefreshLayout);
        RecyclerView feed = refresh.findViewById(R.id.recyclerView);
        View shown = find.findViewById(R.id.appPlayButton);
        // isShown requires every ancestor to be visible, and getGlobalVisibleRect is true only if
        // part of the view lies inside the window.
        assertTrue("a video card on screen", shown.isShown() && shown.getGlobalVisibleRect(new Rect()));
        assertEquals(View.GONE, find.findViewById(R.id.findBottomLayout).getVisibility());

        // Item count of the first page; the paging and refresh checks below compare against it.
        int firstPage = feed.getAdapter().getItemCount();
        feed.smoothScrollToPosition(firstPage - 1);
        // Scrolling to the last item must append the next page, so the count has to grow.
        assertTrue("next page at the bottom", AppRun.idleUntil(() -> feed.getAdapter().getItemCount() > firstPage, 15000));
        assertTrue(AppRun.idleUntil(() -> find.findViewById(R.id.findBottomLayout).getVisibility() == View.GONE, 5000));

        feed.scrollToPosition(0);
        // Lets the jump to the top lay out before the drag starts.
        AppRun.settle(500);
        // The stored seed before the refresh, or -1 if absent; a refresh shows as this value
        // changing.
        int seed = MMKV.defaultMMKV().decodeInt("seed", -1);
        int[] at = new int[2];
        feed.getLocationInWindow(at);
        // The drag starts 10 px below the feed's top edge, in window coordinates, and pulls down
        // twice the feed's height.
        drag(main.getWindow().getDecorView(), at[0] + feed.getWidth() / 2f, at[1] + 10, 2 * feed.getHeight());
        assertTrue("the drag reaches the feed's refresh layout", refresh.isRefreshing());
        // Robolectric draws no frames, so the spinner's animation is ended here as its last frame would end it.
        View spinner = refresh.getChildAt(0) == feed ? refresh.getChildAt(1) : refresh.getChildAt(0);
        // onAnimationEnd is protected, so it is reached by reflection; invoke dispatches
        // virtually, so the spinner's own override runs.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        assertTrue("pull-to-refresh asks for a new pool", AppRun.idleUntil(() -> seed != MMKV.defaultMMKV().decodeInt("seed", -1), 5000));
        // The count must fall under firstPage + 10 with the spinner off; a reload that kept the
        // appended page fails this whenever that page added ten or more items.
        assertTrue("and reloads the first page " + feed.getAdapter().getItemCount(), AppRun.idleUntil(() -> feed.getAdapter().getItemCount() < firstPage + 10
                && !refresh.isRefreshing(), 15000));

        assertTrue(AppRun.idleUntil(() -> find.findViewById(R.id.appPlayButton) != null, 5000));
        View card = find.findViewById(R.id.appPlayButton);
        // Climbs from the play button to the card root that also holds the game name.
        while (card.findViewById(R.id.appName) == null) {
            card = (View) card.getParent();
        }
        String game = ((TextView) card.findViewById(R.id.appName)).getText().toString();
        // Any of these seed names is accepted, so the check holds whichever game the reloaded feed
        // puts first.
        assertTrue(game, game.matches("消消乐大师|天天跑酷|象棋对弈|水果忍者|五子棋|泡泡龙|赛车狂飙|方块拼图|斗地主|极速飞车|塔防守卫|三国战棋"));
        card.findViewById(R.id.appPlayButton).performClick();
        // The game goes out as JSON in gameJson, so its name appears inside that string.
        assertTrue(started(WebActivity.class).getStringExtra("gameJson").contains(game));

        // started() skips over any intents still queued, so each header button is checked on its
        // own screen.
        find.findViewById(R.id.btMessage).performClick();
        started(MessageListActivity.class);
        find.findViewById(R.id.btSearch).performClick();
        started(SearchActivity.class);
    }

    /** The recommend tab shows the seed plates (all games of each), a game opens, a category opens ClassifyActivity. */
    @Test
    public void recommendTabShowsSeedPlatesAndOpensGamesAndCategories() {
        View recommend = recommendTab();
        // Each string is checked on its own, so a failure names the missing one and prints all
        // texts found.
        for (String text : new String[]{"搜索游戏", "棋牌", "热门推荐", "泡泡龙", "精品大作", "斗地主", "排行榜", "今日主打", "塔防守卫", "新游速递"}) {
            assertTrue(text + " in " + AppRun.texts(recommend), AppRun.texts(recommend).contains(text));
        }
        // Clicks a game's description line; the clickable ancestor is its row, which opens that
        // game.
        clickText(recommend, "象棋对弈，好玩停不下来");
        assertTrue(started(WebActivity.class).getStringExtra("gameJson").contains("象棋对弈"));

        clickText(recommend, "棋牌");
        Intent classify = started(ClassifyActivity.class);
        // The category clicked opens ClassifyActivity with clickPosition 2.
        assertEquals(2, classify.getIntExtra("clickPosition", -1));
    }

    /** The horizontal video plate plays its first card once scrolled into view, then the card swiped to, stops on a tab switch, and a card's button opens its game. */
    @Test
    public void horizontalVideoPlaysWhenShownAndStopsOnTabSwitch() {
        recommendTab();
        // The first horizontal video plate found depth-first in the recommend content.
        GLLayout_Horizontal_Video plate = firstOf(main.findViewById(R.id.lyContentRecommend), GLLayout_Horizontal_Video.class);
        // Scrolling the page to the plate's top brings it into view, which is what starts
        // playback.
        main.findViewById(R.id.scrollViewRecommend).scrollTo(0, plate.getTop());
        // The first videoPlayer inside the plate, which belongs to its first card.
        VideoPlayer player = plate.findViewById(R.id.videoPlayer);
        assertTrue("plays", AppRun.idleUntil(player::isPlaying, 10000));

        // Swiping to the next card plays it, and the first card's player stops although its holder leaves the screen.
        RecyclerView cards = plate.findViewById(R.id.recyclerView);
        // Holders are recycled, so the second card's player is looked up again from position 1 on
        // every poll.
        cards.smoothScrollToPosition(1);
        VideoPlayer[] next = new VideoPlayer[1];
        // The assignment inside the condition keeps the playing player for the tab-switch check
        // below.
        assertTrue("next plays", AppRun.idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null
                && (next[0] = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoPlayer)).isPlaying(), 10000));
        assertFalse("first stopped", player.isPlaying());

        // radioButton3 leaves the recommend tab; 200 ms lets the switch reach the players.
        main.findViewById(R.id.radioButton3).performClick();
        AppRun.settle(200);
        assertFalse("stopped", next[0].isPlaying());

        main.findViewById(R.id.radioButton1).performClick();
        // Back on the recommend tab, the second card's play button opens its game.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.appPlayButton).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("gameJson").contains("水果忍者"));
    }

    /** The promotion popup shows after 4 s; tapping it opens its game; rule 1 shows it once a day. */
    @Test
    public void promotionPopupOpensItsGameOncePerDay() {
        Dialog[] popup = new Dialog[1];
        // Polls up to 15 s, well past the 4 s delay, for a showing dialog that holds actImg.
        assertTrue("popup", AppRun.idleUntil(() -> (popup[0] = popup()) != null, 15000));
        popup[0].findViewById(R.id.actImg).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("gameJson").contains("象棋对弈"));
        // Tapping the image also closes the popup.
        assertFalse(popup[0].isShowing());

        // A second start on the same day; ShadowDialog.reset empties the shown list, so popup()
        // sees only dialogs from the new activity.
        controller.pause().stop().destroy();
        ShadowDialog.reset();
        main = start();
        // 6 s is past the 4 s delay, so a popup would already be up if rule 1 allowed it.
        AppRun.settle(6000);
        assertNull("second popup today", popup());
    }

    /**
     * Returns the first shown dialog that is still showing and holds actImg; dialogs without it
     * are skipped; null if none.
     */
    static Dialog popup() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.actImg) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * A game opened from home stops the home interstitials and, after showVipGameTime seconds in it, brings the VIP
     * dialog with the server's price; paying sends the order to WeChat Pay, VIP stays off; the dialog keeps its quiet period.
     */
    @Test
    public void vipDialogOrdersButVipStaysOff() {
        // Waits until the config has turned the VIP offer on before entering a game.
        assertTrue(AppRun.idleUntil(() -> VipStateUtils.INSTANCE.getShowVip(), 15000));
        // A game passed as JSON in gameJson, with gameId, id, name and url.
        Intent game = new Intent(main, WebActivity.class).putExtra("gameJson", "{\"gameId\":1,\"game\":{\"id\":1,\"name\":\"消消乐大师\",\"url\":\"game/1/index.html\"}}");
        Robolectric.buildActivity(WebActivity.class, game).setup();
        // Starting WebActivity sets main.isEnterGame, the flag that stops the home interstitials.
        assertTrue("home interstitials stopped", main.isEnterGame);
        // Moves the clock to 2 s before showVipGameTime; if that were 10, to 8 s, so the offer
        // must not be up yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(MMKV.defaultMMKV().decodeInt("showVipGameTime") - 2));
        AppRun.settle(500);
        assertTrue("no offer before showVipGameTime", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.btn_pay) != null));
        Dialog[] vip = new Dialog[1];
        // The offer must then appear as the latest dialog with btn_pay.
        assertTrue(AppRun.idleUntil(() -> (vip[0] = ShadowDialog.getLatestDialog()) != null && vip[0].findViewById(R.id.btn_pay) != null, 15000));
        assertEquals("¥6.00", ((TextView) vip[0].findViewById(R.id.tv_price)).getText().toString());
        vip[0].findViewById(R.id.btn_pay).performClick();
        // With no WeChat client installed under Robolectric, the payment ends in this toast, which
        // shows the order reached WeChat Pay.
        assertTrue("order reached WeChat Pay", AppRun.idleUntil(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 15000));
        AppRun.settle(500);
        // With no completed payment, both the VIP flag and the noAdVip key stay false.
        assertFalse(VipStateUtils.INSTANCE.isVip());
        assertFalse(MMKV.defaultMMKV().decodeBool("noAdVip", false));

        // Closing the dialog starts the quiet period, so a ShowVipDialogBean posted right after
        // must not leave a dialog showing.
        vip[0].findViewById(R.id.iv_close).performClick();
        EventBus.getDefault().post(new ShowVipDialogBean());
        AppRun.settle(1000);
        assertFalse("quiet period", ShadowDialog.getLatestDialog().isShowing());
    }

    /** The loop interstitial opens InsertAdActivity after appInsertNoGame minutes, re-arms on LoopAdBean, and stops for VIP. */
    @Test
    public void loopInterstitialOpensAndStopsForVip() {
        // Waits until the config has stored appInsertNoGame as 10 minutes.
        assertTrue(AppRun.idleUntil(() -> MMKV.defaultMMKV().decodeInt("appInsertNoGame", 0) == 10, 15000));
        // Jumps the main looper 10 minutes ahead so the loop timer fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(FuseAdManager.InsertADLoopNoGame, started(InsertAdActivity.class).getStringExtra("sceneId"));

        // LoopAdBean re-arms the loop, and 2 minutes later another interstitial opens.
        EventBus.getDefault().post(new LoopAdBean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        started(InsertAdActivity.class);

        // Re-armed again, then VIP is turned on and announced with VipStateChange before 3 more
        // minutes pass.
        EventBus.getDefault().post(new LoopAdBean());
        VipStateUtils.INSTANCE.setVip(true);
        EventBus.getDefault().post(new VipStateChange());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // Drains every queued intent; any InsertAdActivity among them fails the test.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse("no ad for VIP", i.getComponent() != null && i.getComponent().getClassName().equals(InsertAdActivity.class.getName()));
        }
    }

    /** The mine tab appears by config, shows the visitor and opens the message list from its tools. */
    @Test
    public void mineTabShowsTheUserAndOpensMessages() {
        // The mine tab button is waited for until the config makes it visible.
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.radioButton4).getVisibility() == View.VISIBLE, 15000));
        main.findViewById(R.id.radioButton4).performClick();
        View mine = main.findViewById(R.id.lyContentMine);
        assertTrue(AppRun.texts(mine).toString(), AppRun.idleUntil(() -> AppRun.texts(mine).containsAll(java.util.Arrays.asList("最近在玩", "我的背包", "消息")), 5000));
        clickText(mine, "消息");
        started(MessageListActivity.class);

        // The update check compares the installed versionCode with the server's latest (the seed's 2, "1.1.0").
        PackageInfo installed = shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName());
        // Installed versionCode 1 is below the server's 2; initVersionCode re-reads it so the
        // check toasts the new version name.
        installed.versionCode = 1;
        JsonObjectLog.initVersionCode(main);
        clickText(mine, "检测新版本");
        assertTrue(AppRun.idleUntil(() -> "发现新版本：1.1.0".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // At 2 the versions match, so the check reports the build is current.
        installed.versionCode = 2;
        JsonObjectLog.initVersionCode(main);
        clickText(mine, "检测新版本");
        assertTrue(AppRun.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
