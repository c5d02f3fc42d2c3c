package com.garlatro.lsc21.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.Adapters.SpRaceSubTypeAdapter
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.dialog.loadImageFromResourcesEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.fragment_racers_add.*

class RacersAddFragment(
    _title: String,
    val racers: RACERS? = null,
    val raceSubTypeD: RaceSubTypeInfo? = null,
    var callBack: (() -> Unit)? = null

) : MasterFragment() {
    override var name = "RacersAddFragment"
    override var title = _title
    // Request code for picking the passport image; onActivityResult matches it to route the result
    // to imgRacerPassportImage.
    val passportImg = 1


    var isLoaded = false
    override var isViewImage: Boolean = false
    var raceSubType: ArrayList<RaceSubTypeInfo>? = null
    var isFirst = true
    var firstSelect = true
    var passportImgChange = false

    var raceSubTypeAdapter: SpRaceSubTypeAdapter? = null

    var raceFalconType = listOf<String>("AD", "F3")
    var selectedFalconType: String? = null

    var selectedRaceSubType: RaceSubTypeInfo? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_racers_add, container, false)

    }



    override fun onCreated() {
        // Later calls return at once, so setup runs only once per fragment instance.
        if (isLoaded) return
        isLoaded = true


    }

    fun viewHideItem(race_type: RaceTypes) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, inte: Intent?) {
        super.onActivityResult(requestCode, resultCode, inte)

        if (requestCode == passportImg) {
            imgRacerPassportImage.loadImageFromResourcesEx(resultCode, inte)
            // Marks that the passport image was replaced, so it can be told apart from the one
            // loaded with an existing racer.
            passportImgChange = true
        }


    }

}
