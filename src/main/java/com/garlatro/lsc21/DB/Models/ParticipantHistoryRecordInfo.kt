/*
 * Ties a RECORD_ID to the list of lines shown for that record; each tab holds a list of these
 * records. The list is nullable and may be missing from the parsed JSON.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class ParticipantHistoryRecordInfo(
	@SerializedName("RECORD_ID")
	val recordId : Int? = null,
	@SerializedName("ParticipantHistoryLineInfos")
	val participantHistoryLineInfos : List<ParticipantHistoryLineInfo>? = null
) : BaseModel {

	companion object {}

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
