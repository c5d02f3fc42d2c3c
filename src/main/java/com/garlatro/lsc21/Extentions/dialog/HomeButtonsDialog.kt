package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.MainFragment

/**
 * The home buttons shown as a popup card (home_buttons_dialog): the rows MainFragment.getBtnsViews
 * builds for `buttons` are stacked in lyButtons. A tap dismisses the popup and runs the button
 * through execute.
 */
class HomeButtonsDialog(
    private val fragment: MainFragment,
    private val buttons: ArrayList<MainFragment.HomeButtom>
) : Dialog(fragment.requireContext()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_buttons_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        val lyButtons = findViewById<LinearLayout>(R.id.lyButtons)!!
        lyButtons.removeAllViews()
        fragment.getBtnsViews(buttons, null, this).forEach { lyButtons.addView(it) }
    }

    /** Runs the tapped button's action with the button's view, as a tap on the page would. */
    fun execute(button: MainFragment.HomeButtom, view: View) {
        button.callbacks.invoke(view)
    }
}
