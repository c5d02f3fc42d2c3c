/*
 * Shows each RacersJudgesData record as an rv_judge row with name, plate, judgement date and a
 * colour-coded status, plus edit and delete icons. When a row is created, the status label's
 * default text colours and the card's background are stored in view tags, so binding can restore
 * them when a record's colour cannot be parsed. Edit loads the racer's round info and opens
 * JudgeAddFragment, which needs JudgeFragment.selectedRound to be set already. Delete asks for
 * confirmation, deletes the record and calls callBack on success, so the owner can reload and pass
 * new rows to setNData.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerJudgeInfo
import com.garlatro.lsc21.DB.Models.RacersJudgesData
import com.garlatro.lsc21.Extentions.fsToFormatDateTimeEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.JudgeAddFragment
import com.garlatro.lsc21.fragments.JudgeFragment
import com.google.android.material.card.MaterialCardView

class JudgeAdapter(


    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<RacersJudgesData>,

    val raceTypes: RaceTypes,

    var callBack :()->Unit


) : RecyclerView.Adapter<JudgeAdapter.ViewtHolder>() {

    override fun getItemCount(): Int {

        // The cache size is set to the record count each time the count is read, so RecyclerView
        // can keep that many detached row views instead of rebinding them.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }


    fun setNData(_data: ArrayList<RacersJudgesData>) {

        // The whole list reference is replaced and every row is redrawn, with no per-item change
        // detection.
        data = _data
        notifyDataSetChanged()


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_judge, viewGroup, false)
        // The tag keeps the layout's original ColorStateList, which the catch block in
        // onBindViewHolder reads back.
        view.findViewById<TextView>(R.id.tvStatus).apply { tag = textColors }
        // A separate copy of the card's original background is kept; the tag is null if the card
        // has no background.
        view.findViewById<MaterialCardView>(R.id.cvStatus).apply { tag = background?.constantState?.newDrawable() }


        return ViewtHolder(view)


    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        data[position]?.let { currentData ->

            currentData.apply {

                vh.itemView.findViewById<TextView>(R.id.tvName).setTextEx(this.participant_name)
                vh.itemView.findViewById<TextView>(R.id.tvPlateNo).setTextEx(this.plate_no)

                vh.itemView.findViewById<TextView>(R.id.tvCheckedDate)
                    .setTextEx(this.judgement_date.fsToFormatDateTimeEx())

                vh.itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextEx(this.status_name)


                try {
                    vh.itemView.findViewById<TextView>(R.id.tvStatus)
                        .setTextColor(Color.parseColor(this.status_color))
                    // Inserting "10" after '#' adds a low alpha, so "#FF0000" becomes "#10FF0000",
                    // a faint tint of the text colour. An eight-digit colour such as "#80FF0000"
                    // becomes ten digits, fails to parse and drops to the fallback.
                    vh.itemView.findViewById<MaterialCardView>(R.id.cvStatus)
                        .setBackgroundColor(Color.parseColor(this.status_color?.replace("#", "#10")))

                } catch (ex: Exception) {
                    // invalid or missing status colour falls back to the layout defaults
                    vh.itemView.findViewById<TextView>(R.id.tvStatus).apply { setTextColor(tag as ColorStateList) }
                    // A fresh copy is needed because an earlier bind of this recycled view may
                    // have replaced the background with setBackgroundColor.
                    vh.itemView.findViewById<MaterialCardView>(R.id.cvStatus).apply { background = (tag as Drawable?)?.constantState?.newDrawable() }
                }





                vh.itemView.findViewById<ImageView>(R.id.imgEditCheck)
                    .setOnClickListenerEx {


                        // Round and try are converted with toIntEx, and the fragment opens only
                        // when the lookup reports success.
                        RacerJudgeInfo.get(this.racer_id ,this.round_id.toIntEx(), this.try_number.toIntEx()) { success, message ,racerRoundInfo ->

                            if (success == true) {


                                if (success!!)
                                    // selectedRound!! throws if no round has been chosen, and a
                                    // null is_success_try is passed as true.
                                    MainActivity.replaceFragment(JudgeAddFragment(context.getString(R.string.str_judge_add),racerRoundInfo!!,
                                            JudgeFragment.selectedRound!! ,this.try_number.toIntEx(), raceTypes,this.is_success_try ?: true,this.result))



                            }


                        }



                    }

                vh.itemView.findViewById<ImageView>(R.id.imgDeleteCheck)
                    .setOnClickListenerEx {


                        crrContx.showConfirmDialogEx(context.getString(R.string.str_delete_confirm) +
                          " "+  context.getString(R.string.str_judge),
                            context.getString(R.string.str_delete_confirm_title),
                            true,
                        {


                            // The delete runs only when is_success_try converts to true; otherwise
                            // confirming does nothing.
                            if (this.is_success_try.toBooleanEx()) {

                                this.delete { success, error ->
                                    if (success)
                                        // On failure the list stays as it is and the error is
                                        // ignored.
                                        callBack()
                                }
                            }


                        })




                    }


            }


        }


    }


    /**
     * The holder keeps no view references, so every bind looks its views up again with
     * findViewById.
     */
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
