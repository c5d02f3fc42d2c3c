/*
 * Shows the participant's push-notification settings: a list driven by NotificationSettingsAdapter
 * and a master switch that mirrors shpParticipant.notifyAll. The first onCreated builds the
 * adapter from the race-type and push-settings lists in pushSettings. It then wires the switch so
 * that a user toggle calls ParticipantDetailedInfo.changeNotify. When that answers, the switch is
 * reset to the stored flag, the settings are fetched again and the adapter is refreshed with them.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.NotificationSettingsAdapter
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.PushSettingsDetailedInfo
import com.garlatro.lsc21.Extentions.setCheckedEx
import com.garlatro.lsc21.Extentions.setOnCheckedChangeListenerEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant

class NotificationSettingsFragment(
    _title: String,
    var pushSettings: PushSettingsDetailedInfo,
) : MasterFragment() {

    override var title = _title
    override var name = "NotificationSettingsFragment"
    var isLoaded = false

    override fun onCreated() {
        // Later onCreated calls on this instance return here, so the adapter and the switch
        // listener are not built a second time.
        if (isLoaded) {
            return
        }

        isLoaded = true
        val adapter = NotificationSettingsAdapter(
            context = requireContext(),
            recyclerView = requireView().findViewById(R.id.rvNotificationSettings),
            notifyAll = shpParticipant.notifyAll,
            pushSettings.racetypeinfos!!,
            pushSettings.pushsettingsinfos!!
        )

        requireView().findViewById<RecyclerView>(R.id.rvNotificationSettings).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rvNotificationSettings).adapter = adapter

        requireView().findViewById<Switch>(R.id.swNotifyAll).setCheckedEx(shpParticipant.notifyAll)

        // Set while the switch is updated from code so the listener ignores that change
        var isBind = false
        requireView().findViewById<Switch>(R.id.swNotifyAll)
            .setOnCheckedChangeListenerEx { _, isChecked ->
                if (!isBind) {

                    ParticipantDetailedInfo.changeNotify(isChecked) { success, error ->
                        isBind = true
                        // Whether or not changeNotify succeeded, the switch is set back to the
                        // stored flag; isBind is true here so this update is ignored if it fires
                        // the listener.
                        requireView().findViewById<Switch>(R.id.swNotifyAll)
                            .setCheckedEx(shpParticipant.notifyAll)

                        // Only a successful fetch refreshes the adapter, and a null list in the
                        // response becomes an empty one; on failure the list keeps its old data.
                        PushSettingsDetailedInfo.get { s, e, r ->
                            if (s) {
                                adapter.setNData(
                                    shpParticipant.notifyAll,
                                    r?.racetypeinfos ?: arrayListOf(),
                                    r?.pushsettingsinfos ?: arrayListOf()
                                )
                            }
                        }
                        isBind = false
                    }
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_notification_settings, container, false)
    }
}
