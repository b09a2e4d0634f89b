/*
 * Shows a daily sign-in screen with ten prize slots and a one-off bonus button, and keeps them
 * current from task data that arrives on RxBus. init() subscribes to TaskInfo events and then asks
 * TaskUtil for the task list. Each event pops reward dialogs for newly granted prizes and picks
 * the sign task and the one-off task. setData() then redraws the progress bars and slots, and
 * setOnceTask() sets onceTaskType, which decides whether the main button adds a calendar reminder,
 * plays a reward video or just closes. The reminder toggle is stored in MMKV under
 * "hasOpenCalendar", and a bottom native ad is loaded on every resume.
 */
package com.raldador.youzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.util.CalendarReminderUtils;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskUtil;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.util.Utils2;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Subscription;

public class SignActivity extends AppCompatActivity {
    private ImageView closeBtn;
    private View calendarView;
    private ZoomButton completeBtn;
    private ProgressBar signProgress1;
    private ProgressBar signProgress2;
    private ProgressBar signProgress3;

    private TextView notifyText;
    private TextView singCurrencyCount;
    private Group currencyGroup;

    private TextView singDayText;
    /**
     * Slot i of the sign-in track; slots 0 to 5 are normal prizes, 6 to 8 grand prizes and 9 the
     * ultimate prize, matching prizeImgIds.
     */
    private TextView[] prizeCounts = new TextView[10];
    private TextView[] prizeDays = new TextView[10];
    /**
     * View ids of the ten prize images; resetNotifyStyle also uses them as constraint anchors for
     * the notify bubble.
     */
    private int[] prizeImgIds = new int[10];
    /**
     * Number of slots already signed, taken from the sign task, so slot step - 1 is today's and
     * slot step is the next one to claim.
     */
    private int step;
    private TaskUtil taskUtil;
    private Subscription mSubscription;
    /**
     * Per-slot entries from the sign task's first stage, with index i feeding slot i; it is only
     * replaced when the server sends a list, otherwise the previous one is kept.
     */
    private List<TaskInfo.TaskVosBean> taskVos = new ArrayList<>();
    /**
     * Type of the current one-off stage: 4 and 5 change what completeBtn does, and 0 or any other
     * value makes it just close the screen.
     */
    private int onceTaskType = 0;
    private TaskInfo.TasksBean mSignTask;
    private TaskInfo.TasksBean mOnceTask;

