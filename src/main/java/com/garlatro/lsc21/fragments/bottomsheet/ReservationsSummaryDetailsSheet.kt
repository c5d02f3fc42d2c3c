/*
 * Shows a bottom sheet listing AI record summaries for one reservation date, with horizontal tab
 * buttons that filter the records and a search field that fetches them again. All state lives in
 * this singleton: the binding, the dialog and the last fetched record list are shared by show, the
 * view listeners and the asynchronous fetch callback. show builds the dialog, sets up both
 * adapters, wires the listeners and then starts the first fetch. Tab clicks filter the cached list
 * without fetching again, while a search clears both lists and fetches again with the entered
 * text.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatro.lsc21.Adapters.FestivalActivtiyAdapter
import com.garlatro.lsc21.Adapters.TabBtnsAdapter
import com.garlatro.lsc21.DB.Models.AIButtonInfos
import com.garlatro.lsc21.DB.Models.AIRecordInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.databinding.ReservationSummaryDetailsSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object ReservationsSummaryDetailsSheet {
    val TAG = "CalendarSheet"

    /**
     * Set back to null on dismiss, so callbacks that arrive later skip all UI updates.
     */
    var binding: ReservationSummaryDetailsSheetBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Records from the last successful fetch, which tab clicks filter; null before any fetch or
     * when the response list is not an ArrayList.
     */
    var recordsList: ArrayList<AIRecordInfos>? = null

    fun show(context: Context,reservationDate: String,reservableId: Int?){

        binding = ReservationSummaryDetailsSheetBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog = BottomSheetDialog(context)
        binding?.root?.let { bottomSheetDialog?.setContentView(it) }
        val dialog = bottomSheetDialog
        dialog?.setOnDismissListener {
            // The identity check stops an older dialog's dismissal from clearing the state of a
            // newer sheet opened by a later show call.
            if (bottomSheetDialog === dialog) {
                binding = null
                bottomSheetDialog = null
            }
        }
        try {
            bottomSheetDialog?.setOnShowListener {
                // The parent of the inflated root is the sheet container, so expanding it shows
                // the whole sheet at once.
                BottomSheetBehavior.from(binding!!.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheetDialog?.show()
            // Adapters must exist before the fetch callback casts and fills them, so init runs
            // before getSummaryDetails.
            init(context,reservationDate)
            setEvents(reservationDate, reservableId)
            getSummaryDetails(reservationDate,reservableId)
        }catch (e: Exception){
            // Setup failures are only logged; the caller gets no error.
            Log.d(TAG, "show BottomSheetDialog... Error:"+e.message)
        }
    }

    private fun init(context: Context,reservationDate: String){
        binding?.apply {
            dateTv.text = reservationDate
            setUpTabAdapter(context)
            setUpRecordAdapter(context)
        }

    }

    private fun setEvents(reservationDate: String,reservableId: Int?){
        binding?.apply {
            ivSearch.setOnClickListener {
                (rvRecords.adapter as FestivalActivtiyAdapter<AIRecordInfos>).clear()
                (rvTabs.adapter as TabBtnsAdapter).clear()
                tvNumResults.text = ""
                progressBar.setVisibilityEx(true)

                // Sends the entered text as the search term; the first load sends none.
                getSummaryDetails(reservationDate,reservableId,getTextEx(etSearch))
            }

            etSearch.setOnEditorActionListener { view, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    (rvRecords.adapter as FestivalActivtiyAdapter<AIRecordInfos>).clear()
                    (rvTabs.adapter as TabBtnsAdapter).clear()
                    tvNumResults.text = ""
                    progressBar.setVisibilityEx(true)

                    getSummaryDetails(reservationDate,reservableId,getTextEx(etSearch))

                    return@setOnEditorActionListener true
                }
                // Only the search action is consumed; other editor actions keep their default
                // handling.
                false
            }
        }
    }

    private fun setUpTabAdapter(context: Context){
        binding?.apply {
            val adapter = TabBtnsAdapter(
                context,
                rvTabs
            ) { integer ->
                Log.d(TAG, "setUpTabAdapter: buttonId=$integer")

                // This local hides the cached field: clicking button 3 keeps only the cached
                // records whose fkAiButtonId is 3.
                val recordsList = recordsList?.filter {
                    it.fkAiButtonId == integer
                }

                recordsList?.let {
                    Log.d(TAG, "setUpTabAdapter: AIRecordInfos size=${it.size}")

                    (rvRecords.adapter as FestivalActivtiyAdapter<AIRecordInfos>).setNData(
                        ArrayList(it)
                    )
                }

                // The no-data label shows when the filtered list is null or empty.
                tvNoDate.setVisibilityEx(recordsList?.isEmpty() != false)
                // The count shows 0 when nothing has been fetched yet.
                binding?.tvNumResults?.text = (recordsList?.size ?: 0).toString()

            }
            rvTabs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvTabs.adapter = adapter
        }
    }

    private fun setUpRecordAdapter(context: Context){
        binding?.apply {
            val adapter = FestivalActivtiyAdapter<AIRecordInfos>(
                context,
                rvRecords
            ) {
            }
            rvRecords.layoutManager = LinearLayoutManager(context)
            rvRecords.adapter = adapter
        }
    }

    private fun getSummaryDetails(reservationDate: String,reservableId: Int?,searchText: String? = null){
        Reservations.getReservationSummaryDetails(reservationDate,reservableId,searchText){ isSuccess, message, aiRecordsList ->
            binding?.progressBar.setVisibilityEx(false)

            // The progress bar is hidden even on failure, but the lists change only on success
            // with a live sheet.
            if (isSuccess && aiRecordsList != null && binding != null){
                Log.d(TAG, "getSummaryDetails: records: ${aiRecordsList.aIRecordInfos}")

                // The qualified name assigns the object's field, which later tab clicks filter.
                this@ReservationsSummaryDetailsSheet.recordsList = aiRecordsList.aIRecordInfos as? ArrayList<AIRecordInfos>
                binding?.tvNoDate.setVisibilityEx(recordsList?.isEmpty() != false)
                (binding?.rvTabs?.adapter as TabBtnsAdapter).setNData(aiRecordsList.aIButtonInfos as? ArrayList<AIButtonInfos>,recordsList ?: ArrayList())
                (binding?.rvRecords?.adapter as FestivalActivtiyAdapter<AIRecordInfos>).setNData(recordsList ?: ArrayList())
                // The count uses the response list directly, so it can differ from the list shown
                // when the cast above yields null.
                binding?.tvNumResults?.text = (aiRecordsList.aIRecordInfos?.size ?: 0).toString()
            }
        }
    }
}
