/*
 * Click listener for a home button: it hides the dialog if there is one, then runs the callback of
 * the button found by index in a shared list reference.
 */
package com.garlatro.lsc21.fragments

import android.view.View
import com.garlatro.lsc21.Extentions.dialog.HomeButtonsDialog
import kotlin.jvm.internal.Ref

class HomeButtonClickAction(
    private val dialog: HomeButtonsDialog?,
    private val buttons: Ref.ObjectRef<ArrayList<MainFragment.HomeButtom>>,
    private val index: Int,
    private val view: Ref.ObjectRef<View>
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog?.hide()
        buttons.element!![index].callbacks(view.element!!)
    }
}
