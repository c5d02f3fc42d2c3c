/*
 * Selection handler that writes the picked category and its index into Ref holders, then shows the
 * category name in the fragment's tvDemandCategory view.
 */
package com.garlatro.lsc21.fragments

import androidx.appcompat.widget.AppCompatTextView
import com.garlatro.lsc21.DB.Models.DemandCategoryInfos
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import kotlin.jvm.internal.Ref

internal class OnCreatedCategorySelected(
    private val selectedDemandCategoryIndex: Ref.IntRef,
    private val selectedDemandCategory: Ref.ObjectRef<DemandCategoryInfos?>,
    private val fragment: DemandAddFragment
) : (DemandCategoryInfos?, Int) -> Unit {
    override fun invoke(categoryInfo: DemandCategoryInfos?, index: Int) {
        // The writes go into the holders, so any code holding the same Ref objects sees the new
        // selection after this callback returns.
        selectedDemandCategoryIndex.element = index
        // A null categoryInfo is stored as null, and setTextEx then gets a null name.
        selectedDemandCategory.element = categoryInfo;
        (fragment.view!!.findViewById<AppCompatTextView>(R.id.tvDemandCategory)).setTextEx(selectedDemandCategory.element?.category_name)
    }
}
