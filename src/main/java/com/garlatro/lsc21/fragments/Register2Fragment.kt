/*
 * Runs the code-verification step of registration: four one-digit fields, a countdown before the
 * code can be resent, and a check of the code against the server. Typing moves focus from field to
 * field, and filling the last field submits the code on its own. The verify button submits the
 * same code by hand and marks the fields red when any is empty. On success, verifyFn stores the
 * verified state in shpParticipant and swaps in Register3RegulaFragment.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.errorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.activities.MainActivity
import kotlinx.android.synthetic.main.fragment_register2.*

class Register2Fragment(
    _title: String,
    val countryCode: String,
    val mobile: String,
    val email: String,
    val isComeFromForgetPassword: Boolean,
) :
    MasterFragment() {

    override var name = "Register2Fragment"
    override var title = _title
    override var isViewFooter = false
    override var isViewProfile = false
    override var isViewImage = false
    // Guards onCreated so the listeners and the timer are attached only once per fragment
    // instance, even if onCreated runs again.
    var isLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register2, container, false)
    }

    override fun onCreated()
    {
        if (isLoaded) return
        isLoaded = true
        tvMobile.setTextEx("+$countryCode$mobile")
        // Each change in a digit field moves focus to the next field, so four keystrokes walk
        // through the fields in order.
        etVerityNo1.afterTextChangedEx {
            etVerityNo1.clearFocus()
            etVerityNo2.requestFocus()
            etVerityNo2.isCursorVisible = true
        }
        etVerityNo2.afterTextChangedEx {
            etVerityNo2.clearFocus()
            etVerityNo3.requestFocus()
            etVerityNo3.isCursorVisible = true
        }
        etVerityNo3.afterTextChangedEx {
            etVerityNo3.clearFocus()
            etVerityNo4.requestFocus()
            etVerityNo4.isCursorVisible = true
        }
        // The last field submits only when all four fields hold text; otherwise focus goes back to
        // the first field for the missing digits.
        etVerityNo4.afterTextChangedEx {
            etVerityNo4.clearFocus()
            if (etVerityNo4.text.isNotEmpty() && etVerityNo3.text.isNotEmpty() && etVerityNo2.text.isNotEmpty() && etVerityNo1.text.isNotEmpty()) {
                btnVerifyLogin.requestFocus()
                val verifyCode =
                    "${etVerityNo1.text}${etVerityNo2.text}${etVerityNo3.text}${etVerityNo4.text}"
                verifyFn(verifyCode)
            } else {
                etVerityNo1.requestFocus()
                etVerityNo1.isCursorVisible = true

            }
        }
        etVerityNo1.requestFocus()
        etVerityNo1.isCursorVisible = true
        // Wait period before the code can be resent
        val timer = object : CountDownTimer(240000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer outlives the screen once registration moves on: stop it then.
                if (view == null) return cancel()
                // For example, millisUntilFinished 125000 gives second 125 and minute 2, and the
                // label shows "02:05".
                val second = millisUntilFinished.toInt() / 1000
                val minute = second / 60
                val s = "${String.format("%02d", second % 60).toEngNoEx()}"
                val m = "${String.format("%02d", minute).toEngNoEx()}"
                tvRemainTime.setTextEx("$m:$s")
            }

            // When the wait runs out, the countdown layout is hidden and the resend link is shown
            // in its place.
            override fun onFinish() {
                lyWait.setVisibilityEx(false)
                tvResendCode.setVisibilityEx(true)
            }
        }
        timer.start()
        // Cancels the countdown and asks for a new code for the same number and email. Only on
        // success does the countdown restart from the full period and the link hide again; on
        // failure the link stays visible.
        tvResendCode.setOnClickListenerEx {
            timer.cancel()
            ParticipantDetailedInfo.sendOtp(
                "$countryCode$mobile",
                true,
                email
            ) { isSucceed, e ->
                if (isSucceed) {
                    timer.start()
                    tvResendCode.setVisibilityEx(false)
                    lyWait.setVisibilityEx(true)
                }
            }
        }

        // Uses the same all-four-filled check as the auto-submit, but clears or sets the red error
        // mark on every field.
        btnVerifyLogin.setOnClickListenerEx {
            if (etVerityNo4.text.isNotEmpty() && etVerityNo3.text.isNotEmpty() && etVerityNo2.text.isNotEmpty() && etVerityNo1.text.isNotEmpty()) {
                etVerityNo1.errorEx(false, Color.RED)
                etVerityNo2.errorEx(false, Color.RED)
                etVerityNo3.errorEx(false, Color.RED)
                etVerityNo4.errorEx(false, Color.RED)
                val verifyCode =
                    "${etVerityNo1.text}${etVerityNo2.text}${etVerityNo3.text}${etVerityNo4.text}"
                verifyFn(verifyCode)

            } else {
                etVerityNo1.errorEx(true, Color.RED)
                etVerityNo2.errorEx(true, Color.RED)
                etVerityNo3.errorEx(true, Color.RED)
                etVerityNo4.errorEx(true, Color.RED)
            }
        }

    }

    // Joins the digits and sends them as an Int, together with the saved smsToken and the contact
    // details. A failed check changes nothing on this screen.
    fun verifyFn(code: String) {
        ParticipantDetailedInfo.verify(
            shpParticipant.smsToken,
            code.toInt(),
            mobile,
            countryCode,
            true
        )
        { isSucceed: Boolean, message: String? ->
            if (isSucceed) {
                // The flags are saved before the fragment is replaced, so the next screen already
                // sees the participant as verified.
                shpParticipant.is_first = true
                shpParticipant.isVerify = 2
                MainActivity.replaceFragment(
                    Register3RegulaFragment(
                        getString(R.string.str_register),
                        countryCode,
                        mobile,
                        code,
                        email
                    )
                )
            }
        }

    }
}
