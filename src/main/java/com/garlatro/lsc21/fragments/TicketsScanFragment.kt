/*
 * Shows counts of used and unused tickets and scans ticket QR codes with the camera. The counters
 * first come from the summary passed to the constructor; after a scanned ticket's dialog fires its
 * callback, reloadSummary fetches fresh numbers. onCreated builds the scanner once, guarded by
 * isLoaded. The button and onResume start the camera preview, while a decoded code, a scanner
 * error and onPause release it.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.DB.Models.TicketsSummaryInfo
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.card.MaterialCardView

class TicketsScanFragment(_title: String, var ticketsSummaryInfos : TicketsSummaryInfo?) : MasterFragment() {

    override var name: String = "TicketsScanFragment";
    override var isViewImage = false;
    override var title: String = _title;
    var isLoaded = false;

    private var csQr: CodeScanner? = null;

    /**
     * Writes into the same two text views that onCreated fills from the constructor summary; when
     * the request fails, the old numbers stay on screen.
     */
    fun reloadSummary(){
        TicketsSummaryInfo.get { success, code, info ->
            if (success){
                requireView().findViewById<TextView>(R.id.tvCounter1Count).setTextEx(info?.used_tickets_count.toStringEx());
                requireView().findViewById<TextView>(R.id.tvCounter2Count).setTextEx(info?.unused_tickets_count.toStringEx());
            }
        };
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ticket_scan, container, false)
    }

    override fun onCreated() {
        // Guards setup so a repeated onCreated on this instance does not create a second scanner
        // or register its callbacks again.
        if (isLoaded) return;
        isLoaded = true;

        requireView().findViewById<TextView>(R.id.tvCounter1Count).setTextEx(ticketsSummaryInfos?.used_tickets_count.toStringEx());
        requireView().findViewById<TextView>(R.id.tvCounter2Count).setTextEx(ticketsSummaryInfos?.unused_tickets_count.toStringEx());

        this.csQr = CodeScanner(requireContext(), requireView().findViewById(R.id.csvQr));
        this.csQr?.apply {

            setDecodeCallback { result ->
                this.releaseResources();
                // The ticket lookup and the dialog run on the UI thread because both end up
                // touching views.
                activity?.runOnUiThread {
                    ParticipantTicketInfo.getSetByQr(result.text) { success, code, data ->
                        if (success) {
                            // A null result falls back to an empty ParticipantTicketInfo, and the
                            // dialog gets reloadSummary so it can refresh the counters.
                            TicketQRResultOptionDialog(requireContext(), data ?: ParticipantTicketInfo(), {reloadSummary()}).show()
                        }
                    }
                }
            }
            setErrorCallback { throwable ->
                this.releaseResources();
                activity?.runOnUiThread {
                    Toast.makeText(requireContext(), "Camera initialization error: ${throwable.message}", Toast.LENGTH_LONG).show()
                }
            };
        }

        requireView().findViewById<MaterialCardView>(R.id.btnScan).setOnClickListener{
            csQr?.startPreview();
        };
    }

    override fun onPause() {
        this.csQr?.releaseResources();
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.csQr?.startPreview();
    }
}
