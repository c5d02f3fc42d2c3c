/*
 * Shows a list of social entries as square icon tiles and opens a link when a tile is tapped.
 * onCreateViewHolder sizes each tile from the screen width. onBindViewHolder loads the icon by the
 * entry's id and wires up the click. getItemCount also widens the RecyclerView's view cache. A tap
 * prefers the Android app address and falls back to the web address when there is no app address
 * or no activity can open it.
 */
package com.garlatro.lsc21.Adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.Socials
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrAct

class SocialAdapter(var context: Context, var recyclerView: RecyclerView, var data: List<out Socials?>) : RecyclerView.Adapter<SocialAdapter.ViewtHolder>() {


    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view= LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_social, viewGroup, false)
        /**
         * Three tiles share 56% of the screen width left after a getPx(70) margin. With 1080 px
         * and getPx(70) giving 210, that is 870 * 0.56 / 3 = 162.4, truncated to 162 px for both
         * width and height.
         */
        val rvWidth=(appDis.widthPixels - getPx(70))*0.56/3
        view.layoutParams.width=rvWidth.toInt()
        view.layoutParams.height=rvWidth.toInt()
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val value = data[position]
        // A null entry is skipped, so its tile gets neither an icon nor a click listener.
        if (value != null){
            vh.itemView.findViewById<ImageView>(R.id.imgSocial).setImageByIdEx("Socials",value.id.toStringEx(), getPx(30), getPx(30))
            vh.itemView.setOnClickListenerEx {
                // If there is neither an app address nor a web address, the tap does nothing.
                if (value.android_app_url == null){
                    if (value.web_url != null){
                        crrAct.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.web_url)))
                    }
                }else{
                    val uri = Uri.parse(value.android_app_url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try{
                        crrAct.startActivity(intent)
                    }catch (e: ActivityNotFoundException){
                        // no app can open the link, fall back to the web address
                        if (value.web_url != null){
                            crrAct.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.web_url)))
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // This runs on every count query. Setting the cache to the list size lets the RecyclerView
        // keep every tile it has built instead of rebinding them.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

}
