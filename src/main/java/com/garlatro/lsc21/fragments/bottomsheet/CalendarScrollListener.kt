/*
 * Single-method callback contract that is handed the YearMonth to scroll to.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import java.time.YearMonth

interface CalendarScrollListener {

    fun onScrollToMonth(yearMonth: YearMonth)

}
