/*
 * Shows a race's participation list in a swipe-to-refresh RecyclerView, using a result adapter or
 * an add adapter depending on isResult. onCreated builds the adapter and refresh listener once,
 * guarded by isLoaded. Pull-to-refresh and the add adapter's callback both ask
 * RaceAdminResultFragment to reload. New data then arrives through reloadData, which reuses the
 * adapter built at setup.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.RaceAdminResultAddFirstAdapter
import com.garlatro.lsc21.Adapters.RaceResultAdapter
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_LIST_TYPE
import kotlinx.android.synthetic.main.fragment_race_admin_result_add_first.*

class RaceAdminResultAddFirstFragment(var participationsList: ArrayList<ParticipationInfo>,
                                      val raceTypes: RaceTypes,
                                      var isResult: Boolean): MasterFragment() {


    var oldSelect = -1
    var isLoaded = false
    override var name = "RaceAdminResultAddFirstFragment"
    var ly = LinearLayoutManager(context)
    private var _addr: RaceAdminResultAddFirstAdapter? = null
    private  var  _addRresult: RaceResultAdapter? =null
    override var isViewImage: Boolean = false

    // Submits the new list to whichever adapter isResult picked. If onCreated has not built that
    // adapter yet, the safe calls skip the submit, but the visibility still toggles.
    fun reloadData(dat: ArrayList<ParticipationInfo>) {
        if (view == null) return   // this tab's page has not been created yet
        lyEmpty.setVisibilityEx(dat.isEmpty())
        swipeContainer.setVisibilityEx(!dat.isEmpty())

        if (isResult) {
            _addRresult?.submitList(dat)
        } else {
            _addr?.submitList(dat)
        }

    }

    override
    fun onCreated() {

        // Setup runs once, so a repeated onCreated does not attach a second listener or build a
        // second adapter.
        if (isLoaded) return
        isLoaded = true

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            // The callback clears the refresh spinner once the parent reload reports back.
            RaceAdminResultFragment.reloadData {
                swipeContainer.isRefreshing = false
            }
        }

        loadParticipationsData(participationsList)

        // An empty list shows lyEmpty and hides the list. For example, zero entries makes lyEmpty
        // visible and swipeContainer hidden.
        lyEmpty.setVisibilityEx(participationsList.isEmpty())
        swipeContainer.setVisibilityEx(!participationsList.isEmpty())

    }

    fun loadParticipationsData(_participationsList: ArrayList<ParticipationInfo>) {
        rvParticipation.layoutManager = ly


        // reloadData later feeds whichever adapter is built here. If isResult changed after setup,
        // reloadData would reach the adapter that was never created.
        if (isResult) {
            _addRresult = RaceResultAdapter(requireContext(), rvParticipation,
                    ENUM_PARTICIPANT_LIST_TYPE.addResultList
                    , raceTypes)
            rvParticipation.adapter = _addRresult
            _addRresult?.submitList(_participationsList)
        }else {
            // The adapter's callback asks the parent to reload, and any exception from that reload
            // is discarded.
            _addr = RaceAdminResultAddFirstAdapter(requireContext(), rvParticipation, {
                try {
                    RaceAdminResultFragment.reloadData { }
                } catch (e: Exception) {
                }
            })
            rvParticipation.adapter = _addr
            _addr?.submitList(_participationsList)
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Inflated with attachToRoot false, because the fragment manager attaches the view itself.
        return inflater.inflate(
            R.layout.fragment_race_admin_result_add_first,
            container, false
        )
    }
}
