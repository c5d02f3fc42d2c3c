/*
 * A dropdown adapter for any item type T that reads each shown value by field name through
 * getFieldValue: a name, a value and an optional detail and image. An item whose value is -1 is
 * drawn as a placeholder, with a gray name, an empty detail and no highlight. The row whose value
 * equals callCode gets a shaded background. getFilter hands out one CustomFilter over org_values,
 * the list given at construction. Its publishResults swaps in a new values list, and getCount and
 * getItem read that list, so they follow the latest filter.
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
import com.garlatro.lsc21.Extentions.getFieldValue
import com.garlatro.lsc21.Extentions.getImageUrlEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByUrlEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import java.util.Locale

/**
 * The -1 layout id passed to ArrayAdapter is never used to inflate, because getView inflates
 * sp_general itself.
 */
class CmbGeneralAdapter<T>(
    context: Context,
    val valueFieldName: String,
    val nameFieldName: String,
    private var filterFieldLst: ArrayList<String>? = null,
    val isViewImg: Boolean = true,
    val imgFieldName: String? = null,
    val isViewDetails: Boolean = false,
    val detailFieldName: String?,
    private var values: ArrayList<T>,
    var callCode: String?
) : ArrayAdapter<T>(context, -1, values), Filterable {

    /**
     * Made on the first getFilter call and reused after that.
     */
    var cf: CustomFilter? = null

    init {
        // With no filter fields given, the name field is used, so typing "ab" matches items whose
        // name starts with "AB". A list that is passed in but empty gets the name added to it.
        filterFieldLst = filterFieldLst ?: arrayListOf()
        if (filterFieldLst!!.isEmpty()) filterFieldLst!!.add(nameFieldName)
    }

    /**
     * This keeps the full list, because publishResults puts a new list into values and never
     * changes this one.
     */
    var org_values: List<T> = values


    fun getFilterFieldLst(): ArrayList<String>? {
        return filterFieldLst
    }

    /**
     * CustomFilter reads filterFieldLst on every pass, so a new list takes effect from the next
     * filter call.
     */
    fun setFilterFieldLst(filterFieldLst: ArrayList<String>?) {
        this.filterFieldLst = filterFieldLst
    }


    /**
     * convertView is ignored, so a new row is inflated on every call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.sp_general, parent, false)

        val tvName = rowView.findViewById<TextView>(R.id.tvName)
        val tvDetail = rowView.findViewById<TextView>(R.id.tvDetail)
        val imgFlag = rowView.findViewById<ImageView>(R.id.imgFlag)
        val cmbGen = rowView.findViewById<LinearLayout>(R.id.spGeneral)

        val dat = values[position]!!
        tvName.text = dat.getFieldValue(nameFieldName)
        val value = dat.getFieldValue(valueFieldName)
        tvDetail.setVisibilityEx(isViewDetails)
        if (isViewDetails) {
            val tag = detailFieldName?.let { dat.getFieldValue(it) }
            // A placeholder with value -1 shows an empty detail, and any other item shows its
            // detail field, or null if detailFieldName is null.
            tvDetail.text =
                (if (value.toIntEx() == -1) "" else tag)
        }

        imgFlag.setVisibilityEx(isViewImg)
        // The image URL comes from the item's image field, sized for 30 by 30 units. Without an
        // image field, ic_avatar is shown.
        if (!imgFieldName.isNullOrEmpty()) {
            imgFlag.setImageByUrlEx(
                (dat?.getFieldValue(imgFieldName)).getImageUrlEx(
                    30.getPx(), 30.getPx()
                )
            )
        } else imgFlag.setImageResource(R.drawable.ic_avatar)

        // All three tests must hold: with callCode "7", an item whose value is "7" is shaded, but
        // an item with value -1 never is.
        if (!callCode.isNullOrEmpty() && callCode == (dat?.getFieldValue(valueFieldName)) && (value.toIntEx() != -1)
        ) {
            cmbGen.setBackgroundColor(context.getColor(R.color.trans_gray_5))
        } else cmbGen.setBackgroundColor(context.getColor(R.color.white))


        if (value.toIntEx() == -1) {
            tvName.setTextColor(context.getColor(R.color.gray_b))
        } else tvName.setTextColor(context.getColor(R.color.black))

        return rowView
    }

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): T {
        return values[position]
    }

    /**
     * Built lazily over org_values, so filtering always starts from the full list and never from
     * an earlier filtered result.
     */
    override fun getFilter(): Filter {
        if (cf == null) cf =
            CustomFilter(org_values)

        return cf!!
    }


    // Keeps items whose filter fields start with the constraint, ignoring case.
    inner class CustomFilter(var orgvalues: List<T>) :
        Filter() {

        protected var filterResults = FilterResults()

        override fun performFiltering(_constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()

            // A null or empty constraint brings back the whole list.
            if (_constraint != null && _constraint.isNotEmpty()) {
                // The constraint is uppercased with the default locale, while field values use
                // Locale.ROOT. Then "ab" matches "Abc".
                val constraint = _constraint.toStringEx().uppercase()
                val filterdValue = ArrayList<T>()
                try {
                    for (dv in orgvalues!!) {
                        if (dv != null) {
                            // The break adds an item once, even when several of its fields match.
                            for (item_filter in filterFieldLst!!) {
                                val filtered = dv!!.getFieldValue(item_filter).uppercase(Locale.ROOT)

                                if (filtered.startsWith(constraint)) {
                                    filterdValue.add(dv)
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
                filterResults.count = filterdValue.size
                filterResults.values = filterdValue.toList()

            } else {
                filterResults.count = org_values.size
                filterResults.values = org_values
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The results come from this pass's own FilterResults. A fresh list keeps org_values
            // from being changed by addAll.
            values = ArrayList()
            values.addAll(results!!.values!! as List<T>)
            // Redraws the list so it shows the new values, with the count now taken from the
            // filtered list.
            notifyDataSetChanged()
        }
    }
}
