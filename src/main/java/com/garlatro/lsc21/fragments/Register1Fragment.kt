/*
 * Runs the first registration step: the user picks a country, enters a mobile number and an email,
 * and the input is checked. If it passes, an OTP is sent, and on success the app moves to
 * Register2Fragment. That screen receives the country code, the number without code, the email and
 * isComeFromForgetPassword. fkCountry follows the country spinner through its callback.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isValidEmailEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import kotlinx.android.synthetic.main.fragment_register1.*

class Register1Fragment(_title: String, val isComeFromForgetPassword: Boolean) : MasterFragment() {
    override var name = "Register1Fragment"
    override var title = _title
    // Makes onCreated set up the country picker and the button only once per instance.
    var isLoaded = false
    override var isViewFooter: Boolean = false
    override var isViewImage: Boolean = false
    override var isViewProfile: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_register1, container, false)

    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // Default country, taken from MyApp.getCountry("971"), which is preselected in the spinner
        // and used as the first fkCountry.
        var deftree = MyApp.getCountry("971")

        var fkCountry = deftree?.country_id

        cutSpCountries.spCountriesClickEx(
            context,
            MyApp.countries,
            false,
            deftree
        ) {
            // Each pick in the spinner replaces fkCountry, and a null pick sets it to null.
            fkCountry = it?.country_id
        }





        tvLogin.setOnClickListenerEx() {

            // Errors are collected rather than returned early, so the mobile and email errors can
            // both show in one tap.
            var err = false

            if (etMobile.isEmpty(true))
                err = true

            if (etEmail.isEmptyEx(
                    lyEmail,
                    tvEmailError,
                    getString(R.string.err_email_required)
                )
            )
                err = true
            else
                if (!etEmail.getTextEx().isValidEmailEx())
                    // A badly formed email sets err and shows the format message; a valid one
                    // clears any earlier email error.
                    err = true
                    .apply {
                        lyEmail.setErrorEx(true, tvEmailError, getString(R.string.err_email_format))
                    } else lyEmail.setErrorEx(false, tvEmailError, "")


            if (err)
                return@setOnClickListenerEx

            var email = etEmail.getTextEx().toStringEx()

            // Sends the OTP for the full number, country code included; the call's data result is
            // not used.
            ParticipantDetailedInfo.sendOtp(etMobile.phoneWithCode,
                true,
                email
            ) { result, data ->
                if (result)
                    MainActivity.replaceFragment(
                        Register2Fragment(
                            getString(R.string.str_register),
                            etMobile.getCountryCode(), etMobile.getPhoneWithoutCode(), email,isComeFromForgetPassword
                        )
                    )
            }

        }

    }


}
