/*
 * First registration step: a fragment that inflates its layout and, on its first onCreated call,
 * resolves the festival and pre-fills the user-name field from the stored participant. Later calls
 * return at once because isLoaded is already true.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant

class RaceRegistrationFragment(
    _title: String,
    var festivals: Festivals? = null,
    val raceTypes: RaceTypes

) : MasterFragment() {
    override var title: String = _title
    override var name: String = RaceRegistrationFragment::class.java.simpleName
    override var isViewImage: Boolean = false
    var isLoaded = false
    /**
     * Selected racer entry, typed as a race subtype; it stays null until something assigns it.
     */
    var selectedRacers: RaceSubTypeInfo? = null
    var selectedRaceRound: RaceRoundInfo? = null

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        if (festivals == null) {
            // Falls back to the home page's festival; it stays null if MyApp has no home page.
            festivals = MyApp.homePage?.festivalInfo

        }

        // Pre-fills the name field with the participant name held by shpParticipant from the
        // SharedPref package.
        requireView().findViewById<EditText>(R.id.etUserName)
            .setTextEx(shpParticipant.name)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        return inflater.inflate(R.layout.fragment_race_registration, container, false)
    }


}
