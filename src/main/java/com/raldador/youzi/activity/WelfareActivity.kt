/*
 * Runs a rewards screen with four parts: a sign-in strip, a collapsible novice-task card, a list
 * of daily tasks and up to four goods that can be exchanged, plus the user's currency balance.
 * initView wires the click handlers and adapters, listens for a local broadcast that re-reads the
 * cached account, and subscribes to TaskInfo events on RxBus before asking taskUtil for the task
 * list. Each TaskInfo event resets the task slots, sorts tasks by activityType, can show reward
 * dialogs, and rebuilds the sign-in, novice, daily and one-off state. TaskAdapter's click handlers
 * write currentTaskId and prizesBeanSupp on this activity before they post a claim, and the
 * subscriber reads them when it picks a reward dialog. onDestroy releases the receiver and the bus
 * subscription.
 */
package com.raldador.youzi.activity

import android.animation.AnimatorSet
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.R
import com.raldador.youzi.bean.Account
import com.raldador.youzi.bean.OfferPrizeIDList
import com.raldador.youzi.bean.ShoppingInfo
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.CalendarReminderUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.util.Utils2
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.CustomProgressBar
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV

import java.io.Serializable
import java.util.Calendar

import rx.Subscription

/**
 * Screen controller that owns every view and adapter of the page. It handles its own clicks
 * through onClick, and the nested adapters reach back into it through the context they are given.
 */
class WelfareActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to true at the end of initView and in onResume, and set to false in onPause. Reward
     * dialogs triggered by a bus event are shown only while this is true, so events that arrive in
     * the background update the lists but pop up nothing.
     */
    private var isResume: Boolean = false
    /**
     * Set from each TaskInfo event: true when the event is non-null and its isAfter7 flag is
     * false. It drives the double badge on the daily card and on the daily rows, but never on the
     * novice list.
     */
    private var showDouble: Boolean = false
    /**
     * Sign-in step handed to MyAdapter. setData changes it only when the sign-in list has at least
     * ten entries, so otherwise the value from the last successful setData is kept.
     */
    private var step = 0
    /**
     * The sign-in days currently shown in the strip. setData replaces it with a new list on every
     * task event.
     */
    private var taskVos: ArrayList<TaskInfo.TaskVosBean> = ArrayList()
    /**
     * Recreated on every setData call and then attached to signRecyclerView.
     */
    private var mAdapter: MyAdapter? = null
    /**
     * Slot for the sign-in task (activityType 2) from the latest TaskInfo, or null when that event
     * had none.
     */
    private var mTasksBean: TaskInfo.TasksBean? = null
    /**
     * Bus subscription created in initView and unsubscribed in onDestroy when it is still active.
     */
    private var mSubscription: Subscription? = null
    /**
     * Created in initView before the subscription and then shared with noviceAdapter and
     * dailyAdapter, so that their rows can post claims and completions.
     */
    internal lateinit var taskUtil: TaskUtil
    /**
     * Adapters are created in initView. goodsAdapter must exist before the goods response is
     * handled.
     */
    private lateinit var noviceAdapter: TaskAdapter
    private lateinit var dailyAdapter: TaskAdapter
    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Slots filled by activityType from each TaskInfo: 4 novice, 3 daily, 5 one-off, 6 box.
     */
    private var mNoviceTask: TaskInfo.TasksBean? = null
    private var mDailyTask: TaskInfo.TasksBean? = null
    private var mOnceTask: TaskInfo.TasksBean? = null
    private var mBoxTask: TaskInfo.TasksBean? = null
    /**
     * Local receiver that refreshes the currency text. It is registered in initView and
     * unregistered in onDestroy.
     */
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Supplementary prize of the task the user just tapped to claim. TaskAdapter sets it, and
     * showRewardDialog reads its parameter for the video-button text.
     */
    private var prizesBeanSupp: TaskInfo.PrizesBean? = null
    /**
     * Ad manager instance used to play the rewarded video in showRewardDialog.
     */
    private val mADAllianceSDK = FuseAdManager.getInstance()
    /**
     * Kept by collapseList and expandList. When true, setNoviceTask keeps the list open across
     * refreshes.
     */
    private var isOpenNoviceList = false   //是否点开新手任务展开列表
    /**
     * Recomputed by every setNoviceTask call. onClick reads it to decide whether tapping btFinish
     * expands the list.
     */
    private var hasNotReceivePrize = false  //是否还有未领取的任务
    /**
     * Set by setOnceTask. When it is 4, adding a calendar reminder also reports the one-off task
     * as complete.
     */
    private var onceTaskType = 0   //一次性任务的类型
    /**
     * A value of 0 or more makes the next resumed reward event open showRewardDialog, which offers
     * the extra video, instead of TaskUtil's plain dialog. Closing that dialog sets it back to -1.
     */
    internal var currentTaskId = -1  // -1表示不领取任务
    /**
     * Starts at creation time, so a calendar tap within the first second after the activity is
     * built is ignored as well.
     */
    private var clickTime = System.currentTimeMillis()

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    override fun getContentId(): Int {
        return R.layout.activity_welfare
    }

    /**
     * Starts the goods request early. Its onNext writes into goodsAdapter, which initView creates,
     * so the response has to be handled after initView has run.
     */
    override fun initViewBefore() {
        getGoodsList()
    }

    /**
     * Binds views and adapters, restores the calendar toggle, registers the currency receiver,
     * subscribes to task events and then requests the task list.
     */
    override fun initView() {

        // Every tappable view is routed to onClick. The calendar toggle gets its own listener
        // further down.
        findViewById<Group>(R.id.backGroup).visibility = View.VISIBLE
        findViewById<View>(R.id.bgBoxView).setOnClickListener(this)
        findViewById<TextView>(R.id.receive).setOnClickListener(this)
        findViewById<ImageView>(R.id.boxImg).setOnClickListener(this)
        findViewById<ZoomButton>(R.id.debrisBtn).setOnClickListener(this)
        findViewById<CardView>(R.id.debrisCardView).setOnClickListener(this)
        findViewById<View>(R.id.toolView).setOnClickListener(this)
        findViewById<ZoomButton>(R.id.btFinish).setOnClickListener(this)
        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        findViewById<TextView>(R.id.label).setOnClickListener(this)
        findViewById<View>(R.id.shoppingBg).setOnClickListener(this)
        findViewById<ImageView>(R.id.exchange).setOnClickListener(this)
        findViewById<TextView>(R.id.currencyText).setOnClickListener(this)
        findViewById<TextView>(R.id.serialText).setOnClickListener(this)
        // Assigning paint.flags replaces all existing flags with the underline flag alone, so
        // anti-aliasing has to be switched back on in the next line.
        findViewById<TextView>(R.id.serialText).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.serialText).paint.isAntiAlias = true

        // Both task lists use a one-column grid. The adapters are filled later, by each task
        // event.
        noviceAdapter = TaskAdapter(this)
        findViewById<RecyclerView>(R.id.noviceRecyclerView).adapter = noviceAdapter
        findViewById<RecyclerView>(R.id.noviceRecyclerView).layoutManager = ScrollGridLayoutManager(this, 1, false)
        dailyAdapter = TaskAdapter(this)
        findViewById<RecyclerView>(R.id.dailyRecyclerView).adapter = dailyAdapter
        findViewById<RecyclerView>(R.id.dailyRecyclerView).layoutManager = ScrollGridLayoutManager(this, 1, false)

        goodsAdapter = GoodsAdapter(this)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter = goodsAdapter
        // Four spans, which matches GoodsAdapter.getItemCount capping the row at four goods.
        findViewById<RecyclerView>(R.id.goodsRecyclerView).layoutManager = ScrollGridLayoutManager(this, 4, false)

        // Glide loads the animated box resource into boxImg.
        Glide.with(this).load(R.mipmap.icon_box_animation).into(findViewById<ImageView>(R.id.boxImg))
        // Shows or hides the debris label from the cached offerPrizeIDList, then fills the balance
        // from the cached account.
        uploadUI()
        refreshAccount()
        // The toggle's selected state mirrors the stored "hasOpenCalendar" flag. Both calendar
        // methods write that flag on success.
        findViewById<View>(R.id.calendarView).isSelected = MMKV.defaultMMKV().decodeBool("hasOpenCalendar", false)
        findViewById<View>(R.id.calendarView).setOnClickListener {
            // Ignores taps that come less than 1000 ms after the last accepted one. For example,
            // taps at 0 ms and 400 ms run once; a third tap at 1200 ms runs again, because
            // clickTime is only updated on accepted taps.
            if (System.currentTimeMillis() - clickTime < 1000) {
                return@setOnClickListener
            }
            clickTime = System.currentTimeMillis()
            // When the reminder is on, the user must confirm before it is deleted. When it is off,
            // it is added at once.
            if (findViewById<View>(R.id.calendarView).isSelected) {
                showConfirmDialog()
            } else {
                addCalendarReminder()
            }
        }

        // The receiver matches only the currency-refresh action and then re-reads the balance from
        // MMKV.
        val iFilter = IntentFilter()
        iFilter.addAction("com.raldador.youzi.action.RefreshCurrencyData")
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "com.raldador.youzi.action.RefreshCurrencyData") {
                    refreshAccount()
                }
            }
        }
        // Registered with LocalBroadcastManager, so only broadcasts sent through the same
        // in-process manager arrive here.
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(mReceiver!!, iFilter)

        // 任务
        taskUtil = TaskUtil(this)
        //注册任务事件
        mSubscription = RxBus.getDefault().toObservable(TaskInfo::class.java).subscribe { taskInfo: TaskInfo? ->
            mTasksBean = null
            // All task slots are cleared before sorting. A task type missing from this event
            // therefore stays null: setNoviceTask hides the novice card, setData shows an empty
            // sign-in strip, setOnceTask resets onceTaskType to 0, and setDailyTask leaves the
            // daily list as it was.
            mOnceTask = null
            mNoviceTask = null
            mDailyTask = null
            mBoxTask = null
            // A null event turns the double badge off.
            showDouble = taskInfo != null && !taskInfo.isAfter7
            // When the event or its task list is null, nothing is rebuilt and the on-screen
            // sections keep their previous content.
            if (taskInfo != null && taskInfo.tasks != null) {
                // Prize dialogs appear only while the screen is resumed and the event has at least
                // one offered prize.
                if (isResume && taskInfo.offerPrizes != null && taskInfo.offerPrizes.size > 0) {
                    // Prizes with a null parameter and sign-in prizes (activityType 2) are
                    // skipped. Box prizes (type 6) are summed separately from all others. For
                    // example, prizes of type 3 worth 50, type 6 worth 20 and type 2 worth 10 give
                    // rewardParameter 50 and boxRewardParameter 20.
                    var rewardParameter = 0
                    var boxRewardParameter = 0
                    for (offerPrizesBean in taskInfo.offerPrizes) {
                        if (offerPrizesBean.parameter == null) {
                            continue
                        }

                        if (offerPrizesBean.activityType == 2) {
                            // 签到
                            continue
                        }

                        if (offerPrizesBean.activityType == 6) {
                            boxRewardParameter += offerPrizesBean.parameter
                        } else {
                            rewardParameter += offerPrizesBean.parameter
                        }
                    }

                    if (rewardParameter > 0) {
                        // A non-negative currentTaskId means the claimed task still had an
                        // unclaimed supplementary prize, so the custom dialog with the extra video
                        // is used.
                        if (currentTaskId >= 0) {
                            showRewardDialog(rewardParameter)
                        } else {
                            taskUtil.showRewardDialog(rewardParameter, "领取成功")
                        }
                    }
                    // Box rewards get their own dialog, independent of the ordinary reward dialog,
                    // so both can appear for one event.
                    if (boxRewardParameter > 0) {
                        taskUtil.showBoxRewardDialog(this, boxRewardParameter)
                    }
                }

                // Null entries are skipped. When two tasks share an activityType, the later one
                // wins. Types other than 2 to 6 are ignored.
                for (tasksBean in taskInfo.tasks) {
                    if (tasksBean == null) {
                        continue
                    }
                    when (tasksBean.activityType) {
                        3 -> {
                            // 每日任务
                            mDailyTask = tasksBean
                        }
                        5 -> {
                            // 一次性任务
                            mOnceTask = tasksBean
                        }
                        2 -> {
                            // 签到
                            mTasksBean = tasksBean
                        }
                        4 -> {
                            // 新手任务
                            mNoviceTask = tasksBean
                        }
                        6 -> {
                            // 砸箱子
                            mBoxTask = tasksBean
                        }
                    }
                }
                // Each rebuild reads only its own slot, so the order matters only for the views
                // they share.
                setData()
                setNoviceTask()
                setDailyTask()
                setOnceTask()
            }
        }
        // Requested after the subscription exists, so a TaskInfo posted in response reaches the
        // subscriber above.
        taskUtil.getTaskList()

        // The adapters read taskUtil only when a row is tapped, so assigning it after the
        // subscription and load call is enough.
        dailyAdapter.taskUtil = taskUtil
        noviceAdapter.taskUtil = taskUtil

        // Marks the screen active, so reward events that arrive before the first onResume can
        // still show dialogs.
        isResume = true
    }

    /**
     * Shows a non-cancelable dialog with the claimed amount and a button that plays a rewarded
     * video for the supplementary prize. A native ad is loaded into the bottom container, which is
     * shown on load and hidden on error.
     */
    private fun showRewardDialog(rewardParameter: Int) {
        // 领取奖励逻辑
        val rootView = LayoutInflater.from(this@WelfareActivity).inflate(R.layout.dialog_receive_reward, null)
        // The dialog is built from the custom view inflated just above.
        val builder = MyAlertDialog.Builder(this@WelfareActivity)
                .setCancelable(false)
                .setCustomView(rootView)
        val dialog = builder.build()
        val rewardParameterText = rootView.findViewById<TextView>(R.id.rewardParameterText)
        val closeBtn = rootView.findViewById<ImageView>(R.id.closeBtn)
        val playAd = rootView.findViewById<ZoomButton>(R.id.playAd)
        val nativeDialogBottom = rootView.findViewById<FrameLayout>(R.id.adContainerHonBaoDialog)
        // The amount is the summed rewardParameter from the bus event.
        rewardParameterText.text = "+" + rewardParameter + " 红包币"
        // The button text comes from the supplementary prize that TaskAdapter stored before the
        // claim.
        playAd.text = "看视频再领" + prizesBeanSupp?.parameter + "红包币"
        // Pulses the video button: 1500 ms with the scale values 1.2 and 1.1.
        Util.startPropertyScaleAnimatorOnAView(playAd, 1500, 1.2f, 1.1f)
        // Closing without the video clears currentTaskId, so later claims use the plain dialog
        // unless a row sets it again.
        closeBtn.setOnClickListener { v: View? -> currentTaskId = -1; dialog.dismiss() }
        var sceneId = FuseAdManager.TaskRewardRewardAd
        // Uses the TopOn reward ad id first and falls back to the GroMore one only when the TopOn
        // id is empty. With neither configured, the id is an empty string.
        var postId = if (FuseAdManager.topOnAdId != null) FuseAdManager.topOnAdId.rewardAd else ""
        if (TextUtils.isEmpty(postId) && FuseAdManager.groMoreAdId != null) {
            postId = if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.rewardAd else ""
        }
        val finalPostId = postId
        // Disables the button before showing the ad, so repeated taps cannot start a second ad.
        // The listener receives the dialog, the id supplier and the button.
        playAd.setOnClickListener { v: View? ->
            playAd.isEnabled = false
            mADAllianceSDK.showRewardAD(this@WelfareActivity, WelfareRewardDialogAdListener(dialog, this, sceneId, { finalPostId }, playAd))
            // Reports the ad request event "r" with the scene and placement ids as soon as the ad
            // is asked for.
            Util.adEventReport(this@WelfareActivity, "v", "r", -3, sceneId, finalPostId)
        }
        // The dialog is shown before the native ad loads, so the bottom container fills in after
        // the dialog is already visible.
        dialog.show()
        var nhpId = if (FuseAdManager.topOnAdId == null) "" else FuseAdManager.topOnAdId.nativeAdDialogBottom
        if (TextUtils.isEmpty(nhpId) && FuseAdManager.groMoreAdId != null) {
            nhpId = if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.nativeAdDialogBottom else ""
        }
        // Only the load and error callbacks act; they toggle the bottom container's visibility.
        FuseAdManager.getInstance().showNativeADHonBaoDialogBottom(this@WelfareActivity, nativeDialogBottom, object : FuseAdManager.AdListener {
            override fun onAdShow() {}

            override fun onAdClose() {}

            override fun onReward() {}

            override fun onAdSkip() {}

            override fun onAdClick() {}

            override fun onError(code: String?, msg: String?) {
                nativeDialogBottom.visibility = View.GONE
            }

            override fun onLoadSuccess(view: View) {
                nativeDialogBottom.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Sends the page exposure report each time the screen comes to the front and re-reads the
     * calendar flag, so the toggle matches the stored value.
     */
    override fun onResume() {
        super.onResume()
        GLLayout_Baase.exposureReport(this@WelfareActivity, "exp", "1901000087000000")
        // Same stored flag that initView reads.
        findViewById<View>(R.id.calendarView).isSelected = MMKV.defaultMMKV().decodeBool("hasOpenCalendar", false)
        isResume = true
    }

    /**
     * Stops reward dialogs while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Routes calendar permission results. An empty permissions array ends here silently, and any
     * denied permission shows a toast and stops.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isEmpty()) {
            return
        }

        // A single denial is enough to abort, even when other permissions in the same request were
        // granted.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Util.toast("请开启权限")
                return
            }
        }

        // Request code 201 retries adding the reminder and 202 retries deleting it.
        when (requestCode) {
            201 -> {
                addCalendarReminder()
            }
            202 -> {
                deleteCalendarReminder()
            }
        }
    }

    /**
     * Releases the local receiver and the bus subscription so that they stop calling into this
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mReceiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(mReceiver!!)
        }
        // Unsubscribes only when the subscription is still active.
        if (mSubscription != null && !mSubscription!!.isUnsubscribed) {
            mSubscription!!.unsubscribe()
        }
    }

    /**
     * Fetches the goods list and shows the exchange options of the first list entry in
     * goodsAdapter.
     */
    private fun getGoodsList() {
        // Uses HttpMethods.getInstance with the argument 4.
        val httpMethods = HttpMethods.getInstance(4)
        // ProgressSubscriber is given this activity and the listener below.
        val getGoodsListSubscribe = ProgressSubscriber(this, object : SubscriberOnNextListener<ShoppingInfo?> {
            override fun onNext(t: ShoppingInfo?) {
                Util.updateCommon(t?.common, this@WelfareActivity)
                val list = t?.list
                // A null response, list or first entry leaves exchangeSelectorVos null, and
                // setGoodsList then empties the row.
                val bean = list?.get(0)
                val exchangeSelectorVos =
                        if (t == null || list == null || bean == null) {
                            null
                        } else {
                            bean.exchangeSelectorVos
                        }
                // Replaces the adapter's data and redraws the whole goods row.
                goodsAdapter.setGoodsList(exchangeSelectorVos)
                goodsAdapter.notifyDataSetChanged()
            }

            // Errors are ignored, so the row keeps whatever it showed before.
            override fun onError(e: Throwable?) {}
        })
        httpMethods.getGoodsList(getGoodsListSubscribe)
    }

    /**
     * Shows the currency of the Account cached under "account", or "0" when nothing is cached. The
     * receiver and initView both call it.
     */
    fun refreshAccount() {
        // Reads the cached account with decodeParcelable; the method handles a missing value by
        // showing "0".
        val account = MMKV.defaultMMKV().decodeParcelable("account", Account::class.java)
        if (account != null) {
            findViewById<TextView>(R.id.currencyText).text = "${account.currency}"
        } else {
            findViewById<TextView>(R.id.currencyText).text = "0"
        }
    }

    /**
     * Rebuilds the novice card: the claim flag, the reward total, the progress bar, the date
     * window, the button image and the list, then picks the expanded or collapsed layout.
     */
    private fun setNoviceTask() {
        // Reset on every call, so a claimed prize from an earlier event does not keep the list
        // open.
        hasNotReceivePrize = false
        // With no novice task, the whole card is hidden and dailyTitle is re-anchored.
        if (mNoviceTask == null) {
            hideNovice()   //如果服务器返回空的新手任务 隐藏整个卡片
            return
        }
        var currency = 0
        // Null groups and null sub-task lists are skipped.
        if (mNoviceTask!!.taskVos != null) {
            if (mNoviceTask!!.taskVos!!.size > 0) {
                for (mNoviceVosBean in mNoviceTask!!.taskVos!!) {
                    if (mNoviceVosBean.taskVos == null) {
                        continue
                    }
                    for (taskVo in mNoviceVosBean.taskVos) {
                        // A sub-task is finished but unclaimed when its progress reaches number
                        // and isOffer is false. For type 0, step is divided by 60 with integer
                        // division: a step of 125 with number 2 gives 2, which counts as finished.
                        if ((if (taskVo.type == 0) taskVo.step / 60 else taskVo.step) >= taskVo.number && !taskVo.isOffer) {
                            hasNotReceivePrize = true
                        }
                        // currency adds every prize of every sub-task, claimed or not, so the
                        // header shows the card's total reward.
                        if (taskVo.prizes != null && taskVo.prizes.size > 0) {
                            for (prizesBean in taskVo.prizes) {
                                currency += prizesBean.parameter
                            }
                        }
                    }
                }
            }
        }
        // Bar and text both show the task's overall step against its total, for example "(3/8)".
        findViewById<CustomProgressBar>(R.id.customProgressBar).max = mNoviceTask!!.total!!
        findViewById<CustomProgressBar>(R.id.customProgressBar).progress = mNoviceTask!!.step!!
        findViewById<TextView>(R.id.progressText).text = "(" + mNoviceTask!!.step + "/" + mNoviceTask!!.total + ")"

        // Uses the stored first-run time, or now when none is stored. The end date is six days
        // later: a first run on the 1st shows the 1st to the 7th.
        val firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())
        findViewById<TextView>(R.id.limitedTime).text = "限" + Util.getDateFromTimeMillis9(firstRunTime) + "—" + Util.getDateFromTimeMillis9(firstRunTime + 6 * 24 * 60 * 60 * 1000L) + "期间"

        // There are three button states: not finished, finished with prizes still to claim, and
        // everything claimed.
        if (mNoviceTask!!.step!! < mNoviceTask!!.total!!) {
            // 未完成 未全部领取
            findViewById<ZoomButton>(R.id.btFinish).setBackgroundResource(R.mipmap.icon_novice_task_unfinished)
        } else if (hasNotReceivePrize) {
            findViewById<ZoomButton>(R.id.btFinish).setBackgroundResource(R.mipmap.icon_daily_task_receive)
        } else {
            // 已全部领取
            findViewById<ZoomButton>(R.id.btFinish).setBackgroundResource(R.mipmap.icon_novice_task_finish)
        }
        // The novice rows never show the double badge.
        noviceAdapter.setTaskVosBeans(mNoviceTask!!.taskVos)
        noviceAdapter.showDouble = false
        // Cancels the pulse animators stored under the old positions before the rows are rebound.
        noviceAdapter.clearAnimator()
        noviceAdapter.notifyDataSetChanged()

        // The list collapses only when the user has not opened it and nothing is waiting to be
        // claimed, so a claimable prize always forces it open.
        if (!isOpenNoviceList && !hasNotReceivePrize)
            collapseList()  //未展开列表，并且没有未完成
        else
            expandList()  //打开列表 或者 有未领取任务

        // With no reward at all the currency group is hidden.
        if (currency > 0) {
            findViewById<TextView>(R.id.getCurrencyCount).text = "+$currency"
        } else {
            findViewById<Group>(R.id.currencyGroup).visibility = View.GONE
        }
    }

    /**
     * Refreshes the daily list only when the event carried a daily task with sub-tasks. Otherwise
     * the list stays as it was.
     */
    private fun setDailyTask() {
        if (mDailyTask?.taskVos != null) {
            dailyAdapter.setTaskVosBeans(mDailyTask!!.taskVos)
            // The card's double image and each row's double text follow the same showDouble flag.
            findViewById<ImageView>(R.id.noviceDoubleImg).visibility = if (showDouble) View.VISIBLE else View.GONE
            dailyAdapter.showDouble = showDouble
            dailyAdapter.clearAnimator()
            dailyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets onceTaskType to the taskType of the one-off entry at index step, which is the next
     * entry to complete. For example, with three entries and step 1 it reads taskVos[1]. With no
     * task, or step at or past the size, it stays 0.
     */
    private fun setOnceTask() {
        var step = 0
        onceTaskType = 0
        val size = mOnceTask?.taskVos?.size
        step = mOnceTask?.step ?: 0
        if ((size ?: 0) > step) {
            onceTaskType = mOnceTask!!.taskVos[step].taskType
        }
    }

    /**
     * Picks which sign-in days the strip shows and rebuilds its adapter and grid.
     */
    private fun setData() {
        taskVos = ArrayList<TaskInfo.TaskVosBean>()
        // Needs at least ten entries in the first group. Otherwise the strip is built empty, but
        // with the last step.
        if (mTasksBean != null && mTasksBean!!.taskVos != null && mTasksBean!!.taskVos!!.size > 0 && mTasksBean!!.taskVos!![0].taskVos != null && mTasksBean!!.taskVos!![0].taskVos.size >= 10) {
            // For the first week it shows entries 0 to 6 and the step as it is. After that it
            // shows entries 6 to 9 with the step moved back by 6. For example, step 9 shows
            // entries 6, 7, 8 and 9 with adapter step 3.
            if (mTasksBean!!.step <= 7 && mTasksBean!!.loginTimes <= 7) {
                taskVos.addAll(mTasksBean!!.taskVos[0].taskVos.subList(0, 7))
                step = mTasksBean!!.step
            } else {
                taskVos.addAll(mTasksBean!!.taskVos[0].taskVos.subList(6, 10))
                step = mTasksBean!!.step - 6
            }
        }

        // A new adapter gets the day list, the step and the sign-in task, which MyAdapter reads
        // for loginTimes.
        mAdapter = MyAdapter(this)
        mAdapter!!.setTaskVosBeans(taskVos)
        mAdapter!!.step = step
        mAdapter!!.mTasksBean = mTasksBean
        // Four columns for the four-entry layout and seven for the weekly one, so the strip fills
        // a single row.
        findViewById<RecyclerView>(R.id.signRecyclerView).layoutManager = ScrollGridLayoutManager(this, if (taskVos.size <= 4) 4 else 7, false)
        findViewById<RecyclerView>(R.id.signRecyclerView).adapter = mAdapter
    }

    /**
     * Asks before turning the reminder off. The button labelled "关闭" (close) deletes it, and the
     * one labelled "再想想" (think again) has no listener.
     */
    private fun showConfirmDialog() {
        val builder = MyAlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("关闭后，不能提醒您来领取红包币奖励啦 ，确认吗？")
                .setNegativeButton("关闭") { v: View? -> deleteCalendarReminder() }
                .setPositiveButton("再想想", null)
        builder.build().show()
    }

    /**
     * Adds a calendar event today at 10:00:00.000 local time, titled with the app label in 【】
     * brackets. On success it selects the toggle and stores the flag.
     */
    private fun addCalendarReminder() {
        // Hour, minute, second and millisecond are overwritten, so only today's date is kept from
        // the current time.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 10 //小时
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startTime = calendar.timeInMillis
        // CalendarReminderUtils.addCalendarEvent is given the title, the description, the start
        // time and 0.
        val isAddTrue = CalendarReminderUtils.addCalendarEvent(this, "【" + resources.getString(application.applicationInfo.labelRes) + "】", "【" + resources.getString(application.applicationInfo.labelRes) + "】快来签到领红包啦~", startTime, 0)
        if (isAddTrue) {
            Util.toast("签到提醒已打开")
            findViewById<View>(R.id.calendarView).isSelected = true
            MMKV.defaultMMKV().encode("hasOpenCalendar", true)
            // When the pending one-off task is of type 4, turning on the reminder also posts its
            // completion and sends an operation report.
            if (onceTaskType == 4) {
                taskUtil.postTaskComplete(onceTaskType, -1, 0L)
                GLLayout_Baase.operationReport(this, "expo", "1400000027000000", null)
            }
        }
    }

    /**
     * Deletes the reminder by the same bracketed app-label title that addCalendarReminder uses,
     * then clears the toggle and the stored flag on success.
     */
    private fun deleteCalendarReminder() {
        // If deletion fails, the toggle and the flag stay on.
        val isDeleteTrue = CalendarReminderUtils.deleteCalendarEvent(this, "【" + resources.getString(application.applicationInfo.labelRes) + "】")
        if (isDeleteTrue) {
            Util.toast("签到提醒已关闭")
            findViewById<View>(R.id.calendarView).isSelected = false
            MMKV.defaultMMKV().encode("hasOpenCalendar", false)
        }
    }

    /**
     * Sums the counts in the cached recentDebrisIdMap and shows the debris label only when the sum
     * is above zero.
     */
    private fun uploadUI() {
        val offerPrizeIDList = MMKV.defaultMMKV().decodeParcelable("offerPrizeIDList", OfferPrizeIDList::class.java)
        var debris = 0
        // A missing cache or map counts as zero debris.
        if (offerPrizeIDList?.recentDebrisIdMap != null) {
            for (value in offerPrizeIDList.recentDebrisIdMap.values) {
                debris += value
            }
        }
        if (debris > 0) {
            findViewById<ImageView>(R.id.debrisLabel).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.debrisLabel).visibility = View.GONE
        }
    }

    /**
     * Routes taps to the debris, exchange and account-history screens, closes the screen, or
     * collapses or expands the novice list.
     */
    override fun onClick(v: View) {
        when {
            // Both the debris button and its card send the same operation report before opening
            // DebrisActivity.
            v.id == R.id.debrisBtn || v.id == R.id.debrisCardView -> {
                GLLayout_Baase.operationReport(this@WelfareActivity, "expo", "999900000025000000", null)
                startActivity(Intent(this@WelfareActivity, DebrisActivity::class.java))
            }
            v.id == R.id.btBack || v.id == R.id.label -> {
                finish()
            }
            v.id == R.id.exchange || v.id == R.id.shoppingBg -> {
                val intent = Intent(this@WelfareActivity, ShoppingActivity::class.java)
                startActivity(intent)
            }
            v.id == R.id.currencyText || v.id == R.id.serialText -> {
                val intent = Intent(this@WelfareActivity, AccountSerialActivity::class.java)
                startActivity(intent)
            }
            v.id == R.id.toolView -> {
                collapseList()
            }
            // btFinish only opens the list, and only while the task is unfinished or a prize
            // waits. Once everything is claimed the tap does nothing.
            v.id == R.id.btFinish -> {
                if (mNoviceTask != null) {
                    if (mNoviceTask!!.step!! < mNoviceTask!!.total!! || hasNotReceivePrize) {
                        //已完成 未全部领完
                        expandList()
                    }

                }
            }
        }
    }

    /**
     * Hides the novice card and anchors dailyTitle under shoppingBg, so no empty gap is left where
     * the card was.
     */
    private fun hideNovice() {
        findViewById<Group>(R.id.noviceGroup).visibility = View.GONE
        // The params are changed and then assigned back, so the ConstraintLayout applies the new
        // anchor.
        val layoutParams = findViewById<TextView>(R.id.dailyTitle).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = R.id.shoppingBg
        findViewById<TextView>(R.id.dailyTitle).layoutParams = layoutParams
    }

    /**
     * Shows the card with its progress bar, hides the list and anchors dailyTitle under noviceBg.
     */
    private fun collapseList() {
        val layoutParams = findViewById<TextView>(R.id.dailyTitle).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = R.id.noviceBg
        findViewById<TextView>(R.id.dailyTitle).layoutParams = layoutParams
        findViewById<Group>(R.id.noviceGroup).visibility = View.VISIBLE
        findViewById<Group>(R.id.progressGroup).visibility = View.VISIBLE
        findViewById<Group>(R.id.listGroup).visibility = View.GONE
        isOpenNoviceList = false
    }

    /**
     * Shows the list instead of the progress bar and anchors dailyTitle under toolView, which lies
     * below the open list.
     */
    private fun expandList() {
        val layoutParams = findViewById<TextView>(R.id.dailyTitle).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = R.id.toolView
        findViewById<TextView>(R.id.dailyTitle).layoutParams = layoutParams
        findViewById<Group>(R.id.noviceGroup).visibility = View.VISIBLE
        findViewById<Group>(R.id.progressGroup).visibility = View.GONE
        findViewById<Group>(R.id.listGroup).visibility = View.VISIBLE
        isOpenNoviceList = true
    }

    /**
     * Sign-in strip adapter. Every day cell opens SignActivity for result.
     */
    private class MyAdapter(private val mContext: Context) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
        /**
         * The adapter keeps its own copy of the days; setTaskVosBeans clears it and then copies in
         * the new ones.
         */
        private val mTaskVosBeans: MutableList<TaskInfo.TaskVosBean>
        /**
         * Number of days already signed within the visible window, as set by setData.
         */
        var step = 0
        /**
         * Sign-in task, read for loginTimes on today's cell.
         */
        var mTasksBean: TaskInfo.TasksBean? = null
        /**
         * A null argument just empties the list.
         */
        fun setTaskVosBeans(taskVosBeans: List<TaskInfo.TaskVosBean>?) {
            mTaskVosBeans.clear()
            if (taskVosBeans != null) {
                mTaskVosBeans.addAll(taskVosBeans)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_sign, parent, false)
            return MyViewHolder(view)
        }

        /**
         * Chooses between a seven-day layout, for more than four cells, and a weekly layout for up
         * to four cells, then colours each cell by where it sits relative to step.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Seven-day mode: cells before step are signed, the rest up to index 5 show the normal
            // prize and index 6 shows the ultimate prize. Labels read "1天" to "7天".
            if (mTaskVosBeans.size > 4) {
                if (position < step) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_sign_success)
                } else if (position < 6) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_normal_prize)
                } else {
                    holder.normalPrize.setImageResource(R.mipmap.icon_ultimate_prize)
                }
                holder.prizeDay.text = (position + 1).toString() + "天"
            } else {
                // Weekly mode: labels read 7, 14 and 21 days, and the last cell reads 30 days
                // whether or not it is signed.
                if (position < step) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_sign_success)
                    holder.prizeDay.text = if (position == 3) "30天" else "${(position + 1) * 7}天"
                } else {
                    if (position < 3) {
                        holder.normalPrize.setImageResource(R.mipmap.icon_grand_prize)
                        holder.prizeDay.text = "${(position + 1) * 7}天"
                    } else {
                        holder.normalPrize.setImageResource(R.mipmap.icon_ultimate_prize)
                        holder.prizeDay.text = "30天"
                    }
                }
            }
            // The amount comes from the first prize of the day.
            holder.prizeCount.text = mTaskVosBeans[position].prizes?.get(0)?.parameter.toString()
            holder.prizeCount.visibility = View.VISIBLE
            // With step 3, cells 0 and 1 count as claimed, cell 2 as signed today, cell 3 as
            // waiting to be claimed, and later cells as not yet reached.
            if (position < step - 1) {
                // 已领
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                holder.notifyText.visibility = View.GONE
            } else if (position == step - 1) {
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                // Today's amount stays visible only for loginTimes 1 to 7, 14, 21 or 30. Any other
                // value, or a missing sign-in task, hides the amount but keeps its space.
                if (mTasksBean != null) {
                    val loginTimes = mTasksBean!!.loginTimes
                    if (loginTimes in 1..7) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else if (loginTimes == 14) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else if (loginTimes == 21) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else if (loginTimes == 30) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else {
                        holder.prizeCount.visibility = View.INVISIBLE
                    }
                } else {
                    holder.prizeCount.visibility = View.INVISIBLE
                }
                holder.prizeDay.text = "今日已签"
                holder.prizeDay.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                holder.prizeDay.setBackgroundResource(R.color.colorOrange2)
                holder.notifyText.visibility = View.GONE
            } else if (position == step) {
                //待领取
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorGrey2))
                // Only the cell right after the signed days shows the "待领取" (to claim) tag.
                holder.notifyText.text = "待领取"
                holder.notifyText.visibility = View.VISIBLE
            } else {
                //未领取
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorGrey2))
                holder.notifyText.visibility = View.GONE
            }
            // mContext must be a BaseActivity. The result comes back with request code 1661.
            holder.itemView.setOnClickListener {
                (mContext as BaseActivity).startActivityForResult(Intent(mContext, SignActivity::class.java), 1661)
            }
        }

        /**
         * One cell per day in the current window.
         */
        override fun getItemCount(): Int {
            return mTaskVosBeans.size
        }

        /**
         * Caches the four views of a day cell.
         */
        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val notifyText: TextView
            val normalPrize: ImageView
            val prizeCount: TextView
            val prizeDay: TextView

            init {
                normalPrize = itemView.findViewById(R.id.normalPrize)
                prizeCount = itemView.findViewById(R.id.prizeCount)
                prizeDay = itemView.findViewById(R.id.prizeDay)
                notifyText = itemView.findViewById(R.id.notifyText)
            }
        }

        init {
            mTaskVosBeans = ArrayList()
        }
    }

    /**
     * Goods row adapter. Each cell opens the exchange screen or explains why the item is
     * unavailable.
     */
    private class GoodsAdapter(private val mContext: Context) : RecyclerView.Adapter<GoodsAdapter.MyViewHolder>() {
        /**
         * Replaced by setGoodsList.
         */
        private var mExchangeSelectorVosList = ArrayList<ShoppingInfo.ExchangeSelectorVosBean>()
        fun setGoodsList(exchangeSelectorVos: List<ShoppingInfo.ExchangeSelectorVosBean>?) {
            mExchangeSelectorVosList.clear()
            if (exchangeSelectorVos != null) {
                mExchangeSelectorVosList.addAll(exchangeSelectorVos)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_welfare, parent, false)
            return MyViewHolder(view)
        }

        /**
         * status 0 means exchangeable, 1 means today's stock is used up, and 2 means the user has
         * reached the per-person limit. A limit of 0 means no limit.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val bean = mExchangeSelectorVosList[position]
            if (bean == null) {
                return
            }
            val goodsBean = bean.goods
            if (goodsBean == null) {
                return
            }

            Util.glideLoadImage(mContext, goodsBean.goodImg, holder.img)

            // The daily limit is checked first. For example, limitDay 5 with dayCount 5 gives 1,
            // and then the per-person limit is not checked.
            var status = if (goodsBean.limitDay == 0 || bean.dayCount < goodsBean.limitDay) {
                // 商品可兑换
                0
            } else {
                // 当天 商品已兑完
                1
            }
            // The per-person limit is checked only when the daily one passed. For example,
            // limitPerson 1 with personCount 1 gives 2.
            if (0 == status) {
                status = if (goodsBean.limitPerson == 0 || bean.personCount < goodsBean.limitPerson) {
                    // 商品可兑换
                    0
                } else {
                    // 已兑完(本期) 不可兑换了
                    2
                }
            }

            // The status is captured when the cell is bound, so a tap acts on the state of the
            // last goods refresh.
            holder.itemView.setOnClickListener {
                when (status) {
                    0 -> {
                        //可兑换
                        gotoGoodsDetail(goodsBean)
                    }
                    1 -> {
                        // 当天 商品已兑完
                        showSellOutDialog()
                    }
                    2 -> {
                        //超过每人大兑换最大数 不能再兑了
                        showLimitDialog(goodsBean.limitPerson)
                    }
                }
            }
        }

        /**
         * Tells the user the per-person limit that has been reached.
         */
        private fun showLimitDialog(limitNum: Int?) {
            val builder = MyAlertDialog.Builder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("      该商品每人限购" + limitNum + "次，您已兑换过，不能重复兑换，请选择其他商品吧~")
                    .setPositiveButton("看看其他商品", null)
            builder.build().show()
        }

        /**
         * Shown for status 1.
         */
        private fun showSellOutDialog() {
            val builder = MyAlertDialog.Builder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("      今日该商品已被抢完了，请选择其他商品吧~")
                    .setPositiveButton("看看其他商品", null)
            builder.build().show()
        }

        /**
         * Opens ExConfirmActivity with the chosen goods.
         */
        private fun gotoGoodsDetail(goodsBean: ShoppingInfo.GoodsBean) {
            val intent = Intent(mContext, ExConfirmActivity::class.java)
            // The goods bean is passed as a Serializable extra under the key "goods".
            intent.putExtra("goods", goodsBean as Serializable)
            mContext.startActivity(intent)
        }

        /**
         * Shows at most four goods, for example 4 when the list holds 9.
         */
        override fun getItemCount(): Int {
            return Math.min(mExchangeSelectorVosList.size, 4)
        }

        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img: ImageView

            init {
                img = itemView.findViewById(R.id.img)
            }
        }
    }

    /**
     * Adapter for the novice and daily task lists. A row with more than one sub-task uses a list
     * layout with a nested TaskStepAdapter, and any other row uses a single progress layout.
     * Tapping a row either starts the task or claims its reward.
     */
    internal class TaskAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var TYPE_NORMAL = 0 // 正常布局
        private val TYPE_LIST = 1 // 列表布局
        /**
         * Rows of the list. Each row holds one or more sub-tasks in taskVos.
         */
        private val mTaskItemList: MutableList<TaskInfo.TaskItem>
        /**
         * Pulse animators for claimable buttons, keyed by adapter position. clearAnimator cancels
         * them all before the list is refreshed.
         */
        private val animatorMap = HashMap<Int, AnimatorSet?>()
        /**
         * Set by the activity before each notify. It is also copied into each nested
         * TaskStepAdapter.
         */
        var showDouble = false
        var taskUtil: TaskUtil? = null

        /**
         * A null argument empties the list.
         */
        fun setTaskVosBeans(taskItemList: List<TaskInfo.TaskItem>?) {
            mTaskItemList.clear()
            if (taskItemList != null) {
                mTaskItemList.addAll(taskItemList)
            }
        }

        /**
         * Cancels every stored pulse and empties the map.
         */
        fun clearAnimator() {
            for (integer in animatorMap.keys) {
                animatorMap[integer]?.cancel()
            }
            animatorMap.clear()
        }

        /**
         * A row counts as a list row only when it has two or more sub-tasks. Rows with one
         * sub-task, none, or a null list use the normal layout.
         */
        override fun getItemViewType(position: Int): Int {
            if (mTaskItemList.size > position) {
                val taskVos = mTaskItemList[position].taskVos
                val size = taskVos?.size ?: 0
                if (size > 1) {
                    return TYPE_LIST
                }
            }
            return TYPE_NORMAL
        }

        /**
         * Inflates the daily-task list layout for list rows and the single-task layout for
         * everything else.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            lateinit var holder: RecyclerView.ViewHolder
            when (viewType) {
                TYPE_LIST -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_task_list, parent, false)
                    holder = ListViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_task, parent, false)
                    holder = MyViewHolder(view)
                }
            }
            return holder
        }

        /**
         * Normal rows: shows the first sub-task's progress, reward and state. A tap either starts
         * the task or claims its reward.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows without sub-tasks return early and keep whatever the recycled holder showed.
            if (holder is MyViewHolder) {
                val taskItem = mTaskItemList[position]
                if (taskItem.taskVos == null || taskItem.taskVos.isEmpty()) {
                    return
                }
                // Only the first sub-task is shown in a normal row.
                val taskVosBean = taskItem.taskVos[0]
                // Type 0 progress is divided by 60, so 180 shows as 3. The title, the bar and the
                // click check all use this converted value.
                val step = if (taskVosBean.type == 0) taskVosBean.step / 60 else taskVosBean.step
                holder.taskTitle.text = taskVosBean.name + "(" + step + "/" + taskVosBean.number + ")"
                holder.customProgressBar.max = taskVosBean.number
                holder.customProgressBar.progress = step
                holder.doubleText.visibility = if (showDouble) View.VISIBLE else View.GONE
                if (taskVosBean.prizes != null && taskVosBean.prizes.size > 0) {
                    holder.currencyGroup.visibility = View.VISIBLE
                    holder.getCurrencyCount.text = "" + taskVosBean.prizes[0]?.parameter

                } else {
                    holder.currencyGroup.visibility = View.GONE
                }
                // Unfinished rows show the unfinished icon, claimed rows the finished icon, and
                // finished but unclaimed rows a pulsing receive icon.
                if (step < taskVosBean.number) {
                    // 未完成
                    holder.btFinish.setImageResource(R.mipmap.icon_daily_task_unfinished)
                    // Cancels any pulse started earlier at this position, so a recycled button
                    // stops animating.
                    val animatorSet = animatorMap[position]
                    animatorSet?.cancel()
                } else {
                    if (taskVosBean.isOffer) {
                        // 已完成
                        holder.btFinish.setImageResource(R.mipmap.icon_daily_task_finish)
                        val animatorSet = animatorMap[position]
                        animatorSet?.cancel()
                    } else {
                        // The new animator is stored under this position, which lets clearAnimator
                        // or a later bind cancel it.
                        holder.btFinish.setImageResource(R.mipmap.icon_daily_task_receive)
                        // 待领取 先去激励视频页面
                        val animatorSet = Util.startPropertyScaleAnimatorOnAView(holder.btFinish, 1500, 1.2f, 1.1f)
                        animatorMap[position] = animatorSet
                    }
                }

                // The click checks the values captured at bind time, so a tap acts on the state of
                // the last refresh.
                holder.itemView.setOnClickListener {
                    // mContext must be a WelfareActivity for a claim. The claim stores the task id
                    // and its first supplementary prize only when that prize exists and is still
                    // open; otherwise it stores -1. The task event that follows reads these to
                    // pick its dialog.
                    if (step < taskVosBean.number) {
                        gotoCompleteTask(taskVosBean)
                    } else if (!taskVosBean.isOffer) {
                        //领取任务
                        if (!taskVosBean.isSuppIsComplete && taskVosBean.prizesSupp != null && taskVosBean.prizesSupp.size > 0) {
                            (mContext as WelfareActivity).currentTaskId = taskVosBean.id
                            (mContext).prizesBeanSupp = taskVosBean.prizesSupp[0]
                        } else {
                            (mContext as WelfareActivity).currentTaskId = -1
                        }
                        // If taskUtil has not been assigned yet, the claim is skipped.
                        taskUtil?.postTaskReceive(taskVosBean.id)
                    }
                }
            } else if (holder is ListViewHolder) {
                // List rows: finds the sub-task to show and the first one that can be claimed,
                // fills the nested step list, and sets the button state.
                val taskItem = mTaskItemList[position]
                if (taskItem.taskVos == null) return
                var vosBean: TaskInfo.TaskVosBean? = null
                var complete: TaskInfo.TaskVosBean? = null
                // The walk stops at the first incomplete sub-task, which becomes vosBean; if every
                // sub-task is complete, vosBean is the last one. complete is the first complete
                // but unclaimed one. For [A done and claimed, B done, C not done, D], complete is
                // B and vosBean is C.
                for (taskVo in taskItem.taskVos) {
                    vosBean = taskVo
                    if (complete == null && vosBean.isComplete && !vosBean.isOffer) {
                        complete = vosBean
                    }
                    if (!taskVo.isComplete) {
                        break
                    }
                }
                // step is null only when taskVos is empty. Type 0 is converted to minutes, as in
                // normal rows.
                val step = if (vosBean == null) null else if (vosBean.type == 0) vosBean.step / 60 else vosBean.step
                // The title combines the row name with the progress of the current sub-task.
                holder.taskTitle.text = taskItem.taskName + "(" + step + "/" + vosBean?.number + ")"
                val taskStepBeanList = taskItem.taskVos
                // One to four steps use a grid with one column per step and the vertical step
                // layout (type 0). More steps scroll horizontally with the type 1 layout.
                if (taskStepBeanList != null && taskStepBeanList.size in 1..4) {
                    val scrollGridLayoutManager = ScrollGridLayoutManager(mContext, taskStepBeanList.size, false)
                    holder.taskRecyclerView.layoutManager = scrollGridLayoutManager
                    val adapter = TaskStepAdapter(mContext, 0)
                    holder.taskRecyclerView.adapter = adapter

                } else {
                    // A new step adapter is created on every bind, so nothing carries over from a
                    // recycled holder.
                    val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    holder.taskRecyclerView.layoutManager = linearLayoutManager
                    val adapter = TaskStepAdapter(mContext, 1)
                    holder.taskRecyclerView.adapter = adapter
                }
                if (holder.taskRecyclerView.adapter is TaskStepAdapter) {
                    val adapter = holder.taskRecyclerView.adapter as TaskStepAdapter?
                    adapter!!.taskUtil = taskUtil
                    adapter.setTaskVosBeans(taskItem.taskVos)
                    adapter.showDouble = showDouble
                    adapter.notifyDataSetChanged()
                }
                // A claimable sub-task makes the button pulse, even when the current sub-task is
                // still running.
                if (complete != null) {
                    holder.btFinish.setImageResource(R.mipmap.icon_daily_task_receive)
                    val animatorSet = Util.startPropertyScaleAnimatorOnAView(holder.btFinish, 1500, 1.2f, 1.1f)
                    animatorMap[position] = animatorSet
                } else {
                    if (step != null && vosBean != null && step < vosBean.number) {
                        // 未完成
                        holder.btFinish.setImageResource(R.mipmap.icon_daily_task_unfinished)
                        val animatorSet = animatorMap[position]
                        animatorSet?.cancel()
                    } else {
                        // 已完成
                        holder.btFinish.setImageResource(R.mipmap.icon_daily_task_finish)
                        val animatorSet = animatorMap[position]
                        animatorSet?.cancel()
                    }
                }



                // Claiming has priority: a tap claims complete using the same currentTaskId and
                // prizesBeanSupp rule as normal rows. Only when nothing is claimable does it start
                // the current sub-task, and only while that sub-task is unfinished.
                holder.itemView.setOnClickListener {
                    // 领取任务
                    if (complete != null) {
                        //领取任务
                        if (!complete.isSuppIsComplete && complete.prizesSupp != null && complete.prizesSupp.size > 0) {
                            (mContext as WelfareActivity).currentTaskId = complete.id
                            (mContext).prizesBeanSupp = complete.prizesSupp[0]
                        } else {
                            (mContext as WelfareActivity).currentTaskId = -1
                        }
                        // Claims the first complete unclaimed sub-task, not the current one.
                        taskUtil?.postTaskReceive(complete.id)
                    } else if (step != null) {
                        if (vosBean != null && step < vosBean.number) {
                            // 进行中 做任务
                            if (vosBean != null) {
                                gotoCompleteTask(vosBean)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Sends the user to the screen where a task of the given type is done. Types 0, 3, 10 and
         * 11 open WebActivity when "lastPageMode" is 1 and MainActivity otherwise (the default is
         * 2). Type 1 plays a rewarded video, type 2 opens sign-in, 12 and 13 open ranks, 14 opens
         * posts, and 19 opens personal info. Any other type does nothing.
         */
        fun gotoCompleteTask(taskVosBean: TaskInfo.TaskVosBean) {
            when (taskVosBean.type) {
                0 -> {
                    // 玩游戏
                    val pageMode = MMKV.defaultMMKV().decodeInt("lastPageMode", 2)
                    if (pageMode == 1) {
                        mContext.startActivity(Intent(mContext, WebActivity::class.java))
                    } else {
                        mContext.startActivity(Intent(mContext, MainActivity::class.java))
                    }
                    return
                }
                3 -> {
                    // 玩指定游戏
                    val pageMode = MMKV.defaultMMKV().decodeInt("lastPageMode", 2)
                    if (pageMode == 1) {
                        mContext.startActivity(Intent(mContext, WebActivity::class.java))
                    } else {
                        mContext.startActivity(Intent(mContext, MainActivity::class.java))
                    }
                    return
                }

                1 -> {
                    // 看视频
                    showRewardAd()
                    return
                }

                // Opens MainActivity with the extra "type" 7 and finishes the hosting activity, so
                // mContext must be an Activity here.
                15-> {
                    val intent = Intent(mContext, MainActivity::class.java)
                    intent.putExtra("type", 7)
                    mContext.startActivity(intent)
                    (mContext as Activity).finish()
                    return
                }

                2 -> {
                    //去签到
                    mContext.startActivity(Intent(mContext, SignActivity::class.java))
                    return
                }

                // 看开奖
                10, 11 -> {
                    // 看开奖 关注指定玩家
                    val pageMode = MMKV.defaultMMKV().decodeInt("lastPageMode", 2)
                    if (pageMode == 1) {
                        mContext.startActivity(Intent(mContext, WebActivity::class.java))
                    } else {
                        mContext.startActivity(Intent(mContext, MainActivity::class.java))
                    }
                    return
                }

                12, 13 -> {
                    // 看排行榜
                    val intent = Intent(mContext, UserRankActivity::class.java)
                    mContext.startActivity(intent)
                    return
                }

                14 -> {
                    val intent = Intent(mContext, PostActivity::class.java)
                    mContext.startActivity(intent)
                    return
                }

                19 -> {
                    // 完善个人信息
                    val intent = Intent(mContext, PersonalInformationActivity::class.java)
                    mContext.startActivity(intent)
                    return
                }
                else -> return
            }
        }

        /**
         * Plays a rewarded video for type-1 tasks, reports each ad event, and hands the completion
         * post for type 1 to the Utils2 wrappers. Non-Activity contexts return at once.
         */
        fun showRewardAd() {
            // The ad manager is given mContext as its Activity, so any other kind of context
            // cannot show an ad.
            if (mContext !is Activity) return
            var sceneId = FuseAdManager.TaskVideoTaskRewardAd
            // Same id choice as the dialog: the TopOn reward id first, then GroMore when that is
            // empty, otherwise an empty string.
            var postId = if (FuseAdManager.topOnAdId != null) FuseAdManager.topOnAdId.rewardAd else ""
            if (TextUtils.isEmpty(postId) && FuseAdManager.groMoreAdId != null) {
                postId = if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.rewardAd else ""
            }
            val finalPostId = postId
            // Every event is reported with the scene id and finalPostId. The letters mark the
            // event: "o" shown, "c" skipped, "f" closed, "d" clicked, "e" error.
            FuseAdManager.getInstance().showRewardAD(mContext, object : FuseAdManager.AdListener {
                override fun onLoadSuccess(view: View) {}

                // The overload that has ad info also sends that info in a separate report.
                override fun onAdShow(adInfo: String?) {
                    super.onAdShow(adInfo)
                    Util.adInfoReport(mContext, "v", "o", -3, adInfo, sceneId, finalPostId)
                }

                // Plain show event, reported without ad info.
                override fun onAdShow() {
                    Util.adEventReport(mContext, "v", "o", -3, sceneId, finalPostId)
                }

                override fun onAdSkip() {
                    Util.adEventReport(mContext, "v", "c", -3, sceneId, finalPostId)
                }

                // On close, the completion post for type 1 goes to Utils2.oldCloseRewardFunction,
                // and the close event is reported.
                override fun onAdClose() {
                    Utils2.oldCloseRewardFunction { taskUtil?.postTaskComplete(1, -1, 0L) }
                    Util.adEventReport(mContext, "v", "f", -3, sceneId, finalPostId)
                }

                override fun onAdClick() {
                    Util.adEventReport(mContext, "v", "d", -3, sceneId, finalPostId)
                }

                override fun onError(code: String?, msg: String?) {
                    Util.toast("暂无广告，请稍后再试")
                    Util.adEventReport(mContext, "v", "e", -3, sceneId, finalPostId)
                }

                // On reward, the same completion post goes to Utils2.rewardFunction.
                override fun onReward() {
                    Utils2.rewardFunction { taskUtil?.postTaskComplete(1, -1, 0L) }
                }

                // Runs the plain error handler, which shows the toast and the "e" report, and then
                // also sends the detailed error info.
                override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                    onError(code, msg)
                    Util.adErrorReport(mContext, "v", "e", -3, adErrorInfo, sceneId, finalPostId)
                }
            })
            // The request event "r" is reported right after the ad is asked for, before any
            // callback runs.
            Util.adEventReport(mContext, "v", "r", -3, sceneId, finalPostId)
        }

        /**
         * One row per task item.
         */
        override fun getItemCount(): Int {
            return mTaskItemList.size
        }

        /**
         * Views of a single-task row.
         */
        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val taskTitle: TextView
            val customProgressBar: CustomProgressBar
            val getCurrencyCount: TextView
            val doubleText: TextView
            val currencyGroup: Group
            val btFinish: ImageView

            init {
                taskTitle = itemView.findViewById(R.id.taskTitle)
                customProgressBar = itemView.findViewById(R.id.customProgressBar)
                doubleText = itemView.findViewById(R.id.doubleText)
                getCurrencyCount = itemView.findViewById(R.id.getCurrencyCount)
                currencyGroup = itemView.findViewById(R.id.currencyGroup)
                btFinish = itemView.findViewById(R.id.btFinish)
            }
        }

        /**
         * Views of a list row, including the nested step list.
         */
        internal inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val taskTitle: TextView
            val btFinish: ImageView
            val taskRecyclerView: RecyclerView

            init {
                taskTitle = itemView.findViewById(R.id.taskTitle)
                btFinish = itemView.findViewById(R.id.btFinish)
                taskRecyclerView = itemView.findViewById(R.id.taskRecyclerView)
            }
        }

        init {
            mTaskItemList = ArrayList()
        }
    }

    /**
     * Adapter for the steps inside one list row. type is fixed when the adapter is created and
     * picks the layout for every item: 0 vertical and 1 horizontal.
     */
    private class TaskStepAdapter internal constructor(private val mContext: Context, val type: Int) : RecyclerView.Adapter<TaskStepAdapter.MyViewHolder>() {
        /**
         * Copied from the row's sub-tasks by setTaskVosBeans.
         */
        private val mTaskVosBeans: MutableList<TaskInfo.TaskVosBean>
        var showDouble = false
        var taskUtil: TaskUtil? = null
        fun setTaskVosBeans(taskVosBeans: List<TaskInfo.TaskVosBean>?) {
            mTaskVosBeans.clear()
            if (taskVosBeans != null) {
                mTaskVosBeans.addAll(taskVosBeans)
            }
        }

        /**
         * Every item gets the same view type, so holders of the two layouts are never mixed within
         * one adapter.
         */
        override fun getItemViewType(position: Int): Int {
            return type
        }

        /**
         * Inflates item_task_step_vertical for type 0 and item_task_step for any other type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            var view: View? = null
            if (type == 0){
                view = LayoutInflater.from(mContext).inflate(R.layout.item_task_step_vertical, parent, false)
            }else{
                view = LayoutInflater.from(mContext).inflate(R.layout.item_task_step, parent, false)
            }
            return MyViewHolder(view!!)
        }

        /**
         * Fills one step: the reward, a target with its unit, a bar segment shaped by position,
         * and a state group with its progress level.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val vosBean = mTaskVosBeans[position]
            // Type 0 progress is converted from step to minutes, the same way the row title does
            // it.
            val step = if (vosBean.type == 0) vosBean.step / 60 else vosBean.step
            if (vosBean.prizes != null && vosBean.prizes.isNotEmpty()) {
                holder.taskCurrencyCount.text = "" + vosBean.prizes[0]?.parameter

            }
            // The unit follows the type: type 0 in minutes ("分钟"), 15 in seconds ("秒"), 14 as
            // times ("次"), and any other type as a count ("个").
            if(vosBean.type == 0){
                holder.taskNum.text = "${vosBean.number}分钟"
            }else if(vosBean.type == 15){
                holder.taskNum.text = "${vosBean.number}秒"
            }else if(vosBean.type == 14){
                holder.taskNum.text = "${vosBean.number}次"
            }
            else{
                holder.taskNum.text = "${vosBean.number}个"
            }
            // Each step shows or hides the double text from the flag the parent row copied in.
            holder.doubleText.visibility = if (showDouble) View.VISIBLE else View.GONE
            // The drawable gives the bar its shape: a left end for the first of several steps, a
            // full bar for a single step, a plain middle for inner steps, and a right end for the
            // last one. Together the segments form one continuous track.
            if (position == 0) {
                // 第一个
                if (mTaskVosBeans.size > 1) {
                    holder.taskProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.progressbar_task_step_load_horizontal_left)
                } else if (mTaskVosBeans.size == 1) {
                    holder.taskProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.progressbar_task_step_load_horizontal)
                }
            } else if (position < mTaskVosBeans.size - 1) {
                // 中间的
                holder.taskProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.progressbar_task_step_load_horizontal_null)
            } else {
                // 最后一个
                holder.taskProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.progressbar_task_step_load_horizontal_right)
            }
            // Progress 0 leaves the segment empty for an unfinished step. A finished step gets 2
            // when the next step is also finished or when it is the last step, and 1 when the next
            // step is unfinished. For [done, done, running], positions 0, 1 and 2 get 2, 1 and 0.
            if (step < vosBean.number) {
                holder.receiveSuccessGroup.visibility = View.GONE
                holder.unReceiveGroup.visibility = View.GONE
                holder.unCompleteGroup.visibility = View.VISIBLE
                holder.taskCurrencyDialogBg.setBackgroundResource(R.mipmap.bg_task_unreceive)
                holder.doubleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange))
                holder.taskProgress.progress = 0
            } else if (vosBean.isOffer) {
                // A claimed step shows the success group and a greyed double text.
                holder.receiveSuccessGroup.visibility = View.VISIBLE
                holder.unReceiveGroup.visibility = View.GONE
                holder.unCompleteGroup.visibility = View.GONE
                holder.taskCurrencyDialogBg.setBackgroundResource(R.mipmap.bg_task_receive)
                holder.doubleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey6))
                if (mTaskVosBeans.size > position + 1) {
                    val nextTaskVosBean = mTaskVosBeans[position + 1]
                    val nextStep = if (nextTaskVosBean.type == 0) nextTaskVosBean.step / 60 else nextTaskVosBean.step
                    if (nextStep < nextTaskVosBean.number) {
                        holder.taskProgress.progress = 1
                    } else {
                        holder.taskProgress.progress = 2
                    }

                } else {
                    holder.taskProgress.progress = 2
                }
            } else {
                // A finished but unclaimed step shows the waiting group and keeps the orange
                // double text.
                holder.receiveSuccessGroup.visibility = View.GONE
                holder.unReceiveGroup.visibility = View.VISIBLE
                holder.unCompleteGroup.visibility = View.GONE
                holder.taskCurrencyDialogBg.setBackgroundResource(R.mipmap.bg_task_unreceive)
                holder.doubleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange))
                // Set to 1 first and then overwritten by the check of the next step below.
                holder.taskProgress.progress = 1
                if (mTaskVosBeans.size > position + 1) {
                    val nextTaskVosBean = mTaskVosBeans[position + 1]
                    val nextStep = if (nextTaskVosBean.type == 0) nextTaskVosBean.step / 60 else nextTaskVosBean.step
                    if (nextStep < nextTaskVosBean.number) {
                        holder.taskProgress.progress = 1
                    } else {
                        holder.taskProgress.progress = 2
                    }
                } else {
                    holder.taskProgress.progress = 2
                }
            }
        }

        /**
         * One item per sub-task in the row.
         */
        override fun getItemCount(): Int {
            return mTaskVosBeans.size
        }

        /**
         * Views of one step cell, for either layout.
         */
        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val taskCurrencyDialogBg: View
            val taskCurrencyCount: TextView
            val doubleText: TextView
            val taskProgress: ProgressBar
            val unReceive: TextView
            val receiveSuccessGroup: Group
            val unReceiveGroup: Group
            val unCompleteGroup: Group
            val taskNum: TextView

            init {
                taskCurrencyDialogBg = itemView.findViewById(R.id.taskCurrencyDialogBg)
                taskCurrencyCount = itemView.findViewById(R.id.taskCurrencyCount)
                doubleText = itemView.findViewById(R.id.doubleText)
                taskProgress = itemView.findViewById(R.id.taskProgress)
                unReceive = itemView.findViewById(R.id.unReceive)
                receiveSuccessGroup = itemView.findViewById(R.id.receiveSuccessGroup)
                unReceiveGroup = itemView.findViewById(R.id.unReceiveGroup)
                unCompleteGroup = itemView.findViewById(R.id.unCompleteGroup)
                taskNum = itemView.findViewById(R.id.taskNum)
            }
        }

        /**
         * The list exists before the first setTaskVosBeans call, so getItemCount returns 0 until
         * data arrives.
         */
        init {
            mTaskVosBeans = ArrayList()
        }
    }
}
