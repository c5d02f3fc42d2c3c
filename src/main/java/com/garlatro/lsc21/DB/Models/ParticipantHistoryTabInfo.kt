/*
 * Describes one participant history tab: its English and Arabic names, its TAB_ID and its records.
 * Data nests from tab to record to line, and Gson fills each level from matching JSON keys.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. isSelected is the
 * only var and has no SerializedName key, so it stays false unless code sets it or the JSON
 * carries isSelected.
 */
data class ParticipantHistoryTabInfo(
	@SerializedName("TAB_NAME_EN")
	val tabName_en : String? = null,
	@SerializedName("TAB_NAME_AR")
	val tabName_ar : String? = null,
	@SerializedName("ParticipantHistoryRecordInfos")
	val participantHistoryRecordInfos: List<ParticipantHistoryRecordInfo>? = null,
	@SerializedName("TAB_ID")
	val tabId : Int? = null,
	var isSelected: Boolean? = false
) : BaseModel {

	companion object

	// Localized tab name picked by the current locale, starting from the English property name
	val tabName get() = getStringByLocaleEx("tabName_en")

	override fun getIdName(): String? {
		return null
	}

	override fun getIdValue(): Int? {
		return null
	}

	override fun insert() {

	}

	override fun deleteAll() {

	}

	override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
		return false
	}
}
