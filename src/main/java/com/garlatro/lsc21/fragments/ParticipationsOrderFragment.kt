/*
 * Lets the user pick a sub type and round of one race type, then shows that round's participant
 * order list and its ordered and total racer counts. The flow starts in onCreated. It stores
 * views, flags and the adapter in companion fields, then runs loadSubType. That leads to
 * loadRound, then loadData, then loadParticipations or loadCurrentParticipations. The companion
 * holds the shared state, so the static loaders and the adapter callback can refresh the screen.
 * Every companion loader needs onCreated to have run first. When isSetCurrent is true, the
 * randomize, approval and add-participant controls are hidden and the current-participation row is
 * shown instead.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Adapters.ParticipationsOrderAdapter
import com.garlatro.lsc21.DB.Models.ParticipationOrderInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_ORDER_LIST_TYPE
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.google.android.material.card.MaterialCardView

/**
 * Screen for one race type; _title becomes the screen title, and isSetCurrent switches between
 * editing the order and marking the current participant.
 */
class ParticipationsOrderFragment(_title :String , val raceTypes: RaceTypes , val isSetCurrent : Boolean ) : MasterFragment() {

    override var name: String="ParticipationsOrderFragment"
    override var title: String=_title
    override var isViewImage: Boolean=false

    /**
     * Guards onCreated so a second call does not rebind listeners, rebuild the adapter or reset
     * the chosen sub type and round.
     */
    var isLoaded = false

    var paticipationOrder : ParticipationOrderInfo? = null
        private set

    var selectRaceSubType : RaceSubTypeInfo? = null

    /**
     * A value of -1 means nothing is chosen. These indices are passed to the wheel picker as its
     * starting position and are set to 0 when the first entry is picked automatically.
     */
    var selectedRoundIndex = -1
    var selectRaceSubTypeIndex = -1

    /**
     * loadRound replaces this with the chosen sub type's round list, and clears it to an empty
     * list when no sub type exists.
     */
    var raceRounds : ArrayList<RaceRoundInfo>? = ArrayList()
    var raceSubTypes : ArrayList<RaceSubTypeInfo>? = ArrayList()


    /**
     * Fields here are static, so all instances share them. Each lateinit view must be assigned in
     * onCreated before any loader runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    companion object{
        // Copies of the constructor arguments, kept so the static loaders can read them without an
        // instance.
        var _raceTypes : RaceTypes? = null
        var _isSetCurrent = false
        lateinit var _etSearch : EditText
        lateinit var _btnRandomOrders : Button
        lateinit var adapter: ParticipationsOrderAdapter
        // The round whose order is shown. It lives in the companion because the static loaders and
        // the adapter callback both read it.
        var selectedRound : RaceRoundInfo? = null
        lateinit var _tvOrderedRacers : TextView
        lateinit var _tvTotalRacers : TextView
        lateinit var _tvCurrentParticipation : TextView
        // A null result resets both counters to "0". Otherwise each count passes through toIntEx
        // and back to text before it is shown.
        fun fillCountData(dat : ParticipationOrderInfo?){
            if(dat == null){
                _tvOrderedRacers.setTextEx("0")
                _tvTotalRacers.setTextEx("0")
                return
            }
            _tvOrderedRacers.setTextEx(dat.ordered_racers.toIntEx().toStringEx())
            _tvTotalRacers.setTextEx(dat.total_racers.toIntEx().toStringEx())
        }
        // Without a round, the counts are zeroed and the adapter gets an empty list and a null
        // round. Otherwise it fetches the order list for the round's id, filtered by the current
        // search text.
        fun loadParticipations(){
            if(selectedRound == null){
                fillCountData(null)
                adapter.setMData(ArrayList(),null)
                return
            }
            val ol = ENUM_PARTICIPANT_ORDER_LIST_TYPE.OrderList
            ParticipationOrderInfo.get(ol,(selectedRound?.round_id).toIntEx(),_etSearch.getTextEx().toStringEx()){ isSuccess, dat, info ->
                if(isSuccess && info != null){
                    // The randomize button stays visible only while the round's order is
                    // unpublished and the screen is not in set-current mode.
                    _btnRandomOrders.setVisibilityEx(!info.is_published.toBooleanEx() && !_isSetCurrent)
                    _tvOrderedRacers.setTextEx(info.ordered_racers.toIntEx().toStringEx())
                    _tvTotalRacers.setTextEx(info.total_racers.toIntEx().toStringEx())
                }

                // Runs on every outcome, not only on success, so a null info resets the counters
                // to zero. The adapter always receives a list, falling back to an empty one,
                // together with the current round.
                fillCountData(info)
                adapter.setMData(info?.participationordersubinfo ?: ArrayList(),selectedRound)
            }
        }

        // Calls setCurrent with the round id and race type id, shows the returned title, then
        // reloads the list. selectedRound is not checked here; loadParticipations clears the list
        // if it is null.
        fun loadCurrentParticipations(){
            ParticipationOrderInfo.setCurrent((selectedRound?.round_id).toIntEx(),null,(_raceTypes?.race_type_id).toIntEx()){ isSuccess, dat, info ->
                    _tvCurrentParticipation.setTextEx((info?.title).toStringEx())
                    loadParticipations()
            }
        }

    }

    /**
     * Single entry point for refreshing the list; the mode chosen at construction decides which
     * loader runs.
     */
    fun loadData(){
        if(isSetCurrent){
            loadCurrentParticipations()
        }else {
            loadParticipations()
        }
    }

