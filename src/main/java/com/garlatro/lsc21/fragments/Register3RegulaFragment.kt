/*
 * Alternative third registration step that hands identity capture to the Regula online processing
 * setup. The constructor values are kept and passed unchanged, with the processing result, to
 * Register4RegulaFragment once processing finishes. The binding is created in onCreateView and
 * must exist before onCreated. setEvents reaches the button through the nullable binding, so if
 * the binding were null no listener would be attached.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.regulasdk.RegulaOnlineProcessingSetup
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.databinding.FragmentRegister3RegulaBinding
import com.garlatro.lsc21.R

class Register3RegulaFragment(private val _title: String, private val countryCode:String ,private val mobile:String,private val password:String,private val email:String) : MasterFragment() {
    private var binding: FragmentRegister3RegulaBinding? = null
    override var title: String = _title
    override var name: String = "Register3RegulaFragment"
    override var isViewImage: Boolean = false
    override var isViewProfile: Boolean = false
    override var isViewFooter: Boolean = false

    fun getCountryCode():String{
        return countryCode
    }
    fun getMobile():String{
        return mobile
    }
    fun getPassword():String{
        return password
    }
    fun getEmail():String{
        return email
    }

    override fun onCreated() {
        setEvents()
    }

    private fun setEvents() {
        // Each tap fetches the processing instance for the current context and starts a new run.
        binding?.addIdentityBtn?.setOnClickListenerEx {
            val processing: RegulaOnlineProcessingSetup = RegulaOnlineProcessingSetup.getInstance(requireContext())
            processing.startOnlineProcessing {
                Log.d(TAG, "Regula finished, back to fragment, mapValues: $it")
                // The result from processing (it) is logged, then passed as the last argument to
                // the next step. The other values follow the next step's order: country code,
                // mobile, password, email.
                MainActivity.replaceFragment(
                    Register4RegulaFragment(
                        getString(R.string.str_register),
                        countryCode,
                        mobile,
                        password,
                        email,
                        it
                    ), false
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored in the field so setEvents can reach addIdentityBtn later.
        binding = FragmentRegister3RegulaBinding.inflate(inflater, container, false)
        return binding?.root
    }

}
