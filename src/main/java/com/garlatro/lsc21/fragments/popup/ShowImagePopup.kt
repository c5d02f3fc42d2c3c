/*
 * Shows an image from a URL in one shared dialog that is kept in popup. show closes any earlier
 * dialog, builds and shows a new one, and then posts init onto the image view so the load runs
 * after the view is laid out. init reads popup again, so a dialog closed before the posted call
 * runs loads nothing.
 */
package com.garlatro.lsc21.fragments.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis

object ShowImagePopup{
    private const val TAG = "ShowImagePopup"

    private var popup: Dialog? = null

    fun show(
        context: Context?
        , imageUrl:String
    ) {
        // Closing the old dialog first means only one image dialog is held at a time.
        popup?.dismiss()

        // A null context throws here.
        popup = Dialog(context!!)
        // The identity check stops a late dismissal of an older dialog from clearing the newer
        // dialog's reference.
        popup?.setOnDismissListener { d -> if (popup === d) popup = null }
        popup?.setContentView(R.layout.dialog_show_image)
        popup?.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#22000000")))
        popup?.setCancelable(true)

        popup?.show()

        popup?.findViewById<ImageView>(R.id.image)?.post{
            init(context, imageUrl)
        }
    }

    private fun init(
        context: Context?
        , imageUrl:String
    ) {
        popup?.findViewById<ImageView>(R.id.image)?.let{
            // Each bound is 60 pixels less than the matching appDis value.
            it.setImageEx(imageUrl, appDis.widthPixels - 60, appDis.heightPixels - 60)
        }
    }


}