    private FrameLayout adContainerSignAct;
    private FuseAdManager mADAllianceSDK = FuseAdManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // The translucent bar flags let the layout draw behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        GLLayout_Baase.exposureReport(this, "exp", "1400000028000000");
        // The ad is reloaded on every resume, including the return from a reward video.
        showBannerADSignDialogBottom();
    }

    /**
     * 加载签到弹窗底部广告
     */
    private void showBannerADSignDialogBottom() {

        // The first ad source's position id is tried first and the second is the fallback; an
        // empty string stays when both are null or empty, and the id is only used to label
        // reports, not passed to the ad call.
        String posId = FuseAdManager.topOnAdId == null ? "" : FuseAdManager.topOnAdId.getNativeAdDialogBottom();
        if (TextUtils.isEmpty(posId)) {
            posId = FuseAdManager.groMoreAdId == null ? "" : FuseAdManager.groMoreAdId.getNativeAdDialogBottom();
        }

        // The anonymous listener can only capture an effectively final variable, so the resolved
        // id is copied here.
        String finalPosId = posId;
        mADAllianceSDK.showNativeADSignDialogBottom(this, adContainerSignAct, new FuseAdManager.AdListener() {

            String sceneId = FuseAdManager.SignFlow;

            @Override
            public void onAdShow() {
                Util.adEventReport(SignActivity.this, "f", "o", -1, sceneId, finalPosId);
            }

            @Override
            public void onAdShow(String adInfo) {
                Util.adInfoReport(SignActivity.this, "f", "o", -1, adInfo, sceneId, finalPosId);
            }

            @Override
            public void onAdClose() {
                if (adContainerSignAct != null) {
                    adContainerSignAct.removeAllViews();
                }
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClick() {
                Util.adEventReport(SignActivity.this, "f", "d", -1, sceneId, finalPosId);
            }

            @Override
            public void onLoadSuccess(View view) {
                if (view == null) {
                    return;
                }
                // A view can have only one parent, so an ad view still attached elsewhere is
                // detached first; otherwise addView would throw.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                adContainerSignAct.removeAllViews();
                adContainerSignAct.addView(view);
                adContainerSignAct.bringToFront();
            }

            @Override
            public void onError(String code, String msg) {
                // The two error overloads report differently: this one sends an event report, the
                // three-argument one sends an error report carrying the error code.
                Util.adEventReport(SignActivity.this, "f", "e", -1, sceneId, finalPosId);
            }

            @Override
            public void onError(String code, String msg, String adInfo) {
                Util.adErrorReport(SignActivity.this, "f", "e", -1, code, sceneId, finalPosId);
            }
        });
    }

    private void init() {
        singCurrencyCount = findViewById(R.id.singCurrencyCount);
        currencyGroup = findViewById(R.id.currencyGroup);
        singDayText = findViewById(R.id.singDayText);
        calendarView = findViewById(R.id.calendarView);
        closeBtn = findViewById(R.id.closeBtn);
        completeBtn = findViewById(R.id.completeBtn);
        signProgress1 = findViewById(R.id.signProgress1);
        signProgress2 = findViewById(R.id.signProgress2);
        signProgress3 = findViewById(R.id.signProgress3);
        notifyText = findViewById(R.id.notifyText);

        adContainerSignAct = (FrameLayout) findViewById(R.id.adContainerSignAct);

        TextView prizeCount1 = findViewById(R.id.prizeCount1);
        TextView prizeCount2 = findViewById(R.id.prizeCount2);
        TextView prizeCount3 = findViewById(R.id.prizeCount3);
        TextView prizeCount4 = findViewById(R.id.prizeCount4);
        TextView prizeCount5 = findViewById(R.id.prizeCount5);
        TextView prizeCount6 = findViewById(R.id.prizeCount6);
        TextView prizeCount7 = findViewById(R.id.prizeCount7);
        TextView prizeCount8 = findViewById(R.id.prizeCount8);
        TextView prizeCount9 = findViewById(R.id.prizeCount9);
        TextView prizeCount10 = findViewById(R.id.prizeCount10);

        TextView prizeDay1 = findViewById(R.id.prizeDay1);
        TextView prizeDay2 = findViewById(R.id.prizeDay2);
        TextView prizeDay3 = findViewById(R.id.prizeDay3);
        TextView prizeDay4 = findViewById(R.id.prizeDay4);
        TextView prizeDay5 = findViewById(R.id.prizeDay5);
        TextView prizeDay6 = findViewById(R.id.prizeDay6);
        TextView prizeDay7 = findViewById(R.id.prizeDay7);
        TextView prizeDay8 = findViewById(R.id.prizeDay8);
        TextView prizeDay9 = findViewById(R.id.prizeDay9);
        TextView prizeDay10 = findViewById(R.id.prizeDay10);

        prizeCounts[0] = prizeCount1;
        prizeCounts[1] = prizeCount2;
        prizeCounts[2] = prizeCount3;
        prizeCounts[3] = prizeCount4;
        prizeCounts[4] = prizeCount5;
        prizeCounts[5] = prizeCount6;
        prizeCounts[6] = prizeCount7;
        prizeCounts[7] = prizeCount8;
        prizeCounts[8] = prizeCount9;
        prizeCounts[9] = prizeCount10;

        prizeDays[0] = prizeDay1;
        prizeDays[1] = prizeDay2;
        prizeDays[2] = prizeDay3;
        prizeDays[3] = prizeDay4;
        prizeDays[4] = prizeDay5;
        prizeDays[5] = prizeDay6;
        prizeDays[6] = prizeDay7;
        prizeDays[7] = prizeDay8;
        prizeDays[8] = prizeDay9;
        prizeDays[9] = prizeDay10;

        prizeImgIds[0] = R.id.normalPrize1;
        prizeImgIds[1] = R.id.normalPrize2;
        prizeImgIds[2] = R.id.normalPrize3;
        prizeImgIds[3] = R.id.normalPrize4;
        prizeImgIds[4] = R.id.normalPrize5;
        prizeImgIds[5] = R.id.normalPrize6;
        prizeImgIds[6] = R.id.grandPrize1;
        prizeImgIds[7] = R.id.grandPrize2;
        prizeImgIds[8] = R.id.grandPrize3;
        prizeImgIds[9] = R.id.ultimatePrize;

        // The toggle shows the stored state, not a lookup in the system calendar.
        calendarView.setSelected(MMKV.defaultMMKV().decodeBool("hasOpenCalendar", false));

        closeBtn.setOnClickListener(v -> exit());
        // Stage type 4 turns the button into "open reminder for coins", 5 into "watch a video for
        // coins", and any other type closes the screen.
        completeBtn.setOnClickListener(v -> {
            if (onceTaskType == 4) {
                addCalendarReminder();
            } else if (onceTaskType == 5) {
                showRewardAD();
            } else {
                exit();
            }
        });

        calendarView.setOnClickListener(v -> {
            // Taps within one second of the last accepted tap are ignored; because clickTime
            // starts at construction, a tap in the first second after creation is ignored too.
            if (System.currentTimeMillis() - clickTime < 1000) {
                return;
            }
            clickTime = System.currentTimeMillis();
            // A selected toggle asks for confirmation before deleting the reminder, while an
            // unselected one adds it straight away.
            if (calendarView.isSelected()) {
                showConfirmDialog();
            } else {
                addCalendarReminder();
            }

        });

        taskUtil = new TaskUtil(this);
        // The subscriber is registered before getTaskList is called so that a result posted in
        // reply finds it.
        mSubscription = RxBus.getDefault()
                .toObservable(TaskInfo.class)
                .subscribe(taskInfo -> {
                    // Both tasks are cleared first, but an event with no task list returns before
                    // re-rendering, so the views and onceTaskType keep their previous values.
                    mSignTask = null;
                    mOnceTask = null;
                    if (taskInfo == null || taskInfo.getTasks() == null) {
                        return;
                    }

                    if (taskInfo.getOfferPrizes() != null && taskInfo.getOfferPrizes().size() > 0) {
                        int signNum = 0;
                        int timeNum = 0;
                        int videoNum = 0;
                        // Granted prizes are summed per kind: activity type 2 counts as sign-in,
                        // otherwise task type 4 as reminder and 5 as video, and any other type is
                        // ignored. For example, prizes (type 2, 10), (task 5, 20) and (type 2, 5)
                        // give signNum 15 and videoNum 20, so two dialogs appear.
                        for (TaskInfo.OfferPrizeBean offerPrizeBean : taskInfo.getOfferPrizes()) {
                            if (offerPrizeBean.getActivityType() == 2) {
                                signNum += offerPrizeBean.getParameter();
                            } else {
                                if (offerPrizeBean.getTaskType() == 4) {
                                    timeNum += offerPrizeBean.getParameter();
                                } else if (offerPrizeBean.getTaskType() == 5) {
                                    videoNum += offerPrizeBean.getParameter();
                                }
                            }
                        }
                        if (signNum > 0) {
                            taskUtil.showRewardDialog(signNum, "签到奖励");
                        }
                        if (timeNum > 0) {
                            taskUtil.showRewardDialog(timeNum, "开启签到提醒");
                        }
                        if (videoNum > 0) {
                            taskUtil.showRewardDialog(videoNum, "观看广告视频");
                        }
                    }

                    // Null entries are skipped, and when several tasks share an activity type the
                    // last one wins.
                    for (TaskInfo.TasksBean tasksBean : taskInfo.getTasks()) {
                        if (tasksBean == null) {
                            continue;
                        }
                        if (tasksBean.getActivityType() == 2) {
                            mSignTask = tasksBean;
                        } else if (tasksBean.getActivityType() == 5) {
                            mOnceTask = tasksBean;
                        }
                    }
                    // setData runs before setOnceTask, but the two read separate fields and do not
                    // depend on each other's output.
                    setData();
                    setOnceTask();
                });

        taskUtil.getTaskList(true);
    }

    /**
     * Time of the last accepted tap on the calendar toggle, used for the one-second debounce.
     */
    private long clickTime = System.currentTimeMillis();

    @Override
    public void onBackPressed() {
        exit();
    }

    public void exit() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling into views of a destroyed activity.
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private void showConfirmDialog() {
        // The dialog cannot be dismissed by tapping outside; only the negative button deletes the
        // reminder, and the positive one has no listener.
        new MyAlertDialog.Builder(this).setCancelable(false).setTitle("温馨提示").setMessage("关闭后，不能提醒您来领取红包币奖励啦 ，确认吗？")
                .setNegativeButton("关闭", view -> deleteCalendarReminder())
                .setPositiveButton("再想想", null).build().show();
    }

    private void addCalendarReminder() {

        // The event is set for 10:00:00.000 today in local time, even when that hour has already
        // passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long eventTime = calendar.getTimeInMillis();
        // The title is the app label wrapped in brackets; deleteCalendarReminder looks up the
        // event by this exact title, so the two strings must stay the same.
        boolean success = CalendarReminderUtils.addCalendarEvent(this, "【" + getResources().getString(getApplication().getApplicationInfo().labelRes) + "】", "【" + getResources().getString(getApplication().getApplicationInfo().labelRes) + "】快来签到领红包啦~", eventTime, 0);
        // On failure nothing changes: the toggle, the stored flag and the task state stay as they
        // were.
        if (success) {
            Util.toast("签到提醒已打开");
            calendarView.setSelected(true);
            MMKV.defaultMMKV().encode("hasOpenCalendar", true);
            // The reminder task is only reported as complete when the current one-off stage is the
            // reminder stage, so turning the toggle on at any other time just adds the event.
            if (onceTaskType == 4) {
                taskUtil.postTaskComplete(onceTaskType, -1, 0);

                GLLayout_Baase.operationReport(this, "expo", "1400000027000000", null);
            }
        }

    }

    private void deleteCalendarReminder() {

        // The state is only cleared when the delete call reports success.
        boolean success = CalendarReminderUtils.deleteCalendarEvent(this, "【" + getResources().getString(getApplication().getApplicationInfo().labelRes) + "】");
        if (success) {
            Util.toast("签到提醒已关闭");
            calendarView.setSelected(false);
            MMKV.defaultMMKV().encode("hasOpenCalendar", false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array, as on an interrupted request, is ignored.
        if (permissions.length <= 0) {
            return;
        }

        boolean deniedP = false;
        for (int i : grantResults) {
            // Any result other than 0 (PERMISSION_GRANTED) counts as a denial, and one denial
            // stops the retry.
            if (i != 0) {
                deniedP = true;
                break;
            }
        }

        if (deniedP) {
            Util.toast("请开启权限");
            return;
        }

        // Once all permissions are granted, request code 202 reruns the delete and 201 reruns the
        // add.
        switch (requestCode) {
            case 202:
                deleteCalendarReminder();
                break;
            case 201:
                addCalendarReminder();
                break;
        }
    }

    private void setOnceTask() {
        int coinCount = 0;
        // The current stage is mOnceTask.getTaskVos().get(step), and it needs a non-empty inner
        // list; when step has reached the list size, as when all stages are done, the else branch
        // resets the type to 0.
        if (mOnceTask != null && mOnceTask.getTaskVos() != null && mOnceTask.getTaskVos().size() > mOnceTask.getStep() &&
                mOnceTask.getTaskVos().get(mOnceTask.getStep()).getTaskVos() != null && mOnceTask.getTaskVos().get(mOnceTask.getStep()).getTaskVos().size() > 0) {
            onceTaskType = mOnceTask.getTaskVos().get(mOnceTask.getStep()).getTaskType();
            // The coin amount is the first prize of the stage's first entry, or 0 if it has none.
            // For example, stage type 5 with prize 30 labels the button "看视频再领30红包币".
            List<TaskInfo.PrizesBean> prizes = mOnceTask.getTaskVos().get(mOnceTask.getStep()).getTaskVos().get(0).getPrizes();
            if (prizes != null && prizes.size() > 0) {
                coinCount = prizes.get(0).getParameter();
            }
            if (onceTaskType == 4) {
                completeBtn.setText("打开签到提醒+" + coinCount + "红包币");
            } else if (onceTaskType == 5) {
                completeBtn.setText("看视频再领" + coinCount + "红包币");
            } else {
                completeBtn.setText("好的");
            }
        } else {
            onceTaskType = 0;
            completeBtn.setText("好的");
        }
    }

    private void setData() {
        if (mSignTask == null) {
            return;
        }
        if (mSignTask.getTaskVos() != null && mSignTask.getTaskVos().size() > 0 &&
                mSignTask.getTaskVos().get(0).getTaskVos() != null) {
            taskVos.clear();
            taskVos.addAll(mSignTask.getTaskVos().get(0).getTaskVos());
        }
        // step decides which slots count as done, today or upcoming in every reset method below.
        step = mSignTask.getStep();
        int loginTimes = mSignTask.getLoginTimes();
        //签到奖励
        int singPrize = 0;
        // Today's reward is the prize of slot step - 1; it stays 0 when step is 0 or past the end
        // of taskVos.
        if (taskVos != null && step > 0 && taskVos.size() > step - 1 && taskVos.get(step - 1).getPrizes() != null && taskVos.get(step - 1).getPrizes().size() > 0) {
            singPrize = taskVos.get(step - 1).getPrizes().get(0).getParameter();
        }


        // The earned amount is only shown on login days 1 to 7, 14, 21 and 30. For example,
        // loginTimes 10 hides it and 14 shows "+N".
        if ((loginTimes <= 7 && loginTimes > 0) || (loginTimes == 14) || (loginTimes == 21) || (loginTimes == 30)) {
            currencyGroup.setVisibility(View.VISIBLE);
            singCurrencyCount.setText("+" + singPrize);
        } else {
            currencyGroup.setVisibility(View.GONE);
        }

        singDayText.setText(String.valueOf(loginTimes));

        resetProgressStyle();
        for (int i = 0; i < 10; i++) {
            resetPrizeCountStyle(i, loginTimes);
            resetPrizeIcon(i);
            resetPrizeDayStyle(i);
            // The same login count is passed to every slot, but only the slot whose index equals
            // step places the bubble.
            resetNotifyStyle(i, mSignTask.getLoginTimes());
        }
    }

    private void resetProgressStyle() {

        // signProgress1 tracks the first six slots and signProgress2 the slots after them. For
        // example, step 8 gives bar one 6, bar three 2 and bar two 2, while step 4 sets only bar
        // one and leaves the other bars as they were.
        if (step < 6) {
            signProgress1.setProgress(step);
        } else if (step == 6) {
            signProgress1.setProgress(step);
            signProgress3.setProgress(0);
        } else {
            signProgress1.setProgress(6);
            signProgress3.setProgress(2);
            signProgress2.setProgress(step - 6);
        }

    }

    private void resetNotifyStyle(int index, int loginTimes) {
        if (index >= prizeImgIds.length) {
            return;
        }
        // When step is 10 or more no slot matches, so the bubble is neither moved nor hidden.
        if (index == step) {
            // The bubble is pinned above the slot's prize image and centred on it by reusing the
            // image id in its constraints.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) notifyText.getLayoutParams();
            layoutParams.bottomToTop = prizeImgIds[index];
            layoutParams.startToStart = prizeImgIds[index];
            layoutParams.endToEnd = prizeImgIds[index];
            notifyText.setLayoutParams(layoutParams);
            // The day count runs per week until day 20, then counts toward day 30. For example,
            // loginTimes 10 gives 7 - 3 = 4, 14 gives 7 and 25 gives 30 - 25 = 5.
            notifyText.setText((loginTimes < 7 ? "明日领取" : (loginTimes < 21 ? "再登录" + (7 - loginTimes % 7) : "再登录" + (30 - loginTimes)) + "天领取"));
            notifyText.setVisibility(View.VISIBLE);
        }
    }

    private void resetPrizeIcon(int index) {
        if (index >= prizeImgIds.length) {
            return;
        }

        ImageView prizeIcon = findViewById(prizeImgIds[index]);
        // Slots before step get the signed icon; the rest show their tier icon by index.
        if (index < step) {
            prizeIcon.setImageResource(R.mipmap.icon_sign_success);
        } else if (index < 6) {
            prizeIcon.setImageResource(R.mipmap.icon_normal_prize);
        } else if (index < 9) {
            prizeIcon.setImageResource(R.mipmap.icon_grand_prize);
        } else {
            prizeIcon.setImageResource(R.mipmap.icon_ultimate_prize);
        }

    }

    private void resetPrizeDayStyle(int index) {

        if (index >= prizeDays.length || prizeDays[index] == null) {
            return;
        }

        // Only today's slot gets the "signed today" label; the other slots keep their text and
        // only turn grey.
        if (index == step - 1) {
            prizeDays[index].setText("今日已签");
            prizeDays[index].setTextColor(getResources().getColor(R.color.colorOrange));
        } else {
            prizeDays[index].setTextColor(getResources().getColor(R.color.colorGrey2));
        }
    }

    private void resetPrizeCountStyle(int index, int loginTimes) {
        if (index >= prizeCounts.length) {
            return;
        }

        if (prizeCounts[index] == null) {
            return;
        }
        if (taskVos == null || index >= taskVos.size()) {
            return;
        }
        // Slots with no prize entry keep whatever text and colour they had.
        if (taskVos.get(index).getPrizes() == null || taskVos.get(index).getPrizes().size() < 1) {
            return;
        }
        prizeCounts[index].setText(String.valueOf(taskVos.get(index).getPrizes().get(0).getParameter()));
        // Past slots are orange, and future slots are grey.
        if (index < step - 1) {
            prizeCounts[index].setTextColor(getResources().getColor(R.color.colorOrange));
        } else if (index == step - 1) {
            // Today's amount follows the same day rule as the currency group; INVISIBLE rather
            // than GONE keeps the slot's space in the layout.
            if ((loginTimes <= 7 && loginTimes > 0) || (loginTimes == 14) || (loginTimes == 21) || (loginTimes == 30)) {
                prizeCounts[index].setVisibility(View.VISIBLE);
                prizeCounts[index].setTextColor(getResources().getColor(R.color.colorOrange));
            } else {
                prizeCounts[index].setVisibility(View.INVISIBLE);
            }
        } else {
            prizeCounts[index].setTextColor(getResources().getColor(R.color.colorGrey2));
        }

    }

    private void showRewardAD() {

        String sceneId = FuseAdManager.SignRewardAd;
        // Unlike the banner, the reward position id has no fallback source and is only used in
        // reports.
        String posId = FuseAdManager.topOnAdId == null ? "" : FuseAdManager.topOnAdId.getRewardAd();
        mADAllianceSDK.showRewardAD(SignActivity.this, new FuseAdManager.AdListener() {


            @Override
            public void onReward() {
                // The completion reads onceTaskType when the callback runs, not when the button
                // was tapped, so a TaskInfo event arriving in between changes the type that gets
                // posted.
                Utils2.INSTANCE.rewardFunction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        taskUtil.postTaskComplete(onceTaskType, -1, 0);
                        GLLayout_Baase.operationReport(SignActivity.this, "expo", "1400000026000000", null);
                        Util.adEventReport(SignActivity.this, "v", "f", -2, sceneId, posId);
                        return null;
                    }
                });
            }

            @Override
            public void onAdShow() {
                Util.adEventReport(SignActivity.this, "v", "o", -2, sceneId, posId);
            }

            @Override
            public void onAdShow(String adInfo) {
                Util.adInfoReport(SignActivity.this, "v", "o", -2, adInfo, sceneId, posId);
            }

            @Override
            public void onAdClose() {
                // The same completion block is passed here as in onReward; the helper on Utils2
                // decides whether it runs on close.
                Utils2.INSTANCE.oldCloseRewardFunction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        taskUtil.postTaskComplete(onceTaskType, -1, 0);
                        GLLayout_Baase.operationReport(SignActivity.this, "expo", "1400000026000000", null);
                        Util.adEventReport(SignActivity.this, "v", "f", -2, sceneId, posId);
                        return null;
                    }
                });
            }

            @Override
            public void onAdSkip() {
                Util.adEventReport(SignActivity.this, "v", "c", -2, sceneId, posId);
            }

            @Override
            public void onAdClick() {
                Util.adEventReport(SignActivity.this, "v", "d", -2, sceneId, posId);
            }

            @Override
            public void onLoadSuccess(View view) {

            }

            @Override
            public void onError(String code, String msg) {
                Util.adEventReport(SignActivity.this, "v", "e", -2, sceneId, posId);
            }

            @Override
            public void onError(String code, String msg, String adInfo) {
                Util.adErrorReport(SignActivity.this, "v", "e", -2, code, sceneId, posId);
            }
        });

        // This request report is sent right after the ad manager receives the show request,
        // separate from the show, click, skip and error reports in the listener.
        Util.adEventReport(this, "v", "r", -2, sceneId, posId);
    }
}
