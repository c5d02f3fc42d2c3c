/*
 * Stores a few link strings in shared preferences. Each property reads or writes its own key
 * through a fresh SharedPreferenceEx on every call. The top-level shpSettings instance gives
 * shared access.
 */
package com.garlatro.lsc21.SharedPref

import android.content.Context

class ShpSettings {

    //region Reference
    lateinit var spEX: SharedPreferenceEx
    constructor(){
        spEX= SharedPreferenceEx()
    }
    constructor(context: Context){
        spEX= SharedPreferenceEx(context)
    }
    //endregion
    var aboutUrl: String
        get() =
            SharedPreferenceEx().getString("aboutUrl")
        set(value) {
           SharedPreferenceEx().setValue(
               "aboutUrl", value)
        }

    var popupUrl: String
        get() =
            SharedPreferenceEx().getString("popup_link")
        set(value) {
           SharedPreferenceEx().setValue(
               "popup_link", value)
        }

    var aboutShaikhUrl: String
        get() =
            SharedPreferenceEx().getString("aboutShaikhUrl")
        set(value) {
           SharedPreferenceEx().setValue(
               "aboutShaikhUrl", value)
        }

    var sharingLinkAndroid: String
        get() =
            SharedPreferenceEx().getString("sharingLinkAndroid")
        set(value) {
           SharedPreferenceEx().setValue(
               "sharingLinkAndroid", value)
        }


}

//region Extension to obtain easy and simple access.
public var shpSettings = ShpSettings()
//endregion
