/*
 * Shows a player's games in a RecyclerView, one row per PlayerInfo.PlayerGame, with the icon,
 * name, points, play time and ad count. Tapping the play button or anywhere on the row wraps that
 * entry's game in a new Game and starts it through Util.startGame. setNewData swaps in the
 * caller's list by reference rather than copying it, and then rebinds every row.
 */
package com.raldador.youzi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton

/**
 * 玩家玩的游戏的 Adaper
 */
class PlayerGamesAdapter
/**
 *
 * 构造方法
 *
 */(
    val context: Context,
    var gameList: List<PlayerInfo.PlayerGame> = mutableListOf()
) : RecyclerView.Adapter<PlayerGamesAdapter.MyViewHolder>() {

    // Keeps the given list itself, so later changes to it show up on the next bind, and refreshes
    // all rows because no item positions are reported.
    fun setNewData(gameList: List<PlayerInfo.PlayerGame>) {
        this.gameList = gameList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gameList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_player_games, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // 动态改变数据

        Util.glideLoadImage(context, gameList[position].game?.squareIcon, holder.appIcon)
        holder.appName.text = gameList[position].game?.name
        holder.gamePointNum.text = " " + gameList[position].points
        // A null play-time value is shown as 0 before conversion, and the leading spaces are part
        // of the displayed text.
        holder.gameTimeNum.text = "   " + Util.secondToWeek(gameList[position].second ?: 0)
        holder.gameAdNum.text = "   " + gameList[position].ad
        holder.appPlayButton.text = "秒玩"
        // 给每一项添加点击事件
        holder.appPlayButton.setOnClickListener {
            val game = Game()
            game.game = gameList[position].game
            // For example, if the row's game is null, Game gets a null game and gameId -1.
            game.gameId = gameList[position].game?.id ?: -1
            Util.startGame(context, -1, game)
        }
        // 给每一项添加点击事件
        holder.itemView.setOnClickListener {
            val game = Game()
            game.game = gameList[position].game
            game.gameId = gameList[position].game?.id ?: -1
            Util.startGame(context, -1, game)
        }
    }

    /**
     *
     * 自定义一个 ViewHolder
     *
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are found once when the holder is created and reused on every later bind.
         */
        val appIcon: RoundImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
        val gamePointNum: TextView = itemView.findViewById(R.id.gamePointNum)
        val gameTimeNum: TextView = itemView.findViewById(R.id.gameTimeNum)
        val gameAdNum: TextView = itemView.findViewById(R.id.gameAdNum)
        val appPlayButton: ZoomButton = itemView.findViewById(R.id.appPlayButton)
    }
}
