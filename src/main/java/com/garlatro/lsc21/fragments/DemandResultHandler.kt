/*
 * Routes a demands load result to the camping-place screens. It picks the first demand type
 * flagged is_camping_place, then opens either the add form or the request list for that type. Both
 * screens are titled with that type's description, and the add form is given ReloadDemandsAction
 * as its add callback.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.activities.MainActivity

object DemandResultHandler : (Boolean, String?, Demands?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?, p3: Demands?) {
        if (p1) {
            val infoOfCampingDemandType =
                p3?.demandtypeinfos?.firstOrNull { it.is_camping_place == true }
            // If no type has is_camping_place true, or the result is null, nothing opens; past
            // this check p3 is known to be non-null, so the later p3!! cannot throw.
            if (infoOfCampingDemandType != null) {
                // no existing participant demands: open the add form, otherwise list the requests
                if (p3?.participantdemandinfos.isNullOrEmpty())
                    MainActivity.replaceFragment(
                        DemandAddFragment(
                            infoOfCampingDemandType.demand_type_desc.toStringEx(),
                            infoOfCampingDemandType,
                            p3?.demandcategoryinfos ?: ArrayList(),
                            callBackAdd = ReloadDemandsAction
                        )
                    )
                else MainActivity.replaceFragment(
                    DemandRequestsFragment(
                        infoOfCampingDemandType.demand_type_desc.toStringEx(),
                        infoOfCampingDemandType,
                        p3!!,
                        is_camping_place = true
                    )
                )
            }

        }
    }
}
