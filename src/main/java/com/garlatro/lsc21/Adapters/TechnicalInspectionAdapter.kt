/*
 * Lists racers' technical inspection checks as cards showing name, plate, formatted check date and
 * a status coloured from status_color. Each card's edit action loads the RacerCheckInfo for that
 * racer and round and opens TechnicalInspectionAddFragment. Its delete action asks for
 * confirmation before deleting the entry. The list and selectedRound are shared state, set in the
 * constructor or replaced together through setNData, and callBack is how the owner learns that a
 * delete worked.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RacerCheckInfo
import com.garlatro.lsc21.DB.Models.RacersChecks
import com.garlatro.lsc21.Extentions.fsToFormatDateTimeEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.TechnicalInspectionAddFragment
import kotlinx.android.synthetic.main.rv_technical_inspection.view.*

class TechnicalInspectionAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<RacersChecks>,
    var selectedRound: RaceRoundInfo? = null,
    var callBack: () -> Unit
) :
    RecyclerView.Adapter<TechnicalInspectionAdapter.ViewtHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewtHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_technical_inspection, parent, false)
        return ViewtHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewtHolder, position: Int) {
        val holderItem: RacersChecks? = data.get(position)
        if (holderItem != null) {
            with(holder.itemView) {
                tvName.setTextEx(holderItem.participant_name)
                tvPlateNo.setTextEx(holderItem.plate_no)
                tvCheckedDate.setTextEx(holderItem.check_date.fsToFormatDateTimeEx())
                tvStatus.setTextEx(holderItem.status_name)
                // The same status_color also colours the card background below, where "#336699"
                // becomes "#10336699", an ARGB value with alpha 0x10.
                tvStatus.setTextColor(Color.parseColor(holderItem.status_color))
                // Card background uses the status color with a low alpha prefix
                cvStatus.setBackgroundColor(Color.parseColor(holderItem.status_color?.replace("#", "#10")))
                imgEditCheck.setOnClickListenerEx {
                    // Fetches the full check for this racer and round, and opens the fragment only
                    // when isSuccess is true; selectedRound and info must be non-null by then, as
                    // the !! operators throw otherwise.
                    RacerCheckInfo.get(
                        holderItem.racer_id.toIntEx(),
                        holderItem.round_id.toIntEx()
                    ) { isSuccess, resultCode, info ->
                        if (isSuccess) {
                            MainActivity.replaceFragment(
                                TechnicalInspectionAddFragment(
                                    this@TechnicalInspectionAdapter.context.getString(R.string.str_technical_inspection_add),
                                    selectedRound!!,
                                    info!!
                                )
                            )
                        }
                    }


                }
                imgDeleteCheck.setOnClickListenerEx {
                    crrContx.showConfirmDialogEx(
                        body = this@TechnicalInspectionAdapter.context.getString(R.string.str_delete_confirm) + " " +
                                this@TechnicalInspectionAdapter.context.getString(R.string.str_technical_inspection),
                        title = this@TechnicalInspectionAdapter.context.getString(R.string.str_delete_confirm_title),
                        isVisibleTitle = true,
                        {
                            // Runs only after the user confirms, since it sits in the dialog's
                            // confirm lambda. notifyDataSetChanged runs whatever the result, but
                            // this adapter never removes the item from data, and callBack fires
                            // only on success.
                            holderItem.delete { isSuccess, resultCode ->
                                notifyDataSetChanged()
                                if (isSuccess) {
                                    callBack.invoke()
                                }
                            }

                        })


                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Sizing the view cache to the whole list on every count query keeps each row's bound view
        // cached instead of recycled.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    fun setNData(
        racersChecks: ArrayList<RacersChecks>,
        _selectedRound: RaceRoundInfo
    ) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to racersChecks show up here.
        data = racersChecks
        selectedRound = _selectedRound
        notifyDataSetChanged()
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
