/*
 * Custom input that pairs a country-code view and spinner with a mobile number field and checks
 * the pair with libphonenumber. Construction reads an enabled flag from attributes, inflates the
 * layout, and wires text watchers and the spinner callback so that every edit or country pick
 * reruns isEmpty without animation. fkCountry is shared by the spinner callback, setCountryCode
 * and isEmpty, and it picks the region passed to isValidMobileNumber. Callers read the result
 * through isEmpty, which returns true whenever an error is shown.
 */
package com.garlatro.lsc21.custom_components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.ComponentPhoneBinding
import com.garlatro.lsc21.getTAG
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class PhoneField(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {
    private var binding: ComponentPhoneBinding? = null
    private val phonePattern = Patterns.PHONE
    /**
     * Country list shared through MyApp. A null list leaves uaeCountry and fkCountry null, so
     * validation then runs with an empty region.
     */
    private var countries: ArrayList<Countries>? = MyApp.countries

    /**
     * Default selection is the first country whose calling_code is "971". It seeds fkCountry and
     * the spinner's initially selected item.
     */
    private var uaeCountry: Countries? = countries?.filter { it.calling_code == "971" }?.get(0)

    /**
     * Id of the chosen country. isEmpty maps it back to country_code2 to get the parse region, and
     * an id with no matching entry means no region.
     */
    private var fkCountry: Int? = uaeCountry?.country_id

    /**
     * The getter ignores the backing field and rebuilds the value from the views: the code text
     * with "+" removed, followed by the typed number. With "+44" shown and "7700900123" typed, it
     * returns "447700900123". The setter writes only the number field, which triggers revalidation
     * through the text watcher.
     */
    var phoneWithCode: String = ""
        get() {
            val number = StringBuilder().append(
                binding?.lyInclude?.txtCountryCode?.getTextEx()?.replace("+", "")
            ).append(
                binding?.etMobile?.getTextEx()
            ).toString()
            return number
        }
        set(value) {
            Log.d(getTAG(), "countryCode =  ${binding?.lyInclude?.txtCountryCode?.getTextEx()}")
            binding?.etMobile?.setTextEx(value)
            field = value
        }

    /**
     * Toggles whether the number field and the country spinner react to touch. The stored flag is
     * applied to the views again at the end of init.
     */
    var isEnable = true
        set(value) {
            binding?.etMobile?.isFocusable = value
            binding?.etMobile?.isClickable = value
            binding?.lyInclude?.cutSpCountries?.isClickable = value
            field = value
        }

    // The setter only updates the error views; the stored value stays unchanged.
    var displayError: String? = null
        set(value) {
            // An empty or null message clears the error and shows the success icon. Any other text
            // goes through displayError with the shake animation.
            if (value.isNullOrEmpty()) {
                binding?.errorTv?.visibility = GONE
                binding?.imgError?.visibility = GONE
                binding?.imgSuccess?.visibility = VISIBLE
            }
            else {
                displayError(value, true)
            }
        }

    private var listener: (() -> Unit)? = null

    /**
     * Styleable index of the enabled flag in InputField. It must stay declared above the init
     * block, because property initializers run in order and a later declaration would still be 0
     * when init reads it.
     */
    var index0: Int = 4

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.InputField)
        // The binding is still null here, so the flag is applied to the views again after initUI.
        this.isEnable = arr.getBoolean(index0, true)
        arr.recycle()
        initUI()
        this.isEnable = this.isEnable
    }

    private fun initUI() {
        // Inflating with this as root attaches the layout's views to this component and returns
        // it, and the binding then wraps it.
        val view = View.inflate(context, R.layout.component_phone, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // NOTE : # initializing view binding.
        binding = ComponentPhoneBinding.bind(view)

        // NOTE : # bind phone number object and listens for validation.
        binding?.etMobile?.addTextChangedListener (object : TextWatcher {
            // Validates on each change of the number without shaking, so the error text updates
            // while typing.
            override fun afterTextChanged(s: Editable?) {
                isEmpty(isAnimated = false)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding?.lyInclude?.txtCountryCode?.addTextChangedListener (object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A change of the code also triggers revalidation, because the parsed number is
                // built from the code view.
                isEmpty(isAnimated = false)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // NOTE : # countries spinner handling. Arguments (view , context, array-list, isDialog, defaultItem) .
        binding?.lyInclude?.cutSpCountries?.spCountriesClickEx(context = context, nationalities = countries, isCountryName = false, selected = uaeCountry) { selectedCountry ->
            fkCountry = selectedCountry?.country_id
            isEmpty(false)
        }


    }

    fun listenToActionEvent(listener: () -> Unit) {
        this.listener = listener
    }

    fun getPhoneWithoutCode(): String {
        return binding?.etMobile?.getTextEx() ?: ""
    }

    fun setPhoneWithoutCode(phoneWithOutCode: String) {
        binding?.etMobile?.setTextEx(phoneWithOutCode)
    }

    /**
     * Returns the dialling code without "+", or an empty string while the binding is missing.
     */
    fun getCountryCode(): String {
        return binding?.lyInclude?.txtCountryCode?.getTextEx()?.replace("+", "") ?: ""
    }

    /**
     * Matches countryCode against calling_code as given, so it should carry no "+". With no match,
     * fkCountry becomes null and any non-empty number passes validation with no region. fkCountry
     * is set before the text, so the watcher fired by setTextEx validates against the new country.
     */
    fun setCountryCode(countryCode: String) {
        fkCountry = countries?.firstOrNull { it.calling_code == countryCode }?.country_id
        binding?.lyInclude?.txtCountryCode?.setTextEx(countryCode)
    }

    /**
     * countryCode is an upper-cased country_code2. The dialling code is re-read from the view and
     * prepended without "+". The method returns false for an empty number or when parsing fails.
     * It returns true when there is no region.
     */
    fun String.isValidMobileNumber(countryCode: String): Boolean {
        if (this.isEmpty()) {
            return false
        }
        Log.d(getTAG(), "isValidMobileNumber: countryCode= ${countryCode}")
        if (countryCode.isEmpty()) {
            return true
        } else {
            val phoneUtil = PhoneNumberUtil.getInstance()
            try {
                val code = binding?.lyInclude?.txtCountryCode?.getTextEx() ?: ""
                // With code "+44" and "7700900123", this builds "447700900123", which is then
                // parsed with the region, for example "GB".
                val number: String = code.replace("+", "") + this
                Log.d(getTAG(), "isValidMobileNumber: number = ${number}")
                val phoneNumber: Phonenumber.PhoneNumber = phoneUtil.parse(number, countryCode)
                return phoneUtil.isValidNumber(phoneNumber)
            } catch (e: NumberParseException) {
                Log.d(getTAG(), "isValidMobileNumber: NumberParseException was thrown: $e")
                return false
            }
        }
    }

    /**
     * Returns true when an error is shown (missing or invalid number) and false when the number is
     * valid. The watchers call it with isAnimated false, while the default true shakes the view on
     * failure.
     */
    fun isEmpty(isAnimated: Boolean = true): Boolean {
        val text = binding?.etMobile?.text

        return if (text.isNullOrEmpty()) {
            val displayError = context.getString(R.string.err_mobile_required)
            displayError(displayError, isAnimated)
            true
        } else {
            val phone = text.toStringEx()
            // The region is the upper-cased country_code2 of the country with id fkCountry, or
            // empty when none matches. In that case any non-empty number counts as valid.
            val countryCode = countries?.firstOrNull { it.country_id == fkCountry }?.country_code2?.uppercase() ?: ""
            return if (!phone.isValidMobileNumber(countryCode = countryCode)) {
                val displayError = context.getString(R.string.err_mobile_invalid)
                displayError(displayError, isAnimated)
                true
            } else {
                binding?.errorTv?.visibility = GONE
                binding?.imgError?.visibility = GONE
                binding?.imgSuccess?.visibility = VISIBLE
                false
            }
        }
    }

    /**
     * Shows the message and the error icon and hides the success icon. The shake runs only when
     * isAnimated is true.
     */
    private fun displayError(displayError: String, isAnimated: Boolean) {
        binding?.errorTv?.visibility = VISIBLE
        binding?.errorTv?.text = displayError
        binding?.imgSuccess?.visibility = GONE
        binding?.imgError?.visibility = VISIBLE
        if (isAnimated) {
            startErrorAnimation()
        }
    }

    private fun startErrorAnimation() {
        // Plays the shake animation on the inflated root view.
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation)
        binding?.root?.startAnimation(shakeAnimation)
        shakeAnimation.start()
    }
}
