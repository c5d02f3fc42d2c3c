/*
 * Stores a pending payment as a Realm object keyed by order_unique and reports its outcome to the
 * server through addToServer. The caller passes the payment result and, on failure, an error code
 * and reason. The method builds a request map, sends it via sApi.addPayments and answers through a
 * callback taking a success flag and an optional message. The BaseModel overrides return null or
 * false, or do nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrderTempData(

        @PrimaryKey
        @SerializedName("order_unique")
        open var order_unique: Int? = null,
        @SerializedName("orderReference")
        open var order_reference: String? = null,
        @SerializedName("orderId")
        open var order_id: String? = null,
        @SerializedName("TYPE")
        open var order_type: Int? = null,
        @SerializedName("order_id")
        open var order_type_id: Int? = null,
        @SerializedName("Amount")
        open var amount: Double? = null,
        @SerializedName("fragment")
        open var fragment: String? = null,
        @SerializedName("mainObject")
        open var mainObject: String? = null
) : RealmObject(),BaseModel {

    fun addToServer(status:Boolean,errorCode:Int? = null,errorReason:String? = null,mCallback: (Boolean,String?)->Unit){
       val hmap = java.util.HashMap<String,Any?>().apply {
           // Strips the "urn:order:" prefix from order_id before sending, so "urn:order:abc"
           // becomes "abc", and then passes the result through toEngNoEx.
           put("PaymentToken", order_id.toStringEx().replace("urn:order:","").toEngNoEx())
           put("Amount", amount)
           put("Success", status)
           // Error code and description are sent only when the payment failed.
           if (!status){
               put("PaymentResponseCode", errorCode)
               put("PaymentResponseDesc", errorReason)
           }
       }
        // The callback gets false with the throwable's message on an exception, true with no
        // message when a response arrives, and false with null otherwise.
        sApi.addPayments(hmap).enqueWithOutDeleteEx("update",OrderTempData()){ call, response, t, rStatus ->
            if (t!=null)
            mCallback.invoke(false,t.message)
            else if (response != null)
            {
                response.body()?.data
                mCallback.invoke(true,null)
            }

            else{
                mCallback.invoke(false,null)
            }
        }
    }


    companion object {
    }

    override fun getIdName(): String? {
        return null
    }

    override fun insert() {

    }
    override fun deleteAll() {
    }
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdValue(): Int? {
        return null
    }
}
