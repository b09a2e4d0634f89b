/*
 * Lists interactions in a pull-to-refresh RecyclerView and shows a text in its place when there
 * are none. createLayout builds the views and then fills them through onResume, which can be
 * called again with a newer Interact. Each call replaces the whole list, stores the seen flag in
 * MMKV and asks the host to redraw its red point. A pull calls the host's requestInteractList, and
 * stopRefresh clears the spinner. Tapping a row opens that post's detail page.
 */
package com.raldador.youzi.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raldador.youzi.activity.PostDetailActivity
import com.raldador.youzi.bean.Interact
import com.raldador.youzi.util.Util
import com.tencent.mmkv.MMKV

/**
 * The interaction tab of the game forum: replies and likes others left on the user's posts,
 * newest first. Opening it clears the forum's red point; pull to refresh asks the host again.
 */
class GLLayout_Interaction(private val host: GLLayout_Game_Forum, private var interact: Interact?) {
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyText: TextView
    private val items = ArrayList<Interact.ListBean>()
    private val adapter = InteractAdapter()

    fun createLayout(context: Context): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        emptyText = TextView(context)
        emptyText.text = "暂无互动消息"
        emptyText.setPadding(24, 24, 24, 24)
        root.addView(emptyText)
        swipeRefreshLayout = SwipeRefreshLayout(context)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        swipeRefreshLayout.setOnRefreshListener { host.requestInteractList() }
        root.addView(swipeRefreshLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // This must come after emptyText and the adapter are set up, since onResume writes to
        // both.
        onResume(interact)
        return root
    }

    fun onResume(interact: Interact?) {
        this.interact = interact
        // The list is cleared first, so a null Interact or a null list leaves it empty and shows
        // the empty text.
        items.clear()
        interact?.list?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
        emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // The newest interaction has now been seen.
        MMKV.defaultMMKV().encode("hasNewInteraction", false)
        // This is called after the flag write, so the host redraws only once the seen state is
        // stored.
        host.updateRedPointStatus()
    }

    fun stopRefresh() {
        // A call before createLayout would otherwise throw on the unset lateinit.
        if (::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private inner class InteractAdapter : RecyclerView.Adapter<InteractAdapter.Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.setPadding(24, 16, 24, 16)
            text.setTextColor(Color.BLACK)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Each row shows the nick name, a full-width colon and the text, then the update time
            // on a second line.
            holder.text.text = item.nickName + "：" + item.text + "\n" + Util.getDateFromTimeMillis(item.updateDt)
            // The listener is set on every bind, so a recycled row opens the post it now shows.
            holder.text.setOnClickListener {
                val intent = Intent(it.context, PostDetailActivity::class.java)
                intent.putExtra("postId", item.postId)
                it.context.startActivity(intent)
            }
        }

        inner class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
