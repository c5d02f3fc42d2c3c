/*
 * Shows a live race broadcast screen whose content comes from the shared companion `results`
 * value. A Firebase Realtime Database listener on "web/LiveResults" is used only as a change
 * signal: each notification calls getDataFromServer, which fetches LiveResults and, when key
 * fields differ, replaces `results` and calls loadData. loadData picks one of three layouts by
 * display_status: a waiting panel, a countdown to the next race, or the current participant with
 * two result lists. The countdown is a Runnable re-posted every second on the main looper, and it
 * refetches once the target time has passed. Lifecycle callbacks detach and reattach the listener
 * and the posted tasks, and `oldProgress` holds MyApp.progressBarSt while the screen is open.
 */
package com.garlatro.lsc21.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatro.lsc21.Adapters.LiveResultAdapter
import com.garlatro.lsc21.Adapters.LiveResultChangeAdapter
import com.garlatro.lsc21.DB.Models.LiveResults
import com.garlatro.lsc21.Extentions.setTextAnimation
import com.garlatro.lsc21.Extentions.GetInstanceEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.fsToFormatDateTimeEx
import com.garlatro.lsc21.Extentions.toLongEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setImageByUrlEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ui.LocalizationActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.android.synthetic.main.activity_live_broadcast.*
import java.util.Date

class LiveBroadcastActivity : LocalizationActivity() {

