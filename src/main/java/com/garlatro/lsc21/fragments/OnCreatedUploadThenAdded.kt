/*
 * Same flow as the edit handler, but after a successful save and image upload it calls
 * addedSuccess on the fragment instead of showing a dialog.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.toIntEx

internal class OnCreatedUploadThenAdded(private val fragment: DemandAddFragment) : (Boolean, String?, Demands?) -> Unit {
    override fun invoke(success: Boolean, text: String?, demands: Demands?) {
        if (success) {
            // Only the first entry of participantdemandinfos is used; a null or empty list gives a
            // null id to toIntEx.
            val demand: DemandInfo? = demands?.participantdemandinfos?.firstOrNull()
            fragment.uploadIamges(demand?.demand_id.toIntEx(), OnCreatedAddedSuccess(fragment))
        }
    }
}
