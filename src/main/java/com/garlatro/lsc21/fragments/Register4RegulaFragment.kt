/*
 * Turns values scanned from an identity document into a filled-in registration form, then
 * registers the participant, updates their profile and uploads the ID card and profile pictures.
 * The scanned values arrive in mapRegulaValues, mostly as pairs whose first element is the Arabic
 * text and whose second is the English text. fillFields copies them into the binding's views, and
 * setEvents wires the pickers and the register button. A press runs isEmpty, then register, whose
 * success calls prepareImagesToUpload and updateProfile; updateProfile's success starts uploadImg,
 * which sends one entry per callback until showMassage sees count reach maxCount.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.icu.util.Calendar
import android.icu.util.Region
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.DB.Models.StringWrapper
import com.garlatro.lsc21.Extentions.bitmapToFile
import com.garlatro.lsc21.Extentions.combineBitmapsVertically
import com.garlatro.lsc21.Extentions.formatAnyFormat
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextArEn
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.stringSimilarity
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toMD5Ex
import com.garlatro.lsc21.Extentions.dialog.showCalenderDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.databinding.FragmentRegister4RegulaBinding
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.File
import java.util.Locale

/**
 * countryCode, mobile and email prefill the phone and email fields, and password goes to
 * ParticipantDetailedInfo.register as given and to the profile update as an MD5 hash.
 */
