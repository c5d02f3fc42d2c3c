/*
 * Extends ArrayAdapter for a spinner or dropdown, handing row drawing to onBindLayout and matching
 * to onFilterData. values is the list currently shown, while org_values keeps the list given at
 * construction. A query goes through CustomFilter: performFiltering upper-cases the text and asks
 * onFilterData for matches, or returns the full list on an empty query, then publishResults copies
 * the result into values and redraws. setNewData replaces only values, so later filtering still
 * starts from the construction-time list.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import com.garlatro.lsc21.Extentions.toStringEx

import java.util.ArrayList
import java.util.Locale

class MSpennerAdapter<T>(
        context: Context,
        private var values: ArrayList<T>,
        var itemLayout: Int,
        var itemLayoutId: Int,
        var onBindLayout: (layout: ViewGroup, item: T?,position:Int) -> Unit,
        var onFilterData: (((orgdata: ArrayList<T>, constrait:String)-> ArrayList<T>))? = null
        ) : ArrayAdapter<T>(context, -1, values), Filterable{


    var cf: CustomFilter? =null
    var org_values: ArrayList<T> = values

    /**
     * A new row is inflated on every call, and convertView is not reused. The LinearLayout found
     * by itemLayoutId is handed to onBindLayout together with the item and its position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = layoutInflater.inflate(itemLayout, parent, false)

        val layout = rowView.findViewById(itemLayoutId) as LinearLayout

        val v = values.get(position)
        onBindLayout(layout, v!!,position)

        return rowView
    }

    override fun getFilter(): Filter {
        // The filter is built once, and each query produces its own FilterResults instance.
        if (cf == null)
            cf = CustomFilter(org_values, onFilterData)

        return cf!!
    }

    /**
     * Count and items are read from values, the filtered list, not from the list held by the
     * ArrayAdapter superclass.
     */
    override fun getCount(): Int {
        return values.size
    }

    /**
     * org_values and the filter's orgvalues keep the old list, so a later query filters that old
     * list and not dat.
     */
    fun setNewData(dat: ArrayList<T>) {
        values = dat
        notifyDataSetChanged()
    }
    override fun getItem(position: Int): T? {

        return values[position]
    }

    inner class CustomFilter : Filter {

        var orgvalues: ArrayList<T>
        var onFilterData:(((orgdata: ArrayList<T>, constrait:String)-> ArrayList<T>))? = null

        protected var filterResults: Filter.FilterResults

        constructor(orgvalues: ArrayList<T>, onFilterData:(((orgdata: ArrayList<T>, constrait:String)-> ArrayList<T>))?) : super() {
            this.orgvalues = orgvalues
            this.onFilterData = onFilterData
            filterResults = Filter.FilterResults()
        }


        /**
         * Android runs this on a worker thread and publishResults on the UI thread, so values is
         * only replaced on the UI thread.
         */
        override fun performFiltering(_constraint: CharSequence?): Filter.FilterResults {
            val filterResults = Filter.FilterResults()
            if (_constraint != null && _constraint.isNotEmpty()) {

                // Example: a query of "ab" reaches onFilterData as "AB", so the callback compares
                // in upper case.
                val constraint = _constraint.toStringEx().uppercase(Locale.ROOT)

                if(onFilterData!=null) {
                    val newValues = onFilterData!!.invoke(orgvalues, constraint)
                    filterResults.count = newValues.size
                    // toList gives a separate List, and publishResults copies it again into a
                    // fresh ArrayList.
                    filterResults.values = newValues.toList()
                }

            } else {
                filterResults.count = org_values.size
                filterResults.values = org_values
            }

            return filterResults
        }



        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            values = ArrayList(results?.values as List<T>)
            notifyDataSetChanged()

        }
    }
}
