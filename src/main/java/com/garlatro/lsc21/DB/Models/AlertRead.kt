/*
 * Tracks which alert ids have been read in Realm. The companion looks an id up by its primary key
 * and inserts a new AlertRead only when none is found.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.SRealm
import com.garlatro.lsc21.Extentions.copyOrUpdate
import com.garlatro.lsc21.Extentions.insertEx
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AlertRead(@PrimaryKey @SerializedName("ALERT_ID") var alert_id: Int = 0) : RealmObject() {
    companion object {
        fun isRead(alert_id: Int): Boolean {
            val ob = SRealm.where(AlertRead::class.java).equalTo("alert_id",alert_id).findFirst()
            return ob!=null            
        }

        fun setRead(alert_id: Int) {
            val ob = SRealm.where(AlertRead::class.java).equalTo("alert_id",alert_id).findFirst()
            // Checking first means that calling setRead again for the same id adds no second
            // record.
            if(ob == null) AlertRead(alert_id).insertEx()
        }
    }

    fun insert() {
         copyOrUpdate()
    }
}
