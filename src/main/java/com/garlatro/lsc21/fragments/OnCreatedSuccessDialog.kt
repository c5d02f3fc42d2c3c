/*
 * Completion action that shows the edited-successfully dialog on crrContx, titled with the success
 * string; when the dialog calls back, OnCreatedBackAndReload goes back and reloads the requests
 * list.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx

internal class OnCreatedSuccessDialog(private val fragment: DemandAddFragment) : () -> Unit {
    override fun invoke() {
        crrContx.showSuccessDialogEx(
            fragment.getString(R.string.str_edited_successfully),
            fragment.getString(R.string.str_success),
            callBack = OnCreatedBackAndReload
        )
    }
}
