/*
 * Lists RACERS in a RecyclerView, showing plate number, display name and a race-type icon on each
 * row. The edit icon first loads race types for the home page's festival and only then opens
 * RacersAddFragment. When that form completes, the racers page is fetched again and data is
 * rebuilt from Realm. The delete icon asks for confirmation, deletes the racer and, on success,
 * drops it from data.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.RacersAddFragment
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx

import java.util.ArrayList

class RacersAdapter(var context: Context,var recyclerView: RecyclerView,var data:ArrayList<RACERS>):
    RecyclerView.Adapter<RacersAdapter.ViewtHolder>()
{




    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) { }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_racers, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        vh.itemView.apply {
            var infos = data[position]
            if(infos!=null) {

                findViewById<TextView>(R.id.tvRacerNo).setTextEx(infos.plate_no.toStringEx())
                findViewById<TextView>(R.id.tvRacerName).setTextEx(infos.display_name)
                var imgType = findViewById<ImageView>(R.id.imgRacerType)

                // The icon is looked up under RACETYPES by the fk_race_type of the racer's subtype
                // and sized to getPx(20) on both sides. When there is no subtype, the safe call
                // passes null to toStringEx.
                imgType.setImageByIdEx("RACETYPES",infos.race_subtypes?.fk_race_type.toStringEx(),getPx(20),getPx(20))
                findViewById<ImageView>(R.id.imgRacerEdit).setOnClickListener {

                    val racer = data[position]
                    // The form opens only when the race-type request succeeds, and the fetched
                    // list is set as its raceTypes before it is shown. On completion, only if
                    // getPage reports ok, data is cleared, refilled with every RACERS object in
                    // sRealm, and the whole list is redrawn.
                    RaceTypes.get(MyApp.homePage?.festivalInfo?.festival_id){ status, resp, infos ->
                        if (status) MainActivity.replaceFragment(RacersAddFragment(this@RacersAdapter.context.getString(R.string.str_my_racers), racer, racer.race_subtypes) {
                            // After the edit the list is reloaded from the racers page.
                            RACERS.getPage(null) { ok, _ -> if (ok) { data.clear(); data.addAll(sRealm.where(RACERS::class.java).findAll()); notifyDataSetChanged() } }
                        }.apply { raceTypes = infos })
                    }
                }

                // The confirm message appends racer_name to the shared delete text. After a
                // successful delete, that same object is removed from data and the whole list is
                // redrawn.
                findViewById<ImageView>(R.id.imgRacerDelete).setOnClickListenerEx{
                    var strmess = this@RacersAdapter.context.getString(R.string.str_delete_confirm) + " " + infos.racer_name
                    var strtitle = this@RacersAdapter.context.getString(R.string.str_delete_confirm_title)

                    showConfirmDialogEx(crrContx,strmess,strtitle,true,{
                        infos.delete{ status, resp ->
                            if (status) { data.remove(infos); notifyDataSetChanged() }
                        }
                    })
                }

            }
        }
    }
    /**
     * Sets the view cache to the list size on every count query, so each row can stay cached off
     * screen.
     */
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
