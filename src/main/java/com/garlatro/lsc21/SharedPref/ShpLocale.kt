/*
 * Stores language, status bar height, an English flag and two URL strings in the "share"
 * preferences file. Each accessor creates a new SharedPreferenceEx bound to appCntx rather than
 * using spEX, and missing values read as an empty string, 0 or false.
 */
package com.garlatro.lsc21.SharedPref

import android.content.Context

class ShpLocale {

    var spEX: SharedPreferenceEx

    constructor() {
        spEX = SharedPreferenceEx()
    }

    constructor(context: Context) {
        spEX = SharedPreferenceEx(context)
    }
    var locale: String
        get() = SharedPreferenceEx().getString("LocaleLang")
        set(value) {
            SharedPreferenceEx().setValue("LocaleLang", value)
        }


    /**
     * Reads 0 until a height has been saved.
     */
    var statusBarHeight: Int
        get() = SharedPreferenceEx().getInt("StatusBarHeight")
        set(value) {
            SharedPreferenceEx().setValue("StatusBarHeight", value)
        }

    var isEng: Boolean
        get() = SharedPreferenceEx().getBoolean("is_eng")
        set(value) {
            SharedPreferenceEx().setValue("is_eng", value)
        }

    var baseUrl: String
        get() = SharedPreferenceEx().getString("baseUrl")
        set(value) {
            SharedPreferenceEx().setValue("baseUrl", value)
        }

    var pageUrl: String
        get() = SharedPreferenceEx().getString("pageUrl")
        set(value) {
            SharedPreferenceEx().setValue("pageUrl", value)
        }

}
