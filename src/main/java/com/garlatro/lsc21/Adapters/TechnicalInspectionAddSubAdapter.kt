/*
 * Lists the check types of a technical inspection, each row with a success card and an error card
 * the user taps to set that check's positive_evaluated flag. Each tap writes the flag inside a
 * transaction from getSRealm() and then redraws only that row through setBtn(), which sets the
 * cards' colours, strokes and icons from the flag. The adapter edits the same objects held in
 * data, so getNData() gives the caller the list with the user's choices already in it.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RacerCheckTypeInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.getSRealm
import com.google.android.material.card.MaterialCardView

class TechnicalInspectionAddSubAdapter( var context: Context, var recyclerView: RecyclerView,
                                        var data: ArrayList<RacerCheckTypeInfo> ) :
    RecyclerView.Adapter<TechnicalInspectionAddSubAdapter.ViewtHolder>() {







    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) : ViewtHolder
    {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_technical_inspection_add_sub, viewGroup, false)
        return ViewtHolder(view)
    }



    override fun onBindViewHolder(vh: ViewtHolder, position: Int)
    {
       val info = data[position]

       if ( info!=null ) {

           vh.itemView.findViewById<TextView>(R.id.tvName).setTextEx( info.check_name )

           // Draws the stored flag when the row is bound; how a null flag is drawn depends on
           // toBooleanEx().
           setBtn(vh, info.positive_evaluated.toBooleanEx())

           vh.itemView.findViewById<LinearLayout>(R.id.lyError).setOnClickListenerEx() {
               val sRealm = getSRealm()
               // The change is written inside a transaction and the row is then redrawn from the
               // stored value, not from the tapped card, so what shows matches what was saved.
               sRealm.executeTransaction {
                   info.positive_evaluated = false
               }
               setBtn(vh, info.positive_evaluated.toBooleanEx())
           }

           // Mirrors the error handler, storing true instead of false.
           vh.itemView.findViewById<LinearLayout>(R.id.lySuccess).setOnClickListenerEx() {
               val sRealm = getSRealm()
               sRealm.executeTransaction {
                   info.positive_evaluated = true
               }
               setBtn(vh, info.positive_evaluated.toBooleanEx())
           }
       }
    }



    /**
     * Paints one row for a flag: true fills the success card green with no stroke and leaves the
     * error card white with a stroke of 1, while false does the reverse with the error card filled
     * red.
     */
    fun setBtn ( vh : ViewtHolder , state : Boolean )
    {
        // The success icon takes the flag and the error icon takes its negation, so the two always
        // get opposite values.
        vh.itemView.findViewById<ImageView>(R.id.imgSuccess).setVisibilityEx( state )
        vh.itemView.findViewById<ImageView>(R.id.imgError).setVisibilityEx( !state )

        if ( state )
        {
            vh.itemView.findViewById<MaterialCardView>(R.id.cvSuccess).strokeWidth = 0
            vh.itemView.findViewById<MaterialCardView>(R.id.cvError  ).strokeWidth = 1

            vh.itemView.findViewById<MaterialCardView>(R.id.cvError).setCardBackgroundColor(    context.getColor(R.color.white)   );
            vh.itemView.findViewById<MaterialCardView>(R.id.cvSuccess).setCardBackgroundColor(  context.getColor(R.color.green)   )

        }
        else
        {
            vh.itemView.findViewById<MaterialCardView>(R.id.cvSuccess).strokeWidth = 1
            vh.itemView.findViewById<MaterialCardView>(R.id.cvError  ).strokeWidth = 0

            vh.itemView.findViewById<MaterialCardView>(R.id.cvError).setCardBackgroundColor(    context.getColor(R.color.red)       );
            vh.itemView.findViewById<MaterialCardView>(R.id.cvSuccess).setCardBackgroundColor(  context.getColor(R.color.white)     )

        }
    }


    override fun getItemCount(): Int
    {
        // Keeps every row's view cached, sized to the list length on each count query, instead of
        // recycling rows.
        recyclerView.setItemViewCacheSize( data.size )
        return data.size
    }

    class ViewtHolder( itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns the adapter's own list rather than a copy, including any flags changed by taps.
     */
    fun getNData(): ArrayList<RacerCheckTypeInfo>
    {
        return data
    }


}
