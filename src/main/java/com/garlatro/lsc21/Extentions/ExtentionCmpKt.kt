/*
 * Builds a picker row inside the receiver view group. The row shows the current item's name, image
 * and detail, each read from item properties by name through getFieldValue. When enabled, tapping
 * the row opens a dialog with a list backed by CmbGeneralAdapter, and text typed in the search box
 * filters that list. Picking an item runs the callback, refreshes the row and updates
 * selectedValue. Both click lambdas capture selectedValue, so the next dialog scrolls to the new
 * choice and passes it to the adapter.
 */
package com.garlatro.lsc21.Extentions

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.garlatro.lsc21.Adapters.CmbGeneralAdapter
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.getAppDis

import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

// Reads a public property by its case-insensitive name; "" when there is none.
fun <T : Any> T.getFieldValue(fieldName: String):String {
    // Reflection runs over the runtime class's members, and the first public match wins.
    this::class.memberProperties.forEach { kProperty ->
            if (kProperty.visibility == KVisibility.PUBLIC )
                // Both sides are lowercased, so "Id", "ID" and "id" all match the same property.
                if(fieldName.lowercase() == kProperty.name.lowercase())
                    return (kProperty.getter.call(this).toStringEx())


    }
    return ""
}

fun <T> ViewGroup?.cmbEx(
    context: Activity?,
    data: ArrayList<T?>?,
    valueFieldName: String,
    nameFieldName: String,
    filterFieldLst: ArrayList<String>? = null,
    isViewImg: Boolean = true,
    imgFieldName: String? = null,
    isViewDetails: Boolean = false,
    detailFieldName: String? = null,
    selected:T? = null,
    isEnable: Boolean = true,
    selectedCallback: ((T?) -> Unit)? = null,


    )
{
    // A null receiver has no place for the row, so nothing is inflated.
    if(this == null)
        return
    val spGeneral = context?.layoutInflater?.inflate(R.layout.sp_general, null, false)
    val vw = spGeneral?.findViewById<LinearLayout>(R.id.spGeneral)

    // If the context, the layout or the data is missing, the receiver stays unchanged and no row
    // is added.
    if (vw == null || context == null || data == null)
        return

    val tvName = vw.findViewById<TextView>(R.id.tvName)
    val imgFlag = vw.findViewById<ImageView>(R.id.imgFlag)
    val tvDetail = vw.findViewById<TextView>(R.id.tvDetail)

    tvName.setVisibilityEx(true)
    imgFlag.setVisibilityEx(isViewImg)
    tvDetail.setVisibilityEx(isViewDetails)


    // This stays null when no selection is given, and the click handlers below read and overwrite
    // it later.
    var selectedValue: String? = null
    if (selected != null) {
        selectedValue = selected.getFieldValue(valueFieldName)
        tvName.setTextEx(selected.getFieldValue(nameFieldName))
        tvDetail.setTextEx( if(detailFieldName != null)   selected.getFieldValue(detailFieldName) else null)

        if (isViewImg)
            if (!imgFieldName.isNullOrEmpty())
                imgFlag.setImageByUrlEx(getImageUrlEx(selected.getFieldValue(imgFieldName), getPx(30), getPx(30)))
            else
                imgFlag.setImageResource(R.drawable.ic_avatar)
    }

    // A selected value that toIntEx turns into -1 hides the image and detail. The item click
    // handler repeats this check.
    if (selectedValue.toIntEx() == -1) {
        imgFlag.setVisibilityEx(false)
        tvDetail.setVisibilityEx(false)

    }

    if(isEnable) {
        vw.setOnClickListenerEx {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.sp_ly_general_search_spinner)
            // The dialog takes 85% of the display, so a 1080 px wide screen gives a width of 918
            // px.
            val width = (getAppDis().widthPixels * 0.85).toInt()
            val height = (getAppDis().heightPixels * 0.85).toInt()
            dialog.window?.setLayout(width, height)
            dialog.show()

            MyApp.isEn()
            // Index of the last item whose value matches the current selection
            var position = 0
            // Values are compared as strings. If nothing matches, position stays 0 and the list
            // opens at the top.
            data.forEachIndexed { index, t ->
                if (t?.getFieldValue(valueFieldName).equals(selectedValue)) {
                    position = index
                }
            }


            val adapter2 = CmbGeneralAdapter(
                context,
                valueFieldName,
                nameFieldName,
                filterFieldLst,
                isViewImg,
                imgFieldName,
                isViewDetails,
                detailFieldName,
                data,
                selectedValue
            )

            val edSearch = dialog.findViewById<EditText>(R.id.ed)
            val listView = dialog.findViewById<ListView>(R.id.lstItems)
            listView.adapter = adapter2
            // Posting delays setSelection until the list has been laid out with the adapter.
            listView.post { listView.setSelection(position) }
            listView.adapter = adapter2
            edSearch.afterTextChangedEx {
                // Each text change sends the current text to the adapter's filter.
                adapter2.filter.filter(it)
            }


            // The lambda's own position parameter hides the outer scroll position and indexes the
            // adapter.
            listView.setOnItemClickListener { parent, view, position, id ->
                val selectedItems = adapter2.getItem(position)


                selectedCallback?.invoke(selectedItems)

                tvDetail.setTextEx((if (detailFieldName != null) selectedItems?.getFieldValue(detailFieldName) else null).toString())
                tvName.setTextEx(selectedItems?.getFieldValue(nameFieldName))

                // Here the image is set whatever isViewImg is, and the visibility check below
                // decides whether it is shown.
                if (!imgFieldName.isNullOrEmpty())
                    imgFlag.setImageByUrlEx(getImageUrlEx(selectedItems?.getFieldValue(imgFieldName),getPx( 30),getPx( 30)))
                else
                    imgFlag.setImageResource(R.drawable.ic_avatar)

                // Because selectedValue is captured, the next opening of the dialog scrolls to
                // this item and gives it to the adapter.
                selectedValue = selectedItems?.getFieldValue(valueFieldName)

                if (selectedValue.toIntEx() == -1) {
                    imgFlag.setVisibilityEx(false)
                    tvDetail.setVisibilityEx(false)
                } else {
                    imgFlag.setVisibilityEx(isViewImg)
                    tvDetail.setVisibilityEx(isViewDetails)
                }

                dialog.dismiss()

            }

        }
    }

    // Each call appends another row, so calling this twice on one group shows two pickers.
    this.addView(vw)





}
