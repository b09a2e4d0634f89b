/*
 * Shows a collection task in which the server hands out pieces of prizes, and lets the user claim
 * a prize once a full set of its pieces is owned. At start the activity requests the task info.
 * When that request succeeds, the task is stored in debrisTaskInfo and bindDebrisTaskUI builds a
 * horizontal prize list (ProvinceAdapter) and a square grid of pieces (DebrisAdapter), then
 * selects prize 0 through clickGiftByPosition. That call sets spanCount and isComplete, which the
 * grid binding and the receive button then read. Both adapters read activity state directly.
 * offerPrizeIDList marks recently gained pieces, is persisted with MMKV, and has its recent map
 * cleared on every pause. A successful claim fetches the task info again, which rebuilds the whole
 * screen.
 */
package com.raldador.youzi.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.R
import com.raldador.youzi.bean.AddressList
import com.raldador.youzi.bean.CommonDTO
import com.raldador.youzi.bean.DebrisTaskInfo
import com.raldador.youzi.bean.OfferPrizeIDList
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.GridItemDivider
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.BubbleTextView
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.StrokeTextView
import com.raldador.youzi.widget.TreasureChestDialog
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebView

import java.util.Collections
import kotlin.math.sqrt

class DebrisActivity : BaseActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Starts empty and is replaced only by a server response whose prizes list is non-empty.
     */
    var debrisTaskInfo = DebrisTaskInfo()
    private var provinceAdapter: ProvinceAdapter? = null
    /**
     * Number of grid columns for the selected prize, set in clickGiftByPosition and used to size
     * each cell.
     */
    var spanCount = 0
    private var debrisAdapter: DebrisAdapter? = null
    /**
     * True when the selected prize has at least one complete set of pieces; decides whether the
     * receive button claims a prize or sends the user off to play.
     */
    private var isComplete = false
    private var taskUtil : TaskUtil? = null
    /**
     * Loaded from MMKV while the activity is constructed; the init block below supplies an empty
     * instance when nothing is stored, so later code can use !! on it.
     */
    var offerPrizeIDList: OfferPrizeIDList? = MMKV.defaultMMKV().decodeParcelable("offerPrizeIDList", OfferPrizeIDList::class.java)
    init {
        if (offerPrizeIDList == null) {
            offerPrizeIDList = OfferPrizeIDList()
            offerPrizeIDList!!.recentDebrisIdMap = HashMap()
        }

    }

    override fun getContentId(): Int
        = R.layout.activity_debris

    /**
     * The request is asynchronous, so the views set up in initView exist before its result arrives
     * and is bound.
     */
    override fun initViewBefore() {
        requestDebrisTaskInfo()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvDebrisTaskDes).isSelected = true
        findViewById<CheckBox>(R.id.debris_num_sw).setOnCheckedChangeListener(this)
        taskUtil = TaskUtil(this)
    }

    override fun onResume() {
        super.onResume()
        GLLayout_Baase.exposureReport(this, "exp", "1100000021000000,1100000022000000")
    }

    override fun onPause() {
        super.onPause()
        // The recent-piece map is cleared before saving, so the stored copy never keeps it; pieces
        // marked as new are highlighted only until this screen pauses.
        offerPrizeIDList?.recentDebrisIdMap?.clear()
        MMKV.defaultMMKV().encode("offerPrizeIDList", offerPrizeIDList)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btBack -> finish()
            R.id.btDebrisRuler -> showDebrisRulesDialog()
            R.id.btDoDebrisTask -> doDebrisTask()
            R.id.btReceive -> {
                if (isComplete) {
                    findViewById<ZoomButton>(R.id.btReceive).clearAnimation()
                    // The prize type chooses the claim path: type 2 first needs a delivery address
                    // from AddressActivity, which comes back in onActivityResult under request
                    // code 3008, and type 4 is claimed at once with empty contact fields. Any
                    // other type sends no request.
                    when (debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].type) {
                        2 -> {
                            startActivityForResult(Intent(this, AddressActivity::class.java), 3008)
                        }
                        4 -> {
                            // The stored serial number is reused for every claim until one
                            // succeeds, because only onNext in receivePrize writes a new one. If
                            // nothing is stored yet, the fallback timestamp is not saved, so each
                            // attempt gets a fresh one.
                            val sn = MMKV.defaultMMKV().decodeString("snPrizeReceive", System.currentTimeMillis().toString())
                            receivePrize(debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].name,
                                    4, debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].id,
                                     "", "", "",sn!!)
                        }
                    }

                } else {
                    findViewById<ZoomButton>(R.id.btReceive).clearAnimation()
                    doDebrisTask()
                }

            }
        }
    }

    private fun doDebrisTask() {
        GLLayout_Baase.operationReport(this, "expo", "1100000021000000",null)
        // Mode 1 opens WebActivity; any other value, including the default 2, opens MainActivity.
        val lastPageMode = MMKV.defaultMMKV().decodeInt("lastPageMode", 2)
        if (lastPageMode == 1) {
            startActivity(Intent(this, WebActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.debris_num_sw -> {
                debrisAdapter?.showDebrisNum(isChecked)
                // Setting the adapter again makes the grid rebind every cell, so the count bubbles
                // take on the new visibility.
                findViewById<RecyclerView>(R.id.debris_recycler_view).adapter = debrisAdapter
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Util.d(this, "onActivityResult requestCode : $requestCode")
        Util.d(this, "onActivityResult resultCode : $resultCode")
        when (requestCode) {
            3008 -> if (resultCode == Activity.RESULT_OK) {
                val address = data?.getParcelableExtra<AddressList.Address>("address")
                // All three contact fields must be non-null before a physical prize is claimed;
                // otherwise only a toast is shown and no request is made.
                if (address != null && address.userName != null && address.phoneNum != null && address.detailAddress != null) {
                    //领取实物
                    val sn = MMKV.defaultMMKV().decodeString("snPrizeReceive", System.currentTimeMillis().toString())
                    receivePrize(debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].name,2, debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].id,
                            address.userName!!, address.phoneNum!!, address.detailAddress!!,sn!!)
                } else {
                    Util.toast("您的收货信息不完善，请重新填写")
                }
            }
        }
    }

    /**
     * Sends the claim for the given prize. On success it refreshes the task info, stores a new
     * serial number and shows a dialog that depends on prizeType. On error it shows a toast and
     * keeps the old serial number for the retry.
     */
    private fun receivePrize(prizeName:String, prizeType: Int, prizeId: Int, receiveName: String,
                             receiveMobile: String, receiveAddressDetail: String,
                             serialNumber: String) {
        val httpMethods = HttpMethods.getInstance(4)
        val subscriber = ProgressSubscriber(this, object : SubscriberOnNextListener<CommonDTO?> {
            override fun onNext(c: CommonDTO?) {
                requestDebrisTaskInfo()
                MMKV.defaultMMKV().encode("snPrizeReceive",System.currentTimeMillis().toString())
                if (prizeType == 2) {
                    TreasureChestDialog.Builder(this@DebrisActivity, TreasureChestDialog.TYPE_RECEIVE_AWARD).build().show()
                } else if (prizeType == 4) {
                    // Only type 4 passes the response to updateCommon before the dialog names the
                    // prize.
                    Util.updateCommon(c, this@DebrisActivity)
                    TreasureChestDialog.Builder(this@DebrisActivity, TreasureChestDialog.TYPE_RECEIVE_ICON).setIconDialogText(prizeName).build().show()
                }
            }

            override fun onError(e: Throwable?) {
                Util.toast("网络异常，请重试")
                Util.d(this, "onError: " + e?.message)
            }
        }, true, true, false)
        httpMethods.prizeReceive(prizeId, receiveName, receiveMobile, receiveAddressDetail, serialNumber, subscriber)
    }

    private fun showDebrisRulesDialog() {
        val builder = MyAlertDialog.Builder(this)
        val inflate = View.inflate(this, R.layout.dialog_award_ruler, null)
        val layout = inflate.findViewById<RelativeLayout>(R.id.rulerContainer)
        // The WebView is built from the application context and is stopped and destroyed in the
        // dismiss listener below, so it does not outlive the dialog.
        val mWebView = WebView(applicationContext)
        mWebView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mWebView.setBackgroundColor(0) // 设置背景色
        mWebView.loadUrl(Util.getDebrisTaskURL())
        layout.addView(mWebView)
        val alertDialog = builder.setCustomView(inflate).build()
        inflate.findViewById<View>(R.id.btClose).setOnClickListener { alertDialog.dismiss() }
        alertDialog.setOnDismissListener {
            mWebView.stopLoading()
            mWebView.removeAllViews()
            mWebView.destroy()
        }
        alertDialog.show()
    }

    /**
     * The shared common data is updated on every response, but the task is replaced and the screen
     * rebuilt only when the response has at least one prize, so an empty reply leaves the current
     * screen in place.
     */
    fun requestDebrisTaskInfo() {
        val httpMethods = HttpMethods.getInstance(4)
        val subscriber = ProgressSubscriber(this, object : SubscriberOnNextListener<DebrisTaskInfo?> {
            override fun onNext(t: DebrisTaskInfo?) {
                Util.updateCommon(t?.common,this@DebrisActivity)
                if (t != null && t.prizes?.size?:0 > 0) {
                    this@DebrisActivity.debrisTaskInfo = t
                    bindDebrisTaskUI()
                }
            }

            override fun onError(e: Throwable?) {
                Util.d(this, "onError: " + e?.message)
            }
        })
        httpMethods.getDebrisTaskInfo(subscriber)
    }

    /**
     * Runs after every successful refresh, so it rebuilds both adapters and resets the selection
     * to prize 0.
     */
    fun bindDebrisTaskUI() {
        findViewById<TextView>(R.id.tvDebrisTaskDes).text = debrisTaskInfo.task.name
        // Integer percentage, for example 3 of 5 pieces gives 3*100/5 = 60.
        findViewById<ProgressBar>(R.id.progressBarDebrisTask).progress = debrisTaskInfo.task.currentNumber*100 / debrisTaskInfo.task.number
        findViewById<TextView>(R.id.progressTv).text = "${debrisTaskInfo.task.currentNumber}/${debrisTaskInfo.task.number}"
        val giftsRecyclerView = findViewById<RecyclerView>(R.id.giftsRecyclerView)
        giftsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        provinceAdapter = ProvinceAdapter(this)
        findViewById<RecyclerView>(R.id.giftsRecyclerView).adapter = provinceAdapter
        showTipClickHandAnimation()
        val debrisRecyclerView = findViewById<RecyclerView>(R.id.debris_recycler_view)
        // The check keeps repeated refreshes from stacking another divider on the same grid.
        if (debrisRecyclerView.itemDecorationCount == 0) debrisRecyclerView.addItemDecoration(GridItemDivider(2, 0xffffff, 0xff))
        // Created with no list; clickGiftByPosition(0) below supplies the pieces of the first
        // prize.
        debrisAdapter = DebrisAdapter(this, null)
        findViewById<RecyclerView>(R.id.debris_recycler_view).adapter = debrisAdapter
        //默认选中第0个奖品
        if (provinceAdapter?.itemCount ?: 0 > 0) {
            clickGiftByPosition(0)
        }
    }

    /**
     * The hint hand appears only while the user has never tapped the prize list (a flag kept in
     * MMKV) and there are at least two prizes to choose from.
     */
    private fun showTipClickHandAnimation() {
        val isClickGiftList = MMKV.defaultMMKV().decodeBool("isClickGiftList")
        if (!isClickGiftList && provinceAdapter?.itemCount ?: 0 >= 2) {
            findViewById<ImageView>(R.id.ivTipClickHand).visibility = View.VISIBLE
            Util.startScaleAnimatorOnAView(findViewById<ImageView>(R.id.ivTipClickHand), 1500L, 1.5f)
        }
    }

    /**
     * Grid of the selected prize's pieces. Each cell is a square sized from spanCount, and its
     * look depends on whether the piece is owned and whether it is in the recent map.
     */
    inner class DebrisAdapter(val context: Context, var debrisList: List<DebrisTaskInfo.PrizesDTO.PiecesDTO>?) : RecyclerView.Adapter<DebrisAdapter.MyViewHolder>() {
        /**
         * Also resets the count display, which matches clickGiftByPosition unchecking the switch
         * before it calls this.
         */
        fun setDate(list: List<DebrisTaskInfo.PrizesDTO.PiecesDTO>?) {
            showDebrisNum = false
            debrisList = list
        }

        var showDebrisNum = false

        fun showDebrisNum(show: Boolean) {
            showDebrisNum = show
        }

        override fun getItemCount(): Int {
            return debrisList?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            //给ViewHolder设置布局文件
            val view = LayoutInflater.from(context).inflate(
                    R.layout.item_debris_matrix, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Cells are square, with the grid width split evenly; for example a 900 px grid with
            // spanCount 3 gives 300 x 300 cells.
            val winW = findViewById<RecyclerView>(R.id.debris_recycler_view).width / spanCount
            val winH = winW
            val lp = holder.itemView.layoutParams
            lp.width = winW
            lp.height = winH
            holder.itemView.layoutParams = lp
            holder.debrisNumBubble.setBubbleNum(debrisList?.get(position)?.count ?:0)
            if (debrisList?.get(position)?.count?:0 > 0) {
                // An owned piece that was gained recently fades its cover view out before its
                // new-count bubble is filled in.
                if (offerPrizeIDList!!.recentDebrisIdMap.containsKey(debrisList?.get(position)?.id?:0)) {
                    //实现渐变效果
                    val alpha = ObjectAnimator.ofFloat(holder.debrisFg, "alpha", 1f, 0.0f)
                    alpha.repeatMode = ValueAnimator.REVERSE
                    alpha.duration = 1000
                    // With REVERSE and 4 repeats the alpha runs 1→0, 0→1, 1→0, 0→1, 1→0: five
                    // passes of 1000 ms that end at 0, and then the cover is hidden.
                    alpha.repeatCount = 4
                    alpha.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            holder.debrisFg.visibility = View.GONE
                            holder.newDebrisNumBubble.setBubbleNum(
                                    offerPrizeIDList?.getNewDebrisNumById(debrisList?.get(position)?.id ?: 0) ?: 0)
                            if (showDebrisNum) {
                                holder.debrisNumBubble.visibility = View.VISIBLE
                            } else {
                                holder.debrisNumBubble.visibility = View.GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    alpha.start()
                } else {
                    // Owned piece with nothing new: no cover and no new-count badge.
                    holder.debrisFg.visibility = View.GONE
                    holder.newDebrisNumBubble.setBubbleNum(0)
                    if (showDebrisNum) {
                        holder.debrisNumBubble.visibility = View.VISIBLE
                    } else {
                        holder.debrisNumBubble.visibility = View.GONE
                    }
                }
            } else {
                // Unowned piece: the cover stays visible.
                holder.debrisFg.visibility = View.VISIBLE
                holder.newDebrisNumBubble.setBubbleNum(0)
                if (showDebrisNum) {
                    holder.debrisNumBubble.visibility = View.VISIBLE
                } else {
                    holder.debrisNumBubble.visibility = View.GONE
                }
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var debrisFg: View = itemView.findViewById(R.id.debrisFg)
            var debrisNumBubble: BubbleTextView = itemView.findViewById(R.id.debrisNumBubble)
            var newDebrisNumBubble: BubbleTextView = itemView.findViewById(R.id.newDebrisNumBubble)

        }
    }

    /**
     * Horizontal list of prizes, read straight from debrisTaskInfo.prizes. selPosition is the
     * selected prize that onClick and onActivityResult index into.
     */
    inner class ProvinceAdapter(val context: Context) : RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {
        var selPosition = 0
        fun selectPosition(position: Int) {
            selPosition = position
            // A full refresh is needed because both the old and the new selected items change
            // their background and margin.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return debrisTaskInfo.prizes.size
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
            //给ViewHolder设置布局文件
            val view = LayoutInflater.from(context).inflate(
                    R.layout.item_debris_bottom_gift, viewGroup, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
            if (position == selPosition) {
                myViewHolder.giftBg.setBackgroundResource(R.mipmap.gift_bg_select)
                val layoutParams = myViewHolder.giftBg.layoutParams as ConstraintLayout.LayoutParams
                // The selected item gets a 20 px bottom margin that unselected items do not have.
                layoutParams.setMargins(0, 0, 0, 20)
                myViewHolder.giftBg.layoutParams = layoutParams
            } else {
                myViewHolder.giftBg.setBackgroundResource(R.mipmap.gift_bg_unselect)
                val layoutParams = myViewHolder.giftBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                myViewHolder.giftBg.layoutParams = layoutParams
            }
            // The badge shows the total new pieces across the prize; INVISIBLE rather than GONE
            // keeps the item's layout stable when there are none.
            val newDebrisNum = calculatePrizesNewDebrisNum(debrisTaskInfo.prizes[position])
            if (newDebrisNum > 0) {
                myViewHolder.giftNum.setBubbleNum(newDebrisNum)
                myViewHolder.giftNum.visibility = View.VISIBLE
            } else {
                myViewHolder.giftNum.setBubbleNum(0)
                myViewHolder.giftNum.visibility = View.INVISIBLE
            }
            Util.glideLoadImage(context, debrisTaskInfo.prizes[position].bigImage, myViewHolder.giftImg)
            // The position is captured at bind time; selectPosition rebinds every item, so the
            // captured value stays current.
            myViewHolder.giftImg.setOnClickListener {
                GLLayout_Baase.operationReport(context, "expo", "1100000022000000",null)
                clickGiftByPosition(position)
                findViewById<ImageView>(R.id.ivTipClickHand).visibility = View.GONE
                // The persisted flag keeps showTipClickHandAnimation from showing the hint again.
                MMKV.defaultMMKV().encode("isClickGiftList", true)
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var giftBg: View = itemView.findViewById(R.id.giftBg)
            var giftImg: ImageView = itemView.findViewById(R.id.giftImg)
            var giftNum: BubbleTextView = itemView.findViewById(R.id.giftNum)

        }
    }

    /**
     * Adds up the new-piece count of each piece in the prize; for example pieces with 1 and 2 new
     * give 3.
     */
    fun calculatePrizesNewDebrisNum(prizes: DebrisTaskInfo.PrizesDTO): Int {
        if (offerPrizeIDList == null) return 0

        var countDebris = 0
        val debrisList = prizes.pieces
        for (piecesDTO in debrisList) {
            countDebris += offerPrizeIDList!!.getNewDebrisNumById(piecesDTO!!.id)
        }
        return countDebris

    }

    /**
     * Selecting a prize resets the count switch, loads its image, sizes the grid, chooses the
     * claim or task view and hands the pieces to the grid adapter.
     */
    fun clickGiftByPosition(pos: Int) {
        findViewById<CheckBox>(R.id.debris_num_sw).isChecked = false
        val prop = debrisTaskInfo.prizes[pos]
        Util.glideLoadImage(this, prop.bigImage, findViewById<ImageView>(R.id.debris_fg_iv))
        Util.d(this, "clickGiftByPosition prop.pieces.size =: " + prop.pieces.size)
        // The grid is square, so the columns are the square root of the piece count, rounded down;
        // 9 pieces give a 3 x 3 grid.
        spanCount = sqrt(prop.pieces.size.toDouble()).toInt()
        Util.d(this, "clickGiftByPosition spanCount =: $spanCount")
        findViewById<RecyclerView>(R.id.debris_recycler_view).layoutManager = ScrollGridLayoutManager(this, spanCount, false)
        // This call sorts prop.pieces in place by count, so the sort by position below must come
        // after it, or the grid would show the pieces in count order.
        val giftNum = calculateGiftNum(prop.pieces)
        // A positive result means at least one full set exists, so the claim view is shown;
        // otherwise the task view is shown.
        if (giftNum>0) {
            showVGGiftNum(giftNum)
        }else {
            showVGDebrisTask()
        }
        provinceAdapter?.selectPosition(pos)
        //排序
        Collections.sort(prop.pieces, Comparator { o1: DebrisTaskInfo.PrizesDTO.PiecesDTO, o2: DebrisTaskInfo.PrizesDTO.PiecesDTO -> o1.position - o2.position })
        debrisAdapter?.setDate(prop.pieces)
        findViewById<RecyclerView>(R.id.debris_recycler_view).adapter = debrisAdapter
    }

    /**
     * After sorting by count in ascending order, the first piece holds the smallest count, which
     * is the number of complete sets that can be made. For example counts 2, 1 and 3 give 1. This
     * reorders the caller's list.
     */
    private fun calculateGiftNum(debrisList: List<DebrisTaskInfo.PrizesDTO.PiecesDTO>): Int {
        //排序
        Collections.sort(debrisList, Comparator { o1: DebrisTaskInfo.PrizesDTO.PiecesDTO, o2: DebrisTaskInfo.PrizesDTO.PiecesDTO ->
            o1.count - o2.count
        })
        val giftNum = debrisList[0]?.count ?: 0
        Util.d(this, "calculateGiftNum: $giftNum")
        return giftNum
    }

    /**
     * Sets isComplete to true, so a tap on the receive button claims the prize.
     */
    private fun showVGGiftNum(giftNum: Int) {
        findViewById<Group>(R.id.taskGroup).visibility = View.INVISIBLE
        findViewById<Group>(R.id.giftNumGroup).visibility = View.VISIBLE
        findViewById<StrokeTextView>(R.id.giftNumTv).text = giftNum.toString()
        findViewById<ZoomButton>(R.id.btReceive).text = "立即领取"
        isComplete = true
        Util.startScaleAnimatorOnAView(findViewById<ZoomButton>(R.id.btReceive), 1500L, 1.2f)
    }
    /**
     * Sets isComplete to false, so a tap on the receive button sends the user to play through
     * doDebrisTask.
     */
    private fun showVGDebrisTask() {
        findViewById<Group>(R.id.giftNumGroup).visibility = View.GONE
        findViewById<Group>(R.id.taskGroup).visibility = View.VISIBLE
        findViewById<ZoomButton>(R.id.btReceive).text = "玩游戏，领奖励"
        isComplete = false
        Util.startScaleAnimatorOnAView(findViewById<ZoomButton>(R.id.btReceive), 1500L, 1.2f)
    }
}
