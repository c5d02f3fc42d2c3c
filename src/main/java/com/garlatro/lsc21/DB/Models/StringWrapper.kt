package com.garlatro.lsc21.DB.Models

/**
 * Lets a plain string list go through showWheelSpinnerEx, which shows the item's property named
 * by displayName ("value").
 */
data class StringWrapper(val value: String)