    /**
     * With stat false, the round list and selection are cleared and the now-empty list is
     * reloaded. With stat true, the first round of the chosen sub type is selected, for example
     * index 0 of a list of three rounds.
     */
    fun loadRound(stat : Boolean){
        if(!stat){
            raceRounds = ArrayList()
            selectedRound = null
            selectedRoundIndex = -1
            loadData()
            return
        }

        raceRounds= selectRaceSubType?.raceroundinfo
        selectedRound = raceRounds?.firstOrNull()

        // An empty or null round list leaves the label showing the "select round" prompt and the
        // index at -1.
        if(selectedRound == null){
            requireView().findViewById<TextView>(R.id.tvRounds).setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
        } else {
            requireView().findViewById<TextView>(R.id.tvRounds).setTextEx(selectedRound?.round_name.toStringEx())
            selectedRoundIndex = 0
        }

        loadData()
    }

    /**
     * Resets the sub type label and index first, so an empty sub type list leaves the prompt
     * visible. It then picks the first sub type, and loadRound cascades to its first round.
     */
    fun loadSubType(){
        selectRaceSubType = null
        requireView().findViewById<TextView>(R.id.tvRaceSubType).setTextEx(getString(R.string.str_select_race_subtype))
        selectRaceSubTypeIndex =-1

        raceSubTypes = raceTypes.racesubtypeinfo
        selectRaceSubType = raceSubTypes?.firstOrNull()
        if(selectRaceSubType == null) {
            loadRound(false)
        }
        else {
            requireView().findViewById<TextView>(R.id.tvRaceSubType).setTextEx(selectRaceSubType?.race_subtype_name)
            selectRaceSubTypeIndex =0
            loadRound(true)
        }
    }

