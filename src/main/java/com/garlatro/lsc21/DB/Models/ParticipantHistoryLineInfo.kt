/*
 * Holds one line of a participant history record, filled from JSON keys such as LINE_TITLE1_EN:
 * two titles in English and Arabic, a color for each title, and an icon. It is Parcelable, so it
 * can be passed through Android bundles.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParticipantHistoryLineInfo(
	@SerializedName("LINE_TITLE1_EN")
	val lineTitle1_en : String? = null,
	@SerializedName("LINE_ID")
	val lineId : Int? = null,
	@SerializedName("LINE_TITLE2_COLOR")
	val lineTitle2Color : String?  = null,
	@SerializedName("LINE_TITLE2_EN")
	val lineTitle2_en : String?  = null,
	@SerializedName("LINE_TITLE1_AR")
	val lineTitle1_ar : String?  = null,
	@SerializedName("LINE_ICON")
	val lineIcon : String?  = null,
	@SerializedName("LINE_TITLE1_COLOR")
	val lineTitle1Color : String? = null,
	@SerializedName("LINE_TITLE2_AR")
	val lineTitle2_ar : String?  = null
) : BaseModel, Parcelable {

	companion object

	// Localized title picked by the current locale, starting from the English property name
	val lineTitle1 get() = getStringByLocaleEx("lineTitle1_en")
	/**
	 * The property name is passed as a plain string the compiler does not check, so renaming
	 * lineTitle2_en means changing this literal as well.
	 */
	val lineTitle2 get() = getStringByLocaleEx("lineTitle2_en")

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
