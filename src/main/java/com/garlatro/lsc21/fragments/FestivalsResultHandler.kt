package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.TicketEventInfo
import com.garlatro.lsc21.MyApp

/**
 * Home "tickets" button: once the festivals are loaded, loads the ticket events of the current
 * festival, which TicketsResultHandler then opens. A failed festivals load does nothing.
 */
class FestivalsResultHandler(private val fragment: MainFragment) : (Boolean, String?) -> Unit {
    override fun invoke(isDone: Boolean, msg: String?) {
        if (isDone)
            TicketEventInfo.get(MyApp.homePage?.festivalInfo?.festival_id, TicketsResultHandler(fragment))
    }
}
