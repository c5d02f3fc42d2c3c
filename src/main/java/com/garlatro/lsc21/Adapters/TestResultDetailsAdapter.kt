/*
 * Shows check results read-only: each row gives a check_name and tints one icon by
 * positive_evaluated, green when true and red_btn when false. Every row is kept in the view cache,
 * and nothing in the adapter changes the data.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RacerCheckTypeInfo
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class TestResultDetailsAdapter( var context: Context, var recyclerView: RecyclerView,
                                var data: ArrayList<RacerCheckTypeInfo> ) :
    RecyclerView.Adapter<TestResultDetailsAdapter.ViewtHolder>() {




    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) : ViewtHolder
    {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_test_result_detail, viewGroup, false)
        return ViewtHolder(view)
    }



    override fun onBindViewHolder(vh: ViewtHolder, position: Int)
    {
       val info = data[position]

       if ( info!=null ) {

           vh.itemView.findViewById<TextView>(R.id.tvTestStatusDetail).setTextEx( info.check_name )

           // The !! makes binding throw on a row whose positive_evaluated is null, so every item
           // must carry a value.
           if ( info.positive_evaluated!! )
              vh.itemView.findViewById<ImageView>(R.id.imgTestStatusDetail).setColorFilter( context.getColor(R.color.green) )
           else
              vh.itemView.findViewById<ImageView>(R.id.imgTestStatusDetail).setColorFilter( context.getColor(R.color.red_btn) )
       }
    }



    override fun getItemCount(): Int
    {
        // Sizing the cache to the list length keeps every row's view instead of recycling it.
        recyclerView.setItemViewCacheSize( data.size )
        return data.size
    }

    class ViewtHolder( itemView: View) : RecyclerView.ViewHolder(itemView)




}
