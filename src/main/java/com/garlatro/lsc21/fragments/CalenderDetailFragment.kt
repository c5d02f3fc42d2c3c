/*
 * Shows one agenda item in full: its title, a banner image, and its activity_details inside a
 * child WebviewFragment. onCreateView inflates the layout. onCreated then fills it, so it must run
 * after the view exists, because it uses requireView(). The set-up runs only once per instance.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.garlatro.lsc21.DB.Models.AGENDA
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis

class CalenderDetailFragment(_title:String, var agenda: AGENDA):MasterFragment(){
    override var title: String = _title
    override var name: String = "CalenderDetailFragment"

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", AGENDA())

    /**
     * Stays true after the first onCreated, so a later call on the same instance does not add a
     * second WebviewFragment to webview_container or reload the image.
     */
    var isLoaded = false
    override fun onCreated(){
        if(isLoaded){return}
        isLoaded = true
        val fb = WebviewFragment(null, agenda.activity_details)
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The agenda's activity_details are shown in a WebviewFragment placed through this
            // fragment's child fragment manager.
            add(R.id.webview_container, fb)
            commit()
        }


        requireView().findViewById<TextView>(R.id.tvAgendaDetailTitle).setTextEx(agenda.activity_title)
        // The image is sized to the full display width from appDis and to a height given by
        // getPx(170).
        requireView().findViewById<ImageView>(R.id.imgAgendaDetail).setImageEx(agenda.image_link, appDis.widthPixels, getPx(170))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calender_detail, container, false    )

    }


}