    /**
     * Countdown parts that timerTask writes and then shows: whole days, then the tens digit (H)
     * and units digit (L) of hours, minutes and seconds.
     */
    private var days: Int = 0
    private var hourH: Int = 0
    private var hourL: Int = 0
    private var minuteH: Int = 0
    private var minuteL: Int = 0
    private var secondH: Int = 0
    private var secondL: Int = 0
    /**
     * Start time of the next race, parsed in loadCounter; timerTask counts down to it.
     */
    private var futureRaceDate: Date? = null
    lateinit var timerHandler: Handler
    var mainHandler: Handler? = null
    /**
     * Holds the MyApp.progressBarSt value taken in onCreate. It is written back on stop, on back
     * press and when the countdown reaches zero.
     */
    var oldProgress: ConstraintLayout?=null
    var cnt = 0
    lateinit var rvLiveResultAdd: LiveResultAdapter
    lateinit var rvLiveResultChangeAdd: LiveResultChangeAdapter
    var myRef: DatabaseReference? = null
    var myRefvv: LiveBroadcastActivity = this
    /**
     * One shared listener instance, so the same object can be added in onResume and
     * checkHaveNewData and removed in onPause and onStop.
     */
    var valueEventListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Reload on every change notification
            getDataFromServer()
            cnt++
            if (cnt == 2) cnt = 0
        }

        override fun onCancelled(error: DatabaseError) {
            Log.w("************************", "Failed to read value.",error.toException())
        }
    }

    /**
     * display_status 0: shows the wait panel with the counter hidden, plus the next race's icon
     * and name.
     */
    private fun loadNoData(){
        lyResultDetail.setVisibilityEx(false)
        lyResultWait.setVisibilityEx(true)
        lyLiveCounter.setVisibilityEx(false)
        imgLiveCounterRacer.setImageByUrlEx(results?.future_race_icon)
        tvLiveCounterRacer.setTextEx(results?.future_race_name)
    }

    fun getDays(): Int { return days }
    fun setDays(value: Int) { days = value }
    fun getHourH(): Int { return hourH }
    fun setHourH(value: Int) { hourH = value }
    fun getHourL(): Int { return hourL }
    fun setHourL(value: Int) { hourL = value }
    fun getMinuteH(): Int { return minuteH }
    fun setMinuteH(value: Int) { minuteH = value }
    fun getMinuteL(): Int { return minuteL }
    fun setMinuteL(value: Int) { minuteL = value }
    fun getSecondH(): Int { return secondH }
    fun setSecondH(value: Int) { secondH = value }
    fun getSecondL(): Int { return secondL }
    fun setSecondL(value: Int) { secondL = value }
    fun getFutureRaceDate(): Date? { return futureRaceDate }
    fun setFutureRaceDate(value: Date?) { futureRaceDate = value }

    /**
     * display_status 1: shows the wait panel with the counter visible, parses the next race date
     * and starts the per-second countdown.
     */
    private fun loadCounter(){
                lyResultDetail.setVisibilityEx(false)
                lyResultWait.setVisibilityEx(true)
                lyLiveCounter.setVisibilityEx(true)
                imgLiveCounterRacer.setImageEx(results?.future_race_icon,50.px,50.px)
                tvLiveCounterRacer.setTextEx(results?.future_race_name)
                futureRaceDate = results?.future_race_date.fsToFormatDateTimeEx(true).toDateTimeEx()
        // This is the only place timerHandler is assigned. The countdown is posted here and again
        // from onResume.
        if (!::timerHandler.isInitialized) timerHandler = Handler(Looper.getMainLooper())
        // Clearing any pending tick before posting keeps a single tick chain running. Without it,
        // each reload would start another chain, and the digits would update several times per
        // second.
        timerHandler.removeCallbacks(timerTask)
        timerHandler.post(timerTask)
    }

    /**
     * display_status 2: shows the current participant and refreshes both result lists.
     */
    private fun loadResultData(){
        lyResultDetail.setVisibilityEx(true)
        lyResultWait.setVisibilityEx(false)
        imgLiveParticipant.setImageEx(results?.current_participant?.participant_image,20.px,20.px,R.drawable.ic_avatar)
        tvLiveParticipant.setTextEx(results?.current_participant?.participant_name)
        imgLiveRacer.setImageEx(results?.current_participant?.racer_image,20.px,20.px)
        tvLiveRacerName.setTextEx(results?.race_name+" -"+results?.round_name)
        tvLiveRacerPlateNo.setTextEx(results?.current_participant?.display_name)
        val result = results?.current_participant?.racer_result.toStringEx()
        // evaluation_type 0 always shows the result row with a time icon. Type 1 uses a points
        // icon and shows the row only when the result text is non-empty. Any other type hides the
        // row. A rank of 0 then hides it in every case; for example, type 0 with rank 0 ends
        // hidden.
        if (results?.evaluation_type?.toInt() == 0) {
            lyLiveResult.setVisibilityEx(true)
            imgLiveResult.setImageResource(R.drawable.ic_time_circle)
        }
        else if (results?.evaluation_type?.toInt() == 1) {
            lyLiveResult.setVisibilityEx(!result.isNullOrEmpty())
            imgLiveResult.setImageResource(R.drawable.ic_achieved_points)
        }
        else lyLiveResult.setVisibilityEx(false)
        if ((results?.current_participant?.rank.toIntEx()) == 0){
            lyLiveResult.setVisibilityEx(false)
        }
        tvLiveResult.setTextEx(result)

        // Adapters are built once here if onCreate did not already build them. Both lists must be
        // non-null when status is 2, because the !! throws otherwise. Later calls only push new
        // data with setNData.
        results?.let { result ->
            if (!::rvLiveResultChangeAdd.isInitialized || !::rvLiveResultAdd.isInitialized) {
                rvLiveResultChangeAdd = LiveResultChangeAdapter(this@LiveBroadcastActivity, rvLiveResultChange, result.max_tries_count.toIntEx(),result.try_result_display_method.toIntEx(), result.participants_list!!)
                rvLiveResultChange.layoutManager = LinearLayoutManager(this@LiveBroadcastActivity)
                rvLiveResultChange.adapter = rvLiveResultChangeAdd
                rvLiveResultAdd = LiveResultAdapter(this@LiveBroadcastActivity, rvLiveResult, result.evaluation_type.toIntEx(), result.final_results!!)
                rvLiveResult.layoutManager = LinearLayoutManager(this@LiveBroadcastActivity)
                rvLiveResult.adapter = rvLiveResultAdd
            }
            rvLiveResultChangeAdd.setNData(result.participants_list!!)
            rvLiveResultAdd.setNData(result.final_results!!)
        }
        if (mainHandler==null)mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Status values other than 0, 1 or 2 match no branch and leave the screen as it is.
     */
    fun loadData() {
            when (results?.display_status.toIntEx()) {
                0 -> loadNoData()
                1 -> loadCounter()
                2 -> loadResultData()
        }
    }

    fun getDataFromServer() {
        // Only the first callback flag is checked; the message, the second flag and a failed fetch
        // leave `results` unchanged.
        LiveResults.get { isDataFirestoreReady, messageFirestore, isDataBaseReady, data ->
            // Refresh the screen only when the fetched data differs from the current one
            var isNewData = false
            if (isDataFirestoreReady) {
                // Only the participant name, the two list sizes and the next race date are
                // compared. A change elsewhere, such as a new rank with equal list sizes, does not
                // reload the screen.
                if (results?.current_participant?.participant_name != data?.current_participant?.participant_name) isNewData = true
                else if (results?.final_results?.size != data?.final_results?.size) isNewData = true
                else if (results?.participants_list?.size != data?.participants_list?.size) isNewData = true
                else if (results?.future_race_date != data?.future_race_date) isNewData = true
                if (isNewData){
                    results=data
                    loadData()
                }
            }
        }
    }
    /**
     * Attaches the shared listener to "web/LiveResults" and keeps the reference so the lifecycle
     * methods can detach and reattach it.
     */
    fun checkHaveNewData(){
        val database = Firebase.database
        myRef = database.getReference("web/LiveResults")
        myRef?.addValueEventListener(valueEventListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_broadcast)
        // The app-wide progressBarSt is saved and cleared while this screen is open.
        oldProgress = MyApp.progressBarSt
        MyApp.progressBarSt=null
        getDataFromServer()
        checkHaveNewData()
        // `results` is a companion field, so it can already hold data from an earlier fetch or an
        // earlier instance. In that case the lists and layout are filled at once, before the
        // asynchronous fetch returns.
        results?.let { result ->
            rvLiveResultChangeAdd = LiveResultChangeAdapter(this@LiveBroadcastActivity, rvLiveResultChange, result.max_tries_count.toIntEx(),result.try_result_display_method.toIntEx(), result.participants_list!!)
            rvLiveResultChange.layoutManager = LinearLayoutManager(this@LiveBroadcastActivity)
            rvLiveResultChange.adapter = rvLiveResultChangeAdd
            rvLiveResultAdd = LiveResultAdapter(this@LiveBroadcastActivity, rvLiveResult, result.evaluation_type.toIntEx(), result.final_results!!)
            rvLiveResult.layoutManager = LinearLayoutManager(this@LiveBroadcastActivity)
            rvLiveResult.adapter = rvLiveResultAdd
            loadData()
        }
        cvBack.setOnClickListenerEx() { onBackPressed() }
    }

    private val updateTextTask = object : Runnable {
        override fun run() {
            mainHandler?.postDelayed(this, 5 * 1000)
        }
    }
    /**
     * Each tick splits the time left into days and two-digit hours, minutes and seconds. For
     * example, 93,784,000 ms gives 1 day, then 7,384,000 gives 2 h, then 184,000 gives 3 min and 4
     * s, so the digits are 0 2, 0 3 and 0 4.
     */
    private val timerTask = object : Runnable {
        override   fun run() {
            // `remaining` keeps the full difference, because `diff` is reduced by the modulo steps
            // below.
            var diff= futureRaceDate?.time.toLongEx() - GetInstanceEx().time
            val remaining = diff
            if (diff > 0&&futureRaceDate?.time!=null){
                val secondInMillis = 1000L
                val minuteInMillis = secondInMillis * 60
                val hourInMillis = minuteInMillis * 60
                val dayInMillis = hourInMillis * 24

                val elapsedDays =  diff/ dayInMillis
                diff %= dayInMillis
                val elapsedHours = diff / hourInMillis
                diff %= hourInMillis
                val elapsedMinutes = diff / minuteInMillis
                diff %= minuteInMillis
                val elapsedSeconds = diff / secondInMillis

                setDays(elapsedDays.toInt())
                setHourH((elapsedHours/10).toIntEx())
                setHourL((elapsedHours%10).toIntEx())
                setMinuteH((elapsedMinutes/10).toIntEx())
                setMinuteL((elapsedMinutes%10).toIntEx())
                setSecondH((elapsedSeconds/10).toIntEx())
                setSecondL((elapsedSeconds%10).toIntEx())
            }
            // Once the time is up, the tick is not re-posted, so the countdown stops. Progress is
            // restored and a fresh fetch is expected to move the screen to another display status.
            if (remaining <= 0) {
                MyApp.progressBarSt=oldProgress
                getDataFromServer()
                lyResultWait.setVisibilityEx(false)
            }
            else {
                tvDays.setTextAnimation(days.toString(), 300)
                tvHourH.setTextAnimation(hourH.toString(), 300)
                tvHourL.setTextAnimation(hourL.toString(), 300)
                tvMinuteH.setTextAnimation(minuteH.toString(), 300)
                tvMinuteL.setTextAnimation(minuteL.toString(), 300)
                tvSecondH.setTextAnimation(secondH.toString(), 300)
                tvSecondL.setTextAnimation(secondL.toString(), 300)
                // Each update is animated over 300 ms, and the next tick runs 1000 ms later.
                timerHandler.postDelayed(this, 1000)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        try {
            mainHandler?.removeCallbacks(updateTextTask)
        }catch (_:Exception){}
        try {
            // timerHandler is lateinit and is set only in loadCounter. Before that, reading it
            // throws, and this try/catch absorbs the throw.
            timerHandler.removeCallbacks(timerTask)
        }catch (_:Exception){}
        try {
            myRef?.removeEventListener(valueEventListener)
        }catch (_:Exception){}
    }
    override fun onResume() {
        super.onResume()
        try {
            mainHandler?.post(updateTextTask)
        }catch (_:Exception){}
        // The tick is removed before posting, so resuming never doubles the countdown chain. If
        // loadCounter has not run yet, the uninitialized handler throws here and the catch skips
        // the restart.
        try {
            timerHandler.removeCallbacks(timerTask)
            timerHandler?.post(timerTask)
        }catch (_:Exception){}
        try {
            myRef?.addValueEventListener(valueEventListener)
        }catch (_:Exception){}
    }

    /**
     * The listener is detached here as well as in onPause. Removing it a second time is wrapped in
     * try/catch like the other calls.
     */
    override fun onStop() {
        MyApp.progressBarSt=oldProgress
        MainActivity.helper()
        try { myRef?.removeEventListener(valueEventListener) }
        catch (_:Exception){}
        super.onStop()
        MainActivity.helper()
    }

    /**
     * The saved progress value is restored before the screen closes. The back card in onCreate
     * calls this method too.
     */
    override fun onBackPressed() {
        MainActivity.helper()
        MyApp.progressBarSt=oldProgress
        super.onBackPressed()
    }

    /**
     * Shared across all instances of the activity, so the last fetched data outlives the screen.
     */
    companion object{
        var results : LiveResults?=null
    }
}
