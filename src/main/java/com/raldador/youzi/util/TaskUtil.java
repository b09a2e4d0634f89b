/*
 * Wraps the reward-task server calls for one Context: fetching the task list, reporting task
 * completion, claiming rewards and fetching the account. Every successful task response goes the
 * same way. It is stored in MMKV under "TaskInfo3" along with an uncompleted-task count, posted on
 * RxBus for listeners, and its common part is passed to Util.updateCommon. getTaskList serves the
 * cached copy when it was fetched today. Failed list and account calls retry later through the
 * instance's Handler, limited by per-instance counters. A rewarded-ad flow reports the box task
 * complete, and dialog helpers show box and currency reward popups.
 */
package com.raldador.youzi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.TreasureChestDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TaskUtil {
    /**
     * ACTIVITY_TYPE values match TasksBean.getActivityType(). Both list requests ask for types 1
     * through 6 only. getUnCompleteTaskNum counts only types 3 and 4.
     */
    public static final int ACTIVITY_TYPE_LOTTERY = 0;//抽奖领碎片
    public static final int ACTIVITY_TYPE_DEBRIS = 1;//线索任务获得碎片
    public static final int ACTIVITY_TYPE_SIGN = 2;//天天签到
    public static final int ACTIVITY_TYPE_DAILY = 3;//日常任务
    public static final int ACTIVITY_TYPE_NEW_PLAYER = 4;//新手任务
    public static final int ACTIVITY_TYPE_SIGN_ONCE = 5;//一次性签到
    public static final int ACTIVITY_TYPE_BOX = 6;//兑换宝箱
    public static final int ACTIVITY_TYPE_CHATROOM_RED_PACKET = 7;//聊天室红包
    /**
     * TASK_TYPE values match TaskVosBean.getType(). For TASK_TYPE_TIME the step is divided by 60
     * before it is compared with the number.
     */
    public static final int TASK_TYPE_TIME = 0;//游戏时长
    public static final int TASK_TYPE_AD = 1;//视频广告
    public static final int TASK_TYPE_LOGIN = 2;//登录
    public static final int TASK_TYPE_PLAY_NUMBER = 3;//游戏次数
    public static final int TASK_TYPE_ONCE_ALARM = 4;//一次性提醒
    public static final int TASK_TYPE_ONCE_AD = 5;//体验广告长度的广告
    public static final int TASK_TYPE_NEW_CASH_OUT = 6;//新手提现
    public static final int TASK_TYPE_NEW_LEARN = 7;//新手学习
    public static final int TASK_TYPE_NEW_INVITE = 8;//新手邀请
    public static final int TASK_TYPE_NEW_LOTTERY = 9;//新手抽奖
    public static final int TASK_TYPE_GAME_DAY = 10;//进游戏领金币
    public static final int TASK_TYPE_WATCH_AD_DAY = 11;//看广告领金币
    public static final int TASK_TYPE_NEW_RANKING = 12;//每日排行
    public static final int TASK_TYPE_NEW_FOLLOW = 13;//新手关注
    public static final int TASK_TYPE_SEND_POST = 14;//新手发帖
    public static final int TASK_TYPE_BROWSE_GAME_FORUM = 15;//浏览游戏论坛
    public static final int TASK_TYPE_AD_SUPP = 16;//补贴任务
    public static final int TASK_TYPE_BOX = 17;//宝箱任务
    public static final int TASK_TYPE_CHATROOM_RED_PACKET = 18;//聊天室红包
    public static final int TASK_TYPE_NEW_USER_INFO = 19;//编辑昵称

    /**
     * Local broadcast action that getAccount sends once it has stored a new account, so that
     * currency displays can reload.
     */
    public static final String RefreshCurrency = "com.raldador.youzi.action.RefreshCurrencyData";//刷新货币
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object. All
     * delayed retries and the dialog auto-dismiss run on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * One attempt counter shared by getTaskList and getTaskListFromService. It starts at 1 and
     * must be below 3 to retry, so 1→2 and 2→3 give two delayed retries in total for this
     * instance.
     */
    private int tryNumGetTaskList = 1;
    /**
     * Shared by the unchanged-balance and error paths of getAccount. It goes back to 0 only when
     * an account is stored.
     */
    private int tryGetAccountCount = 0;
    /**
     * Used for progress subscribers, broadcasts and dialogs. showRewardDialog shows nothing unless
     * this is an Activity.
     */
    private Context mContext;

    public TaskUtil(Context context) {
        mContext = context;
    }

    /**
     * Claims the reward for taskId. The returned TaskInfo replaces the cache, but getTaskTime is
     * left alone, so the freshness of the cache still depends on the last list fetch.
     */
    public void postTaskReceive(int taskId) {//领取奖励
        HttpMethods.getInstance(4).postTaskReceive(taskId,
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null) {
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            MMKV.defaultMMKV().encode("unCompleteTaskNum",   getUnCompleteTaskNum(taskInfo));
                            RxBus.getDefault().post(taskInfo);
                            // Common data carried in the response is applied through
                            // Util.updateCommon with this instance's context.
                            Util.updateCommon(taskInfo.getCommon(),mContext);
                        }
                    }

                    // Failures here are dropped with no retry, so the cache keeps its previous
                    // contents.
                    @Override
                    public void onError(Throwable e) {
                    }

                }, false, true));
    }

    /**
     * Short form used by the ad reward callbacks; it sends -1 as the step.
     */
    public void postTaskComplete(int taskId, int gameId, long finishTime) {
        postTaskComplete(taskId, gameId, finishTime, -1);
    }

    /**
     * Reports taskId as done for gameId at finishTime. The response is cached and broadcast the
     * same way as a reward claim.
     */
    public void postTaskComplete(int taskId, int gameId, long finishTime, int step) {//完成任务
        HttpMethods.getInstance(4).postTaskCompleteNew(taskId, gameId, finishTime, step,
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null) {
                            // Before caching, the response's fl value is stored for gameId through
                            // MyApplication.setGameFirstRunTime. The ad flow passes gameId -1
                            // here.
                            MyApplication.setGameFirstRunTime(gameId, taskInfo.getFl());
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            MMKV.defaultMMKV().encode("unCompleteTaskNum",   getUnCompleteTaskNum(taskInfo));
                            RxBus.getDefault().post(taskInfo);
                            Util.updateCommon(taskInfo.getCommon(),mContext);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                }, false, false));
    }

    public void getTaskList() {
        getTaskList(false);
    }

    /**
     * With isOffer false, a cached TaskInfo fetched on the current day is posted and no request is
     * made. With isOffer true the server is always asked.
     */
    public void getTaskList(boolean isOffer) {//获取任务列表
        TaskInfo taskInfo = MMKV.defaultMMKV().decodeParcelable("TaskInfo3", TaskInfo.class);
        // Freshness is judged only by whether getTaskTime is today. A list fetched just before
        // midnight is therefore refetched on the first call after midnight.
        if (!isOffer && taskInfo != null && Util.isToday(MMKV.defaultMMKV().decodeLong("getTaskTime", 0))) {
            RxBus.getDefault().post(taskInfo);
            return;
        }
        // Lottery (0) and chat-room red packet (7) activities are not requested, so they never
        // appear in the cached list.
        List<Integer> taskTypes = new ArrayList<>();
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_DEBRIS);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_SIGN);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_DAILY);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_NEW_PLAYER);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_SIGN_ONCE);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_BOX);
        HttpMethods.getInstance(4).getTaskListNew(taskTypes, isOffer,
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        // Responses with a null task list are ignored, so the cache and
                        // getTaskTime keep their old values. getUnCompleteTaskNum is therefore
                        // only reached with a non-null list.
                        if (taskInfo != null && taskInfo.getTasks()!= null) {
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            // This timestamp is what makes the cached copy count as fresh for the
                            // rest of the day.
                            MMKV.defaultMMKV().encode("getTaskTime", System.currentTimeMillis());
                            MMKV.defaultMMKV().encode("unCompleteTaskNum",   getUnCompleteTaskNum(taskInfo));
                            RxBus.getDefault().post(taskInfo);
                            Util.updateCommon(taskInfo.getCommon(),mContext);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tryNumGetTaskList < 3) {
                            tryNumGetTaskList++;
                            // The retry keeps the same isOffer. If isOffer is false and another
                            // path cached a fresh list in the meantime, the retry is served from
                            // cache.
                            mHandler.postDelayed(() -> getTaskList(isOffer), 3000);
                        }
                    }

                }, true, false));
    }

    /**
     * Sends the same request as getTaskList(false) but never reads the cache, so it always
     * refreshes. Its retries use the same shared counter.
     */
    public void getTaskListFromService() {
        List<Integer> taskTypes = new ArrayList<>();
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_DEBRIS);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_SIGN);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_DAILY);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_NEW_PLAYER);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_SIGN_ONCE);
        taskTypes.add(TaskUtil.ACTIVITY_TYPE_BOX);
        HttpMethods.getInstance(4).getTaskListNew(taskTypes, false,
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null && taskInfo.getTasks()!= null) {
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            MMKV.defaultMMKV().encode("getTaskTime", System.currentTimeMillis());
                            MMKV.defaultMMKV().encode("unCompleteTaskNum",   getUnCompleteTaskNum(taskInfo));
                            RxBus.getDefault().post(taskInfo);
                            Util.updateCommon(taskInfo.getCommon(),mContext);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tryNumGetTaskList < 3) {
                            tryNumGetTaskList++;
                            mHandler.postDelayed(() -> getTaskListFromService(), 3000);
                        }
                    }

                }, true, false));
    }

    /**
     * Time of the last accepted ad request, used to reject a second request within 3000 ms.
     */
    private long lastAdTime = 0;

    /**
     * Shows a rewarded ad for the box scene and reports each ad event. Both the reward callback
     * and the close callback hand a box-task completion to Utils2.
     */
    private void showRewardAd(Activity activity) {
        final String sceneId = FuseAdManager.BoxRewardAd;
        // postId falls back to an empty string when the ad ID holder is null, so the reports still
        // receive a non-null ID.
        final String postId = FuseAdManager.topOnAdId != null ? FuseAdManager.topOnAdId.getRewardAd() : "";
        // Example: a request accepted at 10000 ms blocks one at 12000 ms, which only shows a
        // toast, while one at 13001 ms is accepted.
        if (System.currentTimeMillis() - lastAdTime > 3000) {
            lastAdTime = System.currentTimeMillis();
            FuseAdManager.getInstance().showRewardAD(activity, new FuseAdManager.AdListener() {
                @Override
                public void onLoadSuccess(View nativeAdView) {
                }

                @Override
                public void onAdShow() {
                    // Every report in this flow passes "v", -4, sceneId and postId; only the event
                    // letter and the report method differ.
                    Util.adEventReport(activity, "v", "o", -4, sceneId, postId);
                }
                @Override
                public void onAdShow(String adType) {
                    Util.adInfoReport(activity, "v", "o", -4, adType, sceneId, postId);
                }

                @Override
                public void onReward() {
                    // The same completion is given to rewardFunction here and to
                    // oldCloseRewardFunction on close. Whether it runs, and how often, is decided
                    // inside Utils2.
                    Utils2.INSTANCE.rewardFunction(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // TASK_TYPE_BOX (17) is sent as the task ID, with gameId -1 and
                            // finishTime 0.
                            postTaskComplete(TASK_TYPE_BOX, -1, 0);
                            return null;
                        }
                    });
                }

                @Override
                public void onAdSkip() {
                    Util.adEventReport(activity, "v", "c", -4, sceneId, postId);
                }

                @Override
                public void onAdClose() {
                    Utils2.INSTANCE.oldCloseRewardFunction(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            postTaskComplete(TASK_TYPE_BOX, -1, 0);
                            return null;
                        }
                    });
                    Util.adEventReport(activity, "v", "f", -4, sceneId, postId);
                }

                @Override
                public void onError(String code, String message, String adType) {
                    Util.adErrorReport(activity, "v", "e", -4, code, sceneId, postId);
                }

                @Override
                public void onAdClick() {
                    Util.adEventReport(activity, "v", "d", -4, sceneId, postId);
                }

                @Override
                public void onError(String code, String message) {
                    Util.adEventReport(activity, "v", "e", -4, sceneId, postId);
                }
            });
            // The request event is reported right after showRewardAD is called, before any
            // callback, and it uses mContext rather than activity.
            Util.adEventReport(mContext, "v", "r", -4, sceneId, postId);
        } else {
            Util.toast("已点过广告啦，请稍后再试~");
        }
    }

    /**
     * Shows the box dialog in its TYPE_BOX_OVER mode; it takes no reward amount.
     */
    private void showNoBoxDialog(Context context) {
        new TreasureChestDialog.Builder(context, TreasureChestDialog.TYPE_BOX_OVER).build().show();
    }

    /**
     * The exposure report is sent before the dialog is shown, and reward is passed in as the
     * currency amount.
     */
    public void showBoxRewardDialog(Context context, int reward) {
        GLLayout_Baase.exposureReport(context, "exp", "1901000092000000");
        new TreasureChestDialog.Builder(context, TreasureChestDialog.TYPE_BOX_RECEIVE)
                .setCurrencyNum(reward)
                .build().show();
    }

    /*
        获取任务类型
        type：0：游戏时长  1：视频广告  2：登录奖励   3：游戏次数  4：开启闹铃 5：体验广告长度的广告 6：新手提现 7：新手学习 8：新手邀请 9：新手抽奖
           10：进游戏领金币  11：看广告金币 12：每日排行 13：新手关注 14：新手发帖 15：浏览游戏论坛
           16：补贴任务 17：宝箱任务

           当前任务的step小于number返回任务type，否则返回-1
     */
    public int getTaskType(TaskInfo taskInfo, int type) {
        // Returns on the first entry whose type matches, whether or not it is complete. Later
        // entries of the same type are never examined.
        for (TaskInfo.TasksBean tasksBean : taskInfo.getTasks()) {
            if (tasksBean == null) {
                continue;
            }
            for (TaskInfo.TaskItem taskItem : tasksBean.getTaskVos()) {
                if (taskItem.getTaskVos() == null) {
                    continue;
                }
                for (TaskInfo.TaskVosBean taskVosBean : taskItem.getTaskVos()) {
                    if (taskVosBean.getType() == type) {
                        // Example: a time task with step 150 and number 3 gives 150/60 = 2, which
                        // is below 3, so type is returned. With step 180 it gives 3 and the result
                        // is -1. Integer division truncates.
                        int step = taskVosBean.getType() == TASK_TYPE_TIME ? taskVosBean.getStep() / 60 : taskVosBean.getStep();
                        if (step < taskVosBean.getNumber()) {//当前任务的step小于number
                            return type;
                        } else {
                            return -1;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Counts every incomplete entry of any task type, but only inside activity types 3 and 4.
     */
    public int getUnCompleteTaskNum(TaskInfo taskInfo) {
        int unCompleteTaskNum = 0;
        // 0：游戏时长  1：视频广告  2：登录奖励   3：游戏次数  4：开启闹铃 5：体验广告长度的广告
        for (TaskInfo.TasksBean tasksBean : taskInfo.getTasks()) {
            // && binds tighter than ||, so this skips null groups and any group whose activity
            // type is neither 4 nor 3.
            if (tasksBean == null || tasksBean.getActivityType() != 4 && tasksBean.getActivityType() != 3) {
                continue;
            }
            for (TaskInfo.TaskItem taskItem : tasksBean.getTaskVos()) {
                if (taskItem.getTaskVos() == null) {
                    continue;
                }
                for (TaskInfo.TaskVosBean taskVosBean : taskItem.getTaskVos()) {
                    int step = taskVosBean.getType() == TASK_TYPE_TIME ? taskVosBean.getStep() / 60 : taskVosBean.getStep();
                    if (step < taskVosBean.getNumber()) {//当前任务的step小于number
                        unCompleteTaskNum++;
                    }
                }
            }
        }

        return unCompleteTaskNum;
    }

    public void getAccount() {
        HttpMethods.getInstance(4).getAccount(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<Account>() {
                    @Override
                    public void onNext(Account account) {

                        Account originAccount = MMKV.defaultMMKV().decodeParcelable("account", Account.class);
                        // An unchanged balance is taken to mean the server has not applied the
                        // change yet, so the account is re-fetched after 1000 ms. With the counter
                        // at 0, equal responses raise it to 1, 2 and 3. The next equal response
                        // falls through and is stored anyway. With no stored account, the first
                        // response is stored at once.
                        if (tryGetAccountCount < 3 && originAccount != null && account != null && originAccount.getCurrency().equals(account.getCurrency())) {//余额未变，稍后再次获取账户信息
                            tryGetAccountCount++;
                            mHandler.postDelayed(() -> getAccount(), 1000);
                        } else {
                            // Resetting the counter gives the next getAccount call its own full
                            // set of retries.
                            tryGetAccountCount = 0;
                            MMKV.defaultMMKV().encode("account", account);
                            //刷新货币相关数据
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent().setAction(RefreshCurrency));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "getAccount onError: " + e);
                        // The error path uses the same counter as the unchanged-balance path but
                        // waits 3000 ms before trying again.
                        if (tryGetAccountCount < 3) {
                            tryGetAccountCount++;
                            mHandler.postDelayed(() -> getAccount(), 3000);
                        }
                    }

                }, false, false));
    }

    /**
     * Shows a non-cancelable centred popup with the reward amount and reason, then closes it after
     * 2000 ms.
     */
    public void showRewardDialog(int reward, String reason) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_get_currency, null);
        MyAlertDialog dialog = new MyAlertDialog.Builder(mContext, R.style.GetDebrisDialogStyle)
                .setCustomView(view).setGravity(Gravity.CENTER)
                .setCancelable(false).build();
        ConstraintLayout parent = view.findViewById(R.id.parent);
        // The content is sized to the full display width and height in pixels, so the popup covers
        // the whole screen.
        parent.setLayoutParams(new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels, mContext.getResources().getDisplayMetrics().heightPixels));

        TextView getCurrencyNum = view.findViewById(R.id.getCurrencyNum);
        TextView getCurrencyReason = view.findViewById(R.id.getCurrencyReason);

        // The amount is shown with a leading plus, so a reward of 50 reads "+50".
        getCurrencyNum.setText("+" + reward);
        getCurrencyReason.setText(reason);

        // The popup is shown only while the Activity is alive, because showing a window on a
        // finishing or destroyed Activity can fail.
        if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            dialog.show();
        }

        mHandler.postDelayed(() -> {
            if (dialog != null) {
                // If the Activity has gone in the 2000 ms since, dismiss is skipped.
                if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                    return;
                }
                dialog.dismiss();
            }
        }, 2000);
    }

}
