/*
 * Shows a participant's payment history in a RecyclerView, one row per payment, with date,
 * description and amount. The list is fixed at construction, since this adapter has no method to
 * replace or extend it.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipantPaymentInfo
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.R

import java.util.ArrayList

class WalletAdapter : RecyclerView.Adapter<WalletAdapter.ViewtHolder> {
    var context: Context
    var data: ArrayList<ParticipantPaymentInfo>
    var recyclerView: RecyclerView


    constructor(
        context: Context,
        recyclerView: RecyclerView,
        data: ArrayList<ParticipantPaymentInfo>
    ) {
        this.context = context
        this.recyclerView = recyclerView
        this.data = data

    }

    class ViewtHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewtHolder(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_wallet, viewGroup, false)
    )

    /**
     * Looks up the three text views on every bind and sets all of them, so recycled rows never
     * show old values.
     */
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        data?.let {
            it.get(position)?.let {


                vh.itemView.findViewById<TextView>(R.id.tvWalletDate).setTextEx(it.payment_date.fsToFormatDateEx())
                vh.itemView.findViewById<TextView>(R.id.tvWalletDesc).setTextEx(it.payment_desc)

                // The amount is formatted as dirhams by toDirhamEx before display.
                vh.itemView.findViewById<TextView>(R.id.tvWalletAmount)
                    .setTextEx(it.payment_amount.toDirhamEx())


            }

        }

    }

    /**
     * Sizes the view cache to the item count on each call, so off-screen rows are kept up to the
     * list length.
     */
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }


}
