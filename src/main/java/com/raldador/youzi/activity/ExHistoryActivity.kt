/*
 * Lists the user's exchange orders. A request for the order list is started from initViewBefore
 * through a ProgressSubscriber. Its onNext either hides the noRecord text and attaches an
 * OrderListAdapter to the RecyclerView, or shows noRecord when there is nothing to list. initView
 * gives that RecyclerView a vertical LinearLayoutManager. The adapter fills an item card with each
 * order's status, time, image, title and coin amount, and tapping a card opens ExDetailActivity
 * with that order passed under the "orderInfo" extra.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.bean.ExGoodOrder
import com.raldador.youzi.bean.ExGoodOrderList
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util

// 兑换记录
class ExHistoryActivity:BaseActivity() {

    override fun getContentId(): Int {
        return R.layout.activity_ex_history
    }

    override fun initViewBefore() {
        this.getExGoodOrderList()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.bt_back_ex_history).setOnClickListener {
            finish()
        }

        val exRecordRecycleView = findViewById<RecyclerView>(R.id.ex_record_recycleView)
        // Only the layout manager is set here; the adapter is attached later, when the order list
        // arrives in onNext.
        exRecordRecycleView.layoutManager = LinearLayoutManager(this@ExHistoryActivity, LinearLayoutManager.VERTICAL, false)
    }


    //兑换记录
    private fun getExGoodOrderList() {
        HttpMethods.getInstance(4).getExGoodOrderList(ProgressSubscriber<ExGoodOrderList>(this,
                object : SubscriberOnNextListener<ExGoodOrderList> {
                    override fun onNext(t: ExGoodOrderList?) {
                        // A null response, a null list and an empty list all fall to the else
                        // branch, which shows noRecord and leaves the RecyclerView without an
                        // adapter.
                        if (t != null && t.list != null && !t.list.isEmpty()) {
                            findViewById<TextView>(R.id.noRecord).visibility = View.GONE
                            val exRecordRecycleView = findViewById<RecyclerView>(R.id.ex_record_recycleView)
                            // Each call of onNext builds a new adapter from the response's list
                            // and replaces any adapter set before.
                            val mAdapter = OrderListAdapter(
                                this@ExHistoryActivity, t.list
                            )
                            exRecordRecycleView.adapter = mAdapter
                        } else {
                            findViewById<TextView>(R.id.noRecord).visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: Throwable?) {

                    }
                }))

    }

    private class OrderListAdapter(private val mContext: Context, private val orderList: List<ExGoodOrder.OrderInfoDTO>) : RecyclerView
    .Adapter<OrderListAdapter.MyViewHolder>() {

        // The item view is inflated with attachToRoot set to false because the RecyclerView
        // attaches item views itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_ex_good_order, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // States other than 0, 1 and 9 show no status text, so a recycled holder does not keep
            // what it showed for an earlier order.
            when(orderList[position].state){
                0->{
                    holder.exOrderState.setTextColor(mContext.resources.getColor(R.color.textColorGreen))
                    holder.exOrderState.text = "处理中"
                }
                1->{
                    holder.exOrderState.setTextColor(mContext.resources.getColor(R.color.textColorGreen))
                    holder.exOrderState.text = "交易成功"
                }
                9->{
                    holder.exOrderState.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                    holder.exOrderState.text = "交易失败"
                }
                else->{
                    holder.exOrderState.text = ""
                }
            }

            // createDt is asserted non-null, so an order without a creation time throws a
            // NullPointerException while its row is being bound.
            holder.exOrderTime.text = Util.getDateFromTimeMillis(orderList[position].createDt!!)
            Util.glideLoadImage(mContext,orderList[position].img,holder.exGoodImg)
            holder.exGoodTitle.text = orderList[position].name
            // The coin count is shown followed by the 红包币 unit; for example, a coinNumber of 50
            // displays as "50红包币".
            holder.exGoodValue.text = "${orderList[position].coinNumber}红包币"

            // The listener reads orderList[position] using the position captured when this row was
            // bound, so it opens the order that row currently shows.
            holder.exOrderItemBg.setOnClickListener {
                val intent = Intent(mContext, ExDetailActivity::class.java)
                // The receiving activity has to read the order back under this same "orderInfo"
                // key.
                intent.putExtra("orderInfo", orderList[position])
                mContext.startActivity(intent)
            }
        }

        // Each child view is looked up once, when the holder is created, so onBindViewHolder only
        // sets values on views it already holds.
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val exOrderItemBg: CardView = itemView.findViewById(R.id.exOrderItemBg) //背景
            val exOrderTime: TextView = itemView.findViewById(R.id.exOrderTime)//时间
            val exOrderState: TextView = itemView.findViewById(R.id.exOrderState)//状态
            val exGoodImg: ImageView = itemView.findViewById(R.id.exGoodImg)//商品图片
            val exGoodTitle: TextView = itemView.findViewById(R.id.exGoodTitle)//商品标题
            val exGoodValue: TextView = itemView.findViewById(R.id.exGoodValue) //商品份额

        }

        override fun getItemCount(): Int {
            // The row count follows the list given at construction; onNext never builds an adapter
            // for an empty list, so this is at least one here.
            return orderList.size
        }

    }
}
