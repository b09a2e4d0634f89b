/*
 * Builds and drives a three-tab forum panel (chat rooms, post square, interaction list) that is
 * not itself a View but inflates one in createLayout and hands it to its host. Every tappable
 * control is routed to the single onClick dispatcher, which sets selectTab and then calls the
 * matching show method. selectTab decides which child layout receives network results, whether the
 * per-second browse timer runs and whether the red-envelope entry is visible. Child layouts are
 * created lazily the first time their tab has data and are refreshed through their own onResume
 * afterwards. createLayout must run before onResume, onStop, onDestroy or a tab switch, because it
 * sets the lateinit fields those methods read.
 */
package com.raldador.youzi.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.activity.PostActivity
import com.raldador.youzi.activity.WelfareActivity
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.Interact
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.LayoutPlateGameForumBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.service.ChetRoomsInfoService
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.MyAlertDialog
import com.tencent.mmkv.MMKV
import java.util.Timer
import java.util.TimerTask
import rx.Subscription
import rx.functions.Action1

@SuppressLint("InflateParams")
class GLLayout_Game_Forum(val context: Context,attrs: AttributeSet? = null) : OnClickListener {
    /**
     * Current tab: 0 chat room, 1 square, 2 interaction. It starts at 0, matching the chat room
     * layout that createLayout attaches.
     */
    var selectTab = 0
    /**
     * Handler() with no Looper argument binds to the Looper of the thread that builds this object,
     * so the completion report and toast posted from the Timer thread run there instead.
     */
    private val mHandler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == browseCountDown) {
                // taskType is checked again here, so the report is skipped if task info has
                // arrived since the timer started and marked the task as done (-1).
                if (taskType != -1) {
                    mTaskUtil.postTaskComplete(taskType, -1, 0)
                    Util.toast("浏览游戏圈任务完成，快去领取奖励吧！")
                }
            }
        }
    }

    /**
     * These two and gllayoutInteraction stay null until their tab is first filled with data, which
     * is why callers reach them with ?. or after a childCount check.
     */
    private var gllayoutPostCompact: GLLayout_Post_Compact? = null
    private var gllayoutPost: GLLayout_Post? = null
    private var gllayoutInteraction: GLLayout_Interaction? = null
    private lateinit var gllayoutChatRooms: GLLayout_Chat_Rooms
    private lateinit var intentChetRoomsInfoService: Intent
    /**
     * Kept so onDestroy can unsubscribe from the RxBus TaskInfo stream opened in createLayout.
     */
    private lateinit var mSubscription: Subscription
    private lateinit var mTaskUtil: TaskUtil
    /**
     * Last post-list response. Tab and style switches reuse it; a null value makes them request it
     * again from the server.
     */
    private var mGameForum: GameForum? = null
    private var mInteract: Interact? = null
    private lateinit var binding: LayoutPlateGameForumBinding

    /**
     * 帖子排序方式 最新回复 最新收藏 最近推荐
     */
    private var postType = 0
    /**
     * Read once when the object is built; changeSquareView writes every change back under the same
     * key.
     */
    private var squareType = MMKV.defaultMMKV().decodeInt("squareType", 1)// 广场样式 0：普通 1：紧凑
    /**
     * isTaskComplete sets this to 15 while the type-15 task still has steps left. startBrowseTask
     * and mHandler both require a value other than -1.
     */
    private var taskType = -1// -1：没有任务
    /**
     * Number of one-second ticks the browse timer must count. For example, with number 30 the
     * message is posted on the 30th tick, about 30 s after the square tab is shown.
     */
    private var taskNum = 0// 任务次数
    /**
     * Incremented on the Timer thread and reset to 0 each time a new timer is scheduled, so
     * progress does not carry over between tab visits.
     */
    private var currentTaskTime = 0 //任务时间计数

    private val browseCountDown = 18
    private var browseTimer: Timer? = null
    private var browseTimerTask: TimerTask? = null

    /**
     * True while the type-15 task has not been offered (!isOffer()). showOrHideHongBao reads it.
     */
    private var isShowHongBao = false
    /**
     * Passed to ProgressSubscriber as its dialog flag, so only the interaction requests made
     * before the first success show a progress dialog.
     */
    private var isFirstShowInteraction = true

    constructor(context: Context) : this(context, null)

    /**
     * Inflates the binding and points every control at onClick. It attaches the chat room child
     * first, so gllayoutChatRooms is set before anything else can use it. The RxBus subscription
     * is opened before mTaskUtil.getTaskList(), so any TaskInfo published after that call reaches
     * isTaskComplete.
     */
    fun createLayout(): View {
        intentChetRoomsInfoService = Intent(context, ChetRoomsInfoService::class.java)
        binding = LayoutPlateGameForumBinding.inflate(LayoutInflater.from(context))

        with(binding) {
            bgBoxView.setOnClickListener(this@GLLayout_Game_Forum)
            receive.setOnClickListener(this@GLLayout_Game_Forum)
            boxImg.setOnClickListener(this@GLLayout_Game_Forum)
            chatRoomView.setOnClickListener(this@GLLayout_Game_Forum)
            squareView.setOnClickListener(this@GLLayout_Game_Forum)
            interactionView.setOnClickListener(this@GLLayout_Game_Forum)
            writePostBtn.setOnClickListener(this@GLLayout_Game_Forum)
            backToTop.setOnClickListener(this@GLLayout_Game_Forum)
            hongbaoLayout.setOnClickListener(this@GLLayout_Game_Forum)
            btAllRead.setOnClickListener(this@GLLayout_Game_Forum)
            startRecent.text = "返回游戏>>"
            startRecent.setOnClickListener(this@GLLayout_Game_Forum)
            squareStyle.setOnClickListener(this@GLLayout_Game_Forum)//广场显示方式
            postSort.setOnClickListener(this@GLLayout_Game_Forum)//最新排序
            // A selected state on the style button means compact mode (1).
            squareStyle.isSelected = squareType == 1
        }

        //聊天室
        addChatRoomView()

        //加载动画
        val builder = Glide.with(context).load(R.mipmap.icon_box_animation)
        builder.into(binding.boxImg)

        //任务进度
        mTaskUtil = TaskUtil(context)
        // Each TaskInfo published on the bus is passed to isTaskComplete, which may update the
        // task fields and the red-envelope entry.
        mSubscription = RxBus.getDefault().toObservable(TaskInfo::class.java)
                .subscribe(Action1 { taskList: TaskInfo? -> isTaskComplete(taskList) })
        mTaskUtil.getTaskList()
        return binding.root
    }

    /**
     * Walks tasks → taskVos → inner taskVos and stops at the first entry whose type is 15. If no
     * such entry exists, or the list is null, every task field keeps its previous value. Example:
     * step 3 and number 3 give taskType -1, so no timer starts; step 1 and number 3 give 15.
     */
    private fun isTaskComplete(taskList: TaskInfo?) {
        if (taskList != null && taskList.tasks != null) {
            for (taskBean in taskList.tasks) {
                for (item in taskBean.taskVos) {
                    // Groups without an inner list are skipped so the inner loop never iterates a
                    // null list.
                    if (item.taskVos == null) {
                        continue
                    }
                    for (task in item.taskVos) {
                        if (task.type == 15) {
                            taskNum = task.number
                            isShowHongBao = !task.isOffer()
                            showOrHideHongBao()
                            taskType = if (task.step >= task.number) -1 else 15
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts nothing when the "isXW" flag is set, when a timer already exists or when no task is
     * pending. The task first runs after 1000 ms and then every 1000 ms on the Timer's own thread.
     * Once currentTaskTime reaches taskNum, it posts browseCountDown to mHandler and cancels
     * itself. If taskNum is 0, that happens on the first tick.
     */
    private fun startBrowseTask() {
        if (MMKV.defaultMMKV().decodeBool("isXW", false)) {
            return
        }
        if (browseTimer == null && taskType != -1) {
            browseTimer = Timer()
            // A TimerTask cannot be scheduled twice, so any old task is cancelled and a new object
            // is built each time.
            if (browseTimerTask != null) {
                browseTimerTask?.cancel()
            }
            browseTimerTask = object : TimerTask() {
                override fun run() {
                    currentTaskTime++
                    if (currentTaskTime >= taskNum) {
                        mHandler.sendEmptyMessage(browseCountDown)
                        browseTimerTask?.cancel()
                    }
                }
            }
            currentTaskTime = 0
            browseTimer?.schedule(browseTimerTask, 1000, 1000)
        }
    }

    /**
     * Setting browseTimer to null lets the next startBrowseTask pass its null check and build a
     * new Timer. Like startBrowseTask, it does nothing while "isXW" is set.
     */
    private fun stopBrowseTimer() {
        if (MMKV.defaultMMKV().decodeBool("isXW", false)) {
            return
        }
        browseTimerTask?.cancel()
        browseTimer?.cancel()
        browseTimer = null
    }

    /**
     * 请求游戏圈
     */
    fun requestGameForum(needShowDialog: Boolean = true) {
        // Always asks for page 1 with `size` items in the current postType order. The response is
        // cached in any case, but it is drawn only if the square tab (1) is selected when it
        // arrives, in the container that squareType picks.
        HttpMethods.getInstance(4).getPostList("", 1, size, postType, ProgressSubscriber(context, object : SubscriberOnNextListener<GameForum> {
            override fun onNext(gameForum: GameForum?) {
                mGameForum = gameForum
                if (selectTab == 1 && squareType == 0) {
                    addSquareView(gameForum)
                } else if (selectTab == 1 && squareType == 1) {
                    addCompactSquareView(gameForum)
                }
                Util.updateCommon(gameForum?.common, context)
                updateRedPointStatus()
                stopRefresh()
            }

            override fun onError(e: Throwable) {
                stopRefresh()
            }
        }, needShowDialog, true))
    }

    /**
     * Ends the pull-to-refresh state on whichever square children exist; the response path and the
     * error path both call it.
     */
    private fun stopRefresh() {
        gllayoutPost?.stopRefresh()
        gllayoutPostCompact?.stopRefresh()
    }

    /**
     * size and sizeInteract are the page sizes for the two list requests. The SORT_ values are the
     * postType codes that the sort popup passes to changePostSort.
     */
    companion object {
        const val size = 10
        const val sizeInteract = 10
        const val SORT_NEW_REPLY = 0
        const val SORT_NEW_SAVE = 1
        const val SORT_NEW_RECOMMEND = 2
    }

    /**
     * 请求互动列表
     */
    fun requestInteractList() {
        // Requests page 1 of the interaction list. The response is drawn only when tab 2 is
        // selected, but the first item's updateDt is always stored under "currentUpdateTime".
        HttpMethods.getInstance(4).getInteractList(1, sizeInteract, ProgressSubscriber(context, object : SubscriberOnNextListener<Interact> {
            override fun onNext(interact: Interact?) {
                isFirstShowInteraction = false
                mInteract = interact
                if (selectTab == 2) {
                    addInteractionView(interact)
                }
                // A null or empty list leaves the stored "currentUpdateTime" unchanged.
                if (interact != null && interact.list != null && interact.list.size > 0) {
                    val data = interact.list[0]
                    if (data != null) {
                        val updateTime = data.updateDt
                        MMKV.defaultMMKV().encode("currentUpdateTime", updateTime)
                    }
                }
                Util.updateCommon(interact?.common, context)
                updateRedPointStatus()
                gllayoutInteraction?.stopRefresh()
            }

            override fun onError(e: Throwable) {
                gllayoutInteraction?.stopRefresh()
            }
        }, isFirstShowInteraction, true))
    }

    /**
     * A zero child count marks the chat room layout as not yet built. createLayout's call builds
     * it; later calls only resume it, and only when tab 0 is selected.
     */
    private fun addChatRoomView() {
        if (binding.chatRoomLayout.childCount <= 0) {
            gllayoutChatRooms = GLLayout_Chat_Rooms(context)
            binding.chatRoomLayout.addView(gllayoutChatRooms.createLayout(),
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            if (selectTab == 0){
                gllayoutChatRooms.onResume()
            }
        }
    }

    /**
     * Builds the normal square child on first use and otherwise passes the data to its onResume.
     * When showSquareView calls it with no argument, that argument is null. It also hides the
     * compact container, so only one square style is ever visible.
     */
    private fun addSquareView(gameForum: GameForum? = null) {
        if (binding.squareLayout.childCount <= 0) {
            gllayoutPost = GLLayout_Post(this, gameForum,postType)
            binding.squareLayout.addView(gllayoutPost!!.createLayout(context),
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            gllayoutPost!!.onResume(gameForum,postType)
        }
        binding.squareLayout.visibility = View.VISIBLE
        binding.compactSquareLayout.visibility = View.GONE
    }

    /**
     * Mirror of addSquareView for the compact style; it shows the compact container and hides the
     * normal one.
     */
    private fun addCompactSquareView(gameForum: GameForum? = null) {
        if (binding.compactSquareLayout.childCount <= 0) {
            gllayoutPostCompact = GLLayout_Post_Compact(this, gameForum,postType)
            binding.compactSquareLayout.addView(gllayoutPostCompact!!.createLayout(context),
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            gllayoutPostCompact!!.onResume(gameForum,postType)
        }
        binding.compactSquareLayout.visibility = View.VISIBLE
        binding.squareLayout.visibility = View.GONE
    }

    /**
     * Same lazy pattern for the interaction child. Visibility is left to showInteractionView.
     */
    private fun addInteractionView(interact: Interact? = null) {
        if (binding.interactionLayout.childCount <= 0) {
            gllayoutInteraction = GLLayout_Interaction(this, interact)
            binding.interactionLayout.addView(gllayoutInteraction!!.createLayout(context))
        } else {
            gllayoutInteraction!!.onResume(interact)
        }
    }

    /**
     * Switches squareType between 0 and 1 and saves the new value. With a cached response it
     * redraws at once in the new style; otherwise it requests one, and the response is drawn in
     * the new style only if tab 1 is selected.
     */
    fun changeSquareView() {
        if (squareType == 0) {
            //保存广场样式
            squareType = 1
            if (mGameForum == null) {
                requestGameForum()
            } else {
                addCompactSquareView(mGameForum)
            }
            MMKV.defaultMMKV().encode("squareType", 1)
        } else {
            //保存广场样式
            squareType = 0
            if (mGameForum == null) {
                requestGameForum()
            } else {
                addSquareView(mGameForum)
            }
            MMKV.defaultMMKV().encode("squareType", 0)
        }
    }

    fun changePostSort(postType: Int) {
        // Choosing the sort already in use sends no new request.
        if (postType == this.postType) {
            return
        }
        this.postType = postType
        requestGameForum()
    }

    /**
     * Only changes views and tab styling. Callers set selectTab to 0 beforehand, so the
     * addChatRoomView call at the end resumes the existing child.
     */
    fun showChatRoomView() {
        binding.squareLayout.visibility = View.GONE
        binding.compactSquareLayout.visibility = View.GONE
        binding.interactionLayout.visibility = View.GONE
        binding.chatRoomLayout.visibility = View.VISIBLE

        binding.squareGroup.visibility = View.GONE
        binding.sortGroup.visibility = View.GONE
        binding.interactionTitle.visibility = View.GONE
        binding.chatGroup.visibility = View.VISIBLE

        binding.backToTop.visibility = View.GONE
        binding.writePostBtn.visibility = View.GONE
        binding.chatRoomView.visibility = View.VISIBLE

        with(binding) {
            chatRoomView.setBackgroundResource(R.drawable.shape_corner7_only_top)
            chatRoomTab.setTextColor(ContextCompat.getColor(context, R.color.colorGrey5))
            chatRoomLine.visibility = View.VISIBLE
            squareView.background = null
            squareTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            squareLine.visibility = View.GONE
            interactionView.background = null
            interactionTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            interactionLine.visibility = View.GONE
        }

        addChatRoomView()
    }

    /**
     * Does not hide the square containers itself; addSquareView or addCompactSquareView chooses
     * which one is shown. Without cached data, the containers stay as they were until the
     * requested response is drawn.
     */
    fun showSquareView() {
        binding.chatRoomLayout.visibility = View.GONE
        binding.interactionLayout.visibility = View.GONE

        binding.squareGroup.visibility = View.VISIBLE
        binding.sortGroup.visibility = View.VISIBLE
        binding.interactionTitle.visibility = View.GONE
        binding.chatGroup.visibility = View.GONE

        binding.backToTop.visibility = View.VISIBLE
        binding.writePostBtn.visibility = View.VISIBLE

        //显示最近游戏
        showRecentGame()

        with(binding) {
            chatRoomView.background = null
            chatRoomTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            chatRoomLine.visibility = View.GONE
            squareView.setBackgroundResource(R.drawable.shape_corner7_only_top)
            squareTab.setTextColor(ContextCompat.getColor(context, R.color.colorGrey5))
            squareLine.visibility = View.VISIBLE
            interactionView.background = null
            interactionTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            interactionLine.visibility = View.GONE
        }

        if (mGameForum == null) {
            requestGameForum(true)
        } else {
            if (squareType == 0) {
                addSquareView()
            } else {
                addCompactSquareView()
            }
        }
    }

    /**
     * Unlike the square tab, this requests the interaction list again on every visit instead of
     * reusing mInteract.
     */
    fun showInteractionView() {
        binding.chatRoomLayout.visibility = View.GONE
        binding.squareLayout.visibility = View.GONE
        binding.compactSquareLayout.visibility = View.GONE
        binding.interactionLayout.visibility = View.VISIBLE

        binding.squareGroup.visibility = View.GONE
        binding.sortGroup.visibility = View.GONE
        binding.interactionTitle.visibility = View.VISIBLE
        binding.chatGroup.visibility = View.GONE

        binding.backToTop.visibility = View.GONE
        binding.writePostBtn.visibility = View.GONE

        with(binding) {
            chatRoomView.background = null
            chatRoomTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            chatRoomLine.visibility = View.GONE
            squareView.background = null
            squareTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            squareLine.visibility = View.GONE
            interactionView.setBackgroundResource(R.drawable.shape_corner7_only_top)
            interactionTab.setTextColor(ContextCompat.getColor(context, R.color.colorGrey5))
            interactionLine.visibility = View.VISIBLE
        }

        requestInteractList()
    }

    /**
     * Dims the panel while the sort popup is open; the popup's dismiss listener removes the dim.
     */
    fun showOrHideAlphaView(isShow: Boolean) {
        binding.alphaView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Refreshes the red point and resumes only the work of the selected tab: the chat child for 0,
     * or the recent-game entry and browse timer for 1. It then starts ChetRoomsInfoService with
     * the force-loop strategy. Any exception from startService is caught and ignored, so the rest
     * of resuming is not affected.
     */
    fun onResume() {
        updateRedPointStatus()
        GLLayout_Baase.exposureReport(context, "exp", "1901000086000000")

        if (selectTab == 0) {
            gllayoutChatRooms.onResume()
        } else if (selectTab == 1) {
            showRecentGame()
            startBrowseTask()
        }
        intentChetRoomsInfoService.putExtra(ChetRoomsInfoService.loopStrategyKey,
                ChetRoomsInfoService.strategyForceLoop)
        try {
            context.startService(intentChetRoomsInfoService)
        } catch (ignored: Exception) {
        }
    }

    /** 停止浏览任务计时和聊天室信息服务  */
    fun onStop() {
        // Pairs with onResume: the timer restarts there only on tab 1, with currentTaskTime reset
        // to 0.
        stopBrowseTimer()
        context.stopService(intentChetRoomsInfoService)
    }

    /**
     * Only releases the RxBus subscription; onStop stops the timer and the service.
     */
    fun onDestroy() {
        if (!mSubscription.isUnsubscribed){
            mSubscription.unsubscribe()
        }
    }

    /**
     * The entry shows only when all three hold: square tab selected, task not yet offered, and
     * "isXW" flag unset. It is called after each tab change and each TaskInfo.
     */
    private fun showOrHideHongBao() {
        if (selectTab == 1 && isShowHongBao && !MMKV.defaultMMKV().decodeBool("isXW", false)) {
            binding.hongbaoLayout.visibility = View.VISIBLE
        } else {
            binding.hongbaoLayout.visibility = View.GONE
        }
    }

    /**
     * Either style's child may have been built, so the update goes to each one that exists to keep
     * both lists in step.
     */
    fun updateComment(commentNum: Int, position: Int) {
        if (gllayoutPost != null) {
            gllayoutPost!!.updateComment(commentNum, position)
        }
        if (gllayoutPostCompact != null) {
            gllayoutPostCompact!!.updateComment(commentNum, position)
        }
    }

    /**
     * A null post is ignored. Otherwise it goes to both children, as in updateComment.
     */
    fun addPost(postBean: PostBean?) {
        if (postBean != null) {
            gllayoutPost?.addPost(postBean)
            gllayoutPostCompact?.addPost(postBean)
        }
    }

    /** 展示广场页  */
    fun changeToSquare() {
        // A hidden squareLine means the square tab is not the current one, the same guard onClick
        // uses. selectTab is set before showOrHideHongBao so the entry check sees tab 1.
        if (binding.squareLine.visibility == View.GONE) {
            showSquareView()
            selectTab = 1
            //显示广场，开始任务
            startBrowseTask()
            showOrHideHongBao()
        }
    }

    /**
     * Reads the "hasNewInteraction" flag. It runs on onResume and after each list response, so the
     * dot follows whatever the last response left in MMKV.
     */
    fun updateRedPointStatus() {
        val redPointStatus = MMKV.defaultMMKV().decodeBool("hasNewInteraction", false)
        binding.redPoint.visibility = if (redPointStatus) View.VISIBLE else View.GONE
    }

    /** 显示最近可开始的游戏  */
    private fun showRecentGame() {
        GLLayout_Baase.exposureReport(context, "exp", "1800000039000000")
        // With recent games, the launch link replaces the title. Without them the link becomes
        // INVISIBLE, so it keeps its space in the layout, and the title is shown.
        val gameListRecentPlay = (context.applicationContext as MyApplication).gameListRecentPlay
        if (gameListRecentPlay != null && !gameListRecentPlay.isEmpty()) {
            binding.startRecent.visibility = View.VISIBLE
            binding.squareTitle.visibility = View.GONE
        } else {
            binding.startRecent.visibility = View.INVISIBLE
            binding.squareTitle.visibility = View.VISIBLE
        }
    }

    /** 最新排序PopupWindow  */
    @SuppressLint("InflateParams")
    private fun showPopupWindow() {
        // A new popup is inflated on every tap. Each option applies its sort through
        // changePostSort and then dismisses the popup. Focusable plus outside-touchable lets a tap
        // elsewhere dismiss it, and the dismiss listener set at the end undims the panel however
        // it closes.
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.layout_post_sort, null)
        val popupWindow = PopupWindow()
        popupWindow.contentView = layout
        val newReply = layout.findViewById<TextView>(R.id.newReply)
        val newSave = layout.findViewById<TextView>(R.id.newSave)
        val newRecommend = layout.findViewById<TextView>(R.id.newRecommend)
        newReply.setOnClickListener {
            changePostSort(SORT_NEW_REPLY)
            popupWindow.dismiss()
        }
        newSave.setOnClickListener {
            changePostSort(SORT_NEW_SAVE)
            popupWindow.dismiss()
        }
        newRecommend.setOnClickListener {
            changePostSort(SORT_NEW_RECOMMEND)
            popupWindow.dismiss()
        }
        popupWindow.width = LayoutParams.WRAP_CONTENT
        popupWindow.height = LayoutParams.WRAP_CONTENT
        //点击其他地方是否消失
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_corner_color_black_alpah5))
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.showAsDropDown(binding.postSort, 0, 0,Gravity.BOTTOM)
        popupWindow.setOnDismissListener {
            showOrHideAlphaView(false)
        }
    }

    /**
     * Asks for confirmation, then marks every chat room message read through the chat child's
     * adapter. Cancelling does nothing.
     */
    private fun showAllReadDialog(context: Context) {
        MyAlertDialog.Builder(context)
            .setTitle("设为全部已读")
            .setMessage("将所有未读消息设为已读，该操作不可恢复，确定要操作吗？")
            .setPositiveButton("确定") {
                gllayoutChatRooms.chetRoomsAdapter.allRead()
            }
            .setNegativeButton("取消", null)
            .build().show()
    }

    /**
     * Dispatches on the view id. Each tab branch runs only if that tab's underline is hidden, so
     * tapping the current tab does nothing. selectTab is set before the show method and before
     * showOrHideHongBao so both see the new tab. Only the square branch starts the browse timer;
     * the other two stop it.
     */
    override fun onClick(v: View?) {
        val i = v?.id
        if (i == R.id.writePostBtn) {
            // A non-empty "shutUp" string blocks posting and is shown to the user instead. A null
            // or empty value opens PostActivity.
            val shutUp = MMKV.defaultMMKV().decodeString("shutUp", null)
            if (shutUp == null || shutUp.isEmpty()) {
                context.startActivity(Intent(context, PostActivity::class.java))
                GLLayout_Baase.operationReport(context, "expo", "1800000039000000", null)
            } else {
                showShutUpDialog(shutUp)
            }
        } else if (i == R.id.backToTop) {
            // Scrolls whichever child squareType says is shown; if that child is not built yet,
            // nothing happens.
            if (squareType == 0) {
                gllayoutPost?.scrollTop()
            } else {
                gllayoutPostCompact?.scrollTop()
            }
        } else if (i == R.id.hongbaoLayout) { //福利页
            context.startActivity(Intent(context, WelfareActivity::class.java))
        } else if (i == R.id.chatRoomView) {
            if (binding.chatRoomLine.visibility == View.GONE) {
                selectTab = 0 //聊天室
                showChatRoomView()
                stopBrowseTimer()
                showOrHideHongBao()
            }
        } else if (i == R.id.squareView) {
            if (binding.squareLine.visibility == View.GONE) {
                selectTab = 1 //广场
                showSquareView()
                startBrowseTask()
                showOrHideHongBao()
            }
        } else if (i == R.id.interactionView) {
            if (binding.interactionLine.visibility == View.GONE) {
                selectTab = 2 //互动
                showInteractionView()
                stopBrowseTimer()
                showOrHideHongBao()
            }
        } else if (i == R.id.startRecent) {
            // Launches the first game of the recent platform only when it has at least one game.
            val plat = Util.getRecentPlayPlat(context)
            if (plat != null && plat.games != null && !plat.games.isEmpty()) {
                Util.startGame(context,-1,plat.games[0])
            }
        } else if (i == R.id.board_layout || i == R.id.rebateBon) {
        } else if (i == R.id.squareStyle) {//排列样式
            changeSquareView()
            // Re-syncs the button after the toggle, using the same rule as createLayout.
            binding.squareStyle.isSelected = squareType == 1
        } else if (i == R.id.postSort) {//最新排序
            // The dim is shown before the popup opens and is cleared by its dismiss listener.
            showOrHideAlphaView(true)
            showPopupWindow()
        }else if (i == R.id.btAllRead) {//消息中心全部已读
            showAllReadDialog(context = context)
        }

    }

    /**
     * Shows the stored mute message in a bottom-aligned dialog that can be cancelled. Its single
     * button only closes it.
     */
    private fun showShutUpDialog(shutUp : String?) {
        MyAlertDialog.Builder(context).setCancelable(true)
            .setTitle("温馨提示")
            .setMessage(shutUp)
            .setGravity(Gravity.BOTTOM)
            .setPositiveButton("我知道了", null)
            .build().show()
    }

    /**
     * Re-shows the scroll-to-top button, which the chat and interaction tabs hide.
     */
    fun showBackToTop() {
        binding.backToTop.visibility = View.VISIBLE
    }

}
