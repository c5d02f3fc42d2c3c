/*
 * Runs the login screen: it sends a one-time code to the entered phone number and, on success,
 * moves to the next login step; it also opens registration or password restore. When shared
 * preferences hold a stored number and country code, it shows a biometric panel and fills the
 * phone field with that number. onCreated sets up every listener once, guarded by isLoaded. The
 * fingerprint card first checks that the field still holds the stored number, then biometricSetup
 * shows the dialog; on success the participant is fetched, the device is registered and the home
 * data is loaded.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricPrompt

import com.garlatro.lsc21.DB.Models.Devices
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.ShowHidePassEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.BiometricHelper
import com.garlatro.lsc21.Utility.BiometricListener
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.PhoneField
import com.google.android.material.card.MaterialCardView

import java.util.concurrent.Executor

/**
 * The no-argument constructor below passes an empty title; the overrides hide the profile, image
 * and footer and disable the drawer for this screen.
 */
class LoginFragment(_title:String) : MasterFragment() {
    override var name: String="LoginFragment"
    override var title: String=_title
    override var isViewProfile: Boolean=false
    override var isViewImage: Boolean=false
    override var isViewFooter: Boolean=false
    override var isAllowDrawer: Boolean=false

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("")


    /**
     * Set by onCreated so that a second call on the same instance does not attach the listeners
     * again.
     */
    var isLoaded=false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    fun back(){
        MainActivity.replaceFragment(MainFragment(),true)
    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded=true
        val listCountries= MyApp.countries
        // The default country is the first one whose calling code is "971"; if the country list is
        // null, spDefault and fkCountry are null.
        val spDefault= listCountries?.filter { it.calling_code=="971" }?.get(0)
        // Replaced by the country picked in the spinner set up at the end of onCreated.
        var fkCountry= spDefault?.country_id


        requireView().findViewById<ImageView>(R.id.imgEyePassword).setOnClickListener {
            ShowHidePassEx(requireView().findViewById(R.id.etPassword),requireView().findViewById(R.id.imgEyePassword))
        }

        requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListenerEx {
            // Stops without sending a code when the phone field reports itself empty.
            if (requireView().findViewById<PhoneField>(R.id.etPhone).isEmpty(false)) return@setOnClickListenerEx
            val mobile=requireView().findViewById<PhoneField>(R.id.etPhone).phoneWithCode
            // The code is sent to the full number with country code; on failure nothing happens
            // here, and the second callback value is ignored.
            ParticipantDetailedInfo.sendOtp(mobile,false){isSuccess, _ ->
                if (isSuccess){
                    val title=getString(R.string.str_login)
                    // The next step gets the country code and the local number separately rather
                    // than the combined value sent above.
                    val mobileCC=requireView().findViewById<PhoneField>(R.id.etPhone).getCountryCode()
                    val mobileWC=requireView().findViewById<PhoneField>(R.id.etPhone).getPhoneWithoutCode()
                    MainActivity.replaceFragment(Login1Fragment(title,mobileCC,mobileWC))
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tvRegisterNow).setOnClickListenerEx {
            val tittle=getString(R.string.str_register)
            MainActivity.replaceFragment(Register1Fragment(tittle,false))
        }

        requireView().findViewById<TextView>(R.id.tvRestorePassword).setOnClickListenerEx {
            val tittle=getString(R.string.str_restore_password)
             // Same fragment as registration; true selects the restore flow and false the
             // registration flow.
             MainActivity.replaceFragment(Register1Fragment(tittle,true))
        }

        //region biometric
        if (shpParticipant.mobileW.isNullOrEmpty() || shpParticipant.mobileW=="1" || shpParticipant.countryCode.isNullOrEmpty()){
            // The panel stays hidden when mobileW is null or empty, equals "1", or countryCode is
            // null or empty.
            requireView().findViewById<LinearLayout>(R.id.lyLoginAfterLogout).setVisibilityEx(false)
        }else{
            requireView().findViewById<LinearLayout>(R.id.lyLoginAfterLogout).setVisibilityEx(true)
            // The !! cannot fail here, because the branch above has already handled a null
            // mobileW.
            requireView().findViewById<PhoneField>(R.id.etPhone).phoneWithCode = shpParticipant.mobileW!!
            requireView().findViewById<MaterialCardView>(R.id.mcvFingerPrint).setOnClickListenerEx {
                // Biometric login only applies to the stored number; any other number shows an
                // error and stops here.
                // The field holds the stored local number (mobileW); the code is kept apart.
                if (requireView().findViewById<PhoneField>(R.id.etPhone).getPhoneWithoutCode() != shpParticipant.mobileW){
                    requireView().findViewById<PhoneField>(R.id.etPhone).displayError = getString(R.string.the_previous_mobile_phone_number_has_been_changed)
                    return@setOnClickListenerEx
                }else
                    requireView().findViewById<PhoneField>(R.id.etPhone).displayError = null
                // Reached only when the field's local number matches the stored one.
                biometricSetup()
            }
        }
        //endregion

        requireView().findViewById<LinearLayout>(R.id.cutSpCountries).spCountriesClickEx(context,listCountries,false,spDefault){selected->
            fkCountry = selected?.country_id
        }
    }


    //region biometrical
    var biometric: BiometricHelper?=null
    private var executor: Executor?=null
    private var biometricPrompt: BiometricPrompt?=null
    private var promptInfo: BiometricPrompt.PromptInfo?=null

    /**
     * The helper is built on the first call and reused on later calls; the dialog is shown on
     * every call.
     */
    fun biometricSetup(){
        if (biometric==null)
                biometric = BiometricHelper(requireActivity(),object :BiometricListener{
                    override fun onSuccess() {
                        // idTemp is converted with toIntEx to pick the participant; if the fetch
                        // fails, nothing further happens.
                        ParticipantDetailedInfo.getSingleParticipant(shpParticipant.idTemp.toIntEx(),true){isSuccess,_,_->
                            if (isSuccess){
                                // After a successful fetch, idTemp is set to 1, the device is
                                // added with its result ignored, and the home page data is loaded.
                                shpParticipant.idTemp=1
                                Devices.add {_,_->
                                }
                                MainActivity.loadHomePageData()
                            }
                        }

                    }
                    override fun onFail() {
                        // A failed biometric check only shows a short toast and leaves the screen
                        // open.
                        Toast.makeText(requireContext(),getString(R.string.sorry_login),Toast.LENGTH_SHORT).show()
                    }
                })
        biometric!!.showBiometricDialog(getString(R.string.app_name),getString(R.string.str_login),getString(R.string.use_biometric_desc))
    }
    //endregion


}
