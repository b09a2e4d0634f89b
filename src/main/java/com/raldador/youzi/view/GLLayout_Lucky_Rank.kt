/*
 * Builds the lucky-value ranking view: a header with the current user's name, avatar, own rank and
 * lucky value, plus a list of ranked players with follow and unfollow buttons. createLayout must
 * run first, because it sets the context, binding and adapter that every other method uses.
 * getLuckyRank then fetches the data, and its result goes to setMyRanking for the header and to
 * setRankingBeanList for the list. The list is copied into the adapter's own list, which the
 * adapter changes itself when a follow toggle succeeds. Tapping the header name, the avatar or a
 * row opens PlayerInfoActivity for a result with request code 1663.
 */
package com.raldador.youzi.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.bean.LuckyRank
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.LayoutLuckyRankBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV

class GLLayout_Lucky_Rank {
    /**
     * createLayout assigns this and the binding; calling getLuckyRank or either setter before
     * createLayout throws an uninitialized-property error.
     */
    private lateinit var context: Context
    private lateinit var binding: LayoutLuckyRankBinding
    /**
     * Holds the latest server ranking; it is cleared and refilled on every setRankingBeanList
     * call, then copied again into the adapter, so the two lists are separate.
     */
    private val mRankingBeanList: MutableList<LuckyRank.RankingBean> = mutableListOf()

    /**
     * Read from MMKV under "userInfo" in createLayout; when it is null, the header shows a
     * shortened device id instead of a nickname.
     */
    private var mUserInfo: UserInfo? = null

    private lateinit var luckyRankAdapter: LuckyRankAdapter

    @SuppressLint("SetTextI18n")
    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutLuckyRankBinding.inflate(LayoutInflater.from(context))

        luckyRankAdapter = LuckyRankAdapter(context)
        binding.rankRecyclerView.apply {
            adapter = luckyRankAdapter
            layoutManager = LinearLayoutManager(context)
        }

        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        mUserInfo?.let {
            binding.infoLayout.userName.text = it.nickName
            val s: String? = it.head
            Util.glideLoadImage(context, s, binding.infoLayout.headImg)
            val umid: String? = MMKV.defaultMMKV().decodeString("umid", null)
            // The stored "umid" wins; the device id is used only when no umid is stored. One
            // Intent is built here, so both click listeners send the same playerId.
            val playerId: String = umid ?: (MyApplication.getDID())
            val intent = Intent(context, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", playerId)
            // startActivityForResult needs an Activity; the result comes back to that Activity
            // with request code 1663.
            binding.infoLayout.userName.setOnClickListener { (context as Activity).startActivityForResult(intent, 1663) }
            binding.infoLayout.headImg.setOnClickListener { (context as Activity).startActivityForResult(intent, 1663) }
        } ?: run {
            // With no stored user, the name label shows the first six characters of the device id.
            val substring: String? = MyApplication.getDID().substring(0, 6)
            binding.infoLayout.userName.text = substring
        }
        return binding.root
    }

    /**
     * onNext handles the response in order: it updates the common data, then the header, then the
     * list. A null response sends null to both setters, so the header shows the unranked state and
     * the list shows the empty group. onError does nothing, so the views keep what they already
     * showed.
     */
    fun getLuckyRank() {
        val subscriberOnNextListener = object : SubscriberOnNextListener<LuckyRank> {
            override fun onNext(o: LuckyRank?) {
                Util.updateCommon(o?.common, context)
                setMyRanking(o?.my)
                setRankingBeanList(o?.ranking)
            }

            override fun onError(e: Throwable) {
            }
        }
        val method = HttpMethods.getInstance(6)
        method.getLuckyRank(ProgressSubscriber(context, subscriberOnNextListener, true, true))
    }

    /**
     * A rank of zero or less counts as unranked, and rankButton replaces the number: rank 0 shows
     * the button, rank 5 shows the text "5". The lucky label is base followed by 幸运值, so base 120
     * becomes "120幸运值". A null bean shows the unranked state with "0幸运值".
     */
    fun setMyRanking(rankingBean: LuckyRank.RankingBean?) {
        rankingBean?.let {
            if (it.rank <= 0) {
                binding.infoLayout.rankButton.visibility = View.VISIBLE
                binding.infoLayout.rankingOrderText.visibility = View.GONE
            } else {
                binding.infoLayout.rankButton.visibility = View.GONE
                binding.infoLayout.rankingOrderText.visibility = View.VISIBLE
                binding.infoLayout.rankingOrderText.text = it.rank.toString()
            }
            binding.infoLayout.luckyNum.text = it.base.toString() + "幸运值"
        } ?: run {
            binding.infoLayout.rankButton.visibility = View.VISIBLE
            binding.infoLayout.rankingOrderText.visibility = View.GONE
            binding.infoLayout.luckyNum.text = "0幸运值"
        }
    }

