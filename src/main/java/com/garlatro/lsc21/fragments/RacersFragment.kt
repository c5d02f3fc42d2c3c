package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.R

class RacersFragment(_title: String, val race_type_id: Int? = null) : MasterFragment() {
    override var name = "RacersFragment"
    override var title = _title
    var isLoaded = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_racers, container, false)

    }

    override fun onCreated() {
        // Later calls return at once, so setup runs only once for this fragment instance.
        if (isLoaded) return
        isLoaded = true

    }

}
