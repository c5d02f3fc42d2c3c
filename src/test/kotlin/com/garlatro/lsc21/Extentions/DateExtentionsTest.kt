package com.garlatro.lsc21.Extentions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

// The date rules the reservation, race and ticket screens rest on: server dates in, screen dates
// out, and back again.
class DateExtentionsTest {

    private fun date(y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0, s: Int = 0) =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min, s) }.time

    @Test
    fun serverDatesAreShownAsDayMonthYear() {
        assertEquals("05-03-2025", "2025-03-05T14:30:15Z".fsToFormatDateEx())
        assertEquals("05-03-2025", fsToFormatDateEx("2025-03-05"))
        assertEquals("05-03-2025 14:30", "2025-03-05T14:30:15Z".fsToFormatDateTimeEx())
        assertEquals("05-03-2025 14:30:15", "2025-03-05T14:30:15Z".fsToFormatDateTimeEx(true))
        assertEquals("14:30", fsToFormatTimeEx("2025-03-05T14:30:15"))
        assertEquals("2025/03/05", "2025-03-05T00:00:00Z".fsToFormatDateEx("yyyy/MM/dd"))
        // Text that is not a date stays as it is; null shows as empty.
        assertEquals("soon", "soon".fsToFormatDateEx())
        assertEquals("", (null as String?).fsToFormatDateEx())
    }

    @Test
    fun screenDatesReadBackToTheSameDay() {
        val d = date(2025, 3, 5, 14, 30)
        assertEquals("05-03-2025", d.formatDateEx())
        assertEquals("05-03-2025 14:30", d.formatDateEx(true))
        assertEquals("14:30", d.formatTimeEx())
        assertEquals(d, "05-03-2025 14:30".toDateTimeEx())
        assertEquals(date(2025, 3, 5), "05-03-2025".toDateTimeEx())
        // Arabic-Indic digits are read as well.
        assertEquals(date(2025, 3, 5), "٠٥-٠٣-٢٠٢٥".toDateTimeEx())
        assertNull("".toDateTimeEx())
        assertNull("31-02-2025".toDateTimeEx())
    }

    @Test
    fun datesGoToTheServerInItsFormat() {
        assertEquals("2025-03-05T14:30:00Z", date(2025, 3, 5, 14, 30).toServerFormatDateEx())
        assertEquals("2025-03-05T00:00:00Z", "05-03-2025".toDateTimeEx().toServerFormatDateEx())
        assertNull(null.toServerFormatDateEx())
    }

    @Test
    fun serverDatesAreUtcWhateverTheDevicesZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"))
        try {
            // 22:30 UTC is already 02:30 on the next day in Dubai (UTC+4), and back again.
            assertEquals("06-03-2025 02:30", "2025-03-05T22:30:00Z".fsToFormatDateTimeEx())
            assertEquals("2025-03-05T10:30:00Z", date(2025, 3, 5, 14, 30).toServerFormatDateEx())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun dayArithmeticCountsWholeDays() {
        val from = date(2025, 3, 10, 18, 45)
        val to = date(2025, 3, 13, 9, 0)
        assertEquals(date(2025, 3, 10), from.freeTimeEx())
        assertEquals(3L, from.getDifferenceDays(to))
        assertEquals(-3L, to.getDifferenceDays(from))
        assertEquals(date(2025, 3, 12, 18, 45), addDayEx(from, 2))
        assertEquals(date(2025, 2, 28, 18, 45), from.addDayEx(-10))
        // A price date from the server matches the day it is for, as getDateCost compares them.
        assertEquals(fsToFormatDateEx("2025-03-12T00:00:00Z"), addDayEx(from, 2).formatDateEx())
    }
}
