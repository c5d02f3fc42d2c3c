package com.garlatro.lsc21.DB.Models

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.copyOrUpdate
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.fragments.DemandResultHandler
import com.garlatro.lsc21.fragments.NotificationFragment
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.sRealm
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One notification sent to the participant. Alerts are kept in Realm by alert_id, so a push's
 * alertId can be looked up when the app is opened from it (MainActivity). alert_type is an
 * ENUM_ALERT_TYPES code and type_id the id of the record it is about (news, activity, race,
 * reservable); gotoFragment opens that record. Read flags live in AlertRead.
 */
@Parcelize
open class Alerts(
    @field:PrimaryKey
    @SerializedName("ALERT_ID")
    var alert_id: Int = 0,

    @SerializedName("ALERT_TITLE_AR")
    var alert_title_ar: String? = null,

    @SerializedName("ALERT_TITLE_EN")
    var alert_title_en: String? = null,

    @SerializedName("ALERT_TYPE")
    var alert_type: Int? = null,

    @SerializedName("TYPE_ID")
    var type_id: Int? = null,

    @SerializedName("CREATE_DATE")
    var create_date: String? = null
) : RealmObject(), BaseModel, Parcelable {

    override fun getIdName(): String? = "alert_id"

    override fun getIdValue(): Int? = alert_id

    /** Called by enqueEx inside its open transaction. */
    override fun insert() {
        copyOrUpdate()
    }

    override fun deleteAll() {
        sRealm.where(Alerts::class.java).findAll().deleteAllFromRealm()
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    val alert_title: String? get() = getStringByLocaleEx("alert_title_ar")

    val isRead: Boolean get() = AlertRead.isRead(alert_id)

    /**
     * Marks the alert read and opens what it is about. Alerts sent to a group (race or round
     * participants, bookers) or with no type only get marked read.
     */
    fun gotoFragment() {
        AlertRead.setRead(alert_id)
        val id = type_id ?: 0
        when (alert_type) {
            ENUM_ALERT_TYPES.News -> News.getById(id, GoToNewsAction)
            ENUM_ALERT_TYPES.Activity -> AGENDA.getById(id, GoToActivityAction)
            ENUM_ALERT_TYPES.Race -> RaceTypes.getByRaceId(id, mCallback = GoToRaceAction)
            ENUM_ALERT_TYPES.ParticipantReservation -> Reservations.getById(id, GoToReservationAction)
            ENUM_ALERT_TYPES.ParticipantDemand -> Demands.get(true) { success, message, demands ->
                DemandResultHandler(success, message ?: "", demands)
            }
        }
    }

    companion object {
        const val pageSize = 15

        /**
         * GET Alerts, newest first, pageSize per page starting at page 1. The alerts are stored
         * (without dropping older ones) so pushes can be opened later.
         */
        fun getPerPage(page: Int = 1, mCallback: (Boolean, String?, ArrayList<Alerts>?) -> Unit) {
            val params = HashMap<String, Any>()
            params["sort[0].FieldName"] = "CREATE_DATE"
            params["sort[0].Direction"] = 1
            params["pageNo"] = page
            params["pageSize"] = pageSize
            sApi.getAlerts(params).enqueWithOutDeleteEx("all", Alerts()) { _, response, t, _ ->
                if (t != null) return@enqueWithOutDeleteEx mCallback(false, t.message, null)
                if (response != null) return@enqueWithOutDeleteEx mCallback(true, null, response.body()?.data)
                mCallback(false, null, null)
            }
        }

        /**
         * DELETE Alerts/Delete removes all of the participant's alerts. On success the stored
         * alerts, the shown list and the unread counter are cleared too.
         */
        fun clearAll(context: Context, mCallback: (Boolean) -> Unit) {
            sApi.deleteAlerts().enqueDeleteAllEx("delete", Alerts()) { _, response, t, _ ->
                val success = t == null && response != null
                val done = {
                    if (success) {
                        NotificationFragment.page = 1
                        NotificationFragment.alerts = arrayListOf()
                        NotificationFragment._adapter?.setNData(NotificationFragment.alerts!!)
                        Settings.reSetNotificationCount()
                    }
                    mCallback(success)
                }
                if (context is Activity) context.runOnUiThread { done() } else done()
            }
        }

        /**
         * POST Alerts/Send (admin): pushes the Arabic and English text to the participants that
         * alertType and typeId select (ENUM_ALERT_TYPES).
         */
        fun sendNotification(
            alertType: Int,
            typeId: Int,
            textAr: String,
            textEn: String,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val params = HashMap<String, Any>()
            params["alertType"] = alertType
            params["typeId"] = typeId
            params["alertTitleAr"] = textAr
            params["alertTitleEn"] = textEn
            sApi.sendNotification(params).enqueWithOutDeleteEx("send", Alerts()) { _, response, t, _ ->
                if (t != null) return@enqueWithOutDeleteEx mCallback(false, t.message)
                if (response != null) return@enqueWithOutDeleteEx mCallback(true, null)
                mCallback(false, null)
            }
        }
    }
}
