/*
 * Builds a spinner-style row from an inflated item layout and adds it to the container; tapping it
 * opens a dialog that lists data with a search box. onBindLayout draws both the main row and every
 * list row, and its first result sets the starting selection pos. Typing either hands the text to
 * onSearch, whose callback replaces both the adapter's data and this data, or runs the adapter's
 * filter when onFilterData is set. Tapping a list row updates pos, passes the main row to
 * selectedCallback and closes the dialog.
 */
package com.garlatro.lsc21.Utility

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.garlatro.lsc21.Adapters.MSpennerAdapter
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis

class MSpenner<T>(
    val context: Activity?,
    val container: ViewGroup,
    var data: ArrayList<T>,
    var itemLayout: Int,
    var itemLayoutId: Int,

    // Bind layout with data.
    // The first call's result is used as the selected position.
    var onBindLayout: ((ViewGroup, T?, Boolean) -> Int),


    // Search; new data is passed back through the given function.
    var onSearch: ((String, (ArrayList<T>)->Unit)->Unit)? = null,

    // Return filtered data.
    var onFilterData: ((ArrayList<T>, String)->ArrayList<T>)? = null,
    isEnable: Boolean = true,
    // can pass item layout.
    selectedCallback: ((ViewGroup, T?) ->Unit)? = null
) {

    var lyo: LinearLayout? = null
    /**
     * Selected index into data; the dialog scrolls to it and passes it to onBindLayout as true
     * when it equals the adapter's index argument.
     */
    var pos: Int = 0
    init {

        val inflater = context?.layoutInflater
        val v = inflater?.inflate(itemLayout, null, false)

        lyo = v?.findViewById(itemLayoutId)

        if(lyo != null && context != null && data != null) {

            // Binds the main row with no item, and the returned Int becomes the initial selection.
            pos = onBindLayout(lyo!!, null, false)

            if (isEnable) {
                lyo!!.setOnClickListenerEx {

                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.sp_ly_general_search_spinner)
                    // The dialog takes 85% of the display in each direction, so a 1080 px wide
                    // display gives 918 px.
                    dialog.window?.setLayout(
                        (0.85 * appDis.widthPixels).toInt(),
                        (0.85 * appDis.heightPixels).toInt()
                    )


                    dialog.show()

                    val adapter = MSpennerAdapter<T>(
                        context,
                        data,
                        itemLayout,
                        itemLayoutId,
                        {vg, item, selected->
                            onBindLayout(vg, item, pos == selected)
                        },
                        onFilterData
                    )


                    val editSearch: EditText = dialog.findViewById(R.id.editSearch)

                    val list: ListView = dialog.findViewById(R.id.lstItems)
                    list.adapter = adapter
                    // Posted so the selection is applied after the list has its adapter rows laid
                    // out.
                    list.post {
                        list.setSelection(pos)
                    }

                    val _spenner = this
                    list.adapter = adapter
                    editSearch.afterTextChangedEx {

                        onSearch?.invoke(it, {

                            adapter.setNewData(it)
                            // Keeps data equal to the search result, so the indexOf lookup on tap
                            // searches the same list.
                            _spenner.data = it

                        })

                        if (onFilterData != null)
                            adapter.filter.filter(it)

                    }

                    val _spenner1 = this
                    val _f = selectedCallback
                    list.setOnItemClickListener { adapterView, view, i, l ->

                        val itm = adapter.getItem(i)
                        // pos is the tapped item's index in the full data, not in the filtered rows.
                        _spenner1.pos = data.indexOf(itm).let { if (it >= 0) it else i }
                        // The callback gets the main row layout, not the tapped list row, so it
                        // can redraw the shown choice.
                        _f?.invoke(_spenner1.lyo!!, itm)
                        dialog.dismiss()
                    }
                }
            }

        }
        // lyo is null when nothing was inflated or itemLayoutId is absent, and then nothing is
        // added.
        if(lyo != null)
            container.addView(lyo)



    }

    fun setNData(dat: ArrayList<T>) {

        data=dat
        // Requires lyo to be set; an empty list binds null, and the selection resets to the first
        // item.
        onBindLayout( lyo!!, data.getOrNull(0), false)
        pos=0
    }
}
