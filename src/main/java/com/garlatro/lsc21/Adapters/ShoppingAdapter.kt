/*
 * Shows shop categories as a grid of tiles, each loading the category image under ShopCategories
 * by category_id and showing the category name. Tiles are sized to a third of the screen width
 * after a 60.getPx() margin. Tapping a tile swaps the main screen to a ShopsFragment for that
 * category.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ShopCategories
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.fragments.ShopsFragment

class ShoppingAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ShopCategories>
) : RecyclerView.Adapter<ShoppingAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val vh = ViewtHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_shop_category, viewGroup, false)
        )
        vh.itemView.layoutParams.width = (appDis.widthPixels - 60.getPx()) / 3
        return vh
    }

    override fun getItemCount(): Int {
        // The view cache size follows the list size, so each row stays cached once it has been
        // created.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val categories = data[position]
        if (categories != null) {
            vh.itemView.findViewById<ImageView>(R.id.imgShop)
                .setImageByIdEx(
                    "ShopCategories",
                    categories.category_id.toStringEx(), 50.getPx(), 50.getPx()
                )
            vh.itemView.findViewById<TextView>(R.id.tvShop)
                .setTextEx(categories.category_name)
            // The fragment gets both the category name, converted with toStringEx, and the whole
            // ShopCategories object. replaceFragment is called on the MainActivity class itself,
            // so the adapter's own context plays no part in the swap.
            vh.itemView.setOnClickListenerEx {
                MainActivity.replaceFragment(ShopsFragment(categories.category_name.toStringEx(),categories))
            }
        }
    }

}
