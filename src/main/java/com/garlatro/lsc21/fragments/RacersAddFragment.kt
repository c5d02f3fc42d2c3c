/*
 * Runs the form that adds a racer or edits the one passed in as racers. onCreated runs once per
 * instance: it wires both spinners and fills the fields when editing. It then loads race types,
 * either the ones passed in or the ones fetched for the current festival. Picking a race type
 * refills the subtype spinner and, through viewHideItem, sets which fields show and what their
 * hints say. save checks the form and calls RACERS.add or racers.update, then on success goes back
 * and runs callBack.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.garlatro.lsc21.Adapters.SpFalconTypeAdapter
import com.garlatro.lsc21.Adapters.SpRaceSubTypeAdapter
import com.garlatro.lsc21.Adapters.SpRaceTypeAdapter
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.dialog.loadImageFromResourcesEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import kotlinx.android.synthetic.main.fragment_racers_add.*

class RacersAddFragment(
    _title: String,
    val racers: RACERS? = null,
    val raceSubTypeD: RaceSubTypeInfo? = null,
    var callBack: (() -> Unit)? = null

) : MasterFragment() {
    override var name = "RacersAddFragment"
    override var title = _title
    // Request code that onActivityResult matches to route the picked passport image into
    // imgRacerPassportImage.
    val passportImg = 1


    // Keeps onCreated from rebuilding adapters and refilling fields if it is called again on the
    // same instance.
    var isLoaded = false
    override var isViewImage: Boolean = false
    // Subtype list of the race type shown now; loadRaceTypes compares it by reference to spot a
    // real change of race type.
    var raceSubType: ArrayList<RaceSubTypeInfo>? = null
    var isFirst = true
    // Only the first subtype load tries to select raceSubTypeD's subtype; later loads fall back to
    // the first entry.
    var firstSelect = true
    // Set to true when a passport image result arrives.
    var passportImgChange = false

    var raceSubTypeAdapter: SpRaceSubTypeAdapter? = null

    // Prefixes put in front of the plate number on save when the falcon type spinner is visible,
    // and removed from the stored plate when editing.
    var raceFalconType = listOf<String>("AD", "F3")
    var selectedFalconType: String? = null

    var selectedRaceSubType: RaceSubTypeInfo? = null

    // Race types offered by the race type spinner (the edit button passes the ones it loaded).
    var raceTypes: ArrayList<RaceTypes>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_racers_add, container, false)

    }



    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        val v = requireView()
        // selectedFalconType stays null until the adapter reports a choice.
        v.findViewById<Spinner>(R.id.spRacerFalconType).adapter = SpFalconTypeAdapter(requireContext(), raceFalconType) { selectedFalconType = it }
        // Editing shows the stored racer (RACERS.add keeps the name in the Arabic field); the plate
        // keeps only its number when it carries a prefix.
        racers?.let { r ->
            setTextEx(v.findViewById<EditText>(R.id.etRacerName), r.racer_name_ar)
            setTextEx(v.findViewById<EditText>(R.id.etRacerBirthDate), r.racer_age)
            // Each prefix is removed in list order, so a stored "F3123" gives "123", while "123"
            // stays unchanged.
            setTextEx(v.findViewById<EditText>(R.id.etRacerPlateNo), raceFalconType.fold(r.plate_no.toStringEx()) { p, t -> p.removePrefix(t) })
        }
        // The subtype adapter starts empty and is filled by setValues once a race type is
        // reported.
        raceSubTypeAdapter = SpRaceSubTypeAdapter(requireContext(), ArrayList()) { selectedRaceSubType = it }
        v.findViewById<Spinner>(R.id.spRaceSubType).adapter = raceSubTypeAdapter
        // If the fetch fails or returns no list, the race type spinner stays without an adapter,
        // so no subtype can be chosen.
        if (raceTypes != null) loadRaceTypes(raceTypes!!)
        else RaceTypes.get(MyApp.homePage?.festivalInfo?.festival_id) { success, _, list -> if (success && list != null) loadRaceTypes(list) }
        v.findViewById<View>(R.id.btnAddRacers).setOnClickListenerEx { save() }
    }

    fun loadRaceTypes(list: ArrayList<RaceTypes>) {
        raceTypes = list
        // The fetch callback can arrive after the view is gone; in that case nothing is bound.
        val spType = view?.findViewById<Spinner>(R.id.spRaceType) ?: return
        spType.adapter = SpRaceTypeAdapter(requireContext(), list) { type ->
            // The spinner reports its shown race type on every bind; only a change reloads the subtypes.
            if (raceSubType !== type.racesubtypeinfo) {
                raceSubType = type.racesubtypeinfo ?: ArrayList()
                raceSubTypeAdapter?.setValues(raceSubType!!)
                // For example, on the first load with raceSubTypeD holding id 5 at index 2, i is
                // 2. Later loads search for a null id and get -1 unless a subtype has no id, so
                // maxOf turns that into 0.
                val i = raceSubType!!.indexOfFirst { it.race_subtype_id == (if (firstSelect) raceSubTypeD?.race_subtype_id else null) }
                firstSelect = false
                view?.findViewById<Spinner>(R.id.spRaceSubType)?.setSelection(maxOf(i, 0))
                // getOrNull leaves the selection null when the type has no subtypes, and save then
                // stops with the "select subtype" error.
                selectedRaceSubType = raceSubType!!.getOrNull(maxOf(i, 0))
                viewHideItem(type)
            }
        }
        // When editing, this selects the race type that owns raceSubTypeD's subtype; otherwise the
        // spinner keeps its first item.
        val i = list.indexOfFirst { it.race_type_id == raceSubTypeD?.fk_race_type }
        if (i >= 0) spType.setSelection(i)
    }

    fun viewHideItem(race_type: RaceTypes) {
        val v = requireView()
        // When a race type leaves a flag null, the name row is shown and every other row is
        // hidden.
        v.findViewById<LinearLayout>(R.id.lyMRacerName).setVisibilityEx(race_type.racer_name_visible ?: true)
        v.findViewById<LinearLayout>(R.id.lyMRacerBirthDate).setVisibilityEx(race_type.age_visible ?: false)
        v.findViewById<LinearLayout>(R.id.lyMRacerPlateNo).setVisibilityEx(race_type.plate_no_visible ?: false)
        v.findViewById<LinearLayout>(R.id.lyMRacerPassportImage).setVisibilityEx(race_type.picture_visible ?: false)
        v.findViewById<Spinner>(R.id.spRacerFalconType).setVisibilityEx(race_type.ringno_visible ?: false)
        v.findViewById<EditText>(R.id.etRacerPlateNo).hint = race_type.plate_no_title
        v.findViewById<EditText>(R.id.etRacerBirthDate).hint = race_type.age_title
        // The name hint is taken from the race type title, and save also uses that hint to build
        // the required-field error.
        v.findViewById<EditText>(R.id.etRacerName).hint = race_type.race_type_title
    }

    /** Adds a racer (RACERS.add) or updates the one being edited (RACERS.update), then goes back. */
    fun save() {
        val v = requireView()
        val etName = v.findViewById<EditText>(R.id.etRacerName)
        // The subtype is checked before the name, so a missing subtype shows a dialog even when
        // the name is empty too.
        if (selectedRaceSubType == null) {
            crrContx.showErrorDialogEx(getString(R.string.str_select_race_subtype), "", false)
            return
        }
        // The name is required only while its row is visible; isEmptyEx returns true and shows the
        // error under the field when the field is empty.
        if (v.findViewById<LinearLayout>(R.id.lyMRacerName).getVisibilityEx() && etName.isEmptyEx(
                v.findViewById<LinearLayout>(R.id.lyRacerName), v.findViewById<TextView>(R.id.tvRacerNameError), getRequiredErrorByLangEx(etName.hint))) return
        // Empty fields become null so the update map below leaves those columns out.
        val name = etName.getTextEx().ifEmpty { null }
        val age = v.findViewById<EditText>(R.id.etRacerBirthDate).getTextEx().ifEmpty { null }
        val plateNo = v.findViewById<EditText>(R.id.etRacerPlateNo).getTextEx().ifEmpty { null }
        // With falcon type "AD" and plate "123" the result is "AD123"; when the spinner is hidden
        // the plate is kept as typed.
        val plate = if (plateNo != null && v.findViewById<Spinner>(R.id.spRacerFalconType).getVisibilityEx()) selectedFalconType.toStringEx() + plateNo else plateNo
        // Shared result handler for both the add and the update path.
        val done = { success: Boolean, msg: String? ->
            if (success) {
                // Going back first and then running callBack lets the caller, such as the racers
                // list, reload after this screen closes.
                requireContext().showSuccessDialogEx(getString(if (racers == null) R.string.str_added_successfully else R.string.str_edited_successfully), null, null) {
                    MainActivity.onBackPressed()
                    callBack?.invoke()
                }
            } else crrContx.showErrorDialogEx(msg ?: getString(R.string.err_general))
        }
        if (racers == null) RACERS.add(selectedRaceSubType!!.race_subtype_id!!, name, plate, age) { s, m, _ -> done(s, m) }
        else racers.update(hashMapOf<String, Any>().apply {
            put("FK_RACE_SUBTYPE", selectedRaceSubType!!.race_subtype_id!!)
            name?.let { put("RACER_NAME_AR", it); put("RACER_NAME_EN", it) }
            plate?.let { put("PLATE_NO", it) }
            age?.let { put("RACER_AGE", it) }
        }) { s, m, _ -> done(s, m) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, inte: Intent?) {
        super.onActivityResult(requestCode, resultCode, inte)

        // Any result for this request code, including a cancelled one, is passed to
        // loadImageFromResourcesEx and marks the image as changed.
        if (requestCode == passportImg) {
            imgRacerPassportImage.loadImageFromResourcesEx(resultCode, inte)
            passportImgChange = true
        }


    }

}
