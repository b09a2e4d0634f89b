/*
 * Shows a chat-style list of generated red-packet entries and lets the user open each one after
 * watching a reward ad. Avatar strings are read line by line from an asset text file, 30 entries
 * are seeded, and a main-thread coroutine appends one more every 11 to 25 seconds while the screen
 * is resumed. Tapping an unopened entry shows a dialog with a native ad. The dialog's open button
 * starts a reward ad, and closing that ad posts a task-completion request whose first prize marks
 * the entry opened and starts the result screen. The list, the avatar list and the latest dialog
 * are shared by the adapter, the loop and the ad callbacks.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.R
import com.raldador.youzi.bean.NewUserHonBao
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.ActivityHongbaoRoomBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.RandomUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes every launch here run on the main dispatcher, and cancel() in
 * onDestroy stops all of them at once.
 */
class HongBaoRoomActivity : BaseActivityForBind(), CoroutineScope by MainScope() {
    lateinit var bind: ActivityHongbaoRoomBinding
    lateinit var mAdapter: ProvinceAdapter

    /**
     * Sole data source for the adapter. Entries are only ever appended at the end, so a position
     * captured by a click listener still points at the same entry after later additions.
     */
    var listNewUserHongBao: MutableList<NewUserHonBao> = mutableListOf()
    /**
     * Written by onResume and onPause and polled by the loop in startLoopTask, all on the main
     * thread.
     */
    var isPause = false
    /**
     * Timestamp of the last accepted open tap. It starts at 0, so the first tap always passes the
     * 5-second check.
     */
    private var lastAdTime: Long = 0
    override fun getContentRoot(): View {
        bind = ActivityHongbaoRoomBinding.inflate(layoutInflater)
        return bind.root
    }

