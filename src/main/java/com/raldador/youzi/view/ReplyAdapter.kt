/*
 * Shows detailBean.posts as plain TextViews, followed when needed by one footer row. shownCount
 * decides how many replies show. getItemCount adds the footer only when some replies are hidden,
 * and onBindViewHolder treats any position past shownCount as that footer. Callers set detailBean,
 * newReplyNum and the listener, then notify the adapter.
 */
package com.raldador.youzi.view

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.bean.PostDetail

/**
 * Second-level replies under one comment. At most pageSize replies (plus the ones just written,
 * newReplyNum) show until "查看全部回复" is tapped. A tap on a reply answers it (level 4: a reply
 * to a reply, after 2 for the post and 3 for a comment).
 */
class ReplyAdapter(private val context: Context, private val pageSize: Int, postId: Long?, did: String?, md5: String?) :
    RecyclerView.Adapter<ReplyAdapter.ReplyHolder>() {

    var newReplyNum: Int = 0
    /**
     * The empty default lets replies() work before real data is set; a null posts list counts as
     * no replies.
     */
    var detailBean: PostDetail.DetailBean = PostDetail.DetailBean()
    private var listener: CommentOnClickListener? = null
    /**
     * Only ever set to true, so once tapped the list stays expanded, even after detailBean is
     * replaced.
     */
    private var expanded = false

    fun setListener(listener: CommentOnClickListener) {
        this.listener = listener
    }

    private fun replies(): List<PostDetail.DetailBean> = detailBean.posts ?: emptyList()

    private fun shownCount(): Int {
        val limit = pageSize + newReplyNum
        // With pageSize 3, newReplyNum 1 and 6 replies, the limit is 4, so 4 rows and a footer
        // show; with 4 replies, all 4 show and there is no footer.
        return if (expanded || replies().size <= limit) replies().size else limit
    }

    override fun getItemCount(): Int = shownCount() + if (shownCount() < replies().size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyHolder {
        val text = TextView(context)
        text.setPadding(16, 8, 16, 8)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ReplyHolder(text)
    }

    override fun onBindViewHolder(holder: ReplyHolder, position: Int) {
        // Only the footer can sit at shownCount; it shows the total count, not just the hidden
        // ones.
        if (position >= shownCount()) {
            holder.text.setTextColor(Color.BLUE)
            holder.text.text = "查看全部" + replies().size + "条回复"
            holder.text.setOnClickListener {
                expanded = true
                // A full refresh is needed because the item count changes and the footer row
                // disappears.
                notifyDataSetChanged()
            }
            return
        }
        val reply = replies()[position].post
        val comment = detailBean.post
        // Holders are reused between footer and reply rows, so the colour and click listener are
        // set again on every bind.
        holder.text.setTextColor(Color.DKGRAY)
        holder.text.text = reply.replyNickName + "：" + reply.text
        holder.text.setOnClickListener {
            // Passes the parent comment's id and replyDid along with the reply's own; if
            // detailBean.post is null, the comment values go out as null.
            listener?.onClick(4, comment?.id, reply.id, comment?.replyDid, reply.replyDid, reply.replyNickName)
        }
    }

    class ReplyHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
