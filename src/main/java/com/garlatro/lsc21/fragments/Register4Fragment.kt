/*
 * Final registration screen. After a 2000 ms delay on the main looper, it fetches the home page.
 * If that succeeds, it registers the device and asks MainActivity to load home page data. isLoaded
 * stops repeat onCreated calls from scheduling another fetch.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.Devices
import com.garlatro.lsc21.DB.Models.HOMEPAGE
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class Register4Fragment(private val _title: String) : MasterFragment() {
    override var title: String = _title
    override var name: String = "Register4Fragment"
    override var isViewImage: Boolean = false
    override var isViewProfile: Boolean = false
    override var isViewFooter: Boolean = false


    override fun onCreated() {
        if(isLoaded) return
        isLoaded = true

        Handler(Looper.getMainLooper()).postDelayed({
            HOMEPAGE.get {b,s->
                if (b)
                {
                    // The device-add result is ignored. loadHomePageData is called right away,
                    // without waiting for this callback.
                    Devices.add { _, _ ->
                    }
                    MainActivity.loadHomePageData()
                }
            }
        },2000)

    }

    /**
     * Declared after onCreated but set when the object is built, so the first onCreated sees
     * false.
     */
    var isLoaded = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register4, container, false)
    }
}
