/*
 * Presents a bottom sheet that lists every participation passed in through its arguments, with a
 * title and a close button. The sheet reads its arguments lazily and forces the dialog fully open
 * in onCreateDialog. In onViewCreated it wires the close button, attaches a
 * ShowAllParticipateAdapter fed with the participation list and sets the title text. Any item
 * click reported through RaceResultAdapter.OnItemClickListener also dismisses the sheet.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.Adapters.RaceResultAdapter
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Utility.FullHeightTopRoundedBottomSheetDialogFragment
import com.garlatro.lsc21.databinding.ShowAllParticipateFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowAllParticipateBottomSheetFragment: FullHeightTopRoundedBottomSheetDialogFragment(),
    RaceResultAdapter.OnItemClickListener {
    private lateinit var binding: ShowAllParticipateFragmentBinding
    /**
     * The "participation" list is required in the arguments; if the arguments or that entry are
     * missing, the null result fails the cast to ArrayList on first access.
     */
    private val participationInfo: ArrayList<ParticipationInfo> by lazy { arguments?.getParcelableArrayList("participation", ParticipationInfo::class.java) as ArrayList<ParticipationInfo> }
    private val title: String? by lazy { arguments?.getString("title") }
    private val raceTypes: RaceTypes by lazy { arguments?.getParcelable("raceTypes", RaceTypes::class.java)?:RaceTypes() }
    /**
     * getInt already yields 0 for a missing key, and the elvis operator covers null arguments.
     */
    private val resultType: Int by lazy { arguments?.getInt("resultType")?:0 }

    private var adminAdapter: ShowAllParticipateAdapter? = null
    private var adapter: ShowAllParticipateAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShowAllParticipateFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // This keeps the dialog's behavior in the inherited bottomSheetBehavior and applies the
        // inherited peekHeight. The sheet opens fully expanded, and skipCollapsed stays false so a
        // downward drag can stop at the peek height.
        bottomSheetBehavior = dialog.getBehavior()
        bottomSheetBehavior?.apply {
            peekHeight = this@ShowAllParticipateBottomSheetFragment.peekHeight
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = false

        }
        return dialog
    }

    /**
     * The lazy argument properties are resolved on first use here, so a missing participation list
     * first shows up in initData.
     */
    private fun init() {
        initClicks()
        initData()
        initViews()
    }

    private fun initViews() {
        binding.textViewTitle.text = title

    }

    private fun initData() {
        adapter = ShowAllParticipateAdapter()
        binding.rvShowAllParticipate.adapter = adapter
        adapter?.submitList(participationInfo)
    }

    private fun initClicks() {
        binding.imageViewClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onItemClick() {
        dismiss()
    }


}