class Register4RegulaFragment(
    override var title: String,
    val countryCode: String,
    val mobile: String,
    val password: String,
    val email: String,
    val mapRegulaValues: Map<String, Any?>?,
) : MasterFragment() {
    override var name: String = Register4RegulaFragment::class.java.simpleName

    /**
     * Null until onCreateView inflates the layout; other methods reach views through binding?., so
     * calls made without a view do nothing on it.
     */
    var binding: FragmentRegister4RegulaBinding? = null

    /**
     * Set by the ID card picker, then replaced in prepareImagesToUpload by a JPEG written from the
     * view's bitmap when the view holds a BitmapDrawable.
     */
    private var identityImg: File? = null
    /**
     * Follows the same rule as identityImg, for the profile picture view.
     */
    private var profileImageFile: File? = null
    override var isViewFooter: Boolean = false
    override var isViewImage: Boolean = false
    override var isViewProfile: Boolean = false
    /**
     * Index of the next entry uploadImg sends; it only rises, by one per successful upload.
     */
    var count: Int = 0
    /**
     * Number of entries prepareImagesToUpload produced; showMassage compares count with it.
     */
    var maxCount: Int = 0
    /**
     * 0 means male and 1 female, matching the order of the wheel list in setEvents; -1 means
     * unknown, and updateProfile sends whichever index is held.
     */
    var selectedGenderIndex = -1
    /**
     * fillFields runs before setEvents, so scanned values are in place before any listener can
     * change them.
     */
    override fun onCreated() {

        fillFields()
        setEvents()
    }

    private fun fillFields() {
        binding?.apply {
            if (mapRegulaValues != null) {
                // Takes the Arabic element of the ID number pair and passes it through toEngNoEx;
                // a missing key or a non-string value leaves the content null.
                etIdentityNumber.content = ((mapRegulaValues["ID_Number"] as? Pair<*, *>)?.first as? String)?.let { toEngNoEx(it) }

                val nationality = (mapRegulaValues["Nationality"] as? Pair<String, String>)
                val code = ((mapRegulaValues["Nationality_Code"] as? Pair<*, *>)?.first as? String) ?: ""
                val number = ((mapRegulaValues["Nationality_Number"] as? Pair<*, *>)?.first as? String)?.toIntEx()

                // getNationality prefers the scanned name pair and falls back to the letter code
                // or numeric code only when both names are null.
                etNationality.contentArEn = getNationality(code, number, nationality)
                etFullNameAR.content = (mapRegulaValues["Name"] as? Pair<*, *>)?.first as? String
                etFullNameEN.content = (mapRegulaValues["Name"] as? Pair<*, *>)?.second as? String
                // Plain alef is replaced with alef with hamza before stringSimilarity compares the
                // Arabic text with the male and female words; the English text is lowercased for
                // the same comparison below.
                val gender_ar = ((mapRegulaValues["Gender"] as? Pair<*, *>)?.first as? String)?.let {
                    stringSimilarity(
                        it.replace("ا", "أ"),
                        "ذكر",
                        "أنثى"
                    )
                }
                val gender_en = ((mapRegulaValues["Gender"] as? Pair<*, *>)?.second as? String)?.let {
                    stringSimilarity(
                        it.lowercase(),
                        "male",
                        "female"
                    )
                }
                val gender = Pair(gender_ar, gender_en)
                val female = listOf("أنثى", "female")
                val male = listOf("ذكر", "male")
                tvGender.setTextArEn(gender)
                // Female wins when either language matches, so a pair such as ("ذكر", "female")
                // gives 1; no match in either language gives -1 while tvGender still shows the
                // pair.
                selectedGenderIndex =
                    if (female.contains(gender.first) || female.contains(gender.second)) {
                        1
                    } else if (male.contains(gender.first) || male.contains(gender.second)) {
                        0
                    } else {
                        -1
                    }
                // Unicode format characters (category Cf), such as invisible direction marks, are
                // stripped so formatAnyFormat sees only the visible date text; only the English
                // element is read.
                val birthDate = ((mapRegulaValues["BirthDate"] as? Pair<*, *>)?.second as? String)?.replace("\\p{Cf}".toRegex(),"")
                etBirthDate.content = formatAnyFormat(birthDate)
                val expiryDate =
                    ((mapRegulaValues["ExpiryDate"] as? Pair<*, *>)?.second as? String)?.replace(
                        "\\p{Cf}".toRegex(),
                        ""
                    )
                etExpireDate.content = formatAnyFormat(expiryDate)

                // The Arabic address is used first and the English one as fallback; an empty or
                // missing address leaves the field's existing content untouched.
                val adress = ((mapRegulaValues["Address"] as? Pair<*, *>)?.first as? String)
                    ?: (mapRegulaValues["Address"] as? Pair<*, *>)?.second as? String
                if (!adress.isNullOrEmpty())
                    etAddress.content = adress

                val imgPortrait = mapRegulaValues["IMAGE_PORTRAIT"]
                if (imgPortrait != null) {
                    // The portrait goes into imgProfile only when neither gender value is in the
                    // female list, so an unknown gender still shows it.
                    if (!female.contains(gender.first) && !female.contains(gender.second)) {
                        imgProfile.setImageBitmap(imgPortrait as Bitmap)
                    }
                }
                // Page images are collected in order, IMAGE_0 before IMAGE_1.
                val imgList: ArrayList<Bitmap> = arrayListOf()
                val img0 = mapRegulaValues["IMAGE_0"]
                if (img0 != null) {
                    imgList.add(img0 as Bitmap)
                    Log.d(TAG, "fillFields: image0 =" + img0)
                }

                val img1 = mapRegulaValues["IMAGE_1"]
                if (img1 != null) {
                    imgList.add(img1 as Bitmap)
                    Log.d(TAG, "fillFields: image1 =" + img1)
                }

                // One page is shown directly, two are handed with the view to
                // combineBitmapsVertically, and with none IDImg keeps whatever the layout gave it.
                when (imgList.size) {
                    1 -> {
                        IDImg.setImageBitmap(imgList[0])
                    }

                    2 -> {
                        combineBitmapsVertically(IDImg, imgList, requireContext())
                    }
                }


            }

            // Phone and email come from the constructor whether or not scanned values exist, and
            // the phone field is then locked.
            etPhone.setPhoneWithoutCode(mobile)
            etPhone.setCountryCode(countryCode)
            etPhone.isEnable = false
            etEmail.content = email
        }
    }

    private fun setEvents() {
        binding?.registerBtn?.setOnClickListenerEx {
            // isEmpty returns true when any required field is empty, and registration is then
            // skipped.
            if (isEmpty()) return@setOnClickListenerEx

            register()
        }
        binding?.lyGender.setOnClickListenerEx {

            val gender = arrayListOf(
                StringWrapper(getString(R.string.male)),
                StringWrapper(getString(R.string.female))
            )
            // The current selectedGenderIndex is the starting selection, and the callback stores
            // the picked index so updateProfile sends it.
            showWheelSpinnerEx(
                context,
                gender,
                "value",
                getString(R.string.select_gender_please),
                selectedGenderIndex
            ) { item: StringWrapper?, index: Int ->
                selectedGenderIndex = index
                binding?.tvGender.setTextEx(item?.value)
            }
        }

        // The picked file is stored for prepareImagesToUpload, which keeps it only when the view
        // holds no BitmapDrawable.
        binding?.imgProfile.pickerEx(getActR(), true, true) {
            profileImageFile = it
        }
        binding?.IDImg.pickerEx(getActR(), false, true) {
            // Clears the identity error shown next to the ID card picture once a new image is
            // picked; view!! requires the fragment to still have its view when the callback runs.
            view!!.findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                false,
                view!!.findViewById<TextView>(R.id.tvIdentityError),
                ""
            )
            identityImg = it
        }
        binding?.etBirthDate?.listenToActionEvent {
            // A blank field opens the calendar with no preselected date; otherwise the field text
            // is parsed with toDateTimeEx.
            val date = binding?.etBirthDate?.content?.let {
                if (!it.isEmpty()) {
                    it.toDateTimeEx()
                } else {
                    null
                }
            }
            // The current time is read each time the dialog opens, and is passed in the fourth
            // argument here but in the third for the expiry date below.
            showCalenderDialogEx(requireContext(), date, null, Calendar.getInstance().getTime()) {
                binding?.etBirthDate?.content = it.formatDateEx()
            }
        }

        binding?.etExpireDate?.listenToActionEvent {
            val date = binding?.etExpireDate?.content?.let {
                if (!it.isEmpty()) {
                    it.toDateTimeEx()
                } else {
                    null
                }
            }
            showCalenderDialogEx(requireContext(), date, Calendar.getInstance().getTime(), null) {
                binding?.etExpireDate?.content = it.formatDateEx()
            }
        }
    }

    /**
     * Every check runs even after one fails, so each field's isEmpty(true) is called on every
     * press instead of stopping at the first empty field. With no binding it reports nothing
     * empty. Address and pictures are not checked.
     */
    private fun isEmpty(): Boolean {
        if (binding == null) return false
        var isEmptyField = false
        if (binding?.etIdentityNumber?.isEmpty(true) == true) {
            isEmptyField = true
        }
        if (binding?.etExpireDate?.isEmpty(true) == true) {
            isEmptyField = true
        }
        if (binding?.etNationality?.isEmpty(true) == true) {
            isEmptyField = true
        }
        if (binding?.etPhone?.isEmpty(true) == true) {
            isEmptyField = true
        }
        if (binding?.etFullNameAR?.isEmpty(true) == true) {
            isEmptyField = true
        }
        if (binding?.etFullNameEN?.isEmpty(true) == true) {
            isEmptyField = true
        }
        // Gender is the only check here that opens an error dialog.
        if (binding?.tvGender?.text == null || binding?.tvGender?.text?.isEmpty() == true) {
            requireContext().showErrorDialogEx(getString(R.string.select_gender_please), null, false)
            isEmptyField = true
        }
        if (binding?.etBirthDate?.isEmpty(true) == true) {
            isEmptyField = true
        }
        if (binding?.etEmail?.isEmpty(true) == true) {
            isEmptyField = true
        }
        return isEmptyField
    }

    /**
     * Only the success branch continues, and the participant id passed on is read from
     * shpParticipant, not from the callback.
     */
    private fun register() {
        ParticipantDetailedInfo.register(
            username = binding?.etFullNameAR?.content ?: "",
            email = binding?.etEmail?.content ?: "",
            password = password,
            countryCode = binding?.etPhone?.getCountryCode() ?: "",
            mobile = binding?.etPhone?.getPhoneWithoutCode() ?: ""
        ) { isOk, msg ->
            if (isOk) {
                val imgList = prepareImagesToUpload()
                updateProfile(imgList, shpParticipant.id)
            }
        }
    }

    /**
     * Keys are written in lower case and uppercased, so the map holds keys such as
     * "PARTICIPANT_NAME_AR". Nationality is split into its Arabic and English names, and gender is
     * sent as the index, not the text.
     */
    private fun updateProfile(imgList: ArrayList<ImageUpload>, responseId: Int) {
        val map = HashMap<String, Any?>()
        map["participant_name_ar".uppercase()] = binding?.etFullNameAR?.content
        map["participant_name_en".uppercase()] = binding?.etFullNameEN?.content
        map["id_number".uppercase()] = binding?.etIdentityNumber?.content
        map["participant_id".uppercase()] = responseId
        map["email".uppercase()] = binding?.etEmail?.content
        map["login_password".uppercase()] = password.toMD5Ex()
        map["telephone".uppercase()] = binding?.etPhone?.phoneWithCode
        map["birth_date".uppercase()] = binding?.etBirthDate?.content
        map["ID_card_end_date".uppercase()] = binding?.etExpireDate?.content
        map["country_name_ar".uppercase()] = binding?.etNationality?.contentArEn?.first
        map["country_name_en".uppercase()] = binding?.etNationality?.contentArEn?.second
        map["gender".uppercase()] = selectedGenderIndex
        map["address".uppercase()] = binding?.etAddress?.content
        for ((key, value) in map) {
            // The password hash is not written to the log
            val loggedValue = if (key == "login_password".uppercase()) "***" else value
            Log.d(TAG, "updateProfile: key:$key, value:$loggedValue")
        }
        // Image upload starts only after the profile update succeeds; on failure the chain stops
        // here.
        ParticipantInfo.instance.update(map) { isSuccess: Boolean, errorMessage: String?, info ->
            if (isSuccess) {
                Log.d(TAG, "updateProfile: ")
                uploadImg(imgList, responseId)
            }
        }
    }


    /**
     * Each picture's file is rebuilt from the view's current BitmapDrawable when there is one, so
     * a scanned image set directly on the view also gets a file; otherwise the picked file is
     * kept, which may be null.
     */
    private fun prepareImagesToUpload(): ArrayList<ImageUpload> {
        val imgList = arrayListOf<ImageUpload>()
        val IDImgDrawable = binding?.IDImg?.getDrawable()
        val profileImgDrawable = binding?.imgProfile?.drawable

        val IDImgBitmap: Bitmap? = (IDImgDrawable as? BitmapDrawable)?.bitmap
        val profileImgBitmap: Bitmap? = (profileImgDrawable as? BitmapDrawable)?.bitmap

        identityImg =
            IDImgBitmap?.let { bitmapToFile(requireContext(), it, "IDCard.JPEG") } ?: identityImg
        profileImageFile =
            profileImgBitmap?.let { bitmapToFile(requireContext(), it, "profileImg.JPEG") } ?: profileImageFile
        // Both entries are added whenever the views exist, ID card first, so uploads run in that
        // order and maxCount becomes 2.
        binding?.let {
            it.IDImg?.let {
                imgList.add(
                    ImageUpload(
                        it,
                        ENUM_IMAGE_TYPE.participantIdCardImage,
                        identityImg
                    )
                )
            }
        }
        binding?.let {
            it.imgProfile?.let {
                imgList.add(
                    ImageUpload(
                        it,
                        ENUM_IMAGE_TYPE.participant,
                        profileImageFile
                    )
                )
            }
        }
        maxCount = imgList.size
        return imgList
    }

    /**
     * Does nothing until every entry has been counted, then hides the waiting indicator and opens
     * Register4Fragment.
     */
    fun showMassage() {
        if (count == maxCount) {
            MyApp.showWaiting(false)
            MainActivity.replaceFragment(
                Register4Fragment(getString(R.string.str_register)),
                true
            )
        }
    }

    /**
     * Sends imgList[count] and starts the next upload from the success callback, so uploads never
     * overlap. With two entries, count 0 sends the ID card and the callback makes count 1, which
     * is below 2, so it recurses. The profile upload then makes count 2, and showMassage sees
     * count equal to maxCount and moves on.
     */
    fun uploadImg(imgList: ArrayList<ImageUpload>, responseId: Int) {
        if (imgList.size == 0) {
            showMassage()
            return
        }
        // An entry with a file is uploaded from that file together with ext; an entry without one
        // is uploaded from its view.
        if (imgList[count].img != null) {
            val it1: ImageUpload = imgList[count]
            IMAGE.upload(it1.type, responseId, it1.img!!, it1.ext) { isOk: Boolean, message: String? ->
                if (isOk) {
                    Log.d(TAG, "uploadImg: uploaded!")

                    this.count += 1
                    if (this.count < imgList.size) {
                        uploadImg(imgList, responseId)
                    } else {
                        showMassage()
                    }
                }
            }
        } else {
            IMAGE.upload(
                imgList[count].type, responseId, imgList[count].imgView!!,
            ) { isOk: Boolean, message: String? ->
                if (isOk) {
                    Log.d(TAG, "uploadImg: uploaded!")

                    this.count += 1
                    if (this.count < imgList.size) {
                        uploadImg(imgList, responseId)
                    } else {
                        showMassage()
                    }
                }
            }
        }
    }

    /**
     * Returns an (Arabic, English) pair. With no display name and stringCode "FR", the when yields
     * "FR", and Locale gives "France" plus the Arabic name from the "ar" locale. An empty
     * stringCode with a numeric code goes through getCountryCodeFromNumeric, and a null stringCode
     * gives null.
     */
    private fun getNationality(
        stringCode: String?,
        numericCode: Int?,
        displayName: Pair<String, String>?
    ): Pair<String, String>? {
        // Use the scanned display name when either part of it is present
        if (displayName?.first != null)
            return displayName
        if (displayName?.second != null)
            return displayName


        val countryCode = when {
            stringCode != null && stringCode.isEmpty() -> numericCode?.let { getCountryCodeFromNumeric(it) }
                ?: ""

            stringCode != null -> stringCode
            else -> null
        }

        // An empty or null code returns null, which leaves etNationality's contentArEn null.
        return if (countryCode.isNullOrEmpty()) {
            null
        } else {
            val localeEn = Locale("en", countryCode)
            val nameEn = localeEn.displayCountry

            val localeAr = Locale("ar", countryCode)
            val nameAr = localeAr.displayCountry

            Pair(nameAr, nameEn)
        }
    }

    /**
     * Compares against the display names of every ISO country in English and Arabic, so a name
     * matches only in the exact form Locale produces.
     */
    private fun isValidCountryName(countryName: String): Boolean {
        val availableCountriesEn = Locale.getISOCountries().map { Locale("en", it).displayCountry }
        val availableCountriesAr = Locale.getISOCountries().map { Locale("ar", it).displayCountry }
        return availableCountriesEn.contains(countryName) || availableCountriesAr.contains(
            countryName
        )
    }

    private fun getCountryCodeFromNumeric(numericCode: Int): String? {
        // Initialize the libPhoneNumber utility class
        val phoneUtil = PhoneNumberUtil.getInstance()

        // Iterate over all regions and find the one with the matching numeric code
        for (region in phoneUtil.supportedRegions) {
            // runCatching turns regions that ICU's Region cannot resolve into null so the loop
            // moves on; the first region whose numeric code matches is returned, and null if none
            // does.
            val countryCodeForRegion = runCatching { Region.getInstance(region).numericCode }.getOrNull()
            if (countryCodeForRegion == numericCode) {
                return region
            }
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself;
        // the binding stored here is what fillFields, setEvents and every listener use.
        binding = FragmentRegister4RegulaBinding.inflate(inflater, container, false)

        return binding?.root
    }
}
