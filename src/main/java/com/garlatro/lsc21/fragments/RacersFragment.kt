/*
 * Shows the racers kept in the local Realm store as a list, with swipe-to-refresh and an add
 * button. reload fetches the page again with RACERS.getPage(null) and then rebuilds the adapter
 * from Realm through showRacers. The add screen gets reload as its callBack, so the list is
 * refreshed after a racer is saved.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.RacersAdapter
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.sRealm

class RacersFragment(_title: String, val race_type_id: Int? = null) : MasterFragment() {
    override var name = "RacersFragment"
    override var title = _title
    /**
     * Makes onCreated set up the list and listeners only once per instance.
     */
    var isLoaded = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_racers, container, false)

    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // The callers load the racers page (RACERS.getPage, stored by RACERS.insert) before
        // opening this screen, so the list is read from the local store.
        val rv = requireView().findViewById<RecyclerView>(R.id.rvMyProperty)
        rv.layoutManager = LinearLayoutManager(requireContext())
        showRacers()
        val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // The spinner is stopped whether or not the fetch succeeded.
        swipe.setOnRefreshListener { reload { swipe.isRefreshing = false } }
        requireView().findViewById<View>(R.id.cvAddMyProperty).setOnClickListenerEx {
            MainActivity.replaceFragment(RacersAddFragment(getString(R.string.lbl_add_my_property), callBack = { reload() }))
        }
    }

    fun showRacers() {
        val rv = view?.findViewById<RecyclerView>(R.id.rvMyProperty) ?: return
        // Query results are copied into an ArrayList, so the list shows a snapshot until
        // showRacers runs again.
        rv.adapter = RacersAdapter(requireContext(), rv, ArrayList(sRealm.where(RACERS::class.java).findAll()))
    }

    fun reload(done: (() -> Unit)? = null) {
        // done runs before the list is rebuilt; after a failed fetch the old adapter stays in
        // place.
        RACERS.getPage(null) { success, _ ->
            done?.invoke()
            if (success) showRacers()
        }
    }

}
