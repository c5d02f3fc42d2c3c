/*
 * Backs a shopping cart list whose row count is the size of a list of strings, with each row
 * inflated from rv_shopping_cart.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.R

class ShoppingCartAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: List<String>
) : RecyclerView.Adapter<ShoppingCartAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val vh = ViewtHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_shopping_cart, viewGroup, false)
        )
        return vh
    }

    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }


    /**
     * No data is bound, so each row shows the layout as inflated and the strings only decide how
     * many rows there are.
     */
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
    }
}
