/*
 * Third registration step: a fragment that inflates its own layout and carries the same kind of
 * per-race state as the second step, plus a selected race subtype. Its onCreated only sets the
 * load guard. As a result, this class attaches no listeners or adapters to the view.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.R
import java.io.File

class RaceRegistration3Fragment(
    _title: String,
    var festivals: Festivals? = null,
    val raceTypes: RaceTypes

) : MasterFragment() {
    override var title: String = _title
    override var name: String = RaceRegistration3Fragment::class.java.simpleName
    override var isViewImage: Boolean = false
    var isLoaded = false
    var selectedRaceRound: RaceRoundInfo? = null
    var selectedRaceSubType: RaceSubTypeInfo? = null
    var selectedFalconType: String? = null

    var racerPassportImage: File? = null

    /**
     * Returns at once on every call after the first.
     */
    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_race_registration3, container, false)
    }

}
