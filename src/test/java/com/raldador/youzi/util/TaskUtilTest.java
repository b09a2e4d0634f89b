/*
 * Checks two TaskUtil behaviours against a backend started before each test and stopped after it.
 * getTaskList posts a TaskInfo on RxBus and keeps the day's copy. getAccount stores the account in
 * MMKV and sends a RefreshCurrency local broadcast. Server state is changed directly through
 * WelfareActivityTest.call, so each test can tell a cached answer from a fresh one.
 */
package com.raldador.youzi.util;

import static com.raldador.youzi.activity.WelfareActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.TaskInfo;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** The task list cached for the day, and the account re-read until its balance changes. */
@RunWith(RobolectricTestRunner.class)
public class TaskUtilTest {
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** The step of the task with this id in info. */
    private static int step(TaskInfo info, int taskId) {
        // Walks the three nesting levels of the task list and returns the step of the first task
        // with this id. An absent id fails the test.
        for (TaskInfo.TasksBean tasks : info.getTasks()) {
            for (TaskInfo.TaskItem item : tasks.getTaskVos()) {
                for (TaskInfo.TaskVosBean task : item.getTaskVos()) {
                    if (task.getId() == taskId) {
                        return task.getStep();
                    }
                }
            }
        }
        throw new AssertionError("no task " + taskId);
    }

    @Test
    public void taskListIsCachedForTheDayUnlessOffered() {
        List<TaskInfo> posted = new ArrayList<>();
        Subscription subscription = RxBus.getDefault().toObservable(TaskInfo.class).subscribe(posted::add);
        TaskUtil taskUtil = new TaskUtil(host);
        taskUtil.getTaskList();
        assertTrue(AppRun.idleUntil(() -> posted.size() == 1, 10000));
        // After the first load, unCompleteTaskNum holds 7 unfinished tasks.
        assertEquals(7, MMKV.defaultMMKV().decodeInt("unCompleteTaskNum", -1)); // 4 daily + 3 novice

        // Task 303 is completed on the server only. A plain getTaskList then posts the cached list
        // synchronously, so the second TaskInfo still shows step 0.
        call("postTaskCompleteNew", "taskType", String.valueOf(TaskUtil.TASK_TYPE_BROWSE_GAME_FORUM));
        taskUtil.getTaskList();
        assertEquals("the day's cache, at once", 2, posted.size());
        assertEquals(0, step(posted.get(1), 303));

        // Passing true skips the cache. The third posting shows step 1 for task 303, and the
        // unfinished count drops from 7 to 6.
        taskUtil.getTaskList(true);
        assertTrue(AppRun.idleUntil(() -> posted.size() == 3, 10000));
        assertEquals(1, step(posted.get(2), 303));
        assertEquals(6, MMKV.defaultMMKV().decodeInt("unCompleteTaskNum", -1));
        // Unsubscribing keeps this RxBus subscriber from collecting postings after the test.
        subscription.unsubscribe();
    }

    @Test
    public void accountIsReReadUntilTheBalanceChanges() {
        List<Integer> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast records the currency MMKV holds at that moment, so the list holds
                // the balances in the order they were stored.
                refreshed.add(MMKV.defaultMMKV().decodeParcelable("account", Account.class).getCurrency());
            }
        }, new IntentFilter(TaskUtil.RefreshCurrency));
        TaskUtil taskUtil = new TaskUtil(host);
        taskUtil.getAccount();
        assertTrue(AppRun.idleUntil(() -> refreshed.size() == 1, 10000));

        taskUtil.getAccount();
        AppRun.settle(1000); // the balance is as cached: asked again, nothing stored
        assertEquals(1, refreshed.size());
        call("getTaskListNew", "activityTypes", "2", "isOffer", "true"); // the day's sign-in pays 10
        assertTrue(AppRun.idleUntil(() -> refreshed.size() == 2, 10000));
        // No further getAccount is made. The second call keeps re-reading and broadcasts once the
        // balance becomes 10, giving exactly [0, 10].
        assertEquals(List.of(0, 10), refreshed);
    }
}
