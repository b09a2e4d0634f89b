/*
 * Shows the ranking from one server request in a RankAdapter and keeps the rows' follow flags in
 * step with profile pages opened from them. initViewBefore creates the TaskUtil that initView
 * hands to the adapter, so it has to run first. onActivityResult flips flags in rankingList and
 * passes that list to the adapter again, so row changes depend on the list kept from the last
 * response.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.bean.RankInfo
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.RankAdapter

/**
 * 排行榜 of the players. Opening it completes the daily "watch the ranking" task (12); following
 * a player from it completes the novice "follow" task (13).
 */
class UserRankActivity : BaseActivity() {
    private lateinit var rankAdapter: RankAdapter
    private lateinit var taskUtil: TaskUtil
    /**
     * Null until the first response arrives, so a profile result that comes back earlier changes
     * nothing.
     */
    private var rankingList: List<RankInfo.RankingBean>? = null

    override fun getContentId(): Int {
        return R.layout.activity_user_rank
    }

    override fun initViewBefore() {
        taskUtil = TaskUtil(this)
    }

    override fun initView() {
        findViewById<android.view.View>(R.id.bt_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle).text = "排行榜"
        rankAdapter = RankAdapter(this, 1)
        rankAdapter.setTaskInfo(taskUtil, TaskUtil.TASK_TYPE_NEW_FOLLOW)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = rankAdapter
        // Reported on every opening of the screen, before the list loads and whether or not
        // loading succeeds.
        taskUtil.postTaskComplete(TaskUtil.TASK_TYPE_NEW_RANKING, -1, 0L)
        getUserRank()
    }

    private fun getUserRank() {
        HttpMethods.getInstance(4).getUserRank(ProgressSubscriber(this, object : SubscriberOnNextListener<RankInfo?> {
            override fun onNext(rankInfo: RankInfo?) {
                Util.updateCommon(rankInfo?.common, this@UserRankActivity)
                // A null response also sets the list to null, and that null is passed to
                // setRankingBeanList as it is.
                rankingList = rankInfo?.ranking
                rankAdapter.setRankingBeanList(rankingList)
                rankAdapter.notifyDataSetChanged()
            }

            // Errors are ignored, so the list keeps whatever it showed before the request.
            override fun onError(e: Throwable?) {
            }
        }, true, true))
    }

    /** A profile opened from a row (request 1663) names the player whose follow state changed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked; the result code is not, so any return from that
        // profile page runs the update.
        if (requestCode == 1663) {
            val playerId = data?.getStringExtra("playerId") ?: ""
            // The flag is toggled rather than set, so each result flips every row with that did
            // exactly once.
            rankingList?.forEach { if (it.did == playerId) it.isFollowFlag = !it.isFollowFlag }
            rankAdapter.setRankingBeanList(rankingList)
            rankAdapter.notifyDataSetChanged()
        }
    }
}
