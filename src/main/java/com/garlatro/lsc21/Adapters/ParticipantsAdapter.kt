/*
 * Shows a scrolling list of participants, one card per ParticipantInfo, with name, code, phone, a
 * country looked up from the phone number, and an avatar. Each card sits in a swipe layout whose
 * side panels are set up from shpParticipant.isAdmin(). The panels hold three actions that open
 * the notification, profile or festivals fragment for that row. The list is held by reference:
 * setNData swaps it for the caller's list, while addNData appends to whichever list is current,
 * and both then redraw every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.Extentions.enableLeftRightEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getStringEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setOnClickSwipeLayoutListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.FestivalsFragment
import com.garlatro.lsc21.fragments.ProfileFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment

import kotlinx.android.synthetic.main.rv_participants.view.*

class ParticipantsAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipantInfo>
) : RecyclerView.Adapter<ParticipantsAdapter.ViewtHolder>() {


    // Holds one inflated row and remembers the card's colour as it was when the row was first
    // created.
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once at inflation, before any tap has tinted the card, so binding can later put
         * this colour back.
         */
        val defaultCardColor = itemView.cvParticipantMain.cardBackgroundColor
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewtHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_participants, viewGroup, false)
        return ViewtHolder(view)
    }

    // Fills a row for data[position] and attaches fresh listeners. The listeners capture
    // info_Data, so a recycled row always acts on the participant it was last bound to.
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        with(vh.itemView) {
            lySwipe.enableLeftRightEx(
                shpParticipant.isAdmin(), lyLeft, lyRight
            )

            val info_Data = data[position]
            tvParticipantName.setTextEx(info_Data.participant_name)
            tvParticipantCode.setTextEx(info_Data.participant_id.toString())
            tvParticipantPhone.setTextEx(info_Data.telephone)

            // The country is derived from the phone text, so a missing or unknown number leaves
            // dataCountries null and passes null to the country label.
            var dataCountries = MyApp.getCountryFromMobile(info_Data.telephone.getStringEx())
            tvCountryName.setTextEx(dataCountries?.country_name)

            imgParticipant.setImageEx(
                info_Data.participant_image,
                50.getPx(), 50.getPx(), R.drawable.ic_avatar_inverted
            )

            // Rows are reused, so a card tinted grey by an earlier tap would keep that grey for
            // another participant unless the colour is reset on every bind.
            cvParticipantMain.setCardBackgroundColor(vh.defaultCardColor)
            // A tap on the row only tints its card grey; nothing else happens.
            setOnClickListenerEx() {
                cvParticipantMain.setCardBackgroundColor(crrContx.getColor(R.color.gray_c))
            }

            // Each of the three actions is registered with a left and a right view, so the same
            // action is reached from whichever side the row is swiped.
            lySwipe.setOnClickSwipeLayoutListenerEx(
                true, mcvLNotify, mcvRNotify
            ) {
                MainActivity.replaceFragment(
                    SendNotifyFragment(
                        crrContx.getString(R.string.str_send_notification),
                        info_Data.participant_name.toStringEx(),
                        ENUM_ALERT_TYPES.singleParticipant,
                        info_Data.participant_id.toIntEx()
                    )
                )
            }

            lySwipe.setOnClickSwipeLayoutListenerEx(
                true, mcvLProfile, mcvRProfile
            ) {
                MainActivity.replaceFragment(
                    ProfileFragment(
                        crrContx.getString(R.string.str_profile), info_Data
                    )
                )
            }

            lySwipe.setOnClickSwipeLayoutListenerEx(
                true, mcvLFestivals, mcvRFestivals
            ) {
                // Skipped while participant_id is null, so a row without an id never opens
                // festivals, unlike the other two actions.
                info_Data.participant_id?.let {
                    MainActivity.replaceFragment(
                        FestivalsFragment(
                            info_Data.participant_name.toStringEx(), it
                        )
                    )
                }
            }

        }
    }

    // Runs on every size query and sets the view cache to the full list size, so with 200 rows up
    // to 200 off-screen rows may be kept rather than rebound.
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    // Keeps the caller's list itself, so later changes to that list show up here after the next
    // redraw.
    fun setNData(dats: ArrayList<ParticipantInfo>) {
        this.data = dats
        notifyDataSetChanged()
    }

    // Appends to the current list in place, which also changes the list passed to the constructor
    // or to setNData.
    fun addNData(_data: ArrayList<ParticipantInfo>) {
        this.data.addAll(_data)
        notifyDataSetChanged()
    }

}
