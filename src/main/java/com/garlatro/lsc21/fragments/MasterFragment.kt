package com.garlatro.lsc21.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.imageAnyWayCallBack
import com.garlatro.lsc21.Extentions.imageCallBack
import com.google.android.gms.maps.MapView

/**
 * Base of every screen MainActivity.replaceFragment shows. The open flags say how the header,
 * footer and drawer look while this fragment is on top; MainActivity.setFrmTitle and
 * setFooterBackground read them. By default a screen shows the club logo, the back button, the
 * profile header and the footer, and the drawer can be opened.
 */
open class MasterFragment : Fragment() {

    /** Key of the screen; footer tabs and back navigation match on it. */
    open var name: String = javaClass.simpleName

    /** Header text, shown when isViewImage is false and isViewTitle is true. */
    open var title: String = ""

    /** The club logo instead of the title. */
    open var isViewImage: Boolean = true

    open var isViewTitle: Boolean = true

    open var isViewFooter: Boolean = true

    open var isViewProfile: Boolean = true

    /** The back button instead of the menu icon. */
    open var isViewBack: Boolean = true

    /** The trash icon that clears all alerts; it belongs to the notification list. */
    open var isViewDelete: Boolean = false
        get() = field || name == NotificationFragment::class.java.simpleName

    open var isAllowDrawer: Boolean = true

    /** Set by replaceFragment; a main screen asks before leaving the app on back. */
    open var isMain: Boolean = false

    /**
     * Launcher for the image picker that ImageView.pickerEx starts. Registered while the fragment
     * is constructed, as the result API requires. A picked image goes to imageCallBack; the
     * "any way" callback runs on every result, picked or cancelled.
     */
    @JvmField
    val actR: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                imageCallBack?.invoke(uri)
            }
            imageAnyWayCallBack?.invoke()
        }

    fun getActR(): ActivityResultLauncher<Intent> = actR

    /**
     * Runs each time the fragment's view has been created, so requireView() is usable. Screens
     * that must set up only once guard it themselves.
     */
    open fun onCreated() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replaceFragment adds screens over the kept ones: each paints and takes taps on its blank parts.
        view.setBackgroundColor(view.context.getColor(R.color.white))
        view.isClickable = true
        onCreated()
    }

    /** A MapView that the screen started by hand; it is paused, resumed and destroyed with the screen. */
    protected var managedMapView: MapView? = null

    override fun onResume() {
        super.onResume()
        managedMapView?.onResume()
    }

    override fun onPause() {
        managedMapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        managedMapView?.onDestroy()
        managedMapView = null
        super.onDestroyView()
    }
}
