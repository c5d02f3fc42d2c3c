/*
 * Binds coloured tab buttons, each titled with its caption and the number of records whose
 * fkAiButtonId matches its aiButtonId. setNData replaces the buttons and the records together and
 * ignores a null button list. When a button is clicked, it becomes the only selected button in
 * data, its aiButtonId goes to callBack, and every row is bound again so the stroke colours
 * update. getItemCount also sets the RecyclerView's view cache size to the item count.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.AIButtonInfos
import com.garlatro.lsc21.DB.Models.AIRecordInfos
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.google.android.material.card.MaterialCardView

class TabBtnsAdapter(var context: Context, var recyclerView:RecyclerView, var callBack: (Int?) -> Unit) : RecyclerView.Adapter<TabBtnsAdapter.ViewtHolder>(){

    var data: ArrayList<AIButtonInfos>
    var recordsList:ArrayList<AIRecordInfos>? = null
    init {
        data = ArrayList()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_tab_btn, viewGroup,false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(viewtHolder: ViewtHolder, indx: Int)
    {

        var curBtnObj = data.get(indx)

        var btnBgColor =  curBtnObj.aiBgColor

        if(curBtnObj.isSelected)
        {
            // Blending 20% toward black darkens each channel to 80%, so a background of #FF8040
            // gives a stroke of about #CC6633. Color.parseColor throws IllegalArgumentException if
            // aiBgColor is not a colour string it can parse.
            var blendedColor = ColorUtils.blendARGB(Color.parseColor(btnBgColor), Color.BLACK, 0.2f)
            viewtHolder.itemView.findViewById<MaterialCardView>(R.id.cardTabTitle).setStrokeColor(blendedColor)
        }
        else
        {
            viewtHolder.itemView.findViewById<MaterialCardView>(R.id.cardTabTitle).setStrokeColor(context.getColor(R.color.trans))
        }

        var recsCount = 0
        // The count is worked out again on every bind by scanning all records, and it stays 0
        // while recordsList is null.
        recordsList?.let {records->
            recsCount = records.filter { record -> record.fkAiButtonId == curBtnObj.aiButtonId }.size
        }

        viewtHolder.itemView.findViewById<TextView>(R.id.tvTabTitle).setTextEx("${curBtnObj.aiCaption} (${recsCount})")

        viewtHolder.itemView.findViewById<MaterialCardView>(R.id.cardTabTitle).setCardBackgroundColor(Color.parseColor(btnBgColor))
        viewtHolder.itemView.setOnClickListenerEx {

            // mark only the clicked button as selected
            data.forEach { btnObj->
               btnObj.isSelected = btnObj.aiButtonId == curBtnObj.aiButtonId
            }

            callBack.invoke(curBtnObj.aiButtonId)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // With the cache as large as the list, rows that scroll off screen can be kept rather than
        // bound again.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    fun setNData(list: ArrayList<AIButtonInfos>?, recordsList: ArrayList<AIRecordInfos>?){

        // A null list leaves both data and recordsList as they were.
        if (list ==null){
            return
        }
        this.recordsList = recordsList
        // The caller's list is held by reference, so clear() and the selection changes made on
        // click act on that same list.
        data = list
        notifyDataSetChanged()
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    fun clear (){
        data.clear()
        notifyDataSetChanged()
    }

}
