/*
 * Shows a list of bitmaps, one per row, each set straight into the row's image view. getItemCount
 * also sets the view cache to the number of bitmaps, so RecyclerView can keep every off-screen row
 * without rebinding it.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_image.view.*

class ImageAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: List<Bitmap>
) : RecyclerView.Adapter<ImageAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_image, viewGroup, false)
        return ViewtHolder(v)
    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        // The bitmap is shown as it is, with no scaling or copy made here.
        val bitmap = data[position]
        bitmap.let {
            vh.itemView.img.setImageBitmap(it)
        }

    }


    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
