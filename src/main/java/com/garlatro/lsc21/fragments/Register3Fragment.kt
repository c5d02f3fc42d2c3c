/*
 * Third registration step: it fills the form with the mobile number, country and email passed to
 * the constructor, wires the password show/hide icons, and on submit checks mobile and username
 * before calling ParticipantDetailedInfo.register. Outside the forgot-password flow, the terms
 * section is shown and the login button starts disabled and gray. Tapping the terms link opens the
 * usage-terms page when the home page data has such a link, then enables the button. A successful
 * register swaps in Register4Fragment.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.ShowHidePassEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_LINK_TYPE
import com.garlatro.lsc21.activities.MainActivity
import kotlinx.android.synthetic.main.fragment_register3.*

class Register3Fragment(private val _title: String, private val countryCode:String,private val mobile:String,private val email:String,private val password:String,val isComeFromForgetPassword:Boolean) : MasterFragment() {
    override var title: String = _title
    override var name: String = "Register3Fragment"
    override var isViewImage: Boolean = false
    override var isViewProfile: Boolean = false
    override var isViewFooter: Boolean = false

    fun getCountryCode():String{
        return countryCode
    }
    fun getMobile():String{
        return mobile
    }
    fun getEmail():String{
        return email
    }
    fun getPassword():String{
        return password
    }
    // Set on the first onCreated so later calls on the same instance return early, without
    // re-adding listeners or overwriting what the user typed.
    var isLoaded = false
    override fun onCreated() {
        if(isLoaded) return
        isLoaded = true

        // Looks up the country for the passed code so the picker below can show it as the current
        // choice.
        val country = MyApp.getCountry(countryCode)
        etMobile.setTextEx(mobile)
        // The picker is bound to MyApp.countries. The empty trailing lambda means nothing extra
        // runs here.
        spCountriesClickEx(
            cutSpCountries,
            context,
            MyApp.countries,
            false,
            country, false
        ){}
        etEmail.setTextEx(email)
        imgEyePassword.setOnClickListener { etPassword.ShowHidePassEx(imgEyePassword) }
        imgEyePasswordConfirm.setOnClickListener { etPasswordConfirm.ShowHidePassEx(imgEyePasswordConfirm) }
        if (isComeFromForgetPassword == false) {
            // Login stays disabled until the terms have been opened
            tvLogin.setEnabledEx(false)
            tvLogin.setBackgroundResource(R.drawable.sh_btn_gray)
            tvTermsConditions.setOnClickListenerEx {
                MyApp.homePage?.getLinkByType(ENUM_LINK_TYPE.appUsageTerms)?.let { link ->
                    link.url?.let { url ->
                        WebviewTitleFragment.openFile(url, link.title.toStringEx())
                    }
                }
                // This runs even when no terms link or url exists, so any tap on the terms text
                // unlocks the button.
                tvLogin.setEnabledEx(true)
            }
        }

        // The terms block is visible only on the normal registration path, matching the button
        // lock above.
        lyTermsConditions.setVisibilityEx(isComeFromForgetPassword == false)


        tvLogin.setOnClickListenerEx {
            // Both checks are stored before the if, so both run. Neither is skipped by the
            // short-circuit of ||.
            val isMobileEmpty = etMobile.isEmptyEx(lyMobile,tvMobileError,getString(R.string.err_mobile_required))
            val isUserNameEmpty = etUserName.isEmptyEx(lyUserName,tvUserNameError,getString(R.string.err_username_required))
            if (isMobileEmpty || isUserNameEmpty)
            {
                return@setOnClickListenerEx
            }
            // Username and email come from the fields, and the !! throws if getTextEx gives null.
            // Password, country code and mobile are the constructor values, not the text boxes.
            ParticipantDetailedInfo.register(
                etUserName.getTextEx()!!,
                etEmail.getTextEx()!!,
                password,
                countryCode,
                mobile
            ) { result, _ ->

                if (result){
                    // Only a true result moves on. On false, the form stays as it is and nothing
                    // is shown from this callback.
                    MainActivity.replaceFragment(
                        Register4Fragment(
                            getString(R.string.str_register)
                        ), true
                    )
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register3, container, false)
    }
}
