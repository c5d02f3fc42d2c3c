/*
 * Lists shops as tiles showing each shop's image and name, and opens the shop's Instagram link
 * when a tile is tapped. Rows are inflated from rv_shops and sized to a third of the screen width
 * after a 60.getPx() margin. onBindViewHolder loads a 35.getPx() square image from the Shops
 * group, keyed by shopping_id. A missing link and a false result from openContactUsUrl both end in
 * the same error dialog, shown on crrContx with strings taken from the adapter's context.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ShopInfos
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.openContactUsUrl
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrContx

class ShopsAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ShopInfos>
) : RecyclerView.Adapter<ShopsAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val vh = ViewtHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_shops, viewGroup, false)
        )
        /**
         * With widthPixels 720 and a 120-pixel margin, each tile is (720 - 120) / 3 = 200 pixels
         * wide.
         */
        vh.itemView.layoutParams.width = (appDis.widthPixels - 60.getPx()) / 3
        return vh
    }

    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val infos = data[position]

        if (infos != null) {
            vh.itemView.findViewById<ImageView>(R.id.imgShop)
                .setImageByIdEx(
                    "Shops",
                    infos.shopping_id.toStringEx(), 35.getPx(), 35.getPx()
                )

            vh.itemView.findViewById<TextView>(R.id.tvShopName)
                .setTextEx(infos.shop_name)
            vh.itemView.setOnClickListenerEx {
                // A null or empty instagram value shows the error right away, without trying to
                // open anything.
                if (infos.instagram.isNullOrEmpty()) {
                    showErrorDialogEx(
                        crrContx,
                        context.getString(R.string.err_no_instagram_shop),
                        context.getString(R.string.str_error)
                    )
                } else {
                    // openContactUsUrl reports whether the link could be opened; only a false
                    // result is handled, with the same message used for a missing link.
                    if (crrContx.openContactUsUrl(infos.instagram.toStringEx())) {

                    } else {
                        showErrorDialogEx(
                            crrContx,
                            context.getString(R.string.err_no_instagram_shop),
                            context.getString(R.string.str_error)
                        )
                    }
                }
            }
        }
    }

}
