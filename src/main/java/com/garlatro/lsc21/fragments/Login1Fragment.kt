/*
 * Runs the one-time-code login screen for one phone number. onCreated sets up four
 * single-character boxes, a four-minute countdown and a resend link. Typing in each box moves
 * focus to the next. A full code, sent either from the last box or from the verify button, is
 * joined into one string and passed to verifyFn. When the countdown ends, the wait row is swapped
 * for the resend link. A resend restarts the same timer only after the server accepts the new
 * send.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import com.garlatro.lsc21.DB.Models.Devices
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
import java.util.concurrent.Executor

/**
 * countryCode and mobile are shown together with a leading "+" and sent to sendOtp as one string
 * without it. verify gets them as separate values.
 */
class Login1Fragment(_title: String, val countryCode: String, val mobile: String) :
    MasterFragment() {
    override var name: String = "Login1Fragment"
    override var title: String = _title
    override var isViewImage: Boolean = false
    override var isViewFooter: Boolean = false
    override var isViewProfile: Boolean = false
    override var isAllowDrawer = false

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", "", "")

    /**
     * Guards onCreated so that the listeners and the countdown are set up only on the first call
     * for this instance.
     */
    var isLoaded = false
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreated() {
        if(isLoaded)
            return
        isLoaded = true

        requireView().findViewById<TextView>(R.id.tvMobile).setTextEx("+${countryCode}${mobile}")

        // Each box hands focus to the next one after its text changes, so entering digits walks
        // from box 1 to box 4.
        requireView().findViewById<EditText>(R.id.etVerityNo1).afterTextChangedEx {
            requireView().findViewById<EditText>(R.id.etVerityNo1).clearFocus()
            requireView().findViewById<EditText>(R.id.etVerityNo2).requestFocus()
            requireView().findViewById<EditText>(R.id.etVerityNo2).isCursorVisible = true
        }
        requireView().findViewById<EditText>(R.id.etVerityNo2).afterTextChangedEx {
            requireView().findViewById<EditText>(R.id.etVerityNo2).clearFocus()
            requireView().findViewById<EditText>(R.id.etVerityNo3).requestFocus()
            requireView().findViewById<EditText>(R.id.etVerityNo3).isCursorVisible = true
        }
        requireView().findViewById<EditText>(R.id.etVerityNo3).afterTextChangedEx {
            requireView().findViewById<EditText>(R.id.etVerityNo3).clearFocus()
            requireView().findViewById<EditText>(R.id.etVerityNo4).requestFocus()
            requireView().findViewById<EditText>(R.id.etVerityNo4).isCursorVisible = true
        }
        requireView().findViewById<EditText>(R.id.etVerityNo4).afterTextChangedEx {
            requireView().findViewById<EditText>(R.id.etVerityNo4).clearFocus()

            // Verification starts only when all four boxes hold text. For example, "1", "2", ""
            // and "4" sends focus back to box 1, not to the empty third box.
            if(requireView().findViewById<EditText>(R.id.etVerityNo4).text?.isNotEmpty() == true &&
                requireView().findViewById<EditText>(R.id.etVerityNo3).text?.isNotEmpty() == true &&
                requireView().findViewById<EditText>(R.id.etVerityNo2).text?.isNotEmpty() == true &&
                requireView().findViewById<EditText>(R.id.etVerityNo1).text?.isNotEmpty() == true)
            {
                requireView().findViewById<Button>(R.id.btnVerifyLogin).requestFocus()

                // The boxes are joined in order, so "3", "0", "7" and "1" become "3071".
                var code = ""
                code += requireView().findViewById<EditText>(R.id.etVerityNo1).text
                code += requireView().findViewById<EditText>(R.id.etVerityNo2).text
                code += requireView().findViewById<EditText>(R.id.etVerityNo3).text
                code += requireView().findViewById<EditText>(R.id.etVerityNo4).text

                verifyFn(code)
            }
            else {
                requireView().findViewById<EditText>(R.id.etVerityNo1).requestFocus()
                requireView().findViewById<EditText>(R.id.etVerityNo1).isCursorVisible = true
            }
        }


        //Focus on first item
        requireView().findViewById<EditText>(R.id.etVerityNo1).requestFocus()
        requireView().findViewById<EditText>(R.id.etVerityNo1).isCursorVisible = true


        // The timer is local to this call, so only its own callbacks and the resend listener can
        // stop or restart it.
        val cdt = object : CountDownTimer(240000, 1000) { // 240,000 milliseconds = 4 minutes
            override fun onTick(millisUntilFinished: Long) {
                // The timer outlives the screen once the code is accepted: stop it then.
                if (view == null) return cancel()
                // The remaining milliseconds are cut to whole seconds and shown as two-digit
                // minutes and seconds. For example, 185,400 ms becomes 185 s, which is shown as
                // "03:05".
                val seconds = millisUntilFinished.toInt() / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                requireView().findViewById<TextView>(R.id.tvRemainTime).setTextEx("${String.format("%02d", minutes).toEngNoEx()}:${String.format("%02d", remainingSeconds).toEngNoEx()}")
            }

            // When time runs out, the waiting row is hidden and the resend link takes its place.
            override fun onFinish() {
                requireView().findViewById<LinearLayout>(R.id.lyWait).setVisibilityEx(false)
                requireView().findViewById<TextView>(R.id.tvResendCode).setVisibilityEx(true)
            }
        }
        cdt.start()


        requireView().findViewById<TextView>(R.id.tvResendCode).setOnClickListenerEx {
            // The countdown stops while the new send is pending. If the send fails, the timer
            // stays stopped and the resend link stays visible.
            cdt.cancel()

            ParticipantDetailedInfo.sendOtp(
                mobile = "$countryCode$mobile",
                isNewRegistration = false
            ){ isSuccess: Boolean, result: String? ->
                if(isSuccess && view != null){
                    cdt.start()
                    requireView().findViewById<TextView>(R.id.tvResendCode).setVisibilityEx(false)
                    requireView().findViewById<LinearLayout>(R.id.lyWait).setVisibilityEx(true)
                }
            }
        }


        // Unlike the last-box path, the button marks all four boxes with errorEx when any box is
        // empty, and clears those marks once all are filled.
        val verifyListener: (View) -> Unit = {
            if(requireView().findViewById<EditText>(R.id.etVerityNo4).text?.isNotEmpty() != true ||
                requireView().findViewById<EditText>(R.id.etVerityNo3).text?.isNotEmpty() != true ||
                requireView().findViewById<EditText>(R.id.etVerityNo2).text?.isNotEmpty() != true ||
                requireView().findViewById<EditText>(R.id.etVerityNo1).text?.isNotEmpty() != true)
            {
                requireView().findViewById<EditText>(R.id.etVerityNo1).errorEx(true, Color.RED)
                requireView().findViewById<EditText>(R.id.etVerityNo2).errorEx(true, Color.RED)
                requireView().findViewById<EditText>(R.id.etVerityNo3).errorEx(true, Color.RED)
                requireView().findViewById<EditText>(R.id.etVerityNo4).errorEx(true, Color.RED)
            }
            else {
                requireView().findViewById<EditText>(R.id.etVerityNo1).errorEx(false, Color.RED)
                requireView().findViewById<EditText>(R.id.etVerityNo2).errorEx(false, Color.RED)
                requireView().findViewById<EditText>(R.id.etVerityNo3).errorEx(false, Color.RED)
                requireView().findViewById<EditText>(R.id.etVerityNo4).errorEx(false, Color.RED)

                var code = ""
                code += requireView().findViewById<EditText>(R.id.etVerityNo1).text
                code += requireView().findViewById<EditText>(R.id.etVerityNo2).text
                code += requireView().findViewById<EditText>(R.id.etVerityNo3).text
                code += requireView().findViewById<EditText>(R.id.etVerityNo4).text

                verifyFn(code)
            }
        }
        requireView().findViewById<Button>(R.id.btnVerifyLogin).setOnClickListenerEx(verifyListener)
    }


    /**
     * The code is sent as an Int, so it must hold digits only. A leading zero is dropped, so
     * "0123" is sent as 123. The stored smsToken goes with it. A failed result leaves the screen
     * unchanged.
     */
    fun verifyFn(code:String) {
        ParticipantDetailedInfo.verify(
            token = shpParticipant.smsToken,
            otpCode = code.toInt(),
            mobile = mobile,
            countryCode = countryCode
        ){ isSuccess: Boolean, result: String? ->
            if(isSuccess){
                // The result of Devices.add is ignored. loadHomePageData runs right away without
                // waiting for this callback.
                Devices.add {isAdded:Boolean, resultD: String? ->}

                MainActivity.loadHomePageData()
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view= inflater.inflate(R.layout.fragment_login1, container, false)

        return view
    }

}
