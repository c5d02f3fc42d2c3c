/*
 * Edits an existing race participation: it fills a form from the given ParticipationInfo, lets the
 * user change sub-type, round, racer details, falcon type and passport photo, then sends an update
 * and, if a new photo was picked, uploads it. onCreated fills the views once and wires the
 * spinners, viewHideItem shows or hides sections from the RaceTypes flags, and the edit button
 * validates only the visible sections before building the update map. selectedRaceRound,
 * selectedFalconType and racerPassportImage are written by listeners and read at submit.
 * viewHideItem must run before any submit, because validation and the plate prefix both depend on
 * the visibility it sets.
 */
package com.garlatro.lsc21.fragments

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
import com.garlatro.lsc21.AppCntx
import com.garlatro.lsc21.Adapters.SpFalconTypeAdapter
import com.garlatro.lsc21.Adapters.SpRaceRoundsAdapter
import com.garlatro.lsc21.Adapters.SpRaceSubTypeAdapter
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.dialog.showCalenderMaxNowDialogEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.activities.MainActivity
import java.io.File

/**
 * Takes the record being edited and its race type, and runs calback after a successful save just
 * before navigating back. festivals may be null here and is then taken from the home page.
 */
class RaceRegistrationEditFragment(
    _title: String,
    var festivals: Festivals? = null,
    val raceTypes: RaceTypes,
    var paticipations: ParticipationInfo,
    var calback: () -> Unit
) : MasterFragment() {
    /**
     * Guards onCreated so a second call on the same instance neither refills the form over the
     * user's edits nor installs the listeners again.
     */
    var isLoaded = false
    override var name: String = "RaceRegistrationEditFragment"
    override var title: String = _title
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_race_registration_edit, container, false)
    }

    /**
     * Round chosen for the update: it is first looked up from the loaded record, replaced by the
     * round spinner and cleared whenever the sub-type changes. Submit refuses to proceed while it
     * is null.
     */
    var selectedRaceRound: RaceRoundInfo? = null
    override var isViewImage: Boolean = false
    /**
     * Set by the falcon type spinner and used as the prefix of the saved plate number while that
     * spinner is visible.
     */
    var selectedFalconType: String? = null
    /**
     * File returned by the image picker. It stays null unless the user picks a new photo.
     */
    var racerPassportImage: File? = null
     override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // A festival passed to the constructor takes precedence over the one on the home page.
        if (festivals==null)
            festivals = MyApp.homePage?.festivalInfo

        // Spinner positions follow this order, so indexOf on a stored prefix gives the position to
        // select, for example "AD" gives 0 and "F3" gives 1.
        val falconTypes=listOf("AD","F3")
        requireView().findViewById<Spinner>(R.id.spRacerFalconType).adapter=SpFalconTypeAdapter(requireContext(),falconTypes) {
            selectedFalconType=it.toStringEx()
        }

        if (paticipations!=null) {
            requireView().findViewById<EditText>(R.id.etUserName).setTextEx( paticipations!!.participant_name)

            requireView().findViewById<TextView>(R.id.tvRaceSubType).setTextEx( paticipations!!.race_subtype_name)
            requireView().findViewById<TextView>(R.id.tvRaceRound).setTextEx( paticipations!!.round_name
            )
            // Finds the sub-type with the record's race_subtype_id, then the round inside it with
            // the record's round_id. If either is not found the result is null, and submit fails
            // until a round is picked.
            selectedRaceRound=raceTypes?.racesubtypeinfo?.filter {it.race_subtype_id==paticipations!!.race_subtype_id}?.firstOrNull()?.raceroundinfo?.filter {it.round_id==paticipations!!.round_id}?.firstOrNull()

            requireView().findViewById<EditText>(R.id.etRacerName).setTextEx(paticipations!!.racer_name)
            // The stored date is shown in display format. At submit it is parsed back with
            // toDateTimeEx and converted to server format.
            requireView().findViewById<TextView>(R.id.etRacerBirthDate).setTextEx(paticipations!!.racer_age.fsToFormatDateEx()
            )
            // With the ring number flag on, the plate is split into falcon type and number.
            // Otherwise the whole stored value goes into the plate field.
            if (raceTypes.ringno_visible.toBooleanEx()) {

                // stored plate number has the form "<falcon type>-<number>"
                val plateNos =paticipations.plate_no.toStringEx().split("-")
                // For example, "F3-123" splits into ["F3", "123"], so the field gets "123" and the
                // spinner position 1. A value with no dash gives one part and leaves the number
                // field empty.
                if (plateNos.size > 1)
                    requireView().findViewById<EditText>(R.id.etRacerPlateNo).setTextEx(plateNos.get(1)
                )

                // split always returns at least one element, so this branch runs for any stored
                // value.
                if (plateNos.size > 0) {
                    val index=falconTypes.indexOf(plateNos.get(0))
                    requireView().findViewById<Spinner>(R.id.spRacerFalconType).setSelection(index)
                }
            }
            else
                requireView().findViewById<EditText>(R.id.etRacerPlateNo).setTextEx(paticipations!!.plate_no)
            // Shows the racer's current photo by participation id, at 300 by 100 pixels.
            requireView().findViewById<ImageView>(R.id.imgRacerPassportImage)
                .setImageByIdEx("Racers",paticipations.participation_id.toStringEx(),
                    300.getPx(),
                    100.getPx())
            
        }

         requireView().findViewById<TextView>(R.id.tvRaceRound).setOnClickListenerEx {
         }
         // Starts with no rounds. It is filled when a sub-type is selected, so the rounds offered
         // always belong to the current sub-type.
         val raceRoundsAdapter=SpRaceRoundsAdapter(requireContext(),ArrayList()) {
             selectedRaceRound=it
             requireView().findViewById<TextView>(R.id.tvRaceRound).setTextEx (it?.round_name)
         }
         requireView().findViewById<Spinner>(R.id.spRaceRound).adapter=raceRoundsAdapter
         requireView().findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
         }
         // Picking a sub-type resets the round label and selectedRaceRound and reloads the round
         // list. This keeps a round from another sub-type from being submitted.
         requireView().findViewById<Spinner>(R.id.spRaceSubType).adapter=SpRaceSubTypeAdapter(requireContext(),raceTypes?.racesubtypeinfo?: ArrayList()) {
             requireView().findViewById<TextView>(R.id.tvRaceSubType).setTextEx (it?.race_subtype_name)
             requireView().findViewById<TextView>(R.id.tvRaceRound).setTextEx (getString(
                 R.string.str_select_race_round))
             selectedRaceRound=null
                raceRoundsAdapter.setValues(it?.raceroundinfo?: ArrayList())
         }
         // Applies the race type flags now, because the checks below read the visibility it sets.
         viewHideItem(raceTypes)
         requireView(). findViewById<Button>(R.id.btnEdit).setOnClickListenerEx {
             // isInvalid only moves to true as the checks run. firstFound keeps the first failing
             // section, in form order, for scrolling.
             var firstFound: LinearLayout? = null
             var isInvalid: Boolean = false
                   // A non-empty name also needs at least 10 characters after trimming and at
                   // least three space-separated parts. "Ali Bin Saad" has 12 characters and 3
                   // parts, so it passes, while "Ali Saad" fails. An empty field only counts as
                   // invalid here.
                   if (!requireView().findViewById<EditText>(R.id. etUserName).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyUserName), requireView().findViewById<TextView>(R.id.tvUserNameError), requireView().findViewById<EditText>(R.id. etUserName).hint.getRequiredErrorByLangEx())) {
                 val str=requireView().findViewById<EditText>(R.id.etUserName).getTextEx()!!.toString()
                 isInvalid=str.trim().length<10 || str.trim().split(" ").size<3
                 if (isInvalid ) {
                     requireView().findViewById<LinearLayout>(R.id.lyUserName).setErrorEx(requireView().findViewById<TextView>(R.id.tvUserNameError), AppCntx.getString(
                         R.string.err_username_gt_5),true)
                 }
                 else
                     requireView().findViewById<LinearLayout>(R.id.lyUserName).setErrorEx(requireView().findViewById<TextView>(R.id.tvUserNameError), AppCntx.getString(
                         R.string.err_username_gt_5),false)
             }
             else
                 isInvalid=true
             // At this point isInvalid reflects only the name check, so the name section becomes
             // the scroll target.
             if (isInvalid)
                 firstFound=requireView().findViewById(R.id.lyUserName)

             // A missing round marks the form invalid and shows the spinner prompt as the required
             // message. Otherwise the error is cleared.
             if (selectedRaceRound==null  ) {
                 isInvalid=true
                 requireView().findViewById<LinearLayout>(R.id.lyRaceRound).setErrorEx(requireView().findViewById<TextView>(R.id.tvRaceRoundError), requireView().findViewById<Spinner>(R.id.spRaceRound).prompt.getRequiredErrorByLangEx(),true)
             }
             else
                 requireView().findViewById<LinearLayout>(R.id.lyRaceRound).setErrorEx(requireView().findViewById<TextView>(R.id.tvRaceRoundError), "",false)

             // Each of these checkpoints sets firstFound only while it is still null, so an
             // earlier failure keeps its place as the scroll target.
             if (isInvalid && firstFound==null)
                 firstFound=requireView().findViewById(R.id.lyRaceRound)


             // Hidden sections are skipped, so a race type without a racer name never blocks
             // submit on that field.
             if (requireView().findViewById<LinearLayout>(R.id.lyMRacerName).getVisibilityEx()) {
                 if ( requireView(). findViewById<EditText>(R.id.etRacerName).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyRacerName), requireView().findViewById<TextView>(R.id.tvRacerNameError), requireView().findViewById<EditText>(R.id. etRacerName).hint.getRequiredErrorByLangEx())) {
                     isInvalid=true
                 }
             }
             if (isInvalid && firstFound==null)
                 firstFound=requireView().findViewById(R.id.lyRacerName)


             // Plate number is required only while its section is visible.
             if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPlateNo).getVisibilityEx()) {
                 if ( requireView(). findViewById<EditText>(R.id.etRacerPlateNo).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyRacerPlateNo), requireView().findViewById<TextView>(R.id.tvRacerPlateNoError), requireView().findViewById<EditText>(R.id. etRacerPlateNo).hint.getRequiredErrorByLangEx())) {
                     isInvalid=true
                 }
             }


             if (isInvalid && firstFound==null)
                 firstFound=requireView().findViewById(R.id.lyRacerPlateNo)
             // Birth date is required only while its section is visible. It can only be filled
             // through the calendar dialog.
             if (requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).getVisibilityEx()) {
                 if ( requireView(). findViewById<TextView>(R.id.etRacerBirthDate).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyRacerBirthDate), requireView().findViewById<TextView>(R.id.tvRacerBirthDateError), requireView().findViewById<TextView>(R.id. etRacerBirthDate).hint.getRequiredErrorByLangEx())) {
                     isInvalid=true
                 }
             }

             if (isInvalid && firstFound==null)
                 firstFound=requireView().findViewById(R.id.lyRacerBirthDate)
             // racerPassportImage is set only by the picker, never from the loaded record. While
             // this section is visible, an image must be picked unless the racer already has one.
             if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).getVisibilityEx() && racerPassportImage==null && paticipations.racer_image.isNullOrEmpty()) {
                 isInvalid=true
                 requireView().findViewById<LinearLayout>(R.id.lyRacerPassportImage).setErrorEx(requireView().findViewById<TextView>(R.id.tvRacerPassportImageError), requireView().findViewById<TextView>(R.id.tvRacerPassportImage).text.getRequiredErrorByLangEx(),true)
             }
             else
                 requireView().findViewById<LinearLayout>(R.id.lyRacerPassportImage).setErrorEx(requireView().findViewById<TextView>(R.id.tvRacerPassportImageError), "",false)

             if (isInvalid && firstFound==null)
                 firstFound=requireView().findViewById(R.id.lyRacerPassportImage)


             // Scrolls the main view to the first failing section and stops before anything is
             // sent.
             if (isInvalid){
                 val scrollView = view?.findViewById<ScrollView>(R.id.svMain)
                 scrollView!!.scrollTo(0, firstFound!!.top)
                 return@setOnClickListenerEx
             }
             // With the falcon spinner visible, the saved value becomes "<type>-<number>", for
             // example "F3-123". This is the same form that onCreated splits when it loads.
             var plateNo= requireView().findViewById<EditText>(R.id.etRacerPlateNo).getTextEx()!!
             if (requireView().findViewById<Spinner>(R.id.spRacerFalconType).getVisibilityEx())
                 plateNo="$selectedFalconType-$plateNo"
             // Keys are sent in upper case, for example "FK_RACE_ROUND". The Arabic and English
             // name keys both get the same typed text.
             val props: HashMap<String, Any?> = hashMapOf()
             props["participation_id".uppercase()] = paticipations!!.participation_id.toIntEx()
             props["FK_PARTICIPANT".uppercase()] = paticipations!!.fk_participant.toIntEx()
             props["FK_RACE_ROUND".uppercase()] = selectedRaceRound?.round_id.toIntEx()
             props["participant_name_ar".uppercase()] =  requireView().findViewById<EditText>(R.id.etUserName).getTextEx().toStringEx()
             props["participant_name_en".uppercase()] =  requireView().findViewById<EditText>(R.id.etUserName).getTextEx().toStringEx()
             props["racer_name_ar".uppercase()] =  requireView().findViewById<EditText>(R.id.etRacerName).getTextEx().toStringEx()
             props["racer_name_en".uppercase()] = requireView(). findViewById<EditText>(R.id.etRacerName).getTextEx().toStringEx()
             props["plate_no".uppercase()] = plateNo.toStringEx()
             // Birth date is sent only when something was picked, after conversion from display
             // format to server format.
             if (requireView().findViewById<TextView>(R.id.etRacerBirthDate).getTextEx().toStringEx().length>0)
                 props["racer_age".uppercase()] =  requireView().findViewById<TextView>(R.id.etRacerBirthDate). getTextEx().toDateTimeEx().toServerFormatDateEx().toStringEx()
             // The remaining fields come from the loaded record without change, and each is added
             // only when not null. A null field is left out of the map rather than sent as null.
             if (paticipations!!.evaluation_type!=null)
                 props["evaluation_type".uppercase()] = paticipations!!.evaluation_type
             if (paticipations!!.result!=null)
                 props["result".uppercase()] = paticipations!!.result
             if (paticipations!!.fees!=null)
                 props["fees".uppercase()] = paticipations!!.fees
             if (paticipations!!.fk_status!=null)
                 props["fk_status".uppercase()] = paticipations!!.fk_status
             if (paticipations!!.participation_date!=null)
                 props["participation_date".uppercase()] = paticipations!!.participation_date
             if (paticipations!!.status!=null)
                 props["status".uppercase()] = paticipations!!.status
             if (paticipations!!.achieved_time!=null)
                 props["achieved_time".uppercase()] = paticipations!!.achieved_time
             if (paticipations!!.achieved_points!=null)
                 props["achieved_points".uppercase()] = paticipations!!.achieved_points
             if (paticipations!!.rank!=null)
                 props["rank".uppercase()] = paticipations!!.rank
             if (paticipations!!.is_winner!=null)
                 props["is_winner".uppercase()] = paticipations!!.is_winner
             if (paticipations!!.award!=null)
                 props["award".uppercase()] = paticipations!!.award
             if (paticipations!!.is_result_published!=null)
                 props["is_result_published".uppercase()] = paticipations!!.is_result_published

            // When the update reports failure, nothing more happens and the form stays open for
            // another try.
            RaceParticipationDetailedInfo.updateOld(props) { it, msg, res ->
                if (it) {
                    // The picked photo becomes the racer's image, uploaded as registration does.
                    val f = racerPassportImage
                    // A new photo is uploaded against the record's racer_id only after the update
                    // succeeds. The callback and the back navigation wait for the upload, so a
                    // failed upload leaves the screen open even though the update was saved.
                    if (f != null)
                        IMAGE.upload(ENUM_IMAGE_TYPE.racer, paticipations.racer_id!!, f) { ok, _ ->
                            if (ok) {
                                calback()
                                MainActivity.onBackPressed()
                            }
                        }
                    else {
                        // With no new photo, a successful update alone is enough to finish.
                        calback()
                        MainActivity.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Shows or hides each section from the race type's flags and sets titles, input types and
     * pickers to match. Each flag is asserted non-null, so a race type missing any of them throws
     * here.
     */
    fun viewHideItem(race_type: RaceTypes) {
        requireView().findViewById<LinearLayout>(R.id.lyMRacerName).setVisibilityEx(race_type.racer_name_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).setVisibilityEx(race_type.age_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPlateNo).setVisibilityEx(race_type.plate_no_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).setVisibilityEx(race_type.picture_visible!!)
        // The falcon spinner follows the same ringno_visible flag that onCreated uses to decide
        // whether to split the plate.
        requireView().findViewById<Spinner>(R.id.spRacerFalconType).setVisibilityEx(race_type.ringno_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).setVisibilityEx(race_type.picture_visible!!)
        requireView().findViewById<EditText>(R.id.etRacerPlateNo).hint=race_type.plate_no_title
        // With the falcon type picked from the spinner, only the number part is typed, so the
        // field takes digits only.
        if ( requireView().findViewById<Spinner>(R.id.spRacerFalconType).getVisibilityEx())
            requireView().findViewById<EditText>(R.id.etRacerPlateNo).inputType=InputType.TYPE_CLASS_NUMBER

        requireView().findViewById<TextView>(R.id.etRacerBirthDate).hint=race_type.age_title
        requireView().findViewById<EditText>(R.id.etRacerName).hint=race_type.race_type_title
        // The race type icon is loaded only while the racer name section is shown, as a 20 by 20
        // pixel PNG.
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerName).getVisibilityEx() ) {

            requireView().findViewById<ImageView>(R.id.imgRaceType).setImageByIdEx("RACETYPES",race_type.race_type_id.toStringEx(),20.getPx(), 20.getPx(),"PNG")
        }
        // The picker is attached only when the photo section is visible. Its result is what submit
        // later uploads.
        if ( requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage).getVisibilityEx())
            requireView().findViewById<ImageView>(R.id.imgRacerPassportImage).pickerEx(getActR(),true,true) {
                racerPassportImage = it
            }
        // The calendar does not allow dates after today. The chosen date is written with English
        // digits so that toDateTimeEx can parse it at submit.
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).getVisibilityEx() )
            requireView().findViewById<LinearLayout>(R.id.lyRacerBirthDate).setOnClickListenerEx {
                requireContext().showCalenderMaxNowDialogEx(null) {
                        requireView().findViewById<TextView>(R.id.etRacerBirthDate).setTextEx (it.formatDateEx().toEngNoEx())
                }
            }


    }
}
