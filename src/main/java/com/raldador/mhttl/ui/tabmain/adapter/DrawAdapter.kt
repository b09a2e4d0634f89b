/*
 * Shows a fixed set of drawings, each loaded from a mipmap resource found by name, and opens
 * TuYaDetailActivity when a card is tapped. Binding gets the image from getRes, and the click
 * sends the same "mhttl_draw" plus position name as the "draw" extra. The adapter holds no list;
 * the item count alone decides which names are built.
 */
package com.raldador.mhttl.ui.tabmain.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raldador.mhttl.R
import com.raldador.mhttl.databinding.MhttlItemDrawBinding
import com.raldador.mhttl.ui.tabmain.tuya.TuYaDetailActivity

class DrawAdapter():RecyclerView.Adapter<DrawAdapter.DrawViewHolder>() {

    class DrawViewHolder(itemView: MhttlItemDrawBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding: MhttlItemDrawBinding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawViewHolder {
        val binding = MhttlItemDrawBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrawViewHolder, position: Int) {
        // For example, position 3 loads mhttl_draw3 if that mipmap exists, otherwise mhttl_draw0.
        Glide.with(holder.binding.iv.context).load(getRes(position, holder.binding.iv.context)).into(holder.binding.iv)
        holder.binding.cv.setOnClickListener {
            val intent = Intent(holder.binding.cv.context, TuYaDetailActivity::class.java)
            // The extra always carries the built name, even when getRes fell back to drawing 0 for
            // the image.
            intent.putExtra("draw","mhttl_draw$position")
            holder.binding.cv.context.startActivity(intent)
        }
    }

    // Looks up the mipmap named after the position, falling back to the first drawing
    fun getRes(position: Int, context: Context):Drawable{
       val name="mhttl_draw$position"
        val id = context.resources.getIdentifier(name, "mipmap", context.packageName)
        // getIdentifier returns 0 when no resource of that name and type exists in the app
        // package.
        if(id!=0){
            return context.resources.getDrawable(id)
        }else{
            return context.resources.getDrawable(R.mipmap.mhttl_draw0)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed at seven, so positions 0 to 6 map to the names mhttl_draw0 through
        // mhttl_draw6.
        return 7
    }

}
