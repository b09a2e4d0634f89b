package com.raldador.youzi.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raldador.youzi.activity.ChatDetailActivity
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.service.ChetRoomsInfoService
import com.raldador.youzi.util.Util

/**
 * The chat room list of the game forum. Rooms arrive from ChetRoomsInfoService; a room shows
 * "new" while its newest message id is above the id last read there (ChetRoomsIdMap). A tap
 * opens the room and marks it read.
 */
class GLLayout_Chat_Rooms(private val context: Context) {
    val chetRoomsAdapter = ChetRoomsAdapter()
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val json = intent.getStringExtra(ChetRoomsInfoService.EXTRA_INFO) ?: return
            val info = Gson().fromJson(json, ChetRoomsInfo::class.java)
            chetRoomsAdapter.setRooms(info?.chatRoots)
        }
    }

    fun createLayout(): View {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = chetRoomsAdapter
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = onResume()
            override fun onViewDetachedFromWindow(v: View) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
                registered = false
            }
        })
        onResume()
        return recyclerView
    }

    fun onResume() {
        if (!registered) {
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, IntentFilter(ChetRoomsInfoService.ACTION_REFRESH))
            registered = true
        }
        chetRoomsAdapter.notifyDataSetChanged()
    }

    inner class ChetRoomsAdapter : RecyclerView.Adapter<ChetRoomsAdapter.RoomHolder>() {
        private val rooms = ArrayList<ChetRoomsInfo.ChatRootsBean>()

        fun setRooms(list: List<ChetRoomsInfo.ChatRootsBean>?) {
            rooms.clear()
            list?.let { rooms.addAll(it) }
            notifyDataSetChanged()
        }

        /** Marks every room read up to its newest message. */
        fun allRead() {
            for (room in rooms) {
                ChetRoomsIdMap.setRoomMaxMsgId(room.id, room.maxMsgId)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = rooms.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(24, 16, 24, 16)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return RoomHolder(row)
        }

        override fun onBindViewHolder(holder: RoomHolder, position: Int) {
            val room = rooms[position]
            holder.name.text = room.name
            holder.detail.text = room.detail
            Util.glideLoadImage(context, room.icon, holder.icon)
            val unread = room.maxMsgId > ChetRoomsIdMap.getRoomMaxMsgId(room.id)
            holder.newTag.visibility = if (unread) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                ChetRoomsIdMap.setRoomMaxMsgId(room.id, room.maxMsgId)
                val intent = Intent(context, ChatDetailActivity::class.java)
                intent.putExtra("ChatRootsBean", room as Parcelable)
                context.startActivity(intent)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        inner class RoomHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
            val icon = ImageView(row.context)
            val name = TextView(row.context)
            val detail = TextView(row.context)
            val newTag = TextView(row.context)

            init {
                val size = (40 * row.resources.displayMetrics.density).toInt()
                row.addView(icon, LinearLayout.LayoutParams(size, size))
                val texts = LinearLayout(row.context)
                texts.orientation = LinearLayout.VERTICAL
                texts.setPadding(16, 0, 16, 0)
                name.setTextColor(Color.BLACK)
                detail.setTextColor(Color.GRAY)
                texts.addView(name)
                texts.addView(detail)
                row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                newTag.text = "新消息"
                newTag.setTextColor(Color.RED)
                row.addView(newTag)
            }
        }
    }
}
