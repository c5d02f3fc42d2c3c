/*
 * Lists reservable options as single-selection rows. The selected row is tinted red and the others
 * are painted white. A row click first hands the item to the onChange callback. It then rewrites
 * isSelected on every item inside a transaction on sRealm, so only rows sharing the clicked
 * reserve_id are marked selected. After that it redraws all rows. isSelected on the data items is
 * the only selection state; the adapter keeps none of its own.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.textEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.sRealm

/**
 * onChange receives the clicked item before any selection flags change.
 */
class ReservableAdapter(

    var context: Context, var recyclerView: RecyclerView, var data : ArrayList<ReservableInfos>,var onChange : (ReservableInfos)->Unit
): RecyclerView.Adapter<ReservableAdapter.ViewtHolder>(){
    class ViewtHolder (itemView: View): RecyclerView.ViewHolder(itemView){

    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        var view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_reservable, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        var item = data[position]
        vh.itemView.findViewById<AppCompatTextView>(R.id.tvReservable).textEx = item.reserve_title
        vh.itemView.findViewById<AppCompatImageView>(R.id.imgReservable).setImageByIdEx("Reservables", item.reserve_id.toStringEx(),50.getPx(), 50.getPx())

        // Both branches set both backgrounds. A recycled row view therefore never keeps the
        // colours of the row it showed before.
        if (item.isSelected){
            vh.itemView.findViewById<View>(R.id.tvSelect).setBackgroundColor(context.getColor(R.color.red_btn))
            vh.itemView.setBackgroundColor(context.getColor(R.color.red_btn_trans_15))
        }else{
            vh.itemView.findViewById<View>(R.id.tvSelect).setBackgroundColor(context.getColor(R.color.white))
            vh.itemView.setBackgroundColor(context.getColor(R.color.white))

        }

        vh.itemView.setOnClickListenerEx {
            try {
                // onChange runs before the transaction opens. If it throws, the catch below still
                // runs.
                onChange(item)
                // only the clicked item stays selected
                sRealm.beginTransaction()
                // Selection is decided by reserve_id, not object identity. If two items share the
                // clicked id, both end up selected; all others are cleared.
                data.forEach {_item ->
                    _item.isSelected = _item.reserve_id == item.reserve_id
                }
                sRealm.commitTransaction()
                // A full redraw is used because both the newly selected and previously selected
                // rows change colour.
                notifyDataSetChanged()
            } catch (e: Exception) {
                // The transaction is cancelled and the exception rethrown, so a failed update
                // leaves the open transaction rolled back and the error reaches the caller.
                sRealm.cancelTransaction()
                throw e
            }
        }
    }


    override fun getItemCount(): Int {
        // Sets the view cache to the list size on each count query so no row view is discarded off
        // screen.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

}
