/*
 * Loads the current player's info and shows its relationship entries (closes) in a three-column
 * grid. Tapping a head opens that player's page. The player id is the value stored under the MMKV
 * key "umid", falling back to MyApplication.getDID(). The private adapter only reads the list it
 * is given, and a successful load sets a new adapter built from the reply.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.databinding.ActivityMyIntimacyBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.tencent.mmkv.MMKV

// 我的亲密关系: the own relationships from the own player info
class MyIntimacyActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityMyIntimacyBinding

    override fun getContentRoot(): View {
        binding = ActivityMyIntimacyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
    }

    override fun initView() {
        binding.btBack.setOnClickListener { finish() }
        binding.tvTitle.text = "我的亲密关系"
        binding.unbindGroup.visibility = View.GONE
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        // decodeString returns the stored "umid" or, when none is stored, the device id; the
        // trailing ?: "" covers a null from both.
        val did = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDID()) ?: ""
        HttpMethods.getInstance(4).getPlayerInfo(did, ProgressSubscriber(this, object : SubscriberOnNextListener<PlayerInfo?> {
            override fun onNext(playerInfo: PlayerInfo?) {
                // A null reply or a null list is shown as an empty grid with noRecord visible.
                val closes = playerInfo?.closes ?: ArrayList()
                binding.noRecord.visibility = if (closes.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerview.adapter = IntimacyAdapter(this@MyIntimacyActivity, closes)
            }

            // Errors are ignored; the grid then has no adapter and noRecord keeps its layout
            // visibility.
            override fun onError(e: Throwable?) {
            }
        }, true, true))
    }

    /**
     * Binds one item_intimacy_head cell per entry of closes; mContext is used to inflate cells,
     * load images and start PlayerInfoActivity.
     */
    private class IntimacyAdapter(private val mContext: Context, private val closes: List<PlayerInfo.ClosesBrean>) :
        RecyclerView.Adapter<IntimacyAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_intimacy_head, parent, false))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val brean = closes[position]
            // The invitation overlay is hidden in every cell, recycled ones included.
            holder.invitationBg.visibility = View.GONE
            Util.glideLoadImage(mContext, brean.typeSquare, holder.imageBg)
            Util.glideLoadImage(mContext, brean.head, holder.imageHead)
            holder.nameText.text = brean.nickName
            holder.strokeText.text = brean.typeName
            // 2 is a bound relationship with its days; 0 and 1 are still pending.
            holder.textView3.text = if (brean.state != null && brean.state == 2) brean.days.toString() + "天" else "待处理"
            holder.imageHead.setOnClickListener {
                val intent = Intent(mContext, PlayerInfoActivity::class.java)
                // PlayerInfoActivity reads "playerId" as the page's player, so the tapped entry's
                // closeDid opens that player's page.
                intent.putExtra("playerId", brean.closeDid)
                mContext.startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return closes.size
        }

        class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val invitationBg: View = itemView.findViewById(R.id.fl_invitation)
            val imageBg: ImageView = itemView.findViewById(R.id.image_intimacy_bg)
            val imageHead: ImageView = itemView.findViewById(R.id.image_head)
            val nameText: TextView = itemView.findViewById(R.id.text_name)
            val textView3: TextView = itemView.findViewById(R.id.textView3)
            val strokeText: TextView = itemView.findViewById(R.id.stroke_text_view)
        }
    }
}
