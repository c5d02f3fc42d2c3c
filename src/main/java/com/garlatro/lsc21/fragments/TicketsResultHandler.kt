/*
 * Handles a ticket-events load result by opening TicketEventFragment with the list, titled with
 * the tickets string.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.TicketEventInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class TicketsResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, ArrayList<TicketEventInfo>?) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: ArrayList<TicketEventInfo>?
    ) {
        if (p1) {
            // A null list or a false flag opens nothing; an empty list still opens the screen.
            p3?.let {
                MainActivity.replaceFragment(
                    TicketEventFragment(
                        fragment.getString(R.string.str_tickets),
                        it
                    )
                )
            }
        }
    }
}
