/*
 * Binds a country picker to a LinearLayout that holds code, name and flag views. It shows either
 * the calling code or the country name and fills them from an optional initial selection. On click
 * it opens a dialog listing the countries, with a search box that filters the adapter. Picking a
 * row reports the country to the callback, writes it back into the layout and closes the dialog.
 * The plain function forwards to the extension and needs its own JVM name because both would
 * otherwise compile to the same signature.
 */
package com.garlatro.lsc21.Extentions

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.garlatro.lsc21.Adapters.CountryCodeAdapter
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis

// Plain form of the extension below (receiver passed first).
@JvmName("spCountriesClickExPlain") fun spCountriesClickEx(layout: LinearLayout?, context: Context?, nationalities: List<Countries>?, isCountryName: Boolean = false, selected: Countries? = null, isEnable: Boolean = true, selectedCallback: ((Countries?) -> Unit)? = null) =
    layout.spCountriesClickEx(context, nationalities, isCountryName, selected, isEnable, selectedCallback)
fun LinearLayout?.spCountriesClickEx(
        context: Context?,
        nationalities: List<Countries>?,
        isCountryName: Boolean = false,
        selected: Countries? = null,
        isEnable: Boolean = true,
        selectedCallback: ((Countries?) -> Unit)? = null
) {
    // A null layout, context or list returns before any view is touched.
    val layoutSpinner = this ?: return
    context ?: return
    nationalities ?: return

    // Only visibility is toggled here, so the hidden text view is still filled below and on
    // selection.
    if (isCountryName) {
        layoutSpinner.findViewById<TextView>(R.id.txtCountryCode).visibility = View.GONE
        layoutSpinner.findViewById<TextView>(R.id.tvCountryName).visibility = View.VISIBLE
    } else {
        layoutSpinner.findViewById<TextView>(R.id.txtCountryCode).visibility = View.VISIBLE
        layoutSpinner.findViewById<TextView>(R.id.tvCountryName).visibility = View.GONE
    }
    if (selected != null) {
        layoutSpinner.findViewById<TextView>(R.id.txtCountryCode).setTextEx(selected.calling_code)
        // Only the name depends on the language; the code and flag are set either way.
        if (MyApp.isEn())
            layoutSpinner.findViewById<TextView>(R.id.tvCountryName).setTextEx(selected.country_name_en)
        else
            layoutSpinner.findViewById<TextView>(R.id.tvCountryName).setTextEx(selected.country_name_ar)
        layoutSpinner.findViewById<ImageView>(R.id.imgCountryFlag).setFlagEx(selected.country_code2)
    }

    // With isEnable false, this call attaches no click listener.
    if (isEnable)

        // Opens a searchable country list in a dialog sized to 85% of the screen
        layoutSpinner.setOnClickListenerEx {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.ly_country_search_spinner)
            // For example, a 1080 px wide screen gives a dialog 918 px wide.
            val width = (appDis.widthPixels * 0.85).toInt()
            val height = (appDis.heightPixels * 0.85).toInt()
            dialog.window?.setLayout(width, height)
            dialog.show()
            MyApp.isEn()
            var pos = 0
            // The '+' is stripped so the text can match calling_code. The loop keeps the last
            // matching index, or 0 when nothing matches.
            val txt = layoutSpinner.findViewById<TextView>(R.id.txtCountryCode).text.toStringEx().replace("+", "")
            for ((i, item) in nationalities.withIndex()) {
                if (item.calling_code.equals(txt)) {
                    pos = i
                }
            }
            val adapter = CountryCodeAdapter(context, isCountryName, nationalities, txt)
            val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText

            val LVCountry = dialog.findViewById<View>(R.id.lstItems) as ListView
            LVCountry.adapter = adapter
            // Posted so that it runs after the list has been laid out with the new adapter.
            LVCountry.post { LVCountry.setSelection(pos) }
            LVCountry.adapter = adapter

            etSearch.afterTextChangedEx {
                // Row positions in the click handler refer to this filtered list, because items
                // are read back through the adapter.
                adapter.filter.filter(it)
            }
            LVCountry.setOnItemClickListener { _, _, position, _ ->
                val item = adapter.getItem(position)
                // The callback runs before the layout's views are updated.
                selectedCallback?.invoke(item)
                layoutSpinner.findViewById<TextView>(R.id.txtCountryCode).setTextEx("${item?.calling_code}+")
                layoutSpinner.findViewById<ImageView>(R.id.imgCountryFlag).setFlagEx(item?.country_code2.toString())
                layoutSpinner.findViewById<TextView>(R.id.tvCountryName).setTextEx(item?.country_name)

                dialog.dismiss()
            }

        }

}
