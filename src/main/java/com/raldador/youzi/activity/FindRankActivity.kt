/*
 * Lists the rank entries held in FindRankUtils.list without loading anything itself, so it shows
 * whatever that list holds when the screen opens.
 */
package com.raldador.youzi.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.adapter.FindRankAdapter
import com.raldador.youzi.util.FindRankUtils

// 发现排行榜: the whole rank list the home screen fetched (getFindRank)
class FindRankActivity : BaseActivity() {

    override fun getContentId(): Int {
        return R.layout.activity_find_rank
    }

    override fun initViewBefore() {
    }

    override fun initView() {
        findViewById<android.view.View>(R.id.bt_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle).text = "排行榜"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = FindRankAdapter()
        // The adapter gets a new list with the same entries, so later additions to or removals
        // from FindRankUtils.list don't change this screen's rows.
        adapter.setList(ArrayList(FindRankUtils.list))
        recyclerView.adapter = adapter
    }
}
