/*
 * Shows an exchange store screen. It fetches a goods list grouped into categories, shows the
 * categories as a horizontal tab strip, and shows the selected category's goods in a two-column
 * grid. Tapping a tab goes from TabAdapter into refreshSelectTab, which swaps the grid's data and
 * restores the scroll position the idle-scroll listener last saved for that tab. The avatar is
 * read from MMKV once in initView, and the balance is read again on every onResume. GoodsAdapter
 * works out per item whether the per-person limit is reached, and sends taps either to the detail
 * screen or to a limit dialog.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.bean.Account
import com.raldador.youzi.bean.ShoppingInfo
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * 兑换商城
 */
class ShoppingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled from the MMKV key "userInfo" in refreshUserInfo; only its head field is used, to load
     * the avatar.
     */
    private var mUserInfo: UserInfo? = null
    private lateinit var tabAdapter: TabAdapter
    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Categories from the last non-empty response, in response order; a tab's position is its
     * index here, which is how refreshSelectTab picks the goods.
     */
    private val shoppingInfo = ArrayList<ShoppingInfo.ListBean>()
    /**
     * Index of the tab whose goods fill the grid; it is the key under which the scroll listener
     * stores positions. It starts at 0, matching the first category loaded in getGoodsList.
     */
    private var currentSelectTab = 0
    private lateinit var scrollGridLayoutManager: ScrollGridLayoutManager

    //每个tab的顶部position和偏移
    private val lastPositionMap: HashMap<Int, Int> = HashMap()
    /**
     * Pixel top of the first attached grid child, per tab; used with lastPositionMap. A tab with
     * no entry falls back to position 0, offset 0.
     */
    private val lastOffsetMap: HashMap<Int, Int> = HashMap()

    override fun getContentId(): Int {
        return R.layout.activity_shopping
    }

    override fun initViewBefore() {}

    /**
     * Both adapters and scrollGridLayoutManager are lateinit, so they are assigned here before
     * getGoodsList starts the request whose callback uses them.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRecord).setOnClickListener(this)
        findViewById<ZoomButton>(R.id.taskBtn).setOnClickListener(this)
        // Assigning flags replaces every paint flag with underline alone, dropping anti-aliasing,
        // so the next line turns it back on.
        findViewById<TextView>(R.id.tvRecord).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tvRecord).paint.isAntiAlias = true

        refreshUserInfo()

        tabAdapter = TabAdapter(this)
        findViewById<RecyclerView>(R.id.tabRecyclerView).adapter = tabAdapter
        findViewById<RecyclerView>(R.id.tabRecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        goodsAdapter = GoodsAdapter(this)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter = goodsAdapter
        scrollGridLayoutManager = ScrollGridLayoutManager(this, 2, true)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).layoutManager = scrollGridLayoutManager
        findViewById<RecyclerView>(R.id.goodsRecyclerView)
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Saves only when scrolling settles, so each tab keeps its last resting
                        // place. Example: if tab 1 settles with adapter position 6 at top -40,
                        // returning to tab 1 calls scrollToPositionWithOffset(6, -40).
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The first attached child can be partly scrolled off, so its top may
                            // be negative; it is null when the grid has no children, and then
                            // nothing is saved.
                            val topView: View? = scrollGridLayoutManager.getChildAt(0)
                            if (topView != null) {
                                val lastOffset = topView.top
                                val lastPosition = scrollGridLayoutManager.getPosition(topView)
                                lastOffsetMap[currentSelectTab] = lastOffset
                                lastPositionMap[currentSelectTab] = lastPosition
                            }
                        }
                    }
                }
            })

        getGoodsList()
    }

    /**
     * On success, Util.updateCommon always receives the common data, but categories are replaced
     * only when the list is non-null and non-empty; an empty or null list leaves the current tabs
     * and goods in place.
     */
    private fun getGoodsList() {
        HttpMethods.getInstance(4).getGoodsList(ProgressSubscriber(this, object : SubscriberOnNextListener<ShoppingInfo> {
            override fun onNext(shoppingInfo: ShoppingInfo?) {
                Util.updateCommon(shoppingInfo?.common, this@ShoppingActivity)
                if (shoppingInfo != null && shoppingInfo.list != null && !shoppingInfo.list.isEmpty()) {
                    this@ShoppingActivity.shoppingInfo.clear()
                    // Copies entries one by one into the activity's own list, so the response
                    // object is not kept.
                    for (listBean in shoppingInfo.list) {
                        this@ShoppingActivity.shoppingInfo.add(listBean)
                    }
                    tabAdapter.setShoppingInfoList(this@ShoppingActivity.shoppingInfo)
                    tabAdapter.selectTab = currentSelectTab
                    tabAdapter.notifyDataSetChanged()

                    if (this@ShoppingActivity.shoppingInfo.size > 0) {
                        // The grid is filled from the first category whatever currentSelectTab
                        // holds.
                        goodsAdapter.setGoodsList(this@ShoppingActivity.shoppingInfo[0]?.exchangeSelectorVos)
                        goodsAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Failures change nothing on this screen.
            override fun onError(e: Throwable) {
            }
        }))
    }

    /**
     * Re-reading on each resume shows a balance stored in MMKV while another screen was on top.
     */
    override fun onResume() {
        super.onResume()
        refreshAccount()
    }

    /**
     * Shows the stored currency, or "0" when no account is stored.
     */
    fun refreshAccount() {
        val account =
            MMKV.defaultMMKV().decodeParcelable<Account>("account", Account::class.java)

        if (account != null) {
            findViewById<TextView>(R.id.accountNum).text = account.currency.toString()
        } else {
            findViewById<TextView>(R.id.accountNum).text = "0"
        }
    }

    /**
     * The avatar is loaded only when user info is stored; otherwise the image view keeps its
     * layout default.
     */
    fun refreshUserInfo() {
        mUserInfo =
            MMKV.defaultMMKV().decodeParcelable<UserInfo>("userInfo", UserInfo::class.java)

        if (mUserInfo != null) {
            Util.glideLoadImage(this, mUserInfo?.head, findViewById<RoundImageView>(R.id.userHeadImg))
        }
    }

    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btBack -> {
                finish()
            }
            R.id.taskBtn -> {
                startActivity(Intent(this, WelfareActivity::class.java))
            }
            R.id.tvRecord -> startActivity(Intent(this, ExHistoryActivity::class.java))
        }
    }

    /**
     * Called from TabAdapter's item click. Tapping the already-selected tab does nothing, so its
     * scroll is not reset. Example: the first visit to tab 2 finds no saved entry and scrolls to
     * position 0, offset 0.
     */
    fun refreshSelectTab(position: Int) {
        if (currentSelectTab != position && shoppingInfo.size >= position) {
            goodsAdapter.setGoodsList(shoppingInfo[position]?.exchangeSelectorVos)
            goodsAdapter.notifyDataSetChanged()
            currentSelectTab = position

            val lastPosition = lastPositionMap[position]
            val lastOffset = lastOffsetMap[position]
            scrollGridLayoutManager.scrollToPositionWithOffset(lastPosition ?: 0, lastOffset ?: 0)
        }
    }

    /**
     * Keeps its own copy of the categories; selectTab picks the highlighted row, and a click
     * forwards the position to the activity before rebinding every row.
     */
    private class TabAdapter(private val mContext: Context) :
        RecyclerView.Adapter<TabAdapter.MyViewHolder>() {

        private val mInfoList = ArrayList<ShoppingInfo.ListBean>()
        var selectTab = 0

        /**
         * Copies the list, so later changes to the caller's list show here only after another
         * call; null clears the tabs.
         */
        fun setShoppingInfoList(list: ArrayList<ShoppingInfo.ListBean>?) {
            mInfoList.clear()
            if (list != null) {
                mInfoList.addAll(list)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_tab, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val shoppingInfo = mInfoList[position]
            holder.tabText.text = shoppingInfo?.name
            // Both branches set the same text size, so only the colour and the underline view mark
            // the selection.
            if (position == selectTab) {
                holder.line.visibility = View.VISIBLE
                holder.tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange))
                holder.tabText.textSize = 15.0f
            } else {
                holder.line.visibility = View.INVISIBLE
                holder.tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey4))
                holder.tabText.textSize = 15.0f
            }
            holder.itemView.setOnClickListener {
                (mContext as ShoppingActivity).refreshSelectTab(position)
                selectTab = position
                // A full rebind is needed so the tab highlighted before also loses its underline
                // and colour.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return mInfoList.size
        }

        /**
         * Looks up the child views once per holder, so binding reuses them.
         */
        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tabText: TextView = itemView.findViewById(R.id.tabText)
            val line: View = itemView.findViewById(R.id.line)
        }
    }

    /**
     * Binds one card per exchange entry and decides, per card, whether taps open the detail screen
     * or the limit dialog.
     */
    private class GoodsAdapter(private val mContext: Context) :
        RecyclerView.Adapter<GoodsAdapter.MyViewHolder>() {

        private val mExchangeSelectorVosList = ArrayList<ShoppingInfo.ExchangeSelectorVosBean>()

        /**
         * Copies the entries; a null argument leaves the grid empty.
         */
        fun setGoodsList(exchangeSelectorVos: List<ShoppingInfo.ExchangeSelectorVosBean>?) {
            mExchangeSelectorVosList.clear()
            if (exchangeSelectorVos != null) {
                mExchangeSelectorVosList.addAll(exchangeSelectorVos)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_goods, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A null entry, or an entry with no goods, skips binding and attaches no listeners.
            val exchangeSelectorVosBean = mExchangeSelectorVosList[position] ?: return
            val goods = exchangeSelectorVosBean.goods ?: return

            holder.titleText.text = goods.name
            holder.valueText.text = "价值￥" + goods.price
            holder.accountCount.text = goods.coinNumber.toString()

            //0：可兑换，1：已达到每人限购次数
            var status = 0
            Util.glideLoadImage(mContext, goods.goodImg, holder.img)

            // The limit label shows only for a positive limit; INVISIBLE keeps its space, so the
            // cards stay aligned.
            if (goods.limitPerson > 0) {
                holder.limitText.visibility = View.VISIBLE
                holder.limitText.text = "（每人限" + goods.limitPerson + "份）"
            } else {
                holder.limitText.visibility = View.INVISIBLE
            }

            // A limit of 0 means no limit, so status stays 0. Example: with limit 2 and
            // personCount 2, status becomes 1; with personCount 1 it stays 0.
            if (goods.limitPerson != 0 && exchangeSelectorVosBean.personCount >= goods.limitPerson) {
                status = 1
            }

            when (status) {
                0 -> {
                    holder.bugButton.setBackgroundResource(R.drawable.shap_button_positive)
                    holder.bugButton.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.bugButton.text = "马上抢"
                }
                1 -> {
                    holder.bugButton.setBackgroundResource(R.drawable.shape_bg_stroke_grey)
                    holder.bugButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey3))
                    holder.bugButton.text = "已兑换"
                }
            }

            // The listeners below capture this fixed copy, so a tap acts on the status computed at
            // bind time.
            val finalStatus = status
            // With status 0 the button opens the detail screen; with status 1 it explains the
            // limit instead.
            holder.bugButton.setOnClickListener {
                when (finalStatus) {
                    0 -> {
                        gotoGoodsDetail(goods)
                    }
                    1 -> {
                        showLimitDialog(goods.limitPerson)
                    }
                }
            }
            // A row tap opens details only while exchange is still allowed; at status 1 the tap
            // does nothing.
            holder.itemView.setOnClickListener {
                //如果已兑换，就不要进商品详情了
                if (finalStatus == 0) {
                    gotoGoodsDetail(goods)
                }
            }
        }

        /**
         * limitNum is put into the message text as is, and the single button only closes the
         * dialog.
         */
        private fun showLimitDialog(limitNum: Int?) {
            MyAlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("      该商品每人限购" + limitNum + "次，您已兑换过，不能重复兑换，请选择其他商品吧~")
                .setPositiveButton("看看其他商品", null)
                .build()
                .show()
        }

        /**
         * Builds a fixed notice whose single button only closes it; nothing in this adapter calls
         * it.
         */
        private fun showSellOutDialog() {
            MyAlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("      今日已兑光，明天早点来哟~\n每日11:00更新库存")
                .setPositiveButton("看看其他商品", null)
                .build()
                .show()
        }

        /**
         * Sends the goods under the key "goods". The cast throws ClassCastException if GoodsBean
         * is not Serializable, and the activity context is used to start the screen.
         */
        private fun gotoGoodsDetail(goods: ShoppingInfo.GoodsBean) {
            val intent = Intent(mContext, ExConfirmActivity::class.java)
            intent.putExtra("goods", goods as Serializable)
            mContext.startActivity(intent)
        }


        override fun getItemCount(): Int {
            return mExchangeSelectorVosList.size
        }

        /**
         * Each bind sets these views again, and bugButton gets a new click listener each time.
         */
        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img: ImageView = itemView.findViewById(R.id.img)
            val titleText: TextView = itemView.findViewById(R.id.titleText)
            val limitText: TextView = itemView.findViewById(R.id.limitText)
            val valueText: TextView = itemView.findViewById(R.id.valueText)
            val accountCount: TextView = itemView.findViewById(R.id.accountCount)
            val bugButton: ZoomButton = itemView.findViewById(R.id.bugButton)
        }
    }
}
