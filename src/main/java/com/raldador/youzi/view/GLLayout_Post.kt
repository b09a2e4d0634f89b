/*
 * Shows a paged post list: onResume resets it to page 1 with the data it is given, and loadMore
 * appends further pages of GLLayout_Game_Forum.size posts until one comes back short. The page,
 * lastPage and loading fields are shared by these two paths. createLayout must run first because
 * both write to the binding. addPost, updateComment and scrollTop let the host change the list in
 * place.
 */
package com.raldador.youzi.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.activity.PostDetailActivity
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.databinding.LayoutPlatePostBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util

/**
 * The square (post list) of the game forum. Pull to refresh asks the host for page 1; reaching
 * the end loads the next page. A tap opens the post for result 1666; the detail page reports back
 * its comment count through the host's updateComment.
 */
open class GLLayout_Post(private val host: GLLayout_Game_Forum, private var gameForum: GameForum?, private var postType: Int,
                         private val compact: Boolean = false) {
    private lateinit var context: Context
    private lateinit var binding: LayoutPlatePostBinding
    private val postList = ArrayList<PostBean>()
    private val postAdapter = PostAdapter()
    /**
     * page is the last page held; loadMore asks for page + 1.
     */
    private var page = 1
    private var lastPage = false
    /**
     * This is set while a next-page request is out, so repeated scroll events send only one
     * request.
     */
    private var loading = false

    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutPlatePostBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = postAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll offers the back-to-top button.
                if (dy > 0) {
                    host.showBackToTop()
                }
                // When the list cannot scroll further down, its end is in view; loadMore's guards
                // drop repeated calls.
                if (!recyclerView.canScrollVertically(1)) {
                    loadMore()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { host.requestGameForum(false) }
        binding.postBottomProgressBar.visibility = View.GONE
        // This fills the list from the data passed to the constructor, so binding must already
        // exist.
        onResume(gameForum, postType)
        return binding.root
    }

    fun onResume(gameForum: GameForum?, postType: Int) {
        // A null forum keeps a list that is already showing; when the list is empty, the call goes
        // on and clears everything.
        if (gameForum == null && postList.isNotEmpty()) {
            return // resumed without data: the current list stays
        }
        this.gameForum = gameForum
        this.postType = postType
        page = 1
        postList.clear()
        gameForum?.list?.let { postList.addAll(it) }
        // A first page shorter than the page size, or none at all, means there are no more pages:
        // with a size of 10, 7 posts set lastPage.
        lastPage = (gameForum?.list?.size ?: 0) < GLLayout_Game_Forum.size
        postAdapter.notifyDataSetChanged()
        binding.noInteraction.text = "还没有帖子，快来发第一帖吧"
        binding.noInteraction.visibility = if (postList.isEmpty()) View.VISIBLE else View.GONE
        // The footer text shows only at the end of the list and is blank otherwise.
        binding.postBottomTvLoadMore.text = if (lastPage) "没有更多了" else ""
    }

    private fun loadMore() {
        if (loading || lastPage) {
            return
        }
        loading = true
        binding.postBottomProgressBar.visibility = View.VISIBLE
        // The request uses the postType from the last onResume, so added pages match the list
        // being shown.
        HttpMethods.getInstance(4).getPostList("", page + 1, GLLayout_Game_Forum.size, postType,
            ProgressSubscriber(context, object : SubscriberOnNextListener<GameForum> {
                override fun onNext(forum: GameForum?) {
                    loading = false
                    binding.postBottomProgressBar.visibility = View.GONE
                    // A null response counts as an empty page, which ends paging.
                    val more = forum?.list ?: emptyList()
                    // page is raised only after a result, so it names the last page appended.
                    page++
                    lastPage = more.size < GLLayout_Game_Forum.size
                    postList.addAll(more)
                    postAdapter.notifyDataSetChanged()
                    binding.postBottomTvLoadMore.text = if (lastPage) "没有更多了" else ""
                }

                override fun onError(e: Throwable) {
                    // A failure leaves page and lastPage unchanged, so the next scroll to the end
                    // asks for the same page again.
                    loading = false
                    binding.postBottomProgressBar.visibility = View.GONE
                }
            }, false, true))
    }

    fun stopRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun updateComment(commentNum: Int, position: Int) {
        // Positions outside the current list are ignored.
        if (position in postList.indices) {
            postList[position].discuss = commentNum
            postAdapter.notifyItemChanged(position)
        }
    }

    fun addPost(postBean: PostBean) {
        // The new post goes on top; the empty text is hidden and the list is scrolled up to show
        // it.
        postList.add(0, postBean)
        postAdapter.notifyItemInserted(0)
        binding.noInteraction.visibility = View.GONE
        scrollTop()
    }

    fun scrollTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    private inner class PostAdapter : RecyclerView.Adapter<PostAdapter.PostHolder>() {
        override fun getItemCount() = postList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder {
            // compact halves the padding to 6 dp from 12, which is 18 px on a density-3 screen.
            val padding = (if (compact) 6 else 12) * parent.resources.displayMetrics.density
            val layout = LinearLayout(parent.context)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PostHolder(layout)
        }

        override fun onBindViewHolder(holder: PostHolder, position: Int) {
            val post = postList[position]
            holder.name.text = post.replyNickName
            holder.text.text = post.text
            holder.info.text = Util.getDateFromTimeMillis(post.createDt) + "  评论 " + post.discuss + "  赞 " + post.up
            holder.itemView.setOnClickListener {
                val intent = Intent(context, PostDetailActivity::class.java)
                // adapterPosition is read at tap time, so the index sent matches where the row is
                // now, for updateComment to find.
                intent.putExtra("position", holder.adapterPosition)
                intent.putExtra("postId", post.id)
                intent.putExtra("did", post.did)
                (context as Activity).startActivityForResult(intent, 1666)
            }
        }

        inner class PostHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
            val name = TextView(layout.context)
            val text = TextView(layout.context)
            val info = TextView(layout.context)

            /**
             * Compact rows use 14 sp text cut to two lines; other rows use 16 sp with no line
             * limit.
             */
            init {
                name.setTextColor(Color.DKGRAY)
                text.setTextColor(Color.BLACK)
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (compact) 14f else 16f)
                if (compact) {
                    text.maxLines = 2
                }
                info.setTextColor(Color.GRAY)
                layout.addView(name)
                layout.addView(text)
                layout.addView(info)
            }
        }
    }
}
