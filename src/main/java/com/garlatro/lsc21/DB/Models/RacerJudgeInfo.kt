/*
 * Gson model for one racer's judging record in a round, holding bilingual titles and names,
 * per-category judge entries, tries and a summary. The companion functions get and getCurrent
 * request a record through sApi. The instance method add sends this object's judge entries as a
 * flat detail list alongside a header map. All three report to the same callback: on an exception
 * they pass false with its message. On a response they pass true with the first element of the
 * body's data, or null when there is none.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

class RacerJudgeInfo(
		
		@field:SerializedName("RACER_ID")
		var  racer_id: Int? = null,
		@field:SerializedName("ROUND_ID")
		var  round_id: Int? = null,
		@field:SerializedName("TITLE_AR")
		var  title_ar: String? = null,
		@field:SerializedName("TITLE_EN")
		var  title_en: String? = null,
		@field:SerializedName("SUBTITLE_AR")
		var  subtitle_ar: String? = null,
		@field:SerializedName("SUBTITLE_EN")
		var  subtitle_en: String? = null,
		@field:SerializedName("PLATE_NO")
		var  plate_no: String? = null,
		@field:SerializedName("PARTICIPANT_NAME_AR")
		var  participant_name_ar: String? = null,
		@field:SerializedName("PARTICIPANT_NAME_EN")
		var  participant_name_en: String? = null,
		@field:SerializedName("PARTICIPATION_ID")
		var  participation_id: Int? = null,
		@field:SerializedName("RacerJudgeCategoryinfo")
		var  racerjudgecategoryinfo: java.util.ArrayList<RacerJudgeCategoryinfo>? = null,
		@field:SerializedName("RacerTryInfo")
		var  racertryinfo: java.util.ArrayList<RacerTryInfo>? = null,
		@field:SerializedName("RacerJudgmentSummaryInfo")
		var  racerjudgmentsummaryinfo:RacerJudgmentSummaryInfo?=null,

) : BaseModel {
	
	/**
	 * Each localized getter hands getStringByLocaleEx the name of the Arabic property as its key.
	 */
	val title: String?
		get() = getStringByLocaleEx("title_ar")
	
	val subtitle: String?
		get() = getStringByLocaleEx("subtitle_ar")
	
	val participant_name: String?
		get() = getStringByLocaleEx("participant_name_ar")
	
	/**
	 * The BaseModel hooks are no-ops: no id name or value, nothing deleted or inserted, and
	 * errorMassage always returns false.
	 */
	override fun getIdName(): String? {
		return null
	}
	
	override fun getIdValue(): Int? {
		return null
	}
	
	override fun deleteAll() {
	
	}

	override fun insert() {
	
	}

	override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
		return false
	}
	
	/**
	 * The header map carries the racer, round and try; notes is left out of the map entirely when
	 * null rather than sent as null.
	 */
	fun add(racerId:Int, roundId:Int,tryNo:Int, notes:String?,mCallback: (success: Boolean, msg: String?, racerJudgeInfo: RacerJudgeInfo?) -> Unit){
		val map = HashMap<String, Any?>()
		
		map["racerId"] = racerId
		map["roundId"] = roundId
		map["tryNo"] = tryNo
		if(notes!=null)map["notes"] = notes

		val racerJudgeDetails =ArrayList<HashMap<String, Any?>>()

		// Flattens categories into one list, one map per judge type. A category of value type 2
		// with three judge types yields three maps, each holding FK_JUDGE_TYPE and
		// POSITIVE_EVALUATED. A value type outside 1 to 3 still adds a map holding only
		// FK_JUDGE_TYPE.
		racerjudgecategoryinfo?.forEach {
			it.racerjudgetypeinfo?.forEach {pair->
				val map2= HashMap<String, Any?>()
				map2["FK_JUDGE_TYPE"]=pair.judge_type_id.toIntEx()
				// the category's value type decides which field carries the judgement
				when(it.category_values_type){
					1->map2["POINTS_VALUE"]=pair.points_value.toIntEx()
					2->map2["POSITIVE_EVALUATED"]=pair.positive_evaluated.toBooleanEx()
					3->map2["OPTION_NO"]=pair.option_no.toIntEx()
				}
				racerJudgeDetails.add(map2)
			}
		}
		
		sApi.addRacerJudges(map,racerJudgeDetails)
			.enqueWithOutDeleteEx("add",RacerJudgeInfo()) { call, response, e, statusMode ->
				if (e != null)
					mCallback(false, e.message,null)
				else if (response != null) {
					val data = response.body()
					// Only the first record is used; an empty or missing data list still reports
					// success, with a null record.
					val step = data?.data?.firstOrNull()
					mCallback(true,  null,step)
				}
			}
	}
	
	companion object {
		fun get(racerId:Int?, roundId:Int,tryNo:Int, mCallback: (success: Boolean, msg: String?, racerJudgeInfo: RacerJudgeInfo?) -> Unit){
			val map = HashMap<String, Any?>()
			
			map["racerId"] = racerId.toIntEx()
			map["roundId"] = roundId
			map["tryNo"] = tryNo
			
			sApi.getRacerJudges(map)
				.enqueDeleteAllEx("getCountries",RacerJudgeInfo()) { call, response, e, statusMode ->
					if (e != null)
						mCallback(false, e.message,null)
					else if (response != null) {
						val data = response.body()
						val step = data?.data?.firstOrNull()
						mCallback(true,  null,step)
					}
				}
		}
		/**
		 * Looks up the record by race type alone, with the same callback handling as get.
		 */
		fun getCurrent(raceTypeId:Int, mCallback: (success: Boolean, msg: String?, racerJudgeInfo: RacerJudgeInfo?) -> Unit){
			val map = HashMap<String, Any?>()
			
			map["raceTypeId"] = raceTypeId
			
			sApi.getRacerJudgesCurrent(map)
				.enqueDeleteAllEx("getCountries",RacerJudgeInfo()) { call, response, e, statusMode ->
					if (e != null)
						mCallback(false, e.message,null)
					else if (response != null) {
						val data = response.body()
						val step = data?.data?.firstOrNull()
						mCallback(true,  null,step)
					}
				}
		}
	}
}
