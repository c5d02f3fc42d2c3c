/*
 * Shows festival documents as tiles sized so that three fit across the screen, each labelled with
 * its document name. Tapping a tile opens the document's link in a web view screen titled with
 * that name.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.FestivalDocs
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.WebviewTitleFragment

class DocAdapter(var context: Context, var recyclerView: RecyclerView, var data: List<FestivalDocs>) :
    RecyclerView.Adapter<DocAdapter.ViewtHolder>() {
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view=LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_doc, viewGroup, false)
        /**
         * Width is the screen width minus a 65-unit margin (via getPx), split three ways; with
         * 1080 px and a margin of 195 px, each tile is (1080 − 195) / 3 = 295 px.
         */
        view.layoutParams.width = (appDis.widthPixels - 65.getPx()) /3
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(holder: ViewtHolder, position: Int) {
        with(holder) {

            val data = data[position]
            data?.let { item ->
                itemView.findViewById<TextView>(R.id.tvDocTitle).setTextEx(item.doc_name)
                itemView.setOnClickListenerEx {
                    // Passes the link and the name, which serves as the screen title.
                    WebviewTitleFragment.openFile( item.doc_link, item.doc_name)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        // The cache size grows to the list length, so no bound tile is rebound while scrolling.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

}