    /**
     * Binds all companion view fields before loadSubType, because that call ends in
     * loadParticipations, which reads _etSearch, the counters and the adapter.
     */
    override fun onCreated() {
        if(isLoaded) return
        requireView().findViewById<MaterialCardView>(R.id.cvSendNotify).setVisibilityEx(false)

        isLoaded = true
        _raceTypes = raceTypes
        _etSearch = requireView().findViewById(R.id.etSearch)
        _tvOrderedRacers = requireView().findViewById(R.id.tvOrderedRacers)
        _tvTotalRacers = requireView().findViewById(R.id.tvTotalRacers)
        _tvCurrentParticipation = requireView().findViewById(R.id.tvCurrentParticipation)
        val fest = MyApp.homePage?.festivalInfo
        _btnRandomOrders = requireView().findViewById(R.id.btnRandomOrders)
        // Must be set before any load, since loadParticipations reads it to decide whether the
        // randomize button is shown.
        _isSetCurrent = isSetCurrent
        requireView().findViewById<Button>(R.id.btnRandomOrders).setVisibilityEx(!paticipationOrder?.is_published.toBooleanEx() && !isSetCurrent)
        requireView().findViewById<Button>(R.id.btnApproval).setVisibilityEx(!isSetCurrent)
        requireView().findViewById<MaterialCardView>(R.id.cvAddParticipant).setVisibilityEx(!isSetCurrent)
        requireView().findViewById<LinearLayout>(R.id.lyCurrentParticipation).setVisibilityEx(isSetCurrent)
        requireView().findViewById<TextView>(R.id.tvFestivals).setTextEx(fest?.festival_name)

        // Opens a picker listing raceRounds by round_name. Picking the round already selected
        // returns early, so the list is not reloaded needlessly.
        requireView().findViewById<TextView>(R.id.tvRounds).setOnClickListenerEx {
            requireContext().showWheelSpinnerEx(
                raceRounds!!,
                "round_name",
                getString(R.string.str_select_category),
                selectedRoundIndex
            ){rw, ix->
                if(selectedRound?.round_id == rw?.round_id)
                    return@showWheelSpinnerEx
                selectedRoundIndex  = ix
                requireView().findViewById<TextView>(R.id.tvRounds).setTextEx(rw?.round_name)
                selectedRound = rw
                loadData()
            }
        }

        // Picking a different sub type updates its label and reruns loadRound(true), which
        // auto-selects that sub type's first round and reloads.
        requireView().findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
            MyApp.showWaiting(true)

            requireContext().showWheelSpinnerEx(
                raceSubTypes!!,
                "race_subtype_name",
                getString(R.string.str_select_race_subtype),
                selectRaceSubTypeIndex
            ){ rw, ix->
                if(selectRaceSubType?.race_subtype_id == rw?.race_subtype_id)
                    return@showWheelSpinnerEx
                selectRaceSubTypeIndex = ix
                selectRaceSubType = rw
                requireView().findViewById<TextView>(R.id.tvRaceSubType).setTextEx(rw?.race_subtype_name)
                loadRound(true)
            }
        }



        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The round passed in here is whatever the companion holds at this moment; each later
        // setMData call passes the round that is current at that time.
        adapter = ParticipationsOrderAdapter(
            requireContext(),
            requireView().findViewById(R.id.rvParticipation),
            isSetCurrent,
            selectedRound,
            raceTypes = raceTypes,
            festivals = fest,
            data = paticipationOrder?.participationordersubinfo ?: ArrayList()
        ) {
            // The adapter callback may pass an item whose title becomes the current-participation
            // label; the list is reloaded in every case.
            if(it != null)
            {
                requireView().findViewById<TextView>(R.id.tvCurrentParticipation).setTextEx(it.title.toStringEx())
            }

            loadParticipations()
        }
        requireView().findViewById<RecyclerView>(R.id.rvParticipation).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvParticipation).adapter = adapter

        // Runs after the adapter exists, because the cascade it starts ends by handing data to the
        // adapter.
        loadSubType()

        // Search key on the soft keyboard reloads the list
        requireView().findViewById<EditText>(R.id.etSearch)
            .setOnEditorActionListener(TextView.OnEditorActionListener { textView, action, event ->
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    loadParticipations()
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            })


        // Opens the add screen for the chosen round; with no round chosen, a tap does nothing.
        requireView().findViewById<MaterialCardView>(R.id.cvAddParticipant).setOnClickListenerEx {
            val r = selectedRound
            if (r == null)
             return@setOnClickListenerEx

            MainActivity.replaceFragment(ParticipationsOrderToAddFragment(getString(R.string.str_participation_order),r))
        }

        // Needs a chosen round and a confirmation. After a successful randomize, it shows a
        // success dialog and reloads the list so the new order and counts appear.
        requireView().findViewById<Button>(R.id.btnRandomOrders).setOnClickListenerEx {

            if(selectedRound == null) {
                crrContx.showErrorDialogEx(
                    getString(
                        R.string.str_please,
                        getString(R.string.str_select_race_round)
                    )
                )
                return@setOnClickListenerEx
            }

            crrContx.showConfirmDialogEx(getString(R.string.str_participant_randomly),"",false, {
                ParticipationOrderInfo.randomize(selectedRound!!.round_id.toIntEx()){
                        isSuccess, strMessage ->

                    if(isSuccess){
                        crrContx.showSuccessDialogEx(getString(R.string.str_participant_orde_randomly_successfully)){

                        }
                        loadParticipations()
                    }
                }
            },null,null)


        }

        // Publishes the chosen round's order after confirmation. On success, the returned info
        // decides the randomize button's visibility, so a published order hides it. The list
        // itself is not reloaded here.
        requireView().findViewById<Button>(R.id.btnApproval).setOnClickListenerEx {
            if(selectedRound == null) {
                crrContx.showErrorDialogEx(
                    getString(
                        R.string.str_please,
                        getString(R.string.str_select_race_round)
                    )
                )
                return@setOnClickListenerEx
            }

            crrContx.showConfirmDialogEx(getString(R.string.str_aprove_participants_order),"",false, {
                ParticipationOrderInfo.publish(selectedRound!!.round_id.toIntEx()){
                        isSuccess, strMessage , oInfo->

                    if(isSuccess){
                        crrContx.showSuccessDialogEx(getString(R.string.str_participant_order_approved_successfully)){

                        }

                        if(oInfo != null)
                        {
                            requireView().findViewById<Button>(R.id.btnRandomOrders).setVisibilityEx(!oInfo.is_published.toBooleanEx() && !isSetCurrent)
                        }
                    }
                }
            },null,null)


        }

        // Needs a chosen round. It passes a subtitle made of the sub type and round names, such as
        // "A - B", plus the round id, to the notification screen.
        requireView().findViewById<MaterialCardView>(R.id.cvSendNotify).setOnClickListenerEx {
            val r = selectedRound
            if (r == null)
            {
                crrContx.showErrorDialogEx(getString(R.string.str_please, getString(R.string.str_select_race_round)))
                return@setOnClickListenerEx
            }
            MainActivity.replaceFragment(SendNotifyFragment(getString(R.string.str_send_notification), "${selectRaceSubType?.race_subtype_name} - ${selectedRound?.round_name.toStringEx()}", ENUM_ALERT_TYPES.raceRoundParticipants,r.round_id.toIntEx()))
        }
    }

        /**
         * Only inflates the layout; all view lookups and wiring happen later in onCreated through
         * requireView.
         */
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            return inflater.inflate(R.layout.fragment_participations_order, container, false)
        }

}
