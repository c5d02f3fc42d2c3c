/*
 * Supplies a fixed list of race failure codes in which each entry's id and display name are the
 * same code.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.R

open class RACE_FAIL_OPTIONS(var race_fail_id :String,var race_fail_name :String) {

    companion object {
        fun getList(withFree: Boolean = false): ArrayList<RACE_FAIL_OPTIONS> {
            val raceFailList = arrayListOf<RACE_FAIL_OPTIONS>()
            // With withFree, a placeholder comes first, with id "-1" and a localized prompt
            // fetched through CrrContx; this id differs from every code.
            if (withFree)
                raceFailList += (RACE_FAIL_OPTIONS("-1" ,CrrContx.getString(R.string.str_select_failure_type)))
            // The six codes always follow the optional placeholder in this order.
            raceFailList += RACE_FAIL_OPTIONS("DNS","DNS")
            raceFailList += RACE_FAIL_OPTIONS("DNF","DNF")
            raceFailList += RACE_FAIL_OPTIONS("DNR","DNR")
            raceFailList += RACE_FAIL_OPTIONS("DSQ","DSQ")
            raceFailList += RACE_FAIL_OPTIONS("ACC","ACC")
            raceFailList += RACE_FAIL_OPTIONS("DNQ","DNQ")
            return raceFailList
         }

    }
}
