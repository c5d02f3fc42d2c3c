/*
 * Result handler for a demand save: on success it uploads the fragment's images for the returned
 * demand, then shows the edited-successfully dialog once the upload completes. On failure it does
 * nothing.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.toIntEx

internal class OnCreatedUploadResult(val fragment: DemandAddFragment) : (Boolean, String?, Demands?) -> Unit {
    override fun invoke(success: Boolean, text: String?, demands: Demands?) {
        if (success) {
            // Images are attached to the id of the first returned demand
            val demand: DemandInfo? = demands?.participantdemandinfos?.firstOrNull()
            fragment.uploadIamges(demand?.demand_id.toIntEx(), OnCreatedSuccessDialog(fragment))
        }
    }
}
