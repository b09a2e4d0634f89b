/*
 * Shows one clickable card per color string in ColorData.colors and marks the card at selectIndex
 * with a visible mask. A click stores that position as selectIndex, rebinds every item and passes
 * the color string to onItemClickListener.
 */
package com.raldador.mhttl.ui.tabmain.tuya.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mhttl.databinding.MhttlItemTuyaColorBinding
import com.raldador.mhttl.utils.ColorData

class TuyaColorAdapter : RecyclerView.Adapter<TuyaColorAdapter.ColorViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first color is marked before any click.
     */
    var selectIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = MhttlItemTuyaColorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ColorData.colors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, so each
        // entry must look like #FF0000.
        holder.binding.cv.setCardBackgroundColor(Color.parseColor(ColorData.colors[position]))
        if (selectIndex == position) {
            holder.binding.viewMask.visibility = View.VISIBLE
        }else{
            holder.binding.viewMask.visibility = View.GONE
        }
        holder.binding.cv.setOnClickListener {
            selectIndex = position
            // Rebinding all items is what hides the mask on the previously selected card.
            notifyDataSetChanged()
            onItemClickListener?.onClick(ColorData.colors[position])
        }
    }

    class ColorViewHolder(itemView: MhttlItemTuyaColorBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    interface OnItemClickListener {
        fun onClick(color: String)
    }

}
