/*
 * Shows a contact screen built from a list of Socials entries passed in through the fragment
 * arguments. newInstance stores a title and the list in a Bundle, and onCreate reads them back
 * under the same keys. onCreated then binds the view once: entries with ids 11 to 16 fill the
 * address, email, two phone fields and the map coordinates, and the remaining named entries feed a
 * RecyclerView laid out with flexbox. The map view is started in onCreated, and onMapReady later
 * places it on the stored coordinates. Sending a note goes through Feedbacks.add, whose callback
 * clears the note field and shows a success dialog.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.SocialAdapter
import com.garlatro.lsc21.DB.Models.Feedbacks
import com.garlatro.lsc21.DB.Models.Socials
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback

class ContactUsFragment : MasterFragment(), OnMapReadyCallback {

    override var name : String= "ContactUsFragment"
    override var title: String = ""

    /**
     * Set on the first onCreated call so the binding below runs only once per fragment instance; a
     * second run would attach the listeners and start the map view again.
     */
    var isLoaded: Boolean = false
    /**
     * Replaced in onCreate from the "socials" argument; when no list was passed it stays empty,
     * and then no contact field or social item is filled.
     */
    var socials: ArrayList<Socials> = arrayListOf()

    /**
     * Both stay 0.0 unless an entry with id 15 or 16 supplies them, and onMapReady treats 0.0 in
     * either one as no location.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    override fun onCreated() {

        if (isLoaded) return ; isLoaded = true

        // Contact details arrive as socials entries identified by their id
        socials.forEach {

            when (it.id.toIntEx()) {

                11 -> requireView().findViewById<TextView>(R.id.tvContactAddress)
                    .setTextEx(it.web_url)

                12 -> requireView().findViewById<TextView>(R.id.tvContactUsEmail)
                    .setTextEx(it.web_url)

                13 -> {

                    requireView().findViewById<TextView>(R.id.tvContactPhone1)
                        .setTextEx(it.web_url)

                    // The underline flag is OR-ed into the existing paint flags so that flags
                    // already set on the TextView are kept.
                    requireView().findViewById<TextView>(R.id.tvContactPhone1)
                        .paintFlags = requireView().findViewById<TextView>(R.id.tvContactPhone1)
                        .paintFlags or Paint.UNDERLINE_TEXT_FLAG

                }

                14 -> {

                    requireView().findViewById<TextView>(R.id.tvContactPhone2)
                        .setTextEx(it.web_url)

                    requireView().findViewById<TextView>(R.id.tvContactPhone2)
                        .paintFlags = requireView().findViewById<TextView>(R.id.tvContactPhone2)
                        .paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }

                15 -> latitude = it.web_url.toDoubleEx()

                16 -> longitude = it.web_url.toDoubleEx()
            }
        }

        // The text is read at tap time, not when the listener is attached, so callEx receives
        // whatever the loop above put into the field.
        requireView().findViewById<TextView>(R.id.tvContactPhone1)
            .setOnClickListenerEx {

                requireContext().callEx(requireView().findViewById<TextView>(R.id.tvContactPhone1)
                    .getTextEx()!!)
            }

        requireView().findViewById<TextView>(R.id.tvContactPhone2)
            .setOnClickListenerEx {

                requireContext().callEx(requireView().findViewById<TextView>(R.id.tvContactPhone2)
                    .getTextEx()!!)
            }

        requireView().findViewById<TextView>(R.id.tvContactUsEmail)
            .setOnClickListenerEx {

                requireContext().sentEmailEx(requireView().findViewById<TextView>(R.id.tvContactUsEmail)
                    .text.toStringEx())
            }

        // Name and mobile come from shpParticipant and are shown read-only: clearing keyListener
        // stops keyboard input, and the country picker layout is disabled alongside.
        requireView().findViewById<EditText>(R.id.etContactUsUserName)
            .setTextEx(shpParticipant.name)

        requireView().findViewById<EditText>(R.id.etContactUsUserName).keyListener = null

        requireView().findViewById<EditText>(R.id.etContactUsMobile)
            .setTextEx(shpParticipant.mobileW)

        requireView().findViewById<EditText>(R.id.etContactUsMobile).keyListener = null
        requireView().findViewById<LinearLayout>(R.id.cutSpCountries).isEnabled = false

        // The MapView is given onCreate and onResume before getMapAsync, which later calls
        // onMapReady on this fragment; the view is also handed to the base class through
        // managedMapView.
        if (requireView().findViewById<MapView>(R.id.mapid) != null) {
            requireView().findViewById<MapView>(R.id.mapid)?.onCreate(null)
            requireView().findViewById<MapView>(R.id.mapid)?.onResume()
            requireView().findViewById<MapView>(R.id.mapid)?.getMapAsync(this)
            managedMapView = requireView().findViewById(R.id.mapid)
        }

        // Entries with a null or empty name, or a name beginning with "Contact" such as "Contact
        // Phone", are left out of the social list.
        val fSocials = socials.filter {
            !it.name.isNullOrEmpty() && !it.name!!.startsWith("Contact")
        }

        // Wrapping lets the social items flow onto further rows, aligned to the start, instead of
        // staying on one line.
        val topFlexboxLayoutManager = FlexboxLayoutManager(requireContext())
        topFlexboxLayoutManager.alignItems = AlignItems.FLEX_START
        topFlexboxLayoutManager.flexWrap = FlexWrap.WRAP
        topFlexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        requireView().findViewById<RecyclerView>(R.id.rvSocial).layoutManager =
            topFlexboxLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvSocial).adapter = SocialAdapter(
            requireContext(), requireView().findViewById(R.id.rvSocial), fSocials
        )

        requireView().findViewById<Button>(R.id.btnSendMessage)
            .setOnClickListenerEx {

                // isEmptyEx receives the note's layout, its error TextView and a required-field
                // message built from the hint; when it returns true, the click ends without
                // sending.
                if (requireView().findViewById<EditText>(R.id.etContactUsNotes)
                        .isEmptyEx(
                            requireView().findViewById<LinearLayout>(R.id.lyContactUsNotes),
                            requireView().findViewById<TextView>(R.id.tvContactUsNotesError),
                            getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etContactUsNotes).hint)
                        )
                ) return@setOnClickListenerEx

                // The callback ignores both of its arguments, clears the note field and shows the
                // success dialog through crrContx.
                Feedbacks.add(
                    requireView().findViewById<EditText>(R.id.etContactUsNotes).getTextEx().toStringEx(),
                    { _, _ ->

                        requireView().findViewById<EditText>(R.id.etContactUsNotes).setTextEx("")
                        crrContx.showSuccessDialogEx(
                            getString(R.string.str_request_added_successfully),
                            getString(R.string.str_success)
                        ) {}
                    })
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    var googleMap: GoogleMap? = null
    /**
     * By the time this runs, onCreated has finished its loop, so the coordinates are set if those
     * entries existed; with latitude 24.7 and longitude 0.0, for example, no location is set
     * because both must be nonzero.
     */
    override fun onMapReady(_googleMap: GoogleMap) {

        MapsInitializer.initialize(requireContext())
        googleMap = _googleMap

        if (latitude != 0.0 && longitude != 0.0)
            _googleMap.setLocationEx(
                latitude.toDoubleEx(),
                longitude.toDoubleEx()
            )
    }

    /**
     * Reads back the arguments written by newInstance; a missing title becomes an empty string and
     * a missing list becomes an empty list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

            title = it.getString("title") ?: ""
            socials = it.getParcelableArrayList("socials") ?: arrayListOf()
        }
    }

    companion object {

        /**
         * The keys "title" and "socials" must match the ones onCreate reads; keeping the values in
         * the arguments Bundle lets them survive the system recreating the fragment.
         */
        fun newInstance(
            _title: String,
            socials: ArrayList<Socials>
        ): ContactUsFragment {

            val fragment = ContactUsFragment().apply {

                this.arguments = Bundle().apply {

                    putString("title", _title)
                    putParcelableArrayList("socials", socials)
                }
            }
            return fragment
        }
    }
}
