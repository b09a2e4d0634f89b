/*
 * Keeps its own copy of the video list and builds every row in code: a LinearLayout holding a rank
 * number, a 36dp cover and a name. setList replaces the whole list and refreshes every row.
 * onBindViewHolder numbers rows by their position, so the order of the list given is the rank
 * order shown.
 */
package com.raldador.youzi.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.bean.PlateVideo
import com.raldador.youzi.util.Util

/**
 * Videos of the find-page ranking, in rank order: number, cover and name per row (the find feed's card
 * shows the first four, FindRankActivity all).
 */
class FindRankAdapter : RecyclerView.Adapter<FindRankAdapter.RankHolder>() {
    /**
     * Filled by copying elements in setList, so later changes to the caller's list don't reach the
     * adapter until setList is called again.
     */
    private val list = ArrayList<PlateVideo.Video>()

    fun setList(videos: ArrayList<PlateVideo.Video>) {
        list.clear()
        list.addAll(videos)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder {
        val row = LinearLayout(parent.context)
        row.gravity = Gravity.CENTER_VERTICAL
        // These 8s are raw pixels, while the holder scales its own spacing by density.
        row.setPadding(0, 8, 0, 8)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RankHolder(row)
    }

    override fun onBindViewHolder(holder: RankHolder, position: Int) {
        val video = list[position].video
        // Ranks are one-based: position 0 shows 1.
        holder.rank.text = (position + 1).toString()
        // A row whose video is null shows no name and passes a null image path to the loader.
        holder.name.text = video?.name
        Util.glideLoadImage(holder.itemView.context, video?.imagePath, holder.cover)
    }

    class RankHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val rank = TextView(row.context)
        val cover = ImageView(row.context)
        val name = TextView(row.context)

        init {
            // Converts dp to pixels: at density 3, the 8dp gaps become 24px and the 36dp cover
            // becomes 108px.
            val density = row.resources.displayMetrics.density
            rank.setTextColor(Color.RED)
            rank.setPadding(0, 0, (8 * density).toInt(), 0)
            cover.scaleType = ImageView.ScaleType.CENTER_CROP
            name.setTextColor(Color.BLACK)
            name.setPadding((8 * density).toInt(), 0, 0, 0)
            row.addView(rank)
            // In the find feed's half-width card as in FindRankActivity's full width, the name takes what the cover leaves.
            row.addView(cover, LinearLayout.LayoutParams((36 * density).toInt(), (36 * density).toInt()))
            // The name stays on one line and is cut with an ellipsis at its end.
            name.maxLines = 1
            name.ellipsize = TextUtils.TruncateAt.END
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