    /**
     * A null or empty input hides the recycler and shows noRankGroup without updating the adapter.
     * In that case the adapter keeps its old rows, but they are hidden.
     */
    fun setRankingBeanList(rankingBeanList: List<LuckyRank.RankingBean>?) {
        mRankingBeanList.clear()
        rankingBeanList?.let { mRankingBeanList.addAll(it) }
        if (mRankingBeanList.size > 0) {
            luckyRankAdapter.setRankingBeanList(mRankingBeanList)
            luckyRankAdapter.notifyDataSetChanged()
            binding.rankRecyclerView.visibility = View.VISIBLE
            binding.noRankGroup.visibility = View.GONE
        } else {
            binding.rankRecyclerView.visibility = View.GONE
            binding.noRankGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Declared inner so it can reach the outer instance. It keeps its own copy of the rows, and
     * follow results change that copy.
     */
    inner class LuckyRankAdapter(val context: Context) : RecyclerView.Adapter<LuckyRankAdapter.MyViewHolder>() {
        private val mRankingBeanList: MutableList<LuckyRank.RankingBean> = ArrayList()

        fun setRankingBeanList(rankingBeanList: List<LuckyRank.RankingBean>?) {
            mRankingBeanList.clear()
            rankingBeanList?.let { mRankingBeanList.addAll(it) }
        }

        override fun getItemCount(): Int {
            return mRankingBeanList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflater = LayoutInflater.from(context)
            return MyViewHolder(inflater.inflate(R.layout.item_lucky_rank, parent, false))
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val rankingBean: LuckyRank.RankingBean = mRankingBeanList[position] ?: return
            // Positions 0 to 2 get gradient backgrounds and medal icons with empty text. Later
            // positions get a white background and a 1-based number, so position 3 shows "4".
            // Holders are reused, so every branch sets both the background and the text, and the
            // else branch clears any medal left over.
            when (position) {
                0 -> {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_yellow)
                    holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_first)
                    holder.rankingOrderText.text = ""
                }

                1 -> {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_blue)
                    holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_second)
                    holder.rankingOrderText.text = ""
                }

                2 -> {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_red)
                    holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_third)
                    holder.rankingOrderText.text = ""
                }

                else -> {
                    holder.parentLayout.setBackgroundColor(context.resources.getColor(R.color.white))
                    holder.rankingOrderText.background = null
                    holder.rankingOrderText.setText((position + 1).toString())
                }
            }
            Util.glideLoadImage(context, rankingBean.head, holder.userHeadImg)
            holder.userName.text = rankingBean.nickname
            holder.luckyNum.text = rankingBean.base.toString() + "幸运值"

            holder.itemView.setOnClickListener {
                val intent = Intent(context, PlayerInfoActivity::class.java)
                intent.putExtra("playerId", rankingBean.did)
                (context as Activity).startActivityForResult(intent, 1663)
            }

            when {
                // A row whose did matches the device id or the stored umid is the user's own
                // entry, so both buttons are hidden. A null did skips this branch and goes on to
                // the follow-flag check.
                rankingBean.did != null && (rankingBean.did.equals(MyApplication.getDID())
                        || rankingBean.did.equals(MMKV.defaultMMKV().decodeString("umid", ""))) -> {
                    holder.follow.visibility = View.GONE
                    holder.cancelFollow.visibility = View.GONE
                }

                rankingBean.isFollowFlag -> {
                    holder.follow.visibility = View.GONE
                    holder.cancelFollow.visibility = View.VISIBLE
                }

                else -> {
                    holder.follow.visibility = View.VISIBLE
                    holder.cancelFollow.visibility = View.GONE
                }
            }

            // The position is captured at bind time, but the follow result is applied to the
            // item with the matching player id.
            holder.follow.setOnClickListener { follow(rankingBean.did, position) }
            // Unfollowing first asks for confirmation in a dialog that cannot be dismissed by
            // tapping outside it. Confirming calls the same follow method, because the server call
            // toggles the state.
            holder.cancelFollow.setOnClickListener {
                MyAlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("确认不再关注？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认") { follow(rankingBean.did, position) }.build().show()

            }

        }

        @SuppressLint("NotifyDataSetChanged")
        private fun follow(playerId: String, position:Int){
            val method = HttpMethods.getInstance(4)
            // On success, flip the follow state of the item and refresh the list
            val subscriberOnNextListener = object : SubscriberOnNextListener<Any> {
                override fun onNext(o: Any?) {
                    // If no row has this did when the response arrives, for example after the list
                    // was replaced, nothing changes.
                    val rankingBean = mRankingBeanList.firstOrNull { it.did == playerId } ?: return
                    rankingBean.isFollowFlag = !rankingBean.isFollowFlag
                    // A full refresh rebinds every visible row, so its follow and cancel buttons
                    // match the flipped isFollowFlag.
                    notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }
            }
            method.focusPlayerSwitch(playerId, ProgressSubscriber(context, subscriberOnNextListener, false, true))
        }

        /**
         * Looks up each child view once when the holder is created, so onBindViewHolder does not
         * call findViewById again for recycled rows.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
            val rankingOrderText: TextView = itemView.findViewById(R.id.rankingOrderText)
            val userHeadImg: ImageView = itemView.findViewById(R.id.user_head_img)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val luckyNum: TextView = itemView.findViewById(R.id.luckyNum)
            val follow: ZoomButton = itemView.findViewById(R.id.follow)
            val cancelFollow: ZoomButton = itemView.findViewById(R.id.cancelFollow)
        }
    }

}