    /**
     * The avatar list is filled before the seeding loop because each generated entry picks an
     * avatar from it.
     */
    override fun initViewBefore() {
        initUserHeadImgList(this)

        // 0..29 is inclusive, so 30 entries are created, all with nearly the same creation time.
        for (i in 0..29) {
            listNewUserHongBao.add(
                NewUserHonBao().apply {
                    createTime = System.currentTimeMillis()
                    userName = "新人" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
                    // The index is drawn from the whole avatar list. The list needs at least one
                    // entry, otherwise nextInt throws.
                    userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size)]
                    isHongBaoOpen = false
                },
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        bind.recycleViewHongBao.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bind.btBack.setOnClickListener { finish() }
        mAdapter = ProvinceAdapter(this)
        bind.recycleViewHongBao.adapter = mAdapter
        // Starts the view at the newest entry. With 30 seeded items this is index 29.
        bind.recycleViewHongBao.scrollToPosition(mAdapter.itemCount - 1)

        startLoopTask()

        // The placement id comes from the topOn ids when they exist. The groMore ids are used only
        // when topOn is null or gives an empty string; if both are missing it stays "". The id is
        // only passed to the reporting calls.
        var sceneId = FuseAdManager.NewGiftListFlow
        var posId: String =
            if (FuseAdManager.topOnAdId == null) "" else FuseAdManager.topOnAdId.nativeAdDialogBottom
        if (TextUtils.isEmpty(posId) && FuseAdManager.groMoreAdId != null) {
            posId =
                if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.nativeAdDialogBottom else ""
        }
        FuseAdManager.getInstance()
            .showNativeADHonBaoDialogBottom(this, bind.adContainerHonBaoRoom, object :
                FuseAdManager.AdListener {
                override fun onLoadSuccess(view: View?) {
                    // The ad view may still be attached elsewhere, and addView throws
                    // IllegalStateException for a child that already has a parent, so it is
                    // detached first.
                    if (view!!.parent != null) {
                        val parent = view.parent as ViewGroup
                        parent.removeView(view)
                    }
                    bind.adContainerHonBaoRoom.removeAllViews()
                    bind.adContainerHonBaoRoom.addView(view)
                    // Keeps the ad above the list, which shares the container's parent.
                    bind.adContainerHonBaoRoom.bringToFront()
                }

                override fun onAdShow() {
                    Util.adEventReport(this@HongBaoRoomActivity, "f", "o", -1, sceneId, posId)
                }

                override fun onAdShow(adInfo: String?) {
                    super.onAdShow(adInfo)
                    Util.adInfoReport(this@HongBaoRoomActivity, "f", "o", -1, adInfo, sceneId, posId)
                }

                override fun onAdClose() {
                    // Clearing is posted so the views are removed after the SDK callback returns
                    // rather than during it.
                    bind.adContainerHonBaoRoom.post { bind.adContainerHonBaoRoom.removeAllViews() }
                }

                override fun onAdSkip() {
                }

                override fun onAdClick() {
                    Util.adEventReport(this@HongBaoRoomActivity, "f", "d", -1, sceneId, posId)
                }

                override fun onError(errorCode: String?, msg: String?) {
                    Util.adEventReport(this@HongBaoRoomActivity, "f", "e", -1, sceneId, posId)
                }

                override fun onError(errorInfo: String?, errorCode: String?, msg: String?) {
                    super.onError(errorInfo, errorCode, msg)
                    Util.adErrorReport(
                        this@HongBaoRoomActivity,
                        "f",
                        "e",
                        -1,
                        errorInfo,
                        sceneId,
                        posId
                    )
                }
            })
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope, which ends the endless loop at its next suspension point.
        cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startLoopTask() {
        // Running on Main keeps list changes and adapter notifications on the UI thread, so the
        // list needs no locking.
        launch(Dispatchers.Main) {
            while (true) {
                // 页面暂停时不产生新红包
                while (isPause) {
                    // While paused the flag is checked again only after a 10 to 24 second wait, so
                    // a resumed screen can wait that long before the next entry appears.
                    delay(1000L * Random.nextInt(10, 25))
                }
                delay(1000L)

                listNewUserHongBao.add(
                    NewUserHonBao().apply {
                        createTime = System.currentTimeMillis()
                        userName = "新人" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
                        userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size)]
                        isHongBaoOpen = false
                    },
                )

                // Whether the list sits at the bottom is checked before the new row is drawn. A
                // user reading older rows is not scrolled down, and a user already at the bottom
                // follows the newest row.
                if (Util.isSlideToBottom(bind.recycleViewHongBao)) {
                    mAdapter.notifyDataSetChanged()
                    bind.recycleViewHongBao.smoothScrollToPosition(mAdapter.itemCount - 1)
                } else {
                    mAdapter.notifyDataSetChanged()
                }

                // nextInt(10, 25) yields 10 to 24. With the 1-second delay above, entries arrive
                // 11 to 25 seconds apart, for example 1 + 17 = 18 s.
                delay(1000L * Random.nextInt(10, 25))
            }
        }
    }

    /**
     * Requests a reward ad for the entry at position. Only onAdClose below goes on to openHongBao,
     * so reporting callbacks alone never grant the packet.
     */
    private fun showRewardAD(position: Int) {
        val sceneId = FuseAdManager.NewGiftRewardAd
        var posId: String =
            if (FuseAdManager.topOnAdId != null) FuseAdManager.topOnAdId.rewardAd else ""
        if (TextUtils.isEmpty(posId) && FuseAdManager.groMoreAdId != null) {
            posId =
                if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.rewardAd else ""
        }
        FuseAdManager.getInstance()
            .showRewardAD(this, object : FuseAdManager.AdListener {
                override fun onLoadSuccess(view: View?) {}
                override fun onAdShow() {
                    Util.adEventReport(this@HongBaoRoomActivity, "v", "o", -5, sceneId, posId)
                    // Uses the dialog field set by showHongBaoDialog, so that method must have run
                    // before this ad starts.
                    hongBaoDialog.dismiss()
                }
                override fun onAdShow(adInfo: String?) {
                    super.onAdShow(adInfo)
                    Util.adInfoReport(this@HongBaoRoomActivity, "v", "o", -5, adInfo, sceneId, posId)
                    hongBaoDialog.dismiss()
                }
                override fun onAdClose() {
                    Util.adEventReport(this@HongBaoRoomActivity, "v", "f", -5, sceneId, posId)
                    // The packet is requested from the server only after the reward ad closes.
                    openHongBao(position)
                }

                override fun onAdSkip() {
                    Util.adEventReport(this@HongBaoRoomActivity, "v", "c", -5, sceneId, posId)
                }

                override fun onAdClick() {
                    Util.adEventReport(this@HongBaoRoomActivity, "v", "d", -5, sceneId, posId)
                }

                override fun onError(errorCode: String?, msg: String?) {
                    Util.adEventReport(this@HongBaoRoomActivity, "v", "e", -5, sceneId, posId)
                }

                override fun onError(errorInfo: String?, errorCode: String?, msg: String?) {
                    super.onError(errorInfo, errorCode, msg)
                    Util.adErrorReport(this@HongBaoRoomActivity, "v", "e", -5, errorInfo, sceneId, posId)
                }
            })
        // This event is sent right after the ad request is issued, before any callback fires.
        Util.adEventReport(this, "v", "r", -5, sceneId, posId)
    }

    /**
     * 开红包
     */
    private fun openHongBao(position: Int) {

        // The server's TaskInfo reply decides the reward. Nothing on this screen computes an
        // amount.
        HttpMethods.getInstance(4).postTaskCompleteNew(
            18,
            -1,
            0L,
            -1,
            ProgressSubscriber(
                this,
                object : SubscriberOnNextListener<TaskInfo?> {
                    override fun onNext(taskInfo: TaskInfo?) {
                        // If the reply is null or has no prizes, nothing changes and the entry
                        // stays closed, so the user can try again.
                        if (taskInfo != null && taskInfo.offerPrizes.isNotEmpty()) {
                            val num = taskInfo.offerPrizes[0].parameter
                            Util.toast("获得红包币：$num")
                            val sucessItem = listNewUserHongBao[position]
                            sucessItem.isHongBaoOpen = true
                            listNewUserHongBao[position] = sucessItem
                            // Rebinding every row makes the opened state show and turns later taps
                            // on this row into the already-claimed toast.
                            mAdapter.notifyDataSetChanged()
                            startActivity(
                                Intent(
                                    this@HongBaoRoomActivity,
                                    HongBaoResultActivity::class.java
                                ).apply {
                                    putExtra("hongBaoResultNum", num.toInt())
                                },
                            )
                        }
                    }

                    // Failures are ignored, so the entry stays closed.
                    override fun onError(e: Throwable) {}
                },
                true,
                true,
            ),
        )
    }

    /**
     * Reads the outer activity's list directly instead of holding a copy, so any append is visible
     * once a notify call runs.
     */
    inner class ProvinceAdapter(var context: Context) :
        RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var userHeadImg: ImageView = itemView.findViewById(R.id.user_head_img)
            var hongBaoBg: ImageView = itemView.findViewById(R.id.hongBao_bg)
            var hongBaoClose: ImageView = itemView.findViewById(R.id.hongBaoClose)
            var hongBaoOpen: ImageView = itemView.findViewById(R.id.hongBaoOpen)
            var tipDone: TextView = itemView.findViewById(R.id.tipDone)
            var userName: TextView = itemView.findViewById(R.id.userName)
            var time: TextView = itemView.findViewById(R.id.time)
        }

        override fun getItemCount(): Int {
            return listNewUserHongBao.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_hongbao_room, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.time.text =
                Util.getDateFromTimeMillis9(listNewUserHongBao[position].createTime, "HH:mm:ss")
            Util.glideLoadImage(
                context,
                listNewUserHongBao[position].userHeadImg,
                holder.userHeadImg,
            )
            holder.userName.text = listNewUserHongBao[position].userName
            // The listener captures the bind-time position. This stays correct because rows are
            // only appended and every change triggers a full rebind.
            holder.hongBaoBg.setOnClickListener {
                if (!listNewUserHongBao[position].isHongBaoOpen) {
                    showHongBaoDialog(position)
                    GLLayout_Baase.operationReport(this@HongBaoRoomActivity, "expo", "1901000095000000", null)
                } else {
                    Util.toast("已经领取过该红包")
                }
            }

            // Both branches set all three views because holders are recycled. Setting only the
            // opened branch would leave an old row's open image on a closed entry.
            if (listNewUserHongBao[position].isHongBaoOpen) {
                holder.tipDone.visibility = View.VISIBLE
                holder.hongBaoOpen.visibility = View.VISIBLE
                holder.hongBaoClose.visibility = View.INVISIBLE
            } else {
                holder.tipDone.visibility = View.INVISIBLE
                holder.hongBaoOpen.visibility = View.INVISIBLE
                holder.hongBaoClose.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the most recently built dialog. The close button and showRewardAD dismiss whatever
     * this points to.
     */
    lateinit var hongBaoDialog: MyAlertDialog
    /**
     * Builds a fresh non-cancelable dialog for the tapped entry on every call and loads a native
     * ad into its bottom container.
     */
    fun showHongBaoDialog(position: Int) {
        val showItem = listNewUserHongBao[position]
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_hong_bao, null)
        val hongBaoDialog = MyAlertDialog.Builder(this)
            .setCancelable(false)
            .setCustomView(dialogView)
            .build()!!
        // The local val shadows the field, so this assignment is what makes the new dialog visible
        // to the reward-ad callbacks.
        this.hongBaoDialog = hongBaoDialog

        val adContainerHonBaoDialog: FrameLayout =
            dialogView.findViewById(R.id.adContainerHonBaoDialog)
        val userHeadImg = dialogView.findViewById<RoundImageView>(R.id.user_head_img)
        Util.glideLoadImage(this, showItem.userHeadImg, userHeadImg)
        val fromUser = dialogView.findViewById<TextView>(R.id.fromUser)
        fromUser.text = buildString {
            append("来自")
            append(showItem.userName)
            append("的红包")
        }
        dialogView.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            this.hongBaoDialog.dismiss()
        }
        dialogView.findViewById<ZoomButton>(R.id.openBt).setOnClickListener {
            // Taps are throttled to one per more than 5000 ms. Taps at 0 s and 6 s start ads, and
            // a tap at 3 s only shows the waiting toast.
            if ((System.currentTimeMillis() - lastAdTime) > 5 * 1000L) {
                lastAdTime = System.currentTimeMillis()
                GLLayout_Baase.operationReport(this, "expo", "1901000094000000", null)
                showRewardAD(position)
                return@setOnClickListener
            }
            Util.toast("正在开红包，别着急哦~")
        }
        this.hongBaoDialog.show()

        // Uses the same topOn-then-groMore choice as the page ad in initView.
        var sceneId = FuseAdManager.NewGiftListFlow
        var posId: String =
            if (FuseAdManager.topOnAdId == null) "" else FuseAdManager.topOnAdId.nativeAdDialogBottom
        if (TextUtils.isEmpty(posId) && FuseAdManager.groMoreAdId != null) {
            posId =
                if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.nativeAdDialogBottom else ""
        }
        FuseAdManager.getInstance()
            .showNativeADHonBaoDialogBottom(
                this, adContainerHonBaoDialog,
                object : FuseAdManager.AdListener {
                    override fun onLoadSuccess(view: View?) {
                        if (view!!.parent != null) {
                            val parent = view.parent as ViewGroup
                            parent.removeView(view)
                        }
                        // Unlike the page ad, this container is cleared and filled without
                        // bringToFront.
                        adContainerHonBaoDialog.removeAllViews()
                        adContainerHonBaoDialog.addView(view)
                    }

                    override fun onAdShow() {
                        Util.adEventReport(this@HongBaoRoomActivity, "f", "o", -1, sceneId, posId)
                    }

                    override fun onAdShow(adInfo: String?) {
                        super.onAdShow(adInfo)
                        Util.adInfoReport(this@HongBaoRoomActivity, "f", "o", -1, adInfo, sceneId, posId)
                    }

                    override fun onAdClose() {
                        adContainerHonBaoDialog.post { adContainerHonBaoDialog.removeAllViews() }
                    }

                    override fun onAdSkip() {
                    }

                    override fun onAdClick() {
                        Util.adEventReport(this@HongBaoRoomActivity, "f", "d", -1, sceneId, posId)
                    }

                    override fun onError(errorCode: String?, msg: String?) {
                        Util.adEventReport(this@HongBaoRoomActivity, "f", "e", -1, sceneId, posId)
                    }

                    override fun onError(errorInfo: String?, errorCode: String?, msg: String?) {
                        super.onError(errorInfo, errorCode, msg)
                        Util.adErrorReport(this@HongBaoRoomActivity, "f", "e", -1, errorInfo, sceneId, posId)
                    }
                },
            )
    }

    /**
     * Filled once from the asset file. Each line becomes one entry, blank lines included.
     */
    var allLocalHeadImg =
        mutableListOf<String>()

    /**
     * 读取本地用户头像列表
     */
    private fun initUserHeadImgList(context: Context) {
        // 读取txt文件（src/assets文件夹中）
        try {
            // An IOException is printed and swallowed, which leaves the list empty or partly
            // filled, and seeding then draws from whatever was read.
            val inputStreamReader = context.assets.open("user_head_imgs.txt")
            val bufReader = BufferedReader(InputStreamReader(inputStreamReader))
            var line: String?
            while (bufReader.readLine().also { line = it } != null) {
                allLocalHeadImg.add(line!!)
            }
            bufReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
