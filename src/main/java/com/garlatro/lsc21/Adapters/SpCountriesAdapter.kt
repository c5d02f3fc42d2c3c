/*
 * Supplies a list of countries to a spinner-style BaseAdapter using the sp_country layout, showing
 * each name with a flag set from country_code2. getView draws the closed view and passes the shown
 * country to onChange, or null for the placeholder entry. getDropDownView draws the list rows
 * without calling back. The code text view is hidden in both, and the placeholder appears in gray
 * with no flag.
 */
package com.garlatro.lsc21.Adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.Extentions.setFlagEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx

class SpCountriesAdapter(val context: Context,
                         private var values: ArrayList<Countries>,
                         var onChange:((Countries?)->Unit )?=null): BaseAdapter() {

    override fun getCount(): Int {
        return values.size
    }

    var selectedCountryId: Int?=null

    override fun getItem(position: Int): Countries {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sp_country, parent, false)

        val countryTV = view.findViewById<TextView>(R.id.txtCountryName)
        val codeTV = view.findViewById<TextView>(R.id.txtCountryCode)
        val flagTV = view.findViewById<ImageView>(R.id.imgCountryFlag)
        codeTV.setVisibilityEx(false)
        val crrValue = values[position]
        countryTV.setTextEx(crrValue.country_name)

        // A country_id of -1 marks the placeholder, which is reported to onChange as null.
        if (crrValue.country_id == -1){
            countryTV.setTextColor(appCntx.getColor(R.color.gray_9))
            flagTV.setVisibilityEx(false)
            onChange?.invoke(null)
        }else{
            flagTV.setVisibilityEx(true)
            countryTV.setTextColor(appCntx.getColor(R.color.black))
            flagTV.setFlagEx(crrValue.country_code2)
            // onChange fires on every getView call, so it may be invoked repeatedly for the same
            // country.
            onChange?.invoke(crrValue)

        }
        return view
    }

    /**
     * Drop-down rows turn on the divider line; getView leaves its visibility as the layout sets
     * it.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sp_country, parent, false)

        val countryTV = view.findViewById<TextView>(R.id.txtCountryName)
        val codeTV = view.findViewById<TextView>(R.id.txtCountryCode)
        val flagTV = view.findViewById<ImageView>(R.id.imgCountryFlag)
        val line=view.findViewById<TextView>(R.id.tvCountryLine)
        line.setVisibilityEx(true)
        codeTV.setVisibilityEx(false)

        val crrValue = values[position]
        countryTV.setTextEx(crrValue.country_name)

        if (crrValue.country_id == -1){
            countryTV.setTextColor(appCntx.getColor(R.color.gray_9))
            // INVISIBLE rather than hidden keeps the flag's space, so the placeholder row's layout
            // does not shift compared with real countries.
            flagTV.visibility = View.INVISIBLE
        }else{
            countryTV.setTextColor(appCntx.getColor(R.color.black))
            flagTV.visibility = View.VISIBLE
            flagTV.setFlagEx(crrValue.country_code2)
        }
        return view
    }
}
