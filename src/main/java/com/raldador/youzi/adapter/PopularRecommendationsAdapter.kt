/*
 * Shows games in a RecyclerView tied to a PopupWindow, with a round icon and a name in each cell.
 * Tapping the icon closes the popup and then starts that Game through Util.startGame. addNewData
 * replaces the backing list by reference and redraws every cell.
 */
package com.raldador.youzi.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.bean.Game
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.RoundImageView

/**
 * mGameList defaults to an empty list, so getItemCount is 0 until addNewData supplies data.
 */
class PopularRecommendationsAdapter (
    private val mContext: Context,
    private val popupWindow: PopupWindow,
    private var mGameList: MutableList<Game> = mutableListOf(),
) :
    RecyclerView.Adapter<PopularRecommendationsAdapter.MyViewHolder>() {


    /**
     * @param listUserMessage 新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addNewData(listUserMessage: MutableList<Game>) {
        // The caller's list is kept rather than copied, so later changes to it show up on the next
        // bind.
        this.mGameList = listUserMessage
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_plate_gongge_14_small, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        Util.glideLoadImage(mContext, mGameList[position].game.roundIcon, holder.appIcon)
        holder.appName.text = mGameList[position].game.name
        // Marks the name as selected, which a TextView set to marquee ellipsizing needs before it
        // scrolls.
        holder.appName.isSelected = true

        // 给每一项添加点击事件
        holder.appIcon.setOnClickListener {
            popupWindow?.dismiss()
            Util.startGame(mContext, -1, mGameList[position])
        }
    }

    override fun getItemCount(): Int {
        return mGameList.size
    }

    /**
     *
     * 自定义一个 ViewHolder
     *
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: RoundImageView = itemView.findViewById(R.id.app_icon)
        val appName: TextView = itemView.findViewById(R.id.appName)

    }

}
