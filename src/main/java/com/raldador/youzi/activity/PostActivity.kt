/*
 * Collects a text post and sends it with the id of the first game in the application's recent-play
 * list. On success it reports the task, hands the returned post to EventBus subscribers and closes
 * the screen. initView and sendPost both read the binding that getContentRoot inflates, so
 * getContentRoot has to run before either of them.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.MyApplication
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.databinding.ActivityPostBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import org.greenrobot.eventbus.EventBus

/**
 * 发帖: a text post tied to the most recently played game. The new post goes to the game circle
 * through EventBus, and it completes the novice "post" task (14).
 */
class PostActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityPostBinding
    /**
     * Stays -1 when the recent list is empty, and is sent to the server unchanged in that case.
     */
    private var gameId = -1

    override fun getContentRoot(): View {
        binding = ActivityPostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
    }

    override fun initView() {
        binding.btBack.setOnClickListener { finish() }
        binding.tvTitle.text = "发帖"
        // This screen posts text only, so the video preview, upload progress and topic controls
        // are hidden from the start.
        binding.videoPreviewGroup.visibility = View.GONE
        binding.progressBarGroup.visibility = View.GONE
        binding.btDeleteTopic.visibility = View.GONE
        binding.tvPostTopic.visibility = View.GONE
        val recentGames = (applicationContext as MyApplication).gameListRecentPlay
        // With no recent game, the game label is hidden and gameId keeps -1, which sendPost still
        // sends.
        if (recentGames.isNotEmpty()) {
            gameId = recentGames[0].gameId
            binding.tvPostGame.text = recentGames[0].game.name
        } else {
            binding.tvPostGame.visibility = View.GONE
        }
        binding.btPost.setOnClickListener { sendPost() }
    }

    private fun sendPost() {
        // Trimming makes whitespace-only input count as empty: for example, "   " becomes empty,
        // shows the toast and sends no request.
        val text = binding.editPost.text.toString().trim()
        if (text.isEmpty()) {
            Util.toast("请输入内容")
            return
        }
        HttpMethods.getInstance(4).sendPost(text, gameId, ProgressSubscriber(this, object : SubscriberOnNextListener<PostBean?> {
            override fun onNext(postBean: PostBean?) {
                Util.toast("发布成功")
                // A null body still counts as success: the toast, the task report and finish all
                // happen, and only the EventBus post is skipped.
                TaskUtil(this@PostActivity).postTaskComplete(TaskUtil.TASK_TYPE_SEND_POST, -1, 0L)
                if (postBean != null) EventBus.getDefault().post(postBean)
                finish()
            }

            override fun onError(e: Throwable?) {
                // On failure the activity stays open with the typed text, so the same post can be
                // sent again.
                Util.toast(e?.message.toString())
            }
        }, true, true))
    }
}
