/*
 * Lists the participants that can still be added to the order of one race round, and lets the user
 * search them. onCreated connects a RecyclerView to a ParticipationsOrderToAddAdapter and a search
 * field, then runs the first load. loadParticipations asks ParticipationOrderInfo for the to-add
 * list of the selected round, filtered by the search text, and passes the result to the adapter.
 * When the adapter calls back, this list and ParticipationsOrderFragment's order list are both
 * reloaded, so the two stay in step.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.ParticipationsOrderToAddAdapter
import com.garlatro.lsc21.DB.Models.ParticipationOrderInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_ORDER_LIST_TYPE

class ParticipationsOrderToAddFragment(_title:String,val selectedRound: RaceRoundInfo):MasterFragment() {
    override var title: String = _title
    override var name: String = "ParticipationsOrderToAddFragment"
    override var isViewImage: Boolean = false
    var isLoaded:Boolean = false
    /**
     * Created in onCreated, and loadParticipations reads it, so no load may run before onCreated
     * has built it.
     */
    lateinit var adapter:ParticipationsOrderToAddAdapter
    override fun onCreated() {
        if (isLoaded)
            return
        isLoaded = true
        val context = requireContext()
        var lManager = LinearLayoutManager(context)

        // The adapter starts with an empty list and gets its data only from loadParticipations.
        adapter = ParticipationsOrderToAddAdapter(context,
            this.requireView().findViewById(R.id.rvParticipation),selectedRound.round_id.toIntEx(),ArrayList(),{key->
                this.requireView().findViewById<TextView>(R.id.tvTitle).setTextEx(key)
                // Reloads the order list through ParticipationsOrderFragment's static call, then
                // this list, so both screens show fresh data after the adapter acts.
                ParticipationsOrderFragment.loadParticipations()
                loadParticipations()
            }
            )
        this.requireView().findViewById<RecyclerView>(R.id.rvParticipation).layoutManager = lManager
        this.requireView().findViewById<RecyclerView>(R.id.rvParticipation).adapter = adapter

        this.requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { textView, action, keyEvent ->
            when (action) {
                // Only the keyboard search action triggers a reload. Returning true consumes it,
                // and any other action returns false so the default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    loadParticipations()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // Runs after the adapter is assigned, because loadParticipations needs it.
        loadParticipations()
    }


    fun loadParticipations(){
        ParticipationOrderInfo.get(ENUM_PARTICIPANT_ORDER_LIST_TYPE.toAddOrderList,selectedRound.round_id.toIntEx(),this.requireView().findViewById<EditText>(R.id.etSearch).getTextEx().toStringEx()){success,message,info->
            val v = this.view ?: return@get
            v.findViewById<TextView>(R.id.tvTitle).setTextEx(info?.title)
            // A null response clears the list by passing an empty ArrayList.
            adapter.setNData(info?.participationordersubinfo ?: ArrayList())
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_participations_order_toadd, container, false)
    }


}
