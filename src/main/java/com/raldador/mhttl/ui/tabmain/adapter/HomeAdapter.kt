/*
 * Lists saved events, showing each event's image file from app-private storage beside its date,
 * and opens TuYaDetailActivity with the whole EventBean when a card is tapped. The list is swapped
 * in from outside, and the caller must then notify the adapter.
 */
package com.raldador.mhttl.ui.tabmain.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raldador.mhttl.databinding.MhttlItemHomeBinding
import com.raldador.mhttl.entity.EventBean
import com.raldador.mhttl.ui.tabmain.tuya.TuYaDetailActivity

import java.io.File

class HomeAdapter():RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(){

    class HomeViewHolder(itemView: MhttlItemHomeBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding: MhttlItemHomeBinding = itemView
    }

    /**
     * Replacing this list does not notify the adapter; callers follow it with
     * notifyDataSetChanged.
     */
    var list:ArrayList<EventBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val binding = MhttlItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val bean = list.get(position)
        val path = bean.path
        // The stored path is taken as relative to filesDir, so "a.png" becomes filesDir/a.png; a
        // null path passes null to Glide.
        val file = if (path==null) null else File(holder.binding.cv.context.filesDir, path)
        Glide.with(holder.binding.iv.context).load(file).into(holder.binding.iv)
        holder.binding.tvDate.text=bean.date
        holder.binding.cv.setOnClickListener {
            val intent = Intent(holder.binding.cv.context, TuYaDetailActivity::class.java)
            // This works because EventBean is Parcelable.
            intent.putExtra("event", bean)
            holder.binding.cv.context.startActivity(intent)
        }
    }

}
