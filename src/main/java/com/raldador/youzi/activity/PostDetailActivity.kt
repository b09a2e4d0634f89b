/*
 * Shows one forum post with its paged comments, lets the user comment on the post or reply to a
 * comment, and reports the changed comment count back to the caller on exit. Intent extras pick
 * the post. requestPostDetail loads page 1 and resets all local state, and each stop at the bottom
 * of the list pulls the next page, sending the md5 token the previous response returned. The inner
 * MyAdapter draws row 0 as the post and each later row as one entry of the shared mCommentList,
 * with nested replies in a ReplyAdapter. Taps in the adapter call setReplyInfo to pick a reply
 * target and sendReply posts to it; the result is inserted locally, while newCommentNum and
 * newReplyNumMap count the additions so paging and the returned total stay consistent without a
 * reload.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.PostDetail
import com.raldador.youzi.databinding.ActivityPostDetailBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.raldador.youzi.video.MyVideoController
import com.raldador.youzi.view.CommentOnClickListener
import com.raldador.youzi.view.PostImgAdapter
import com.raldador.youzi.view.ReplyAdapter
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV
import com.yc.kernel.inter.AbstractVideoPlayer
import com.yc.video.player.VideoPlayer
import com.yc.videocache.cache.PreloadManager

import java.util.ArrayList
import java.util.HashMap

class PostDetailActivity : BaseActivityForBind(), View.OnClickListener{
    private lateinit var mAdapter: MyAdapter
    /**
     * Sent back in the result intent so the caller can match the returned comment count to its own
     * row.
     */
    private var position: Int = 0
    private lateinit var binding: ActivityPostDetailBinding
    /**
     * Read with getLongExtra, so it is 0 when the extra is absent; the requests send -1 only if it
     * is null.
     */
    private var postId: Long? = null
    private var did: String? = null
    /**
     * Token taken from each page response and sent with the next page request; requestPostDetail
     * always sends an empty token for page 1.
     */
    private var md5: String? = null
    private var mDetailBean: PostDetail.DetailBean? = null
    private val myHandler = Handler()
    /**
     * Next page to fetch: set to 2 after a full load and advanced only when a page returns at
     * least one comment.
     */
    private var page: Int = 1
    /**
     * Comments posted here since the last full load and inserted at the top of mCommentList; they
     * are added to the server total for the end-of-list check and the exit count.
     */
    private var newCommentNum = 0
    private val size = 10
    /**
     * The adapter holds this same list object. Adapter row i shows entry i - 1, so every change
     * here is notified with a +1 offset.
     */
    private val mCommentList = ArrayList<PostDetail.DetailBean?>()
    /**
     * Kind of target used by sendReply: 2 comments on the post itself, 3 replies to the comment
     * whose id is in reply1Id. resetReplyInfo sets it back to 2.
     */
    private var level: Int = 2
    private var reply1Id: Long? = null
    private var reply2Id: Long? = null
    private var reply1Did: String? = null
    private var reply2Did: String? = null
    /**
     * Number of replies added locally, keyed by the id of the comment they answer; each comment's
     * ReplyAdapter reads its entry, and exit adds all of them to the count.
     */
    private var newReplyNumMap = HashMap<Long, Int>()
    /**
     * Time of the last accepted send tap. It starts at creation time, so a send tap within the
     * first second after the activity opens is ignored too.
     */
    private var clickTime = System.currentTimeMillis()

    /**
     * Reuses the running activity for another post: it reads the extras again, requests page 1,
     * and runs initView again, which builds a new adapter and sets all listeners again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            position = intent.getIntExtra("position", 0)
            postId = intent.getLongExtra("postId", 0)
            did = intent.getStringExtra("did")
            requestPostDetail()
            initView()
        }
    }

    /**
     * Reads the same extras as onNewIntent. The response arrives later through onNext, which fills
     * mCommentList and refreshes the adapter.
     */
    override fun initViewBefore() {
        position = intent.getIntExtra("position", 0)
        postId = intent.getLongExtra("postId", 0)
        did = intent.getStringExtra("did")
        requestPostDetail()
    }

    override fun getContentRoot(): View {
        // binding is lateinit, so any use of it before this inflation runs throws.
        binding = ActivityPostDetailBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        binding.titleLayout.btBack.setOnClickListener(this)
        binding.alphaLayout.setOnClickListener(this)
        binding.send.setOnClickListener(this)
        // The adapter is given the activity's own list object rather than a copy, so later adds
        // and clears made here are exactly what it draws.
        mAdapter = MyAdapter(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.mCommentList = mCommentList
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.titleLayout.tvTitle.text = "帖子正文"
        // The alphaLayout overlay is visible only while the input has focus. Tapping it runs
        // onClick, which hides the keyboard and moves focus to the list, and that hides the
        // overlay again.
        binding.replyContent.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.alphaLayout.visibility = View.VISIBLE
            } else {
                binding.alphaLayout.visibility = View.GONE
            }
        }
        binding.replyContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The send button shows only while the input holds text, so empty input is normally
            // stopped here before sendReply's own empty check.
            override fun afterTextChanged(s: Editable) {
                if(binding.replyContent.text.isNullOrEmpty()){
                    binding.send.visibility = View.GONE
                }else{
                    binding.send.visibility = View.VISIBLE
                }
            }

        })
        // Paging runs only when scrolling stops at the bottom. The expected count is the server
        // total plus newCommentNum, because locally posted comments also sit in the list. For
        // example, with a total of 25, two new comments and 12 loaded, 12 < 27 requests another
        // page, while 27 loaded shows the no-more toast.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (Util.isSlideToBottom(recyclerView)) {
                        //  没有更多数据
                        if (mCommentList.size >= (mDetailBean?.total?:0)+newCommentNum) {
                            Util.toast("已无更多数据")
                            return
                        }
                    }
                    if (Util.isSlideToBottom(recyclerView)) {
                        if (mCommentList.size < (mDetailBean?.total?:0)+newCommentNum) {
                            // replyBottomLayout is both the loading footer and a guard: a page is
                            // requested only while it is hidden, and requestMoreCommentList hides
                            // it 500 ms after the response, so repeated idle events cannot start
                            // overlapping loads.
                            if (binding.replyBottomLayout.visibility == View.GONE) {
                                binding.replyBottomLayout.visibility = View.VISIBLE
                                requestMoreCommentList()
                            }
                        }
                    }
                }
            }
        })

        // Pull-to-refresh reloads page 1, which drops all locally inserted comments and replies
        // along with their counters.
        binding.swipeRefreshLayout.setOnRefreshListener {
            requestPostDetail()
        }
    }

    /**
     * Loads page 1 with an empty md5. The refresh spinner stops on any response, but the list is
     * replaced only when detail is present, so a response without detail leaves the current
     * content in place.
     */
    private fun requestPostDetail() {
        HttpMethods.getInstance(4)
            .getPostDetail(
                "",
                1,
                size,
                postId?:-1,
                did,
                ProgressSubscriber(this, object : SubscriberOnNextListener<PostDetail?> {
                    override fun onNext(postDetail: PostDetail?) {
                        Util.updateCommon(postDetail?.common,this@PostDetailActivity)
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (postDetail?.detail != null) {
                            md5 = postDetail!!.getMd5()
                            // Page 1 has just been loaded, so the next bottom scroll asks for page
                            // 2.
                            page = 2
                            mCommentList.clear()
                            // The local counters and any pending reply target belong to the old
                            // list and are cleared along with it.
                            newCommentNum = 0
                            newReplyNumMap.clear()
                            resetReplyInfo()
                            mDetailBean = postDetail!!.getDetail()
                            if (postDetail.detail.posts != null) {
                                mCommentList.addAll(postDetail.detail.posts)
                            }
                            // Rebinds row 0 with the new post and every comment row.
                            mAdapter.mPostBean = postDetail.detail.post
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }, true, true)
            )
    }

    /**
     * Fetches page `page` using the md5 from the last response and appends the new comments after
     * the loaded ones. Adapter positions start at oldSize + 1 because row 0 is the post: with 10
     * comments loaded and 10 arriving, rows 11 to 20 are inserted.
     */
    private fun requestMoreCommentList() {
        HttpMethods.getInstance(4)
            .getPostDetail(
                md5,
                page,
                size,
                postId?:-1,
                did,
                ProgressSubscriber(this, object : SubscriberOnNextListener<PostDetail?> {
                    override fun onNext(postDetail: PostDetail?) {
                        Util.updateCommon(postDetail?.common,this@PostDetailActivity)
                        val nextReplyNum =
                            if (postDetail == null || postDetail!!.getDetail() == null || postDetail!!.getDetail().getPosts() == null) 0 else postDetail!!.getDetail().getPosts()
                                .size
                        // page and md5 move forward only when comments came back, so after an
                        // empty page the next bottom scroll repeats the same request.
                        if (nextReplyNum > 0) {
                            md5 = postDetail!!.getMd5()
                            ++page
                            val oldSize = mCommentList.size
                            mCommentList.addAll(postDetail!!.getDetail().getPosts())
                            mAdapter.mCommentList = mCommentList
                            mAdapter.notifyItemRangeInserted(oldSize + 1, mCommentList.size - oldSize)
                        } else {
                            Util.toast("已无更多数据")
                        }
                        // The delay keeps the footer visible briefly. Both the success and the
                        // error path clear the paging guard this way.
                        myHandler.postDelayed({ binding.replyBottomLayout.visibility = View.GONE }, 500)
                    }

                    override fun onError(e: Throwable?) {
                        myHandler.postDelayed({ binding.replyBottomLayout.visibility = View.GONE }, 500)
                    }
                }, false, true)
            )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btBack -> exit()
            R.id.alphaLayout -> {
                hideSoftKeyboard()
                binding.recyclerView.requestFocus()
            }
            // A send tap less than 1000 ms after the last accepted one is dropped; a double tap
            // 300 ms apart posts once.
            R.id.send ->
                if (System.currentTimeMillis() - clickTime > 1000L) {
                    clickTime = System.currentTimeMillis()
                    sendReply()
                }
        }
    }

    override fun onBackPressed() {
        exit()
    }

    /**
     * Returns the post's comment count to the caller under result code 1666: the loaded discuss
     * count, plus new top-level comments, plus every locally added reply. Example: discuss 30, one
     * new comment and replies {5: 2, 9: 1} give 34. If no detail was loaded, discuss counts as 0.
     */
    private fun exit() {
        var retNum = (mDetailBean?.post?.discuss?:0) + newCommentNum
        for (key in newReplyNumMap.keys) {
            retNum += newReplyNumMap[key]?:0
        }
        val intent = Intent()
        intent.putExtra("commentNum", retNum)
        intent.putExtra("position", position)
        setResult(1666, intent)
        finish()
    }

    /**
     * 设置回复信息
     */
    fun setReplyInfo(
        level: Int,
        reply1Id: Long?,
        reply2Id: Long?,
        reply1Did: String?,
        reply2Did: String?,
        nickName: String?
    ) {
        // Called from the post row with level 2 and all ids null, from comment rows with level 3,
        // and through the CommentOnClickListener given to each ReplyAdapter. It only stores the
        // target for the next sendReply. Focusing the input also shows the overlay through the
        // focus listener.
        showSoftKeyboard()
        binding.replyContent.hint =  "回复$nickName:"
        this.level = level
        this.reply1Id = reply1Id
        this.reply2Id = reply2Id
        this.reply1Did = reply1Did
        this.reply2Did = reply2Did
    }

    /**
     * 发表回复
     */
    private fun sendReply() {
        // Posts the input text to the target stored by setReplyInfo; with no target it comments on
        // the post itself, and missing ids are sent as -1. The returned PostBean is inserted
        // locally instead of reloading the list.
        val content = binding.replyContent.text.toString()
        if (content.isEmpty()) {
            Util.toast("评论或回复内容不能为空")
            return
        }
        // The sender id uses the stored umid value and falls back to the application DID; like
        // picks its id in the same order.
        var did = MMKV.defaultMMKV().decodeString("umid", null)
        if (did == null) {
            did = MyApplication.getDID()
        }
        HttpMethods.getInstance(4)
            .replyPost(
                mDetailBean?.post?.did,
                level,
                mDetailBean?.post?.postId?:-1,
                reply1Id?:-1,
                reply2Id?:-1,
                reply1Did,
                reply2Did,
                content,
                did,
                mDetailBean?.post?.topicId?:-1,
                mDetailBean?.post?.topicName,
                ProgressSubscriber(this@PostDetailActivity, object : SubscriberOnNextListener<PostBean?> {
                    override fun onNext(retData: PostBean?) {
                        // level is read when the response arrives, and resetReplyInfo runs only
                        // after the insert, so the target in effect when the reply was sent
                        // decides where it is placed.
                        if (level == 2) {
                            appendCommentList(retData)
                        } else if (level == 3) {
                            appendReplyList(retData)
                        }
                        resetReplyInfo()
                        Util.toast("评论成功")
                    }

                    // On failure the text and the reply target are kept, so another send tap
                    // retries the same reply.
                    override fun onError(e: Throwable) {
                        Util.d(this, "sendReply onError " + e.message)
                    }
                }, true, true)
            )
    }

    /**
     * Finds the comment whose post id equals the new reply's reply1Id and puts the reply at the
     * top of that comment's nested list; the adapter row is index + 1 because of the post row.
     */
    private fun appendReplyList(postBean: PostBean?) {
        var index = 0
        run {
            var i = 0
            while (i < mCommentList.size) {
                val temp = mCommentList[i]
                if ((if (postBean == null) null else postBean.getReply1Id()) == temp?.post?.id) {
                    index = i
                    break
                }
                i++
            }
        }
        // falls back to the first comment when no match is found
        val detailBean = mCommentList[index]
        if (detailBean != null) {
            val newReply = PostDetail.DetailBean()
            newReply.post = postBean
            if (detailBean.posts == null) {
                detailBean.posts = ArrayList()
            }
            detailBean.posts.add(0, newReply)
            mAdapter.notifyItemChanged(index + 1)
            // Both the key and the lookup fall back to -1 when the response was null. A second
            // local reply to comment 7 stores 7 -> 2.
            val key = postBean?.getReply1Id()?:-1
            val num = newReplyNumMap[postBean?.reply1Id?:-1]
            newReplyNumMap[key] = (num ?: 0) + 1
        }
    }

    /**
     * New top-level comments go to the front of the list, which is adapter row 1 because row 0 is
     * the post; newCommentNum keeps the paging check and the exit count in step.
     */
    private fun appendCommentList(postBean: PostBean?) {
        val newComment = PostDetail.DetailBean()
        newComment.post = postBean
        mCommentList.add(0, newComment)
        mAdapter.notifyItemInserted(1)
        ++newCommentNum
    }

    /**
     * Goes back to the default target, a comment on the post, and clears the input. Moving focus
     * to the list hides the overlay through the focus listener.
     */
    private fun resetReplyInfo() {
        level = 2
        reply1Id = null
        reply2Id = null
        reply1Did = null
        reply2Did = null
        binding.replyContent.setText(null)
        binding.replyContent.hint = "来都来了，写点什么吧"
        hideSoftKeyboard()
        binding.recyclerView.requestFocus()
    }

    /**
     * 显示输入法
     */
    private fun showSoftKeyboard() {
        // Focus is requested first so the keyboard attaches to the input; this also shows the
        // overlay through the focus listener.
        binding.replyContent.requestFocus()
        val mInputManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        mInputManager?.showSoftInput(binding.replyContent, 0)
    }

    /**
     * 隐藏输入法
     */
    private fun hideSoftKeyboard() {
        val mInputManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        mInputManager?.hideSoftInputFromWindow(binding.replyContent.windowToken, 0)
    }

    /**
     * Draws the post at row 0 and comment i at row i + 1, so getItemCount is the comment count
     * plus one. mCommentList is replaced by the activity's own list in initView. mPostBean stays
     * null until the first load succeeds.
     */
    inner class MyAdapter(val mContext : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        private var TYPE_CONTENT = 0
        var mPostBean: PostBean? = null
        private val TYPE_COMMENT = 1
        var mCommentList: ArrayList<PostDetail.DetailBean?> = ArrayList()

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                TYPE_CONTENT
            } else {
                TYPE_COMMENT
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each post holder gets its own MyVideoController here, before any bind, because
            // playVideo reads that lateinit field.
            return if (viewType == TYPE_CONTENT) {
                val view: View =
                    LayoutInflater.from(mContext).inflate(R.layout.item_post_detail, parent, false)
                val contentViewHolder = ContentViewHolder(view)
                contentViewHolder.myVideoController = MyVideoController(mContext)
                contentViewHolder
            } else {
                val view: View =
                    LayoutInflater.from(mContext).inflate(R.layout.item_comment_content, parent, false)
                CommentViewHolder(view)
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is ContentViewHolder) {
                val holder = viewHolder as ContentViewHolder
                // Until a detail response sets mPostBean, row 0 stays as inflated.
                val postBean = mPostBean ?: return
                Util.glideLoadImage(mContext, postBean.replyHead, holder.headImg)
                holder.userName.text = postBean.replyNickName
                //  官方身份
                if (postBean.isOfficial) {
                    holder.officialImg.visibility = View.VISIBLE
                    holder.officialTitle.visibility = View.VISIBLE
                    holder.officialTitle.text = postBean.officialTitle
                    holder.time.visibility = View.GONE
                    holder.headImg.setOnClickListener(null)
                    holder.userName.setOnClickListener(null)
                } else {
                    holder.officialImg.visibility = View.GONE
                    holder.officialTitle.visibility = View.GONE
                    holder.time.visibility = View.VISIBLE
                    holder.time.text = Util.getDifferentDate(postBean.createDt)
                    // These listeners read mPostBean when tapped, not the post captured at bind
                    // time.
                    holder.headImg.setOnClickListener { startPlayerInfoActivity(mPostBean!!.replyDid) }
                    holder.userName.setOnClickListener { startPlayerInfoActivity(mPostBean!!.replyDid) }
                }
                //  是否置顶
                if (postBean.isTop) {
                    holder.topImg.visibility = View.VISIBLE
                } else {
                    holder.topImg.visibility = View.GONE
                }
                //  游戏信息
                if (postBean.game != null) {
                    holder.gameInfo.visibility = View.VISIBLE
                    holder.gameInfo.text =
                        "同款游戏：【" + postBean.game.name + "】去玩玩>>"
                    // The game is opened through a new Game wrapper that carries the post's game
                    // and its id.
                    holder.gameInfo.setOnClickListener {
                        val game = Game()
                        game.game = mPostBean!!.game
                        game.gameId = mPostBean!!.game.id
                        Util.startGame(mContext, -1, game)
                    }
                } else {
                    holder.gameInfo.visibility = View.GONE
                }
                //  帖子内容
                if (!TextUtils.isEmpty(postBean.topicName) || !TextUtils.isEmpty(postBean.text)) {
                    if (TextUtils.isEmpty(postBean.topicName)) {
                        holder.postContent.visibility = View.VISIBLE
                        holder.postContent.text = postBean.text
                    } else {
                        holder.postContent.visibility = View.VISIBLE
                        val text = "#" + postBean.topicName + " " + postBean.text
                        val spannableString = SpannableString(text)
                        val color = ContextCompat.getColor(mContext, R.color.colorGreen)
                        val colorSpan = ForegroundColorSpan(color)
                        spannableString.setSpan(colorSpan, 0, postBean.topicName.length + 1, 0)
                        holder.postContent.text = spannableString
                    }
                } else {
                    holder.postContent.visibility = View.GONE
                }
                holder.likeNum.text = postBean.up.toString()
                holder.likeImg.isSelected = postBean.isMyUp
                holder.replyNum.text = postBean.discuss.toString()
                holder.allComment.text = "全部评论 " + postBean.discuss
                // The follow button is hidden on the user's own post, matched against either the
                // application DID or the stored umid, and on authors already followed. A post with
                // no author id still offers follow when it is not followed.
                if (postBean.replyDid != null) {
                    if (postBean.replyDid == MyApplication.getDID()) {
                        holder.followBtn.visibility = View.GONE
                    } else if (postBean.replyDid == MMKV.defaultMMKV().decodeString("umid", "")) {
                        holder.followBtn.visibility = View.GONE
                    } else {
                        if (!postBean.isMyFollow) {
                            holder.followBtn.visibility = View.VISIBLE
                            holder.followBtn.setOnClickListener { follow(mPostBean!!.replyDid) }
                        } else {
                            holder.followBtn.visibility = View.GONE
                        }
                    }
                } else {
                    if (!postBean.isMyFollow) {
                        holder.followBtn.visibility = View.VISIBLE
                        holder.followBtn.setOnClickListener { follow(mPostBean!!.replyDid) }
                    } else {
                        holder.followBtn.visibility = View.GONE
                    }
                }
                //  视频
                if (!TextUtils.isEmpty(postBean.videos)) {
                    holder.recyclerView.visibility = View.GONE
                    holder.videoPlayer.visibility = View.VISIBLE
                    playVideo(holder, postBean.videos)
                } else {
                    //  图片
                    if (!TextUtils.isEmpty(postBean.images)) {
                        holder.recyclerView.visibility = View.VISIBLE
                        holder.videoPlayer.visibility = View.GONE
                        // The layout manager and adapter are created once per holder and reused on
                        // later binds; only the path list is refilled.
                        if (holder.recyclerView.layoutManager == null) {
                            val gridLayoutManager = ScrollGridLayoutManager(mContext, 3, false)
                            holder.recyclerView.layoutManager = gridLayoutManager
                        }
                        if (holder.recyclerView.adapter == null) {
                            val postImgAdapter = PostImgAdapter(mContext)
                            holder.recyclerView.adapter = postImgAdapter
                        }
                        if (holder.recyclerView.adapter is PostImgAdapter) {
                            val postImgAdapter = holder.recyclerView.adapter as PostImgAdapter
                            val images = postBean.images
                            // Paths are split on the full-width comma and empty parts are dropped,
                            // so "a，，b，" gives two images.
                            val split: Array<String> =
                                images.split("，").toTypedArray()
                            postImgAdapter.imgPathList.clear()
                            for (str in split) {
                                if (str.isNotEmpty()) {
                                    postImgAdapter.imgPathList.add(str)
                                }
                            }
                            postImgAdapter.notifyDataSetChanged()
                        }
                    } else {
                        holder.recyclerView.visibility = View.GONE
                        holder.videoPlayer.visibility = View.GONE
                    }
                }
                //  点赞
                holder.likeImg.setOnClickListener {
                    if (!holder.likeImg.isSelected) {
                        like(mPostBean!!, position)
                    } else {
                        Util.toast("已经点赞过了")
                    }
                }
                holder.likeNum.setOnClickListener {
                    if (!holder.likeImg.isSelected) {
                        like(mPostBean!!, position)
                    } else {
                        Util.toast("已经点赞过了")
                    }
                }
                //  回复
                holder.replyImg.setOnClickListener { setReplyInfo(2, null, null, null, null, mPostBean!!.replyNickName) }
                holder.replyNum.setOnClickListener { setReplyInfo(2, null, null, null, null, mPostBean!!.replyNickName) }
                holder.itemView.setOnClickListener { setReplyInfo(2, null, null, null, null, mPostBean!!.replyNickName) }
            } else if (viewHolder is CommentViewHolder) {
                val holder = viewHolder as CommentViewHolder
                // Comment rows read mCommentList at position - 1. A null entry or an entry without
                // a post leaves the row as it was.
                val postBean = mCommentList[position - 1] ?: return
                val view = postBean.post ?: return
                Util.glideLoadImage(mContext, view.replyHead, holder.headImg)
                holder.userName.text = view.replyNickName
                holder.headImg.setOnClickListener { startPlayerInfoActivity(view.replyDid) }
                holder.userName.setOnClickListener { startPlayerInfoActivity(view.replyDid) }
                holder.time.text = Util.getDifferentDate(view.createDt)
                holder.commentText.text = view.text
                holder.likeNum.text = view.up.toString()
                holder.likeImg.isSelected = view.isMyUp
                // A ReplyAdapter is created once per holder, using the activity's page size and
                // its postId, did and md5 at that moment; later binds only swap its newReplyNum,
                // detailBean and listener.
                if (postBean.posts != null && postBean.posts!!.size > 0) {
                    if (holder.recyclerView.layoutManager == null) {
                        val gridLayoutManager = ScrollGridLayoutManager(mContext, 1, false)
                        holder.recyclerView.layoutManager = gridLayoutManager
                    }
                    if (holder.recyclerView.adapter == null) {
                        val peopleReplyAdapter =
                            ReplyAdapter(mContext, size, postId, did, md5)
                        holder.recyclerView.adapter = peopleReplyAdapter
                    }
                    if (holder.recyclerView.adapter is ReplyAdapter) {
                        val peopleReplyAdapter = holder.recyclerView.adapter as ReplyAdapter
                        // Tells the nested list how many replies were added locally to this
                        // comment, keyed by the comment's post id, the same key appendReplyList
                        // uses.
                        peopleReplyAdapter.newReplyNum = newReplyNumMap[view.id]?:0
                        peopleReplyAdapter.detailBean = postBean
                        peopleReplyAdapter.setListener(object : CommentOnClickListener {
                            override fun onClick(
                                level: Int,
                                reply1Id: Long?,
                                reply2Id: Long?,
                                reply1Did: String?,
                                reply2Did: String?,
                                nickName: String?
                            ) {
                                setReplyInfo(level, reply1Id, reply2Id, reply1Did, reply2Did, nickName)
                            }
                        })
                        peopleReplyAdapter.notifyDataSetChanged()
                    }
                    holder.recyclerView.visibility = View.VISIBLE
                } else {
                    holder.recyclerView.visibility = View.GONE
                }
                //  点赞
                holder.likeImg.setOnClickListener {
                    if (!holder.likeImg.isSelected) {
                        // adapterPosition is read at tap time, so the row refreshed after the like
                        // is the row's current position even if comments were inserted above it
                        // after binding.
                        like(view, holder.adapterPosition)
                    } else {
                        Util.toast("已经点赞过了")
                    }
                }
                holder.likeNum.setOnClickListener {
                    if (!holder.likeImg.isSelected) {
                        like(view, holder.adapterPosition)
                    } else {
                        Util.toast("已经点赞过了")
                    }
                }
                // Tapping a comment targets it at level 3 with its id and author did; the reply2
                // fields stay null.
                holder.itemView.setOnClickListener { setReplyInfo(3, view.id, null, view.replyDid, null, view.replyNickName) }
            }
        }

        /**
         * 跳转到个人中心
         */
        private fun startPlayerInfoActivity(did: String?) {
            val intent = Intent(mContext, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", did)
            mContext.startActivity(intent)
        }

        /**
         * 点赞
         * @param postBean
         * @param position
         */
        private fun like(postBean: PostBean, position: Int) {
            // The liked item is postBean.id, while the post-level fields always come from
            // mPostBean, so the same call serves the post row and the comment rows. Errors are
            // ignored and leave the row unchanged.
            var did = MMKV.defaultMMKV().decodeString("umid", null)
            if (did == null) {
                did = MyApplication.getDID()
            }
            HttpMethods.getInstance(4)
                .likeSomething(
                    postBean.replyDid,
                    mPostBean?.did,
                    mPostBean?.postId?:-1,
                    did,
                    postBean.id,
                    mPostBean?.topicName,
                    mPostBean?.topicId?:-1,
                    mPostBean?.isOfficial?:false,
                    ProgressSubscriber(mContext, object : SubscriberOnNextListener<Any?> {
                        override fun onNext(result: Any?) {
                            // The count is updated locally, not reloaded. position is the adapter
                            // position at the tap (0 for the post).
                            postBean.isMyUp = true
                            postBean.up = postBean.up + 1
                            notifyItemChanged(position)
                        }

                        override fun onError(e: Throwable?) {
                        }
                    }, false, true)
                )
        }

        /**
         * The tap preview and inline playback build the address from the same prefix plus
         * videoUrl; inline playback passes it through PreloadManager.getPlayUrl. The thumbnail is
         * loaded from mPostBean.videos, and playback starts muted and looping on every bind of row
         * 0.
         */
        private fun playVideo(holder: ContentViewHolder, videoUrl: String?) {
            holder.videoPlayer.setController(holder.myVideoController)
            Util.glideLoadImage(mContext, mPostBean!!.videos, holder.myVideoController.thumb)
            holder.myVideoController.setOnSingleTapListener {
                previewVideo(
                    "http://cdn.media.example/" + videoUrl
                )
            }
            val url = PreloadManager.getInstance(mContext).getPlayUrl("http://cdn.media.example/" + videoUrl)
            holder.videoPlayer.setUrl(url) //设置视频地址
            holder.videoPlayer.setScreenScaleType(5) //视频自适应大小
            holder.videoPlayer.setLooping(true) //设置循环播放
            holder.videoPlayer.start()
            holder.videoPlayer.setMute(true)
        }

        /**
         * 预览视频
         */
        private fun previewVideo(videoPath: String?) {
            // VideoActivity receives the full URL together with a custom action string.
            val intent = Intent(mContext, VideoActivity::class.java)
            intent.putExtra("videoUrl", videoPath)
            intent.action = "youzi.action.view.OnLineVideo"
            mContext.startActivity(intent)
        }

        /**
         * 关注
         *
         * @param did
         */
        private fun follow(did: String?) {
            // On success only the local follow flag changes and row 0 is rebound, which hides the
            // follow button. Errors are ignored.
            HttpMethods.getInstance(4)
                .focusPlayerSwitch(did, ProgressSubscriber(mContext, object : SubscriberOnNextListener<Any?> {
                    override fun onNext(result: Any?) {
                        mPostBean?.isMyFollow = true
                        notifyItemChanged(0)
                    }

                    override fun onError(e: Throwable?) {
                    }
                }, false, true))
        }

        /**
         * The extra item is the post row at position 0.
         */
        override fun getItemCount(): Int {
            return mCommentList.size + 1
        }

        inner class ContentViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * Set in onCreateViewHolder right after the holder is constructed.
             */
            lateinit var myVideoController: MyVideoController
            val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val topImg: ImageView = itemView.findViewById(R.id.topImg)
            val officialImg: ImageView = itemView.findViewById(R.id.officialImg)
            val officialTitle: TextView = itemView.findViewById(R.id.officialTitle)
            val gameInfo: TextView = itemView.findViewById(R.id.gameInfo)
            val time: TextView = itemView.findViewById(R.id.time)
            val followBtn: ZoomButton = itemView.findViewById(R.id.followBtn)
            val postContent: TextView = itemView.findViewById(R.id.postContent)
            val videoPlayer: VideoPlayer<AbstractVideoPlayer> = itemView.findViewById(R.id.videoPlayer)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
            val likeNum: TextView = itemView.findViewById(R.id.likeNum)
            val replyImg: ImageView = itemView.findViewById(R.id.replyImg)
            val replyNum: TextView = itemView.findViewById(R.id.replyNum)
            val moreImg: ImageView = itemView.findViewById(R.id.moreImg)
            val allComment: TextView = itemView.findViewById(R.id.allComment)
        }

        inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val time: TextView = itemView.findViewById(R.id.time)
            val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
            val likeNum: TextView = itemView.findViewById(R.id.likeNum)
            val commentText: TextView = itemView.findViewById(R.id.commentText)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        }

    }

}
