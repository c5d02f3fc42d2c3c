/*
 * Stores app settings as name/value string pairs in Realm, with name as the primary key, and reads
 * them through sRealm queries. The language is kept under "lang" and an alert counter under
 * "AlertsCount". The counter functions create the counter row with "0" when it is missing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.copyOrUpdate
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.activities.MainActivity
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Settings (
        name: String,
        value: String
) : RealmObject() {
    /**
     * Realm needs a no-argument constructor; this one fills both fields with empty strings.
     */
    constructor() : this("", "")

    @PrimaryKey
    @SerializedName("NAME")
    var name: String = ""

    @SerializedName("VALUE")
    var value: String = ""

    init {
        this.name = name
        this.value = value
    }

    fun insert() {
        copyOrUpdate()
    }

    companion object {
        fun get(name: String): String {
            val data = sRealm.where(Settings::class.java).equalTo("name", name).findFirst()
            // A missing name yields ""; getLang below defaults to "en" instead.
            return if (data != null)
                data.value
            else
                ""
        }
        fun getLang(): String {
            val data = sRealm.where(Settings::class.java).equalTo("name", "lang").findFirst()
            return if (data != null)
                data.value
            else
                "en"
        }
        fun setLang(value: String) {
            Settings("lang", value).insert()
        }

        fun getInitCount(): Int {
            val data = sRealm.where(Settings::class.java).equalTo("name", "AlertsCount").findFirst()
            if (data == null) {
                 Settings("AlertsCount", "0").copyOrUpdate()
                return 0
            }
            // toInt throws NumberFormatException if the stored value is not a whole number.
            return data.value.toInt()

        }
        fun setNotificationCount() {
            // Adding 1 to Int.MAX_VALUE wraps to Int.MIN_VALUE, which the check below resets to 0.
            var count = getInitCount() + 1
            if (count < 0)
                count = 0

            val data = sRealm.where(Settings::class.java).equalTo("name", "AlertsCount").findFirst()

            // The row is a managed Realm object, so its value is changed only inside
            // executeTransaction.
            if (data != null) {
                sRealm.executeTransaction {
                    data.value = count.toString()
                }
            }else{
                Settings("AlertsCount",count.toString()).copyOrUpdate()
            }
        }
        fun reSetNotificationCount() {

            // Hides the alert indicator before the stored count is set to "0".
            MainActivity.setHasAlertVisibility(false)

            val data = sRealm.where(Settings::class.java).equalTo("name", "AlertsCount").findFirst()

            if (data != null) {
                sRealm.executeTransaction {
                    data.value = "0"
                }
            }else{
                Settings("AlertsCount","0").copyOrUpdate()
            }
        }

    }


}
