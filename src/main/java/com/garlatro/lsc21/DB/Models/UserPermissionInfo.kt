/*
 * Carries one permission's show, add, update and delete flags and implements Parcelable so it can
 * pass between Android components. writeToParcel writes each of the five fields as a presence int
 * followed, when present, by its value. Creator.createFromParcel reads the fields back in the same
 * order, which keeps null distinct from false. The two sides must stay in step: adding, removing
 * or reordering a field on one side shifts every later read.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("CanBeParameter")
open class UserPermissionInfo(

        @SerializedName("FK_PERMISSION")
        var fk_permission: Int? = null,
        @SerializedName("SHOW_ENABLED")
        var show_enabled: Boolean? = null,
        @SerializedName("ADD_ENABLED")
        var add_enabled: Boolean? = null,
        @SerializedName("UPDATE_ENABLED")
        var update_enabled: Boolean? = null,
        @SerializedName("DELETE_ENABLED")
        var delete_enabled: Boolean? = null

) : BaseModel, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPermissionInfo> = Creator()

        /**
         * The body is empty, so the callback is never called.
         */
        fun get(mCallback: (Boolean, String?) -> Unit) {
        }

    }

    /**
     * Kotlin evaluates the named arguments below in source order. Each presence read is therefore
     * followed by the read of its value, matching the write order.
     */
    class Creator : Parcelable.Creator<UserPermissionInfo> {

        // Each value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = UserPermissionInfo(
                fk_permission = if (parcel.readInt() == 0) null else parcel.readInt(),
                show_enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                add_enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                update_enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                delete_enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Every element of the returned array starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserPermissionInfo?>(size)

    }

//region BaseModel
    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdValue() = null
    override fun getIdName() = null

//endregion

    override fun describeContents() = 0

    /**
     * Example: fk_permission 7, show null, add true, update false and delete null write
     * 1,7,0,1,1,1,0,0. The reader takes the flag 1 and then 7, flag 0 as null, then 1,1 as true,
     * 1,0 as false and 0 as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (fk_permission == null)
            parcel.writeInt(0)
        else {

            parcel.writeInt(1)
            // The null case already went to the other branch, so the fallback only satisfies
            // Kotlin's nullability check on a mutable property.
            parcel.writeInt(fk_permission ?: 0)
        }

        if (show_enabled == null)
            parcel.writeInt(0)
        else {

            parcel.writeInt(1)
            // Booleans are written as 1 or 0. The reader treats any nonzero value as true.
            parcel.writeInt((if (show_enabled == true) 1 else 0))
        }

        if (add_enabled == null)
            parcel.writeInt(0)
        else {

            parcel.writeInt(1)
            parcel.writeInt((if (add_enabled == true) 1 else 0))
        }

        if (update_enabled == null)
            parcel.writeInt(0)
        else {

            parcel.writeInt(1)
            parcel.writeInt((if (update_enabled == true) 1 else 0))
        }

        if (delete_enabled == null)
            parcel.writeInt(0)
        else {

            parcel.writeInt(1)
            parcel.writeInt((if (delete_enabled == true) 1 else 0))
        }

    }
}
