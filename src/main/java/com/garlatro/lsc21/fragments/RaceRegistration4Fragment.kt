/*
 * Registers a racer for a round of one race type and pays the entry fee, either at once for one
 * entry or later for several entries chosen in a list. onCreated binds the views into companion
 * fields, builds the participation list adapter and runs loadSubType, which picks the first
 * subtype, then loadRound, which picks its first round, then loadPaticipations, which refreshes
 * the list. The register button runs validation, then a yes/no dialog, then
 * RaceParticipationDetailedInfo.addOld, an optional image upload, and then either addOrder or a
 * list reload. The companion holds the views, selections and adapter, so paymentSuccess can reset
 * the form and reload the list without a fragment reference.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.ActivitiesRaceAdapter
import com.garlatro.lsc21.Adapters.SpFalconTypeAdapter
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.isNotValidNameEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toFloatEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showCalenderMaxNowDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.model.OrderHolder
import java.io.File

/**
 * Screen for one race type; raceTypes supplies the subtypes, rounds, fee and the visibility flags
 * for the racer fields, and a fee of 0f marks the race as free.
 */
class RaceRegistration4Fragment(_title: String="", val raceTypes: RaceTypes = RaceTypes()) :
    MasterFragment() {
    override var isViewImage: Boolean = false
    override var name: String = "RaceRegistration4Fragment"
    override var title: String = _title
    companion object{
        /**
         * Copied from raceTypes in onCreated; stays null until then, and paymentSuccess only
         * reloads the list once it is set.
         */
        var _raceTypes:RaceTypes?=null
        var _etUserName: TextView?=null
        var _tvRaceSubType: TextView?=null
        var _tvRounds: TextView?=null
        var _etRacerName:EditText?=null
        var _etRacerBirthDate: TextView?=null
        var _etRacerPlateNo:EditText?=null
        var _imgRacerPassportImage: ImageView?=null
        /**
         * Selections live in the companion, so they are shared across instances and survive until
         * they are overwritten by loadRound, a picker or the spinner.
         */
        var selectedRaceRound: RaceRoundInfo? = null
        var selectedFalconType:String? = null
        /**
         * Set only by the image picker callback in viewHideItem and read by validation and the
         * upload step; paymentSuccess clears it.
         */
        var racerPassportImage: File? = null
        var _adapter:ActivitiesRaceAdapter? = null
        var _btnBulkPay:View?=null
        /**
         * Instance used by paymentSuccess to reload; loadPaticipations and removeEditText read
         * only companion fields, so this call refreshes the adapter bound by the last onCreated.
         */
        val fragment = RaceRegistration4Fragment()
        /**
         * Resets the form after a payment: the user name goes back to the stored participant name,
         * the racer fields and image are cleared, and the list is reloaded if a race type has been
         * bound.
         */
        fun paymentSuccess() {
            racerPassportImage = null
            setTextEx(_etUserName, shpParticipant.name)
            setTextEx(_etRacerName, "")
            setTextEx(_etRacerBirthDate, "")
            setTextEx(_etRacerPlateNo, "")
            if (_imgRacerPassportImage != null) _imgRacerPassportImage!!.setImageURI(null)
            if (_raceTypes != null) fragment.loadPaticipations()
        }
    }


    var raceRounds: ArrayList<RaceRoundInfo>? = ArrayList()
    var selectRaceSubType:RaceSubTypeInfo? = null
    var raceSubTypes: ArrayList<RaceSubTypeInfo>? = ArrayList()
    /**
     * An index of -1 means nothing is chosen; the value is passed to the wheel picker as its
     * starting position.
     */
    var selectedRoundIndex = -1
    var selectRaceSubTypeIndex=-1
    /**
     * Guards onCreated so the views, adapter and listeners are set up only once per instance, even
     * if onCreated is called again.
     */
    var isLoaded = false


    override fun onCreated() {
        if(isLoaded) return
        _raceTypes = raceTypes
        _etUserName= requireView().findViewById(R.id.etUserName)
        _tvRaceSubType= requireView().findViewById(R.id.tvRaceSubType)
        _tvRounds= requireView().findViewById(R.id.tvRounds)
        _etRacerName= requireView().findViewById(R.id.etRacerName)
        _etRacerBirthDate= requireView().findViewById(R.id.etRacerBirthDate)
        _etRacerPlateNo= requireView().findViewById(R.id.etRacerPlateNo)
        _imgRacerPassportImage= requireView().findViewById(R.id.imgRacerPassportImage)
        isLoaded=true
        setTextEx(requireView().findViewById(R.id.etUserName), shpParticipant.name)
        var _paticipations= arrayListOf<ParticipationInfo>()
        _btnBulkPay =requireView().findViewById<Button>(R.id.btnBulkPay)

        // The boolean tells the adapter whether the race is free; the first lambda reloads
        // participations and the trailing one runs when row selection changes.
        _adapter= ActivitiesRaceAdapter(requireContext(),requireView().findViewById(R.id.rvActivities),raceTypes,_paticipations, raceTypes.fees==0f,{loadPaticipations()}
        ) {
            // The bulk pay button is enabled whenever at least one row is selected, e.g. two
            // selected rows enable it and zero disable it.
            val selectedList = _adapter?.data?.filter { it.selected }?:arrayListOf()
            requireView().findViewById<Button>(R.id.btnBulkPay).isEnabled = selectedList.isNotEmpty()
        }
        requireView().findViewById<RecyclerView>(R.id.rvActivities).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = _adapter
        }
        // Seeds the default subtype and round before the click listeners are attached, so the
        // pickers open on index 0 when data exists.
        loadSubType()

        requireView().findViewById<TextView>(R.id.tvRounds).setOnClickListenerEx {
            showWheelSpinnerEx(
                requireContext(), raceRounds!!, "round_name",
                getString(R.string.str_select_category), selectedRoundIndex
            ) { value, index ->
                if(selectedRaceRound?.round_id==value?.round_id)return@showWheelSpinnerEx
                selectedRoundIndex = index
                setTextEx(requireView().findViewById(R.id.tvRounds), value?.round_name)
                selectedRaceRound=value
            }
        }
        requireView().findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
            MyApp.showWaiting(true)
            showWheelSpinnerEx(
                requireContext(), raceSubTypes!!, "race_subtype_name",
                getString(R.string.str_select_race_subtype), selectRaceSubTypeIndex
            ) { value, index ->
                if(selectRaceSubType?.race_subtype_id==value?.race_subtype_id)return@showWheelSpinnerEx
                selectRaceSubTypeIndex = index
                selectRaceSubType = value
                setTextEx(requireView().findViewById(R.id.tvRaceSubType), value?.race_subtype_name)
                // A new subtype replaces the round list and resets the round to the first round of
                // that subtype, which also reloads the participation list.
                this@RaceRegistration4Fragment.loadRound(true)
            }
        }

        // These two codes feed the falcon type spinner; the chosen code becomes the prefix of the
        // plate number when the spinner is visible.
        var falconTypes= listOf("AD","F3")

        val asaAtaAdapter = SpFalconTypeAdapter(requireContext(),falconTypes){
            selectedFalconType= it.toStringEx()
        }
        requireView().findViewById<Spinner>(R.id.spRacerFalconType).adapter=asaAtaAdapter

        viewHideItem(raceTypes)
        // A free race has no single-entry register button, because addOrder would only show a
        // success message.
        if (raceTypes.fees == 0f) {
            requireView().findViewById<Button>(R.id.btnRegister).setVisibilityEx(false)
        }
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListenerEx {
            this@RaceRegistration4Fragment.validation()
        }
        // Starts disabled; the adapter's selection callback enables it.
        requireView().findViewById<Button>(R.id.btnBulkPay).isEnabled =false
        requireView().findViewById<Button>(R.id.btnBulkPay).setOnClickListenerEx {
            this@RaceRegistration4Fragment.launchPayment()
        }

    }
    fun loadPaticipations()
    {
        // Fetches this user's participations for the race type; on success the list is replaced
        // (an empty list if null) and bulk pay is shown only for paid races.
        _raceTypes?.let { RaceParticipationDetailedInfo.getMyParticipations(it.race_type_id!!,true){
            x,m,y ->
            if(x){
                _adapter?.setNData(y?: arrayListOf())
                _btnBulkPay?.visibility = if (_raceTypes?.fees!=0f) View.VISIBLE else View.GONE
            }
        }
        }
        // Runs right after the request starts, not in its callback, so the racer name and plate
        // fields clear at once.
        removeEditText()
    }

    /**
     * Selects the first subtype. With three subtypes, index 0 is chosen and loadRound(true) loads
     * its rounds; with none, the prompt text is shown and the rounds are emptied.
     */
    fun loadSubType() {
        raceSubTypes = raceTypes.racesubtypeinfo
        selectRaceSubType = raceTypes.racesubtypeinfo?.firstOrNull()
        if (selectRaceSubType == null) {
            setTextEx(requireView().findViewById(R.id.tvRaceSubType), getString(R.string.str_select_race_subtype))
            selectRaceSubTypeIndex = -1
            loadRound(false)
        } else {
            setTextEx(requireView().findViewById(R.id.tvRaceSubType), selectRaceSubType?.race_subtype_name.toStringEx())
            selectRaceSubTypeIndex = 0
            loadRound(true)
        }
    }

    /**
     * With stat false the round list is emptied but selectedRaceRound is kept as it was; in every
     * case the participation list is reloaded at the end.
     */
    fun loadRound(stat: Boolean) {
        if (!stat) {
            raceRounds = ArrayList()
            loadPaticipations()
            return
        }
        val rounds = selectRaceSubType?.raceroundinfo
        raceRounds = rounds
        // Defaults to the first round; if the subtype has no rounds, selectedRaceRound becomes
        // null and validation will report the round as missing.
        selectedRaceRound = rounds?.firstOrNull()
        if (selectedRaceRound == null) {
            setTextEx(requireView().findViewById(R.id.tvRounds), getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
        } else {
            setTextEx(requireView().findViewById(R.id.tvRounds), selectedRaceRound?.round_name.toStringEx())
            selectedRoundIndex = 0
        }
        loadPaticipations()
    }


    /**
     * Applies the race type's flags to the optional racer fields; each flag is dereferenced with
     * !!, so a null flag throws here.
     */
    fun viewHideItem(race_type: RaceTypes) {
        requireView().findViewById<LinearLayout>(R.id.lyMRacerName).setVisibilityEx(race_type.racer_name_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).setVisibilityEx(race_type.age_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPlateNo).setVisibilityEx(race_type.plate_no_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).setVisibilityEx(race_type.picture_visible!!)
        requireView().findViewById<Spinner>(R.id.spRacerFalconType).setVisibilityEx(race_type.ringno_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).setVisibilityEx(race_type.picture_visible!!)

        requireView().findViewById<EditText>(R.id.etRacerPlateNo).hint=race_type.plate_no_title
        // When the falcon type spinner is shown, plate input is limited to numbers; the code
        // prefix is added on submit.
        if(requireView().findViewById<Spinner>(R.id.spRacerFalconType).getVisibilityEx()) requireView().findViewById<EditText>(R.id.etRacerPlateNo).inputType=InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<TextView>(R.id.etRacerBirthDate).hint=race_type.age_title
        requireView().findViewById<EditText>(R.id.etRacerName).hint=race_type.race_type_title
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerName).getVisibilityEx()) requireView().findViewById<ImageView>(R.id.imgRaceType).setImageByIdEx(
            "RACETYPES", race_type.race_type_id.toStringEx(), 20.getPx(), 20.getPx(), "PNG"
        )
        // The image picker is attached only when the image section is visible, and the chosen file
        // is stored in racerPassportImage.
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).getVisibilityEx()) requireView().findViewById<ImageView>(R.id.imgRacerPassportImage).pickerEx(
            getActR(), true
        ) { x -> racerPassportImage = x }
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).getVisibilityEx()) {
            // The date dialog is passed null as its first date argument, and its result goes
            // through formatDateEx and toEngNoEx before it is shown.
            requireView().findViewById<LinearLayout>(R.id.lyRacerBirthDate).setOnClickListenerEx {
                showCalenderMaxNowDialogEx(requireContext(), null) {
                    setTextEx(requireView().findViewById(R.id.etRacerBirthDate), it.formatDateEx().toEngNoEx())
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment host adds the view to the container.
        return inflater.inflate(R.layout.fragment_race_registration4, container, false)
    }
    //region validation ...................................................................................................................
    private fun validation() {
        var isError = false
        var isFocus = false
        var ln: LinearLayout? = null
        if (requireView().findViewById<TextView>(R.id.etUserName).isNotValidNameEx(
                requireView().findViewById(R.id.lyUserName),
                requireView().findViewById(R.id.tvUserNameError),
                requireView().findViewById(R.id.btnUserNameError)
            )
        ) {
            isError = true
            ln = requireView().findViewById(R.id.lyUserName)
            isFocus = true
        }
        // A round is required whatever the visibility flags say.
        if (selectedRaceRound == null) {
            setErrorEx(
                requireView().findViewById(R.id.lyRaceRound),
                requireView().findViewById(R.id.tvRaceRoundError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvRounds).hint),
                true
            )
            isError = true
        } else {
            setErrorEx(requireView().findViewById(R.id.lyRaceRound), requireView().findViewById(R.id.tvRaceRoundError),"",false)
        }
        if (isError && !isFocus) {
            ln = requireView().findViewById(R.id.lyRaceRound)
            isFocus = true
        }
        // Hidden optional fields are skipped, so they can never block registration.
        if(requireView().findViewById<LinearLayout>(R.id.lyMRacerName).getVisibilityEx()){
            if (requireView().findViewById<EditText>(R.id.etRacerName).isEmptyEx(
                    requireView().findViewById<LinearLayout>(R.id.lyRacerName),
                    requireView().findViewById(R.id.tvRacerNameError),
                    getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etRacerName).hint)
                )
            ) {
                isError = true
            }
        }
        if (isError && !isFocus) {
            ln = requireView().findViewById(R.id.lyRacerName)
            isFocus = true
        }

        if(requireView().findViewById<LinearLayout>(R.id.lyMRacerPlateNo).getVisibilityEx()){
            if (requireView().findViewById<EditText>(R.id.etRacerPlateNo).isEmptyEx(
                    requireView().findViewById<LinearLayout>(R.id.lyRacerPlateNo),
                    requireView().findViewById(R.id.tvRacerPlateNoError),
                    getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etRacerPlateNo).hint)
                )
            ) {
                isError = true
            }}
        if (isError && !isFocus) {
            ln = requireView().findViewById(R.id.lyRacerPlateNo)
            isFocus = true
        }
        if(requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).getVisibilityEx() ){
            if (requireView().findViewById<TextView>(R.id.etRacerBirthDate).isEmptyEx(
                    requireView().findViewById<LinearLayout>(R.id.lyRacerBirthDate),
                    requireView().findViewById(R.id.tvRacerBirthDateError),
                    getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etRacerBirthDate).hint)
                )
            ) {
                isError = true
            }
        }
        if (isError && !isFocus) {
            ln = requireView().findViewById(R.id.lyRacerBirthDate)
            isFocus = true
        }
        // The image is required only when its section is visible and nothing has been picked.
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).getVisibilityEx() && racerPassportImage==null ) {
            setErrorEx(
                requireView().findViewById(R.id.lyRacerPassportImage),
                requireView().findViewById(R.id.tvRacerPassportImageError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvRacerPassportImage).text),
                true
            )
            isError = true
        } else
            setErrorEx(
                requireView().findViewById(R.id.lyRacerPassportImage),
                requireView().findViewById(R.id.tvRacerPassportImageError),
                "",
                false
            )
        if (isError && !isFocus) {
            ln = requireView().findViewById(R.id.lyRacerPassportImage)
            isFocus = true
        }

        if (isError) {
            // ln is not null here, because every failing check is followed by an isError &&
            // !isFocus block that assigns it.
            requireView().findViewById<ScrollView>(R.id.svMain).scrollTo(0, ln!!.top)
        }else showAlertDialog()
    }

    /**
     * Yes registers without paying, so the entry waits in the list for bulk payment. No registers
     * and goes straight to payment for that one entry.
     */
    private fun showAlertDialog(){
        val builder = AlertDialog.Builder(requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(getString(R.string.dialog_title))

        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            registerAndBuyAsGroup()
        }

        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            registerAndBuyAsSingle()
        }

        builder.show()
    }

    /**
     * Registers one racer and then pays at once. With the spinner visible, code AD and plate 123
     * are sent as AD-123. addOrder runs only after a successful registration and, when the image
     * section is visible, after a successful image upload.
     */
    private fun registerAndBuyAsSingle(){
        var racePlateNo = requireView().findViewById<EditText>(R.id.etRacerPlateNo).getTextEx()!!
        if(requireView().findViewById<Spinner>(R.id.spRacerFalconType).getVisibilityEx())racePlateNo="$selectedFalconType-$racePlateNo"

        RaceParticipationDetailedInfo.addOld(selectedRaceRound?.round_id!!,
            requireView().findViewById<TextView>(R.id.etUserName).getTextEx()!!,
            requireView().findViewById<EditText>(R.id.etRacerName).getTextEx()!!,
            racePlateNo,
            requireView().findViewById<TextView>(R.id.etRacerBirthDate).getTextEx()!!,raceTypes.fees.toFloatEx()) { x, y, z ->
                if (x) {
                    // A successful call that returns no participation shows a parse error and
                    // stops.
                    if (z == null) crrContx.showErrorDialogEx(getString(R.string.err_parse_data))
                    else if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).getVisibilityEx()) {
                        IMAGE.upload(
                            ENUM_IMAGE_TYPE.racer, z.racer_id!!, racerPassportImage!!
                        ) { bb, ss ->
                            if (bb) addOrder(z)
                        }
                    } else addOrder(z)
                }
            }
    }
    /**
     * Same registration and upload steps as the single path, but it ends with a list reload so the
     * new entry can be selected for bulk payment.
     */
    private fun registerAndBuyAsGroup() {
        var racePlateNo = requireView().findViewById<EditText>(R.id.etRacerPlateNo).getTextEx()!!
        if(requireView().findViewById<Spinner>(R.id.spRacerFalconType).getVisibilityEx())racePlateNo="$selectedFalconType-$racePlateNo"

        RaceParticipationDetailedInfo.addOld(selectedRaceRound?.round_id!!,
            requireView().findViewById<TextView>(R.id.etUserName).getTextEx()!!,
            requireView().findViewById<EditText>(R.id.etRacerName).getTextEx()!!,
            racePlateNo,
            requireView().findViewById<TextView>(R.id.etRacerBirthDate).getTextEx()!!,raceTypes.fees.toFloatEx()) { x, y, z ->
            if (x) {
                if (z == null) crrContx.showErrorDialogEx(getString(R.string.err_parse_data))
                else if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).getVisibilityEx()) {
                    IMAGE.upload(
                        ENUM_IMAGE_TYPE.racer, z.racer_id!!, racerPassportImage!!
                    ) { bb, ss ->
                        if (bb) loadPaticipations()
                    }
                } else loadPaticipations()
            }
        }
    }
    /**
     * For a paid race, creates an order for the fee against this participation id (0 if absent),
     * keeps it in OrderHolder and opens ForPaymentActivity with the order's unique key. For a free
     * race, a success dialog is shown and the list reloads after it.
     */
    fun addOrder(part:ParticipationInfo)
    {
        if(raceTypes.fees!=0f)
            Order.add2(raceTypes.fees.toDoubleEx(), ENUM_PAYMENT_TYPE.raceJoinFees, part.participation_id?:0,this::class.java.simpleName){ x, y, z,u ->
                if (x && z!=null) {
                    OrderHolder.order = z
                    startActivity(Intent(requireContext(), ForPaymentActivity::class.java).putExtra("orderUnique",u))
                }}
        else crrContx.showSuccessDialogEx(getString(R.string.str_register_successfully), getString(R.string.str_success), callBack = {loadPaticipations()})
    }

    /**
     * Pays for every selected row in one order. Example: rows with fees 50 and 75 give 125.0, and
     * their participation ids are sent with a null single id.
     */
    private fun launchPayment()
    {

        val selectedList = _adapter?.data?.filter { it.selected }?:arrayListOf()
        var fees =0.0
        selectedList.forEach {
            fees+=it.fees.toDoubleEx()
        }
        // A missing participation id is sent as 0.
        val ids=selectedList.map { it.participation_id?:0 }
        Order.add2(fees, ENUM_PAYMENT_TYPE.raceJoinFees, null,this::class.java.simpleName,ids){ x, y, z,u ->
            if (x && z!=null) {
                OrderHolder.order = z
                startActivity(Intent(requireContext(), ForPaymentActivity::class.java).putExtra("orderUnique",u))
            }}
    }

    /**
     * Clears only the racer name and plate number; the birth date, image and user name are left as
     * they were.
     */
    private fun removeEditText()
    {
        setTextEx(_etRacerName, "")
        setTextEx(_etRacerPlateNo, "")
    }

}
