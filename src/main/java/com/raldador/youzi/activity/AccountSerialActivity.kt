/*
 * Shows the account balance and a list of transaction records fetched from the server. The
 * activity inflates its view binding, wires the back button and creates the list adapter. Every
 * time it resumes, it resets to page 1 and requests records with a page size of 300. The response
 * sets the balance text and toggles the empty-state view. It then replaces the adapter's whole
 * list and refreshes every row.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.R
import com.raldador.youzi.bean.AccountSerial
import com.raldador.youzi.databinding.ActivityAccountSerialBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util

class AccountSerialActivity: BaseActivityForBind(), View.OnClickListener {
    private lateinit var mAdapter: AdapterAccountSerial
    /**
     * Advanced after each response but reset to 1 in onResume, so each resume asks for the first
     * page.
     */
    private var page = 1
    private var size = 300
    private lateinit var binding: ActivityAccountSerialBinding
    override fun getContentRoot(): View {
        binding=ActivityAccountSerialBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
    }

    override fun initView() {
        binding.activityTitleLayout.btBack.setOnClickListener(this)
        binding.activityTitleLayout.tvTitle.text = "我的账户"
        mAdapter =
            AdapterAccountSerial(this)
        binding.serialRecycleView.adapter = mAdapter
        binding.serialRecycleView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        page = 1
        getAccountSerial()
    }

    /**
     * The request runs through a ProgressSubscriber. onNext receives the parsed result and updates
     * shared data through Util.updateCommon before touching the views.
     */
    private fun getAccountSerial() {
        val method = HttpMethods.getInstance(4)
        val progressSubscriber = ProgressSubscriber(this, object : SubscriberOnNextListener<AccountSerial?> {
            override fun onNext(serialResult: AccountSerial?) {
                Util.updateCommon(serialResult?.common, this@AccountSerialActivity)
                page++
                binding.tvMyCash.text = serialResult?.currency.toString()
                // The empty-state view is shown when the list is null or empty, and hidden
                // otherwise.
                if (serialResult?.list.isNullOrEmpty()) {
                    binding.noRecord.visibility = View.VISIBLE
                } else {
                    binding.noRecord.visibility = View.GONE
                }
                mAdapter.setAccountSerialList(serialResult?.list)
                mAdapter.notifyDataSetChanged()
            }

            override fun onError(e: Throwable) {
            }
        })
        method.getAccountSerial(page, size, progressSubscriber)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_back -> finish()
        }
    }

    /**
     * Inner class, so each adapter instance holds a reference to its activity.
     */
    inner class AdapterAccountSerial(val context: Context) :
        RecyclerView.Adapter<AdapterAccountSerial.MyViewHolder>() {
        private val mSerialList = ArrayList<AccountSerial.ListBean?>()
        /**
         * Replaces rather than appends. A null list leaves the adapter empty, and the caller must
         * notify the RecyclerView afterwards.
         */
        fun setAccountSerialList(list: ArrayList<AccountSerial.ListBean?>?) {
            mSerialList.clear()
            if (list != null) {
                mSerialList.addAll(list)
            }
        }

        override fun getItemCount(): Int {
            return mSerialList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_account_serial, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Null entries return early and leave the recycled holder's old contents in place.
            val serial = mSerialList[position] ?: return
            holder.serialTitle.text = serial.name
            holder.serialTime.text = Util.getDateFromTimeMillis1(serial.createDt)
            // The amount is the sign in type joined to the number and a fixed suffix, e.g. type
            // "+" and number "5" give "+5" followed by the suffix.
            holder.serialNum.text = serial.type + serial.number + " 红包币"
            // Only a "+" type gets the accent colour. Any other type, including null, is shown in
            // green.
            if ("+" == serial.type) {
                holder.serialNum.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
            } else {
                holder.serialNum.setTextColor(ContextCompat.getColor(context, R.color.colorGreen2))
            }
        }

        /**
         * Looks up the three TextViews once per holder so binding does not repeat findViewById.
         */
        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var serialTitle: TextView
            var serialTime: TextView
            var serialNum: TextView

            init {
                serialTitle = itemView.findViewById(R.id.serialTitle)
                serialNum = itemView.findViewById(R.id.serialNum)
                serialTime = itemView.findViewById(R.id.serialTime)
            }
        }
    }

}
