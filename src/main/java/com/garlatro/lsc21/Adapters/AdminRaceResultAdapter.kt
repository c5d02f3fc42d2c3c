/*
 * Shows participation statuses with their participation counts through data binding and passes row
 * taps to an OnItemClickListener. A null list is treated as empty: getItemCount returns 0 and
 * getItem returns null, so no row is ever bound. The ViewHolder is inner so its click handler can
 * read the adapter's current data and listener at tap time.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.databinding.RvParticipationAdminBinding

class AdminRaceResultAdapter(var context: Context, var data: ArrayList<ParticipationStatusInfo>?, onClickItemListener: OnItemClickListener) : RecyclerView.Adapter<AdminRaceResultAdapter.ViewHolder>() {
    private val onClickItemListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(participationInfo: ParticipationStatusInfo?)
    }

    inner class ViewHolder(val binding: RvParticipationAdminBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so the
                // item matches the row's current place; NO_POSITION, seen while a row is being
                // removed or before a data change is laid out, is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClickItemListener.onItemClick(if (data != null) data!![position] else null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminRaceResultAdapter.ViewHolder {
        val binding = RvParticipationAdminBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The context given to the constructor is replaced by the parent's context each time a row
        // is created.
        context = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = if (data != null) data!![position] else null
        // Only status_name and participationsCount reach the layout, and executePendingBindings
        // applies them at once so the row shows the new values before it is drawn rather than a
        // frame later.
        holder.binding.setModel(if (item != null) item.status_name else null)
        holder.binding.setSize(if (item != null) item.participationsCount else null)
        holder.binding.executePendingBindings()
    }

    fun getItem(adapterPosition: Int): ParticipationStatusInfo? {
        return if (data != null) data!![adapterPosition] else null
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    /**
     * Copies the constructor parameter into the private property that every row's click handler
     * reads.
     */
    init {
        this.onClickItemListener= onClickItemListener
    }
}
