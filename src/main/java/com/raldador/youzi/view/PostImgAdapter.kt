/*
 * An adapter over imgPathList, which callers fill themselves. Each bind loads one path into
 * holder.img through Util.glideLoadImage. ImgHolder keeps the ImageView separate from the root
 * view, so a cell built in code and an inflated layout share the same bind.
 */
package com.raldador.youzi.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.util.Util

/**
 * The images of a post or chat message. Without an item layout each image is a square cell of
 * the grid; with one, the layout's R.id.img shows the image.
 */
class PostImgAdapter(private val context: Context, private val itemLayoutRes: Int = 0) :
    RecyclerView.Adapter<PostImgAdapter.ImgHolder>() {

    /**
     * Callers change this list directly and must call a notify method afterwards; the adapter
     * never notifies on its own.
     */
    val imgPathList: MutableList<String> = ArrayList()

    override fun getItemCount() = imgPathList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        // A supplied layout must contain an ImageView with id R.id.img, since the holder needs it
        // as the target of every bind.
        if (itemLayoutRes != 0) {
            val view = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false)
            return ImgHolder(view, view.findViewById(R.id.img))
        }
        val imageView = object : ImageView(context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // Passing the width spec as the height spec gives a height equal to the width; a
                // 300px-wide span yields a 300x300 cell.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            }
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Raw-pixel padding leaves a small gap between neighbouring cells.
        imageView.setPadding(4, 4, 4, 4)
        // MATCH_PARENT makes the cell fill its span; the WRAP_CONTENT height is overridden by
        // onMeasure above.
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ImgHolder(imageView, imageView)
    }

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        Util.glideLoadImage(context, imgPathList[position], holder.img)
    }

    class ImgHolder(itemView: View, val img: ImageView) : RecyclerView.ViewHolder(itemView)
}
