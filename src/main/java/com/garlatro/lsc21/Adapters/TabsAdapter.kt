/*
 * Binds a tab strip whose items are either ParticipantHistoryTabInfo or TransStatusInfos. Items of
 * any other type get no title, colour or click handler. A selected tab has a red title with its
 * underline shown, and any other tab has a black title with the underline gone. A click marks
 * selected every item of the same type whose id matches, then calls callBack with the tab's record
 * list for history tabs or its status_id for status tabs, passing null for the other argument, and
 * binds all rows again. setNData selects the first tab, while appendData adds tabs without
 * changing which one is selected.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.ParticipantHistoryRecordInfo
import com.garlatro.lsc21.DB.Models.ParticipantHistoryTabInfo
import com.garlatro.lsc21.DB.Models.TransStatusInfos
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx

class TabsAdapter<T>(var context: Context, var recyclerView:RecyclerView, var callBack: (List<ParticipantHistoryRecordInfo>?, status_id: Int?) -> Unit) : RecyclerView.Adapter<TabsAdapter.ViewtHolder>(){

    var data: ArrayList<T>
     init {
         data = ArrayList()
     }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_festival_tab, viewGroup,false)
            return ViewtHolder(view)
    }

    override fun onBindViewHolder(viewtHolder: ViewtHolder, i: Int) {

        var obj = data[i]
        // If no branch matches, nothing is bound, so a recycled holder keeps the title and
        // listener from its earlier item.
        when(obj){
            is ParticipantHistoryTabInfo-> {
                var curTabObj = obj
                when(curTabObj.isSelected){
                    true->{
                        viewtHolder.itemView.findViewById<AppCompatTextView>(R.id.tvTabTitle).setTextColor(context.getColor(R.color.red))
                        viewtHolder.itemView.findViewById<View>(R.id.vLine).setVisibility(View.VISIBLE)
                    }
                    else->{
                        viewtHolder.itemView.findViewById<AppCompatTextView>(R.id.tvTabTitle).setTextColor(context.getColor(R.color.black))
                        viewtHolder.itemView.findViewById<View>(R.id.vLine).setVisibility(View.GONE)
                    }
                }
                viewtHolder.itemView.findViewById<TextView>(R.id.tvTabTitle).setTextEx(curTabObj.tabName)
                viewtHolder.itemView.setOnClickListenerEx {

                    // The check compares ids, so every tab that shares the clicked tabId becomes
                    // selected and the rest are cleared.
                    for (newobj in data) {
                        when(newobj){
                            is ParticipantHistoryTabInfo-> {
                                newobj.isSelected = newobj.tabId == obj.tabId
                            }
                        }
                    }
                    // Set directly as well, because obj was captured at bind time and may no
                    // longer be in data if setNData has since replaced the list.
                    obj.isSelected = true

                    // A null status_id tells the receiver that the click came from a history tab.
                    callBack.invoke(obj.participantHistoryRecordInfos, null)
                    notifyDataSetChanged()
                }

            }

            is TransStatusInfos-> {
                var curTabObj = obj
                when(curTabObj.isSelected){
                    true->{
                        viewtHolder.itemView.findViewById<AppCompatTextView>(R.id.tvTabTitle).setTextColor(context.getColor(R.color.red))
                        viewtHolder.itemView.findViewById<View>(R.id.vLine).setVisibility(View.VISIBLE)
                    }
                    else->{
                        viewtHolder.itemView.findViewById<AppCompatTextView>(R.id.tvTabTitle).setTextColor(context.getColor(R.color.black))
                        viewtHolder.itemView.findViewById<View>(R.id.vLine).setVisibility(View.GONE)
                    }
                }
                // The title adds the record count in brackets, so a status with record_count 3
                // reads as its description followed by "(3)".
                viewtHolder.itemView.findViewById<TextView>(R.id.tvTabTitle).setTextEx("${curTabObj.status_desc} (${curTabObj.record_count})")
               viewtHolder.itemView.setOnClickListenerEx {

                    for (newobj in data) {
                        when(newobj){
                            is TransStatusInfos-> {
                                newobj.isSelected = newobj.status_id == obj.status_id
                            }
                        }
                    }
                    obj.isSelected = true

                    // A null record list tells the receiver that the click came from a status tab.
                    callBack.invoke(null, obj.status_id)
                    notifyDataSetChanged()
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // This makes the view cache as large as the list, as TabBtnsAdapter does.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    /**
     * A null list returns early and keeps the current data and selection.
     */
    fun setNData(list: ArrayList<T>?){

        if (list ==null){
            return
        }
        // The caller's list is stored by reference, so clear() and appendData later change that
        // same list.
        data = list
        // select the first tab by default
        list?.forEach { singleObj->
            when(singleObj)
            {
                is ParticipantHistoryTabInfo->{
                    // Each item is compared with data[0] cast to the same type, so a list whose
                    // first item is of the other type throws ClassCastException. An empty list
                    // never reaches this line.
                    singleObj.isSelected = singleObj.tabId == (data[0] as ParticipantHistoryTabInfo).tabId
                }
                is TransStatusInfos->{
                    singleObj.isSelected = singleObj.status_id == (data[0] as TransStatusInfos).status_id
                }
            }
        }

        notifyDataSetChanged()
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * This empties the list most recently passed to setNData, which is shared with the caller.
     */
    fun clear (){
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Appended tabs keep their own isSelected values, because the first-tab selection runs only in
     * setNData.
     */
    fun appendData(_tabs: ArrayList<T>) {
        data.addAll(_tabs)
        notifyDataSetChanged()
    }
}
