/*
 * Second registration step: a fragment that inflates its form layout and, on its first onCreated
 * call, sets the form up. It takes the festival from app state if none was passed, attaches the
 * falcon-type spinner, applies the RaceTypes flags and wires the register button to field checks.
 * viewHideItem first sets section visibility and hints, then reads that visibility back to decide
 * whether to attach the race-type image, the passport picker and the birth-date dialog. Picked
 * values are kept on the instance in the selected* fields and racerPassportImage.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.garlatro.lsc21.Adapters.SpFalconTypeAdapter
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.dialog.showCalenderMaxNowDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import java.io.File

/**
 * The constructor arguments are only stored in fields; nothing touches the view until onCreated
 * runs.
 */
class RaceRegistration2Fragment(
    _title: String,
    var festivals: Festivals? = null,
    val raceTypes: RaceTypes

) : MasterFragment() {
    override var title: String = _title
    override var name: String = RaceRegistration2Fragment::class.java.simpleName
    override var isViewImage: Boolean = false
    /**
     * Set on the first onCreated, so the adapter, listeners and hints are attached once per
     * instance.
     */
    var isLoaded = false
    /**
     * Holds the value the spinner adapter's callback returns, converted with toStringEx; stays
     * null until that callback runs.
     */
    var selectedFalconType: String? = null
    var selectedRaceRound: RaceRoundInfo? = null
    var racerPassportImage: File? = null

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", null, RaceTypes())

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // If no festival was passed, fall back to the one on MyApp.homePage; it stays null when
        // homePage is null.
        if (festivals == null) {
            festivals = MyApp.homePage?.festivalInfo

        }

        val lsSpFalconType = arrayListOf<String>("AD", "F3")

        // The adapter's lambda receives the chosen item and stores it as selectedFalconType.
        requireView().findViewById<Spinner>(R.id.spRacerFalconType)
            .setAdapter(SpFalconTypeAdapter(requireContext(), lsSpFalconType) {
                selectedFalconType = it.toStringEx()
            })

        // Runs before the button wiring; requireView() throws IllegalStateException if the
        // fragment's view has not been created yet.
        viewHideItem(raceTypes)

        // The button label joins the register string, a dash and the race fee formatted by
        // toDirhamEx.
        requireView().findViewById<TextView>(R.id.btnRegister)
            .setTextEx(getString(R.string.str_register) + " - " + raceTypes.fees.toDirhamEx())
        requireView().findViewById<Button>(R.id.btnRegister)
            .setOnClickListenerEx {
                // Checks the user-name field, passing its layout, its error TextView and an error
                // text built from the field's own hint.
                requireView().findViewById<EditText>(R.id.etUserName).isEmptyEx(
                    requireView().findViewById<LinearLayout>(R.id.lyUserName),
                    requireView().findViewById<TextView>(R.id.tvUserNameError),
                    requireView().findViewById<EditText>(R.id.etUserName).hint.getRequiredErrorByLangEx()
                )

                // With no round selected, the spinner prompt is turned into a required-field error
                // and true is passed; otherwise the error is cleared with an empty string and
                // false.
                if (selectedRaceRound == null) {
                    requireView().findViewById<LinearLayout>(R.id.lyRaceRound).setErrorEx(
                        requireView().findViewById<TextView>(R.id.tvRaceRoundError),
                        requireView().findViewById<Spinner>(R.id.spRaceRound).prompt.getRequiredErrorByLangEx(),
                        true
                    )
                } else
                    requireView().findViewById<LinearLayout>(R.id.lyRaceRound).setErrorEx(
                        requireView().findViewById<TextView>(R.id.tvRaceRoundError),
                        "",
                        false
                    )


            }
    }

    /**
     * Each visibility flag is dereferenced with !!, so a null flag in RaceTypes throws
     * NullPointerException here.
     */
    fun viewHideItem(race_type: RaceTypes) {
        requireView().findViewById<LinearLayout>(R.id.lyMRacerName)
            .setVisibilityEx(race_type.racer_name_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate)
            .setVisibilityEx(race_type.age_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPlateNo)
            .setVisibilityEx(race_type.plate_no_visible!!)
        requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage)
            .setVisibilityEx(race_type.picture_visible!!)

        requireView().findViewById<Spinner>(R.id.spRacerFalconType)
            .setVisibilityEx(race_type.ringno_visible!!)

        requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage)
            .setVisibilityEx(race_type.picture_visible!!)

        // Hints come from the race type, so the labels of the plate, birth-date and name fields
        // change with each race type.
        requireView().findViewById<EditText>(R.id.etRacerPlateNo).hint = race_type.plate_no_title
        requireView().findViewById<TextView>(R.id.etRacerBirthDate).hint = race_type.age_title
        requireView().findViewById<EditText>(R.id.etRacerName).hint = race_type.race_type_name

        // These checks read back the visibility set above, so they must stay after the
        // setVisibilityEx calls.
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerName).getVisibilityEx()) {
            // Loads the image for this race type id under the RACETYPES key as PNG, with both
            // sizes taken from getPx(20).
            requireView().findViewById<ImageView>(R.id.imgRaceType).setImageByIdEx(
                "RACETYPES", race_type.race_type_id.toStringEx(),
                getPx(20),
                getPx(20),
                "PNG"
            )
        }

        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerPassportImage)
                .getVisibilityEx()
        ) {
            requireView().findViewById<ImageView>(R.id.imgRacerPassportImage).pickerEx(
                getActR(),
                true
            ) {
                // A newly picked file replaces any earlier one.
                racerPassportImage = it
            }
        }
        if (requireView().findViewById<LinearLayout>(R.id.lyMRacerBirthDate).getVisibilityEx()) {
            requireView().findViewById<LinearLayout>(R.id.lyRacerBirthDate).setOnClickListenerEx {
                // The chosen date is formatted with formatDateEx and passed through toEngNoEx
                // before it is shown.
                requireContext().showCalenderMaxNowDialogEx(null) {

                    requireView().findViewById<TextView>(R.id.etRacerBirthDate)
                        .setTextEx(it.formatDateEx().toEngNoEx())

                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_race_registration2, container, false)
    }

}
