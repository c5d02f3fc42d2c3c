/*
 * Shows a participation's tries in a RecyclerView, one card per ParticipationTryInfos entry with
 * its number, title and result. Each card is colored by whether its result is published and marked
 * with an icon chosen by evaluation type. Edit opens RaceResultAddFragment for that try, and
 * delete confirms and then calls delete on the shared ParticipationInfo. Both paths pass the
 * returned ParticipationTryListInfo to the constructor's callback and then navigate back, so the
 * callback's owner decides how the list is refreshed.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.ParticipationTryInfos
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

/**
 * info is the participation that every row belongs to: it is handed to the edit form and performs
 * deletes. callback receives the try list returned by either action, and its type allows null.
 */
class RaceResultTriesAdapter(var context: Context,var recyclerView: RecyclerView,
                             var data:ArrayList<ParticipationTryInfos>,
                             val info: ParticipationInfo,
                             var callback: (ParticipationTryListInfo?) -> Unit
                                    )
    : RecyclerView.Adapter<RaceResultTriesAdapter.ViewtHolder>()
{




    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) { }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_race_result_try, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        vh.itemView.apply {
            // The try number view is hidden on every bind, though its text is still filled in
            // below.
            findViewById<TextView>(R.id.tvTryNumber).setVisibilityEx(false)
            var infos = data[position]
            if(infos!=null) {

                findViewById<TextView>(R.id.tvTryNumber).setTextEx(infos.try_number.toStringEx())
                findViewById<TextView>(R.id.tvTryResult).setTextEx(infos.try_to_ad_titile)
                findViewById<TextView>(R.id.tvResult).setTextEx(infos.try_result)

                // Both branches set a color because holders are recycled, so a card reused from a
                // published row would otherwise stay green. A value of 0 gives white and any other
                // value gives green_trans.
                if(infos.is_result_published==0){
                    findViewById<MaterialCardView>(R.id.cvRaceResultMain)
                        .setCardBackgroundColor(this@RaceResultTriesAdapter.context.getColor(R.color.white))
                }else{
                    findViewById<MaterialCardView>(R.id.cvRaceResultMain)
                        .setCardBackgroundColor(this@RaceResultTriesAdapter.context.getColor(R.color.green_trans))
                }

                // The icon is made visible first because the else branch hides it and a recycled
                // view may arrive hidden. evaluation_type 0 shows ic_time_circle, 1 shows
                // ic_achieved_points, and any other value hides the icon.
                findViewById<ImageView>(R.id.imgResultType).setVisibilityEx(true)
                if(infos.evaluation_type==0){
                    findViewById<ImageView>(R.id.imgResultType)
                        .setImageResource(R.drawable.ic_time_circle)
                }else if(infos.evaluation_type==1){
                    findViewById<ImageView>(R.id.imgResultType)
                        .setImageResource(R.drawable.ic_achieved_points)
                }else{
                    findViewById<ImageView>(R.id.imgResultType)
                        .setVisibilityEx(false)
                }


                // The form gets the try's title, the participation, null and the try itself. When
                // it finishes, its result goes to callback and the back stack unwinds to the
                // fragment tagged RaceAdminResultFragment.
                findViewById<MaterialCardView>(R.id.cvEditTry).setOnClickListenerEx {
                    MainActivity.replaceFragment(
                        RaceResultAddFragment(infos.try_to_ad_titile.toStringEx(), info ,
                            null,infos) { it ->
                            callback.invoke(it)
                            MainActivity.onBackPressedToFragment("RaceAdminResultFragment")
                        })
                }
                // Deletion runs only from the confirm dialog's action, using try_id converted to
                // Int. On success the returned try list goes to callback and
                // MainActivity.onBackPressed is called; on failure nothing happens. This adapter's
                // data list is not changed here.
                findViewById<MaterialCardView>(R.id.cvDeleteTry).setOnClickListenerEx {
                    var strmess = this@RaceResultTriesAdapter.context.getString(R.string.str_delete_confirm) + " " + this@RaceResultTriesAdapter.context.getString(R.string.str_try)
                    var strtitle = this@RaceResultTriesAdapter.context.getString(R.string.str_delete_confirm_title)

                    showConfirmDialogEx(crrContx,strmess,strtitle,true,{
                        info.delete(infos.try_id.toIntEx()){ status, resp,tryResult ->
                            if(status){
                                callback.invoke(tryResult)
                                MainActivity.onBackPressed()
                            }
                        }
                    })
                }


            }
        }
    }
    fun getItem(position: Int): ParticipationTryInfos {
        return data[position]
    }
    /**
     * Each count query also sets the view cache to the list size, so with 12 tries up to 12
     * off-screen rows can come back without rebinding.
     */
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
