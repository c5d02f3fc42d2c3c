/*
 * Fills a read-only participant detail screen from the ParticipantInfo given at construction.
 * onCreateView inflates the layout, and onCreated later finds each view and writes in the profile
 * image, name, phone, email, identity number, license and address. The phone number is shown
 * underlined, and tapping it passes that same string to callEx.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.Extentions.callEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx

class ParticipationInfoFragment(_title:String,var part:ParticipantInfo):MasterFragment() {
    override var title: String = _title
    override var name: String = "ParticipationInfoFragment"

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", ParticipantInfo())

    override var isViewImage: Boolean = false
    /**
     * Set on the first onCreated, so later calls return early and the views are filled only once
     * per fragment instance.
     */
    var isLoaded:Boolean = false
    override fun onCreated() {
        if (isLoaded)
            return

        isLoaded = true


        // The image is requested by participant id, with 85 converted through getPx for both
        // dimensions, and the inverted avatar drawable is passed as well.
        this.requireView().findViewById<ImageView>(R.id.imgProfile).setImageByIdEx("Participants", part.participant_id.toStringEx(), getPx(85), getPx(85),"jpg",R.drawable.ic_avatar_inverted,true)

        this.requireView().findViewById<TextView>(R.id.tvUserName).setTextEx(part.participant_name)
        // The stored telephone gets a plus prefix, so for a telephone of 97150 both the label and
        // the dialled string are "+97150".
        var phone = "+${part.telephone}"
        val text: Spannable = SpannableString(phone)

        // The underline spans the whole string, from 0 to its length, so the number reads as a
        // link beside the click handler set below.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        this.requireView().findViewById<TextView>(R.id.tvMobile).text= text
        this.requireView().findViewById<TextView>(R.id.tvEmail).setTextEx(part.email)
        this.requireView().findViewById<TextView>(R.id.tvIdentity).setTextEx(part.id_number)
        this.requireView().findViewById<TextView>(R.id.tvLicenseNumber).setTextEx(part.driving_license)
        this.requireView().findViewById<TextView>(R.id.tvAddress).setTextEx(part.address)
        // The click reuses the captured phone string, so the dialled number always matches the
        // shown text.
        this.requireView().findViewById<TextView>(R.id.tvMobile).setOnClickListenerEx{
            callEx(crrContx,phone)
        }



    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_participation_info, container, false)
    }

}
