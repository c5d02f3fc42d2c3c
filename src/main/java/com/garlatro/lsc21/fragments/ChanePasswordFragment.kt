/*
 * Runs a change-password form. It wires each of the three eye icons to ShowHidePassEx for its own
 * password field. Pressing save checks the fields in order and then compares the new password with
 * its confirmation. Every view is fetched again through requireView() on each use, so the handlers
 * only work while the fragment's view exists.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.Extentions.ShowHidePassEx
import com.garlatro.lsc21.Extentions.errorEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R

class ChanePasswordFragment(_title: String) : MasterFragment() {

    override var name = "ChanePasswordFragment"
    override var title = _title

    /**
     * Set on the first onCreated call. Later calls return at once, so the listeners are attached
     * only once per fragment instance.
     */
    var isLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // Each icon's click passes its own EditText and the icon itself to ShowHidePassEx, so the
        // three fields toggle independently.
        requireView().findViewById<ImageView>(R.id.imgEyePassword).setOnClickListener { ShowHidePassEx(requireView().findViewById<EditText>(R.id.etPassword), requireView().findViewById<ImageView>(R.id.imgEyePassword)) }
        requireView().findViewById<ImageView>(R.id.imgEyePasswordConfirm).setOnClickListener { ShowHidePassEx(requireView().findViewById<EditText>(R.id.etPasswordConfirm), requireView().findViewById<ImageView>(R.id.imgEyePasswordConfirm)) }
        requireView().findViewById<ImageView>(R.id.imgEyePasswordCurrent).setOnClickListener { ShowHidePassEx(requireView().findViewById<EditText>(R.id.etPasswordCurrent), requireView().findViewById<ImageView>(R.id.imgEyePasswordCurrent)) }

        requireView().findViewById<Button>(R.id.btnSaveChange).setOnClickListenerEx {
            // The && chain stops at the first isEmptyEx that returns true, so one press checks
            // fields only up to the first empty one. For example, with the current field empty,
            // the new and confirm fields are not checked. The current-password and new-password
            // checks both pass lyPassword and tvPasswordError.
            if (!requireView().findViewById<EditText>(R.id.etPasswordCurrent).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyPassword), requireView().findViewById<TextView>(R.id.tvPasswordError), getString(R.string.err_current_password_required)) && !requireView().findViewById<EditText>(R.id.etPassword).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyPassword), requireView().findViewById<TextView>(R.id.tvPasswordError), getString(R.string.err_password_new_required)) && !requireView().findViewById<EditText>(R.id.etPasswordConfirm).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyPasswordConfirm), requireView().findViewById<TextView>(R.id.tvPasswordConfirmError), getString(R.string.err_confirm_new__password_required))) {
                // When the texts are equal, both rows get errorEx(false) and both error texts are
                // emptied and hidden. When they differ, both rows get errorEx(true) and both show
                // the same mismatch message.
                if (requireView().findViewById<EditText>(R.id.etPassword).getTextEx() == requireView().findViewById<EditText>(R.id.etPasswordConfirm).getTextEx()) {
                    // 0xffff0000 is above Int.MAX_VALUE, so the literal is a Long, and toInt()
                    // wraps it to a negative Int. The same value is passed whether the error flag
                    // is set or cleared.
                    requireView().findViewById<LinearLayout>(R.id.lyPasswordConfirm).errorEx(false, 0xffff0000.toInt())
                    requireView().findViewById<TextView>(R.id.tvPasswordConfirmError).text = ""
                    requireView().findViewById<TextView>(R.id.tvPasswordConfirmError).setVisibilityEx(false)

                    requireView().findViewById<LinearLayout>(R.id.lyPassword).errorEx(false, 0xffff0000.toInt())
                    requireView().findViewById<TextView>(R.id.tvPasswordError).text = ""
                    requireView().findViewById<TextView>(R.id.tvPasswordError).setVisibilityEx(false)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lyPasswordConfirm).errorEx(true, 0xffff0000.toInt())
                    requireView().findViewById<TextView>(R.id.tvPasswordConfirmError).text = getString(R.string.err_confirm_password_not_equal)
                    requireView().findViewById<TextView>(R.id.tvPasswordConfirmError).setVisibilityEx(true)

                    requireView().findViewById<LinearLayout>(R.id.lyPassword).errorEx(true, 0xffff0000.toInt())
                    requireView().findViewById<TextView>(R.id.tvPasswordError).text = getString(R.string.err_confirm_password_not_equal)
                    requireView().findViewById<TextView>(R.id.tvPasswordError).setVisibilityEx(true)
                }
            }
        }

    }

}
