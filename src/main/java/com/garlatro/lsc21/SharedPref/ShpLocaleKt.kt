/*
 * Holds one shared ShpLocale instance for the whole app to use.
 */
package com.garlatro.lsc21.SharedPref

var shpLocale = ShpLocale()
