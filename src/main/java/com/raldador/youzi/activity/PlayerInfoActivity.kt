/*
 * Loads one player's profile by the id in the intent and fills layout_user_info once the reply
 * arrives; nothing is shown from a cache. showPlayerInfo connects the counts to the follow and
 * fans lists, which receive the same player id. isMine decides between the edit links and the
 * follow buttons. focusPlayerSwitch sends a toggle. On success it swaps the two buttons and
 * rewrites the activity result.
 */
package com.raldador.youzi.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.adapter.PlayerGamesAdapter
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.tencent.mmkv.MMKV

/**
 * 玩家主页 of extra "playerId": head, name, follow and fans counts, follow toggle and the games
 * the player plays. The own page leads to the personal information instead of the toggle. The
 * result carries "playerId" while the follow state differs from the one on entry, so a list that
 * started this for request 1663 flips that player once.
 */
class PlayerInfoActivity : BaseActivity() {
    private var playerId = ""
    /**
     * Flips on each successful toggle; for example, follow then unfollow brings it back to false.
     */
    private var followChanged = false

    override fun getContentId(): Int {
        return R.layout.layout_user_info
    }

    override fun initViewBefore() {
        // A missing extra leaves an empty id, which is still sent to getPlayerInfo.
        playerId = intent.getStringExtra("playerId") ?: ""
    }

    override fun initView() {
        getPlayerInfo()
    }

    private fun isMine(): Boolean {
        // The own id elsewhere is the stored "umid" or, without it, the device id, so both are
        // checked. An empty playerId counts as own when no "umid" is stored.
        return playerId == MyApplication.getDID() || playerId == MMKV.defaultMMKV().decodeString("umid", "")
    }

    private fun getPlayerInfo() {
        HttpMethods.getInstance(4).getPlayerInfo(playerId, ProgressSubscriber(this, object : SubscriberOnNextListener<PlayerInfo?> {
            override fun onNext(playerInfo: PlayerInfo?) {
                if (playerInfo != null) showPlayerInfo(playerInfo)
            }

            override fun onError(e: Throwable?) {
            }
        }, true, true))
    }

    private fun showPlayerInfo(playerInfo: PlayerInfo) {
        Util.glideLoadImage(this, playerInfo.head, findViewById<ImageView>(R.id.playerHeadImg))
        findViewById<TextView>(R.id.playerName).text = playerInfo.nickName
        findViewById<TextView>(R.id.followNumText).text = playerInfo.followCount.toString()
        findViewById<TextView>(R.id.fansNumText).text = playerInfo.fansCount.toString()
        val openFollow = View.OnClickListener { openList(FollowListActivity::class.java) }
        val openFans = View.OnClickListener { openList(FansListActivity::class.java) }
        findViewById<View>(R.id.followNumText).setOnClickListener(openFollow)
        findViewById<View>(R.id.followTag).setOnClickListener(openFollow)
        findViewById<View>(R.id.fansNumText).setOnClickListener(openFans)
        findViewById<View>(R.id.fansTag).setOnClickListener(openFans)

        val btFocus = findViewById<View>(R.id.btFocus)
        val btCancelFocus = findViewById<View>(R.id.btCancelFocus)
        if (isMine()) {
            btFocus.visibility = View.GONE
            btCancelFocus.visibility = View.GONE
            val edit = View.OnClickListener { startActivity(Intent(this, PersonalInformationActivity::class.java)) }
            findViewById<View>(R.id.playerHeadImg).setOnClickListener(edit)
            findViewById<View>(R.id.playerName).setOnClickListener(edit)
        } else {
            // followFlag from the reply picks which of the two buttons shows on entry.
            btFocus.visibility = if (playerInfo.followFlag) View.GONE else View.VISIBLE
            btCancelFocus.visibility = if (playerInfo.followFlag) View.VISIBLE else View.GONE
            // Each button passes itself as shown and the other as hidden, so a success hides the
            // tapped one and reveals the other.
            btFocus.setOnClickListener { focusPlayerSwitch(btFocus, btCancelFocus) }
            btCancelFocus.setOnClickListener { focusPlayerSwitch(btCancelFocus, btFocus) }
        }

        val gameTitle = findViewById<TextView>(R.id.gameTitle)
        val playerGamesRecycler = findViewById<RecyclerView>(R.id.playerGamesRecycler)
        gameTitle.text = "Ta在玩"
        playerGamesRecycler.layoutManager = GridLayoutManager(this, 4)
        // Null entries are dropped for the adapter; a null list gives an empty adapter.
        playerGamesRecycler.adapter = PlayerGamesAdapter(this, playerInfo.list?.filterNotNull() ?: ArrayList())
        val noGames = playerInfo.list.isNullOrEmpty()
        gameTitle.visibility = if (noGames) View.GONE else View.VISIBLE
        playerGamesRecycler.visibility = if (noGames) View.GONE else View.VISIBLE
    }

    private fun openList(listClass: Class<out Activity>) {
        val intent = Intent(this, listClass)
        // The list screens get the viewed player's id, not the viewer's.
        intent.putExtra("playerId", playerId)
        startActivity(intent)
    }

    /** The server toggles; on success the buttons swap. */
    private fun focusPlayerSwitch(shown: View, hidden: View) {
        HttpMethods.getInstance(4).focusPlayerSwitch(playerId, ProgressSubscriber(this, object : SubscriberOnNextListener<ResultOnly?> {
            override fun onNext(o: ResultOnly?) {
                Util.updateCommon(o?.common, this@PlayerInfoActivity)
                Util.toast("操作成功")
                shown.visibility = View.GONE
                hidden.visibility = View.VISIBLE
                followChanged = !followChanged
                val data = Intent()
                // After an even number of toggles the result carries an empty string; after an odd
                // number it carries the id.
                data.putExtra("playerId", if (followChanged) playerId else "")
                // The result is rewritten on each success, so only the last one reaches the
                // caller; RESULT_OK is set even when the id is empty.
                setResult(RESULT_OK, data)
            }

            override fun onError(e: Throwable) {
            }
        }, false, true))
    }
}
