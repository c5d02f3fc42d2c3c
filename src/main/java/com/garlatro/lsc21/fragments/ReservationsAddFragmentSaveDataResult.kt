/*
 * Handles the save result: on success it uploads the images held in the shared ObjectRef for the
 * saved reservation, passing 1 to uploadImg.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.ReservationInfos
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class ReservationsAddFragmentSaveDataResult(private val fragment: ReservationsAddFragment, private val imgList: Ref.ObjectRef<ArrayList<ImageUpload>>) : (Boolean, String?, ReservationInfos?) -> Unit {
    override fun invoke(ok: Boolean, msg: String?, reservationInfos: ReservationInfos?) {
        if (ok)
            // A success with null reservationInfos throws here because of !!.
            fragment.uploadImg(imgList.element, reservationInfos!!, 1)
    }
}
