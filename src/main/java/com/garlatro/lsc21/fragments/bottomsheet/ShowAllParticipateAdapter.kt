/*
 * Shows a list of ParticipationInfo rows in a RecyclerView, one RowParticipationAdminBinding per
 * entry. The ListAdapter is built with ResultForRaceAdapter as its diff callback.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands each item to the initData
 * extension. That extension fills in the name, photo, optional display names, country, a 1-based
 * order number and a formatted participation time.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.Extentions.fsToFormatTimeEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.RowParticipationAdminBinding
import com.garlatro.lsc21.fragments.results.ResultForRaceAdapter

class ShowAllParticipateAdapter : ListAdapter<ParticipationInfo, ShowAllParticipateAdapter.ViewHolder>(ResultForRaceAdapter) {
    /**
     * Rows match on participant_id alone, while their contents are compared with equals, so an
     * edited entry with the same id counts as one changed row rather than a removal plus an
     * insertion.
     */
    companion object: DiffUtil.ItemCallback<ParticipationInfo>() {
        override fun areItemsTheSame(
            oldItem: ParticipationInfo,
            newItem: ParticipationInfo
        ): Boolean {
            return oldItem.participant_id == newItem.participant_id
        }

        override fun areContentsTheSame(
            oldItem: ParticipationInfo,
            newItem: ParticipationInfo
        ): Boolean {
            return oldItem == newItem
        }

    }

    inner class ViewHolder(val binding: RowParticipationAdminBinding): RecyclerView.ViewHolder(binding.root)
    {
        
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowParticipationAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.initData(item)
    }

    /**
     * It is written as a ViewHolder extension so it can reach binding and adapterPosition
     * directly.
     */
    private fun ViewHolder.initData(data: ParticipationInfo) {

        binding.tvRacesName.text = data.participant_name
        binding.imgParticipant.setImageByIdEx(
            "Participants", data.participant_id.toStringEx(),
            30.getPx(), 30.getPx(), "jpg", R.drawable.ic_avatar
        )
        // Each display-name view gets true only when its text is non-null and non-empty, so each
        // view's visibility follows whether that name has text.
        binding.tvRacerName.setVisibilityEx(!data.display_name1.isNullOrEmpty())
        binding.tvRacerName.setTextEx(data.display_name1)
        binding.tvRacerName1.setVisibilityEx(!data.display_name2.isNullOrEmpty())
        binding.tvRacerName1.setTextEx(data.display_name2)
        binding.tvCountryName.text = data.country_name
        // The order number is the adapter position plus one, so the first row shows 1 and the
        // tenth row shows 10.
        binding.tvOrderNo.setTextEx(
           (adapterPosition+1).toString()

        )
        binding.tvTimePoint.setTextEx(
           data.participation_date.fsToFormatTimeEx()

        )

    }
}
