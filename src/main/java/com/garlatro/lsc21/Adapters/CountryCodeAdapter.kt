/*
 * Backs a country picker list in which each row shows a flag, a country name and a calling code,
 * and the row whose calling code equals callCode is shaded. values holds the list currently shown,
 * while org_values keeps the full list. CustomFilter searches the full list by name prefix on a
 * worker thread. publishResults then swaps the matches into values and redraws the rows.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.Extentions.setFlagEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx

class CountryCodeAdapter (
    context: Context,
    var isCountryName: Boolean,
    private var values: List<Countries>,
    var callCode: String
) : ArrayAdapter<Countries?>(context, -1, values),Filterable { // adapter to show country code/name, flag and selected countrycode
    /**
     * Holds the unfiltered list, so an empty query can restore every country after values has been
     * narrowed.
     */
    var org_values = values
    var cf : CustomFilter? =null

    /**
     * getCount and getItem read values rather than the list given to the superclass, so they
     * follow the latest filter result.
     */
    override fun getCount(): Int = values.size
    override fun getItem(position: Int): Countries = values[position]!!

    /**
     * The filter is built once, on first request, and keeps the list org_values held at that
     * moment as its search source.
     */
    override fun getFilter(): Filter {
        if (cf == null){
            cf = CustomFilter(org_values)
        }
        return cf!!
    }

    /**
     * Inflates a new row on every call and fills it from values at the given position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView: View = inflater.inflate(R.layout.sp_country, parent, false)
        val txtCountryName = rowView.findViewById<View>(R.id.txtCountryName) as TextView
        val txtCountryCode = rowView.findViewById<View>(R.id.txtCountryCode) as TextView
        val imgv = rowView.findViewById<View>(R.id.imgCountryFlag) as ImageView
        val spCountrylayout = rowView.findViewById<View>(R.id.spCountry) as LinearLayout

        if (isCountryName){//if its editcode view then hide callcode
            txtCountryCode.visibility = View.GONE
        }else{//else show callcode
            txtCountryCode.visibility = View.VISIBLE
        }

        imgv.setFlagEx(values!![position]?.country_code2.toString())
        txtCountryName.text = values!![position]!!.country_name
        // For a calling_code of "20", the text is "+20" when MyApp.isEn() is true and "20+"
        // otherwise.
        if (MyApp.isEn())txtCountryCode.text = "+"+values!![position]!!.calling_code else txtCountryCode.text = values!![position]!!.calling_code+"+"
        // Only rows whose calling code equals callCode get the gray_c background; every other row
        // is reset to white.
        if (callCode == values!![position].calling_code){
            spCountrylayout.setBackgroundColor(appCntx.getColor(R.color.gray_c))
        }else{
            spCountrylayout.setBackgroundColor(appCntx.getColor(R.color.white))
        }

        return rowView
    }

    inner class CustomFilter(var orgvalues: List<Countries>) : Filter() {
        protected var filterResults = FilterResults()
        /**
         * Runs on the Filter's worker thread and only builds a result; the shown list is changed
         * later in publishResults.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (constraint!= null && constraint.isNotEmpty()) {
                var s_scons = constraint.toStringEx().uppercase()
                var filteredPlayers = arrayListOf<Countries>()
                try{
                    orgvalues.forEach {
                        // The Arabic name is compared as stored, and the English name is
                        // uppercased first, so "eg" becomes "EG" and matches "Egypt".
                        var c1 = it.country_name_ar?.startsWith(s_scons)
                        var c2 = it.country_name_en?.uppercase()?.startsWith(s_scons)
                        if (c1 == true || c2 == true) {
                            filteredPlayers.add(it)
                        }
                    }
                }catch (e : Exception){
                   e.message
                }
                filterResults.count = filteredPlayers.size
                filterResults.values = filteredPlayers.toList()
            }else{
                filterResults.count = org_values.size
                filterResults.values = org_values
            }

            return filterResults
        }

        /**
         * Called on the UI thread once performFiltering finishes, so replacing values and
         * notifying here keeps the list and its views in step.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The results come from this pass's own FilterResults.
            values = results!!.values as List<Countries>
            notifyDataSetChanged()
        }

    }



}
