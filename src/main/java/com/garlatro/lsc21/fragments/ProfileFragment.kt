/*
 * Shows and edits a participant's profile and saves the changes. onViewCreated restores saved
 * fields, then init fills the views once from the passed participant and shared preferences, and
 * setEvents wires the pickers and the save button. Saving validates the fields, sends the edited
 * values to ParticipantInfo.update as a map with uppercase keys, then uploads any newly picked
 * images one at a time before showing a success dialog. The selected country and city, with their
 * indexes, are shared by loadCountry, loadCity, the spinners and the save code. count and maxCount
 * link uploadImg to showMassage.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.AppCntx
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getStringEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.isValidEmailEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.dialog.showCalenderMaxNowDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.popup.ShowImagePopup
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_profile.*
import java.io.File
import java.util.Date

/**
 * part may be null: then no fields are filled and the save button validates but sends nothing.
 * openWthError makes the identity image required. onSave runs only after a successful update.
 */
class ProfileFragment(
    _title: String,
    var part: ParticipantInfo?,
    var openWthError: Boolean = false,
    var onSave: ((c: ParticipantInfo) -> Unit?)? = null,
) : MasterFragment() {

    override var name: String = ProfileFragment::class.java.simpleName
    override var title: String = _title
    /**
     * Set by the profile image picker; stays null unless the user picks a new image, so only a new
     * image is uploaded.
     */
    private var profileImageFile: File? = null
    /**
     * Set by the identity picker. When openWthError is true, saving is blocked while this is null.
     */
    var identityImg: File? = null
    /**
     * Cities of the selected country, replaced by each loadCity call and offered by the city
     * spinner.
     */
    var citiesList: ArrayList<Cities> = arrayListOf()
    /**
     * Makes init fill the views only on its first call for this fragment instance.
     */
    var isLoaded = false

    /**
     * No-argument constructor for recreation by the framework; title and part start empty until
     * onViewCreated reads them from the bundle.
     */
    constructor() : this("", null)

    override fun onCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(v: View, state: Bundle?) {
        super.onViewCreated(v, state)
        // When a saved state exists, fields are first read back from the bundle. init() and
        // setEvents() then run in both cases.
        if (state != null) {
            title = state.getString("title") ?: ""
            // -1 means nothing is selected, the same default the fields use.
            selectedCountryIndex = state.getInt("selectedCountryIndex", -1)
            selectedCityIndex = state.getInt("selectedCityIndex", -1)
            selectedCountry = state.getParcelable<Parcelable>("selectedCountry") as Countries?
            selectedCity = state.getParcelable<Parcelable>("selectedCity") as Cities?
            openWthError = state.getBoolean("openWthError")
            part = state.getParcelable<Parcelable>("part") as ParticipantInfo?
            citiesList = state.getSerializable("citiesList") as ArrayList<Cities>
        }
        init(); setEvents()
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        state.putString("title", title); state.putInt("selectedCountryIndex", selectedCountryIndex)
        state.putInt("selectedCityIndex", selectedCityIndex); state.putParcelable("selectedCountry", selectedCountry as Parcelable?)
        state.putParcelable("selectedCity", selectedCity as Parcelable?); state.putBoolean("openWthError", openWthError)
        state.putParcelable("part", part as Parcelable?); state.putParcelableArrayList("citiesList", citiesList)
        // This put uses the same "citiesList" key as the parcelable list just before it, so it
        // replaces that entry, and onViewCreated reads it back with getSerializable.
        state.putSerializable("citiesList", citiesList)
    }

    private fun init() {
        if (isLoaded) return
        isLoaded = true
        // The country and mobile number come from shared preferences, not from part, and both
        // views are disabled below, so this screen cannot change them.
        var cnty =
            MyApp.getCountry(shpParticipant.countryCode)
        etMobile.setTextEx(shpParticipant.mobileW)
        var cntry: Countries? = null
        cntry = cnty
        cutSpCountries.spCountriesClickEx(
            context,
            MyApp.countries,
            false,
            cntry
        ) { c: Countries? ->
            cntry = c
        }

        cutSpCountries.isEnabled = false
        etMobile.isEnabled = false
        // citiesList is set even when no country matches the participant; loadCountry then reloads
        // it for the matched country.
        loadCity(-1)
        loadCountry()

        // When opened with openWthError, the identity error is shown at once, before any save
        // attempt.
        if (openWthError) {
            lyIdentity.setErrorEx(tvIdentityError, tvIdentity.getTextEx()
                .toStringEx().getRequiredErrorByLangEx(), true)
        }
        part?.let { pt ->
            imgProfile.setImageByIdEx(
                "Participants",
                pt.participant_id.toStringEx(),
                85.px,
                85.px,
                "jpg",
                R.drawable.ic_avatar_inverted,
                true
            )
            // Loads the identity image by the same participant id as the profile image, with the
            // extra ".ID" argument and a different placeholder.
            imgIdentity.setImageByIdEx(
                "Participants",
                pt.participant_id.toStringEx(),
                85.px,
                85.px,
                "jpg",
                R.drawable.ic_placeholder,
                true,
                ".ID"
            )
            etProfileUserName.setTextEx(pt.participant_name)
            etProfileEmail.setTextEx(pt.email)
            etProfileIdentity.setTextEx(pt.id_number)
            // The stored birth date is converted to the display format; on save the text is parsed
            // back and converted to the server format.
            etProfileBirthDate.setTextEx(pt.birth_date.fsToFormatDateEx())
            etProfileAddress.setTextEx(pt.address)
            etProfileLicenseNumber.setTextEx(pt.driving_license)
        }
    }

    private fun setEvents() {

        viewImgBtn.setOnClickListener { view ->
            ShowImagePopup.show(requireContext(), imgIdentity.tag.toString())
        }

        btnProfileSave.setOnClickListenerEx {
            // Every check runs before the early return, so all field errors show together. Name
            // and mobile are required, email is checked only when it is not empty, and the
            // identity image only when openWthError is set.
            var hasError = etProfileUserName.isEmptyEx(
                lyProfileUserName, tvProfileUserNameError,
                etProfileUserName.hint.getRequiredErrorByLangEx()
            )

            if (etMobile.isEmptyEx(
                    lyMobile, tvMobileError,
                    etMobile.hint.getRequiredErrorByLangEx()
                )
            ) hasError = true
            // Sets or clears the email error from the format check; the next line counts the same
            // condition as an error.
            if (etProfileEmail.getTextEx()!!.isNotEmpty()) lyProfileEmail.setErrorEx(
                tvProfileEmailError, AppCntx.getString(R.string.err_email_format),
                !etProfileEmail.getTextEx().isValidEmailEx()
            )
            if (etProfileEmail.getTextEx()!!.isNotEmpty() && !etProfileEmail.getTextEx().isValidEmailEx()) hasError = true
            // When a new identity file was picked, or the image is not required, any earlier
            // identity error is cleared.
            if (openWthError && identityImg == null) {
                val error: String = tvIdentity.getTextEx().toStringEx()
                    .getRequiredErrorByLangEx()
                lyIdentity.setErrorEx(tvIdentityError, error, true)
                hasError = true
            } else {
                lyIdentity.setErrorEx(tvIdentityError, "", false)
            }

            if (hasError) return@setOnClickListenerEx

            // Identity image first, then profile image; uploadImg sends them in this order.
            val arrLst: ArrayList<ImageUpload> = arrayListOf()

            if (identityImg != null) arrLst.add(
                ImageUpload(
                    imgIdentity,
                    ENUM_IMAGE_TYPE.participantIdCardImage,
                    identityImg
                )
            )
            if (profileImageFile != null) arrLst.add(
                ImageUpload(
                    imgProfile,
                    ENUM_IMAGE_TYPE.participant,
                    profileImageFile
                )
            )
            // showMassage compares count to maxCount, so both are reset before any upload starts.
            maxCount = arrLst.size
            count = 0
            part?.let { pera ->
                val map:HashMap<String, Any?> = HashMap()

                // The same name text is sent under both the ar and en keys.
                map["participant_name_ar".uppercase()] = etProfileUserName.getTextEx()
                map["participant_name_en".uppercase()] = etProfileUserName.getTextEx()
                // ID number, birth date and licence are sent only when filled in, so a blank field
                // does not overwrite the server value. Email and address are always sent, even
                // when blank.
                if(etProfileIdentity.getTextEx()!!.isNotEmpty())map["id_number".uppercase()] = etProfileIdentity.getTextEx()
                map["email".uppercase()] = etProfileEmail.getTextEx()
                if(etProfileBirthDate.getTextEx()!!.isNotEmpty())map["birth_date".uppercase()] = etProfileBirthDate.getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                // Country and city ids are sent only when something is selected.
                if(selectedCountry!=null) map["fk_country".uppercase()] = selectedCountry?.country_id!!
                if(selectedCity!=null) map["fk_city".uppercase()] = selectedCity?.city_id!!
                map["address".uppercase()] = etProfileAddress.getTextEx()
                if(etProfileLicenseNumber.getTextEx()!!.isNotEmpty()) map["driving_license".uppercase()] = etProfileLicenseNumber.getTextEx()
                // On failure nothing else happens. On success onSave receives this same
                // participant object, and the image uploads start with its id.
                pera.update(
                    map
                ) { isSuccess: Boolean, _: String?, _: ParticipantInfo? ->
                    if (isSuccess) {
                        if (onSave != null) onSave?.invoke(pera)
                        uploadImg(arrLst, pera.participant_id.toIntEx())
                    }
                }
            }
        }

        // Offers the cities currently in citiesList, so the list follows the last country loaded.
        tvProfileCity.setOnClickListenerEx {
            showWheelSpinnerEx(
                requireContext(),
                citiesList,
                "city_name",
                getString(R.string.str_select_city),
                selectedCityIndex,
                { c: Cities?, pos: Int ->
                    selectedCityIndex = pos
                    tvProfileCity.setTextEx(c?.city_name)
                    selectedCity = c
                })
        }

        lyProfileBirthDate.setOnClickListenerEx {
            // The picker starts from the date already in the field, or from null when the field is
            // empty.
            var dte: Date? = null
            if (etProfileBirthDate.getTextEx()!!.isNotEmpty()) dte =
                etProfileBirthDate.getTextEx().toDateTimeEx()
            showCalenderMaxNowDialogEx(requireContext(), dte, onResClender = { _dte ->
                etProfileBirthDate.setTextEx(_dte.formatDateEx().toEngNoEx())
            })
        }
        // Only images are accepted for the profile picture.
        imgProfile.pickerEx(getActR(), onlyImage = true, removeItem = true) { file ->
            profileImageFile = file
        }
        // The identity picker also accepts non-image files; picking one clears the identity error.
        imgIdentity.pickerEx(getActR(), onlyImage = false, removeItem = true) { file ->
            lyIdentity.setErrorEx(
                false,
                tvIdentityError,
                err_msg = ""
            )
            identityImg = file
        }

        lyMyProperty.setOnClickListenerEx {
            // Opens the racers screen only after its page has loaded.
            RACERS.getPage(null) { isSuccess: Boolean, _: String? ->
                if (isSuccess) {
                    MainActivity.replaceFragment(
                        RacersFragment(getString(R.string.str_my_racers))
                    )
                }
            }
        }
    }

    /**
     * Set by the country and city spinners and restored from the bundle. save reads the objects,
     * and the spinners start at the indexes.
     */
    var selectedCountry: Countries? = null
    var selectedCity: Cities? = null
    var selectedCountryIndex = -1
    var selectedCityIndex = -1

    /**
     * A "select country" entry with id -1 goes in at position 0, so each real country's index is
     * one above its place in the source list, matching the spinner positions.
     */
    fun loadCountry() {
        val countries =
            MyApp.countries
        // "Select country" entry shown first, with no real country id
        val ct = Countries()
        ct.country_name_ar = requireContext().getStringEx(R.string.str_select_country, "ar")
        ct.country_name_en = requireContext().getStringEx(R.string.str_select_country, "en")
        ct.country_id = -1
        countries?.add(0, ct)
        // When no country id equals part's fk_country, including when part is null, no country is
        // preselected and the cities loaded for -1 stay in place.
        if (countries != null) for ((pos, it) in countries.withIndex()) {
            if (it.country_id == part?.fk_country) {
                selectedCountryIndex = pos
                selectedCountry = it
                tvProfileCountry.setTextEx(it.country_name)
                loadCity(it.country_id!!)
            }
        }
        tvProfileCountry.setOnClickListenerEx {
            showWheelSpinnerEx(
                requireContext(),
                countries!!,
                "country_name",
                getString(R.string.str_select_country),
                selectedCountryIndex,
                { c: Countries?, pos: Int ->
                    selectedCountryIndex = pos
                    tvProfileCountry.setTextEx(c?.country_name)
                    // The city is reset only when the country id actually changes; picking the
                    // same country again keeps the chosen city.
                    if (selectedCountry?.country_id != c?.country_id) {
                        selectedCountry = c
                        selectedCity = null
                        selectedCityIndex = -1
                        tvProfileCity.setTextEx(getString(R.string.str_select_city))
                        loadCity(c?.country_id!!)
                    }
                })
        }
    }

    /**
     * A null or empty result gives an empty list. A matching city sets only the index and label,
     * not selectedCity. The loop does not stop, so with duplicate ids the last match wins.
     */
    fun loadCity(county_id: Int) {
        val cty = MyApp.getCities(county_id)
        citiesList = if (cty.isNullOrEmpty()) arrayListOf() else cty
        for ((pos, it) in citiesList.withIndex()) {
            if (it.city_id == part?.fk_city) {
                selectedCityIndex = pos
                tvProfileCity.setTextEx(it.city_name)
            }
        }
    }

    /**
     * Number of images uploaded so far, and the number to upload; showMassage acts only when they
     * are equal.
     */
    var count = 0
    var maxCount = 0
    /**
     * Each upload's callback raises count and starts the next, so images upload one after another.
     * For two images: count 0 uploads identity, count 1 uploads profile, count 2 equals size and
     * calls showMassage. A failed upload ends the chain, and no success dialog appears. An item
     * with a file uploads the file with its extension; otherwise the image view is uploaded.
     */
    fun uploadImg(imgList: ArrayList<ImageUpload>, id: Int) {
        // With no images, maxCount and count are both 0, so showMassage goes straight to the
        // success path.
        if (imgList.size == 0) {
            showMassage();return
        }
        if (imgList[count].img != null) IMAGE.upload(
            imgList[count].type, id,
            imgList[count].img!!, imgList[count].ext
        ) { b, _ ->
            if (b) {
                count++
                if (count < imgList.size) uploadImg(imgList, id) else showMassage()
            }
        }
        else IMAGE.upload(
            imgList[count].type, id,
            imgList[count].imgView
        ) { b, _ ->
            if (b) {
                count++
                if (count < imgList.size) uploadImg(imgList, id) else showMassage()
            }
        }
    }

    fun showMassage() {
        // Runs only when every planned upload has finished: it hides the waiting indicator and
        // reloads the participant data before showing the dialog.
        if (count == maxCount) {
            MyApp.showWaiting(false)
            MainActivity.loadParticipantData()
            crrContx.showSuccessDialogEx(getString(R.string.str_edited_successfully), getString(R.string.str_success)) {
                // Glide requires the disk cache to be cleared off the main thread
                Thread { Glide.get(AppCntx).clearDiskCache() }.start()
            }
        }
    }

}
