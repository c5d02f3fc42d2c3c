package com.garlatro.lsc21.Extentions

import java.util.Calendar
import java.util.Date

/**
 * The current moment as a Date, the way Calendar.getInstance().time gives it; callers take .time
 * for the milliseconds.
 */
fun GetInstanceEx(): Date = Calendar.getInstance().time
