package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One demand (camping-site request) as listed in Demands' ParticipantDemandInfos,
 * CompletedDemandInfos and IncompletedDemandInfos. The JSON keys are the property names upper-cased,
 * which is also how the edit screens build update bodies (DemandInfo::camp_no.name.uppercase()).
 * demand_status: 0 new (the owner may still edit or delete it), 1 approved, 2 rejected.
 */
@Parcelize
open class DemandInfo(
    @SerializedName("DEMAND_ID")
    var demand_id: Int? = null,

    @SerializedName("FK_PARTICIPANT")
    var fk_participant: Int? = null,

    @SerializedName("FK_DEMAND_TYPE")
    var fk_demand_type: Int? = null,

    @SerializedName("FK_DEMAND_ZONE")
    var fk_demand_zone: Int? = null,

    @SerializedName("FK_DEMAND_CATEGORY")
    var fk_demand_category: Int? = null,

    @SerializedName("QUANTITY")
    var quantity: Int? = null,

    @SerializedName("DEMAND_DATE")
    var demand_date: String? = null,

    @SerializedName("UPDATE_DATE")
    var update_date: String? = null,

    @SerializedName("LONGITUDE")
    var longitude: String? = null,

    @SerializedName("LATITUDE")
    var latitude: String? = null,

    @SerializedName("CAMP_NO")
    var camp_no: String? = null,

    @SerializedName("TELEPHONE")
    var telephone: String? = null,

    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? = null,

    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? = null,

    @SerializedName("IS_CAMPING_PLACE")
    var is_camping_place: Boolean? = null,

    @SerializedName("DEMAND_STATUS")
    var demand_status: Int? = null,

    @SerializedName("STATUS_DESC_AR")
    var status_desc_ar: String? = null,

    @SerializedName("STATUS_DESC_EN")
    var status_desc_en: String? = null,

    @SerializedName("STATUS_COLOR")
    var status_color: String? = null,

    @SerializedName("NOTES")
    var notes: String? = null,

    @SerializedName("OWNER_ID_IMAGE_EXISTS")
    var owner_id_image_exists: Boolean? = null,

    // Rows in the whole list; the admin tabs read it from the first row.
    @SerializedName("TOTAL_ROWS_COUNT")
    var total_rows_count: Int? = null
) : BaseModel, Parcelable {

    override fun getIdName(): String? = null

    override fun getIdValue(): Int? = null

    override fun insert() {}

    override fun deleteAll() {}

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    val participant_name: String? get() = getStringByLocaleEx("participant_name_ar")

    val status_desc: String? get() = getStringByLocaleEx("status_desc_ar")

    /**
     * Sends the changed fields (keys already upper-cased, null values left out) for this demand to
     * PUT Demands/Update. The callback gets the server's answer, whose ParticipantDemandInfos holds
     * the updated demand.
     */
    fun update(fields: Map<String, Any?>, mCallback: (Boolean, String?, Demands?) -> Unit) {
        val body = HashMap<String, Any>()
        fields.forEach { (key, value) -> if (value != null) body[key] = value }
        demand_id?.let { body["DEMAND_ID"] = it }
        sApi.updateDemands(body).enqueWithOutDeleteEx("update", Demands()) { _, response, t, _ ->
            if (t != null) {
                mCallback(false, t.message, null)
            } else if (response != null) {
                mCallback(true, null, response.body()?.data?.firstOrNull())
            } else {
                mCallback(false, null, null)
            }
        }
    }
}
