/*
 * Shows a list of ObjectionModel rows in a RecyclerView through data binding and passes row taps
 * to a listener. Each holder sets its click handler once, when it is created. The tapped item is
 * then looked up in the current `data` list at click time.
 */
package com.garlatro.lsc21.fragments.objection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.databinding.RowObjectionBinding
import com.garlatro.lsc21.model.ObjectionModel

class SendObjectionAdapter(

        var data: ArrayList<ObjectionModel>?,
        private val onClickItemListener: OnItemClickListener
) : RecyclerView.Adapter<SendObjectionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowObjectionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not saved at bind time, so the
                // reported item matches the row's current place. NO_POSITION means the row has no
                // valid position (for example, while it is being removed), and such taps are
                // ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClickItemListener.onItemClick(data?.get(position))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowObjectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        initData(holder, data?.get(position)!!)
    }


    private fun initData(viewHolder: ViewHolder, data: ObjectionModel) {

        viewHolder.binding.dataModel = data
        // Applies the new model right away, so a recycled row does not briefly show the previous
        // item's values.
        viewHolder.binding.executePendingBindings()
    }

    fun getItem(position: Int): ObjectionModel? {
        return data?.get(position)
    }


    override fun getItemCount(): Int {
        // A null list counts as empty.
        return data?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(objectionModel: ObjectionModel?)
    }

}
