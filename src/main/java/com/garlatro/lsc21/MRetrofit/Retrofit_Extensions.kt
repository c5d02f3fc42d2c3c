/*
 * Wraps Retrofit calls with shared response handling: enqueMainEx enqueues a call and hides the
 * waiting indicator once the caller's callback returns, and the enqueEx overloads on top of it
 * sort each outcome into network failure, HTTP error, server-reported failure or success. For
 * MainData responses of BaseModel records, a success is written to Realm through sRealm inside one
 * transaction. That transaction first deletes stale records, as chosen by the isDeleteAll,
 * withOutSave and deleteIDs flags, and then inserts the new ones. The four named wrappers fix
 * those flags for common cases. Errors are logged, offered to the model's errorMassage hook and
 * shown in a dialog through crrContx when MyApp.progressBarSt is set, and the callback receives
 * the result.
 */
package com.garlatro.lsc21.MRetrofit

import android.app.Activity
import android.util.Log
import com.garlatro.lsc21.DB.Models.BaseModel
import com.garlatro.lsc21.DB.Models.Erorrs
import com.garlatro.lsc21.DB.Models.MainData
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.DB.Models.Status
import com.garlatro.lsc21.Extentions.deleteEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.ProfileFragment
import com.garlatro.lsc21.sRealm
import com.google.gson.Gson
import io.realm.RealmQuery
import io.realm.RealmResults
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves the response records and deletes only those stored records in deleteIDs whose id is absent
 * from the response. For example, stored ids 1,2,3 and response ids 2,3,4 remove record 1. If the
 * response list is empty, every record in deleteIDs is removed.
 */
fun <T : BaseModel> Call<MainData<T>>.enqueDeleteByIdsEx(method: String, deleteIDs : RealmResults<T>?, cls: T,endInsertCallback: (() -> Unit)? = null,mCallback: (call: Call<MainData<T>>, response: Response<MainData<T>>?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueEx(method,false,false,deleteIDs,cls,endInsertCallback){ call, response, throwable,status ->
        mCallback(call, response, throwable,status)
    }
}

/**
 * Inserts the response records without deleting anything, because isDeleteAll is false and
 * deleteIDs is null.
 */
fun <T : BaseModel> Call<MainData<T>>.enqueWithOutDeleteEx(method: String,cls: T,endInsertCallback: (() -> Unit)? = null, mCallback: (call: Call<MainData<T>>, response: Response<MainData<T>>?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueEx(method,false,false,null,cls,endInsertCallback){ call, response, throwable,status ->
        mCallback(call, response, throwable,status)
    }
}

/**
 * Replaces the stored table with the response. Stored records whose id is not in the response are
 * deleted before the new ones are inserted, and an empty response list clears the table.
 */
fun <T : BaseModel> Call<MainData<T>>.enqueDeleteAllEx(method: String,cls: T,endInsertCallback: (() -> Unit)? = null, mCallback: (call: Call<MainData<T>>, response: Response<MainData<T>>?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueEx(method,true,false,null,cls,endInsertCallback){ call, response, throwable,status ->
        mCallback(call, response, throwable,status)
    }
}

/**
 * Passes the response straight to the callback without touching Realm. withOutSave short-circuits
 * the save branch, so the isDeleteAll value of true has no effect here.
 */
fun <T : BaseModel> Call<MainData<T>>.enqueWithOutSave(method: String,cls: T,endInsertCallback: (() -> Unit)? = null, mCallback: (call: Call<MainData<T>>, response: Response<MainData<T>>?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueEx(method,true,true,null,cls,endInsertCallback){ call, response, throwable,status ->
        mCallback(call, response, throwable,status)
    }
}

/**
 * Routes one MainData response to a single mCallback call per branch. A throwable of null means
 * success, and status is filled only for HTTP error bodies. cls is used only for its type, id name
 * and hooks, and endInsertCallback runs inside the open transaction after all inserts.
 */
fun <T : BaseModel> Call<MainData<T>>.enqueEx(method: String, isDeleteAll:Boolean,withOutSave:Boolean,deleteIDs:RealmResults<T>?,cls: T,endInsertCallback: (() -> Unit)? = null,mCallback: (call: Call<MainData<T>>, response: Response<MainData<T>>?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueMainEx { call, response, throwable,status ->
        if (response != null) {
            // 4xx / 5xx responses
            if (response.code() % 400 < 100 || response.code() % 500 < 100) {
                // Any exception in this block, such as one from parsing the error body into
                // Erorrs, is passed to the callback with a null status instead of the parsed one.
                try {
                    var error = response.errorBody()?.string()
                    Log.e("RetrofitError URL ========= ",response.raw().request.body.toStringEx())
                    Log.e("RetrofitError URL ========= ",response.raw().request.url.toStringEx())
                    Log.e("RetrofitError dat ========= ",error.toStringEx())
                    var gson = Gson()
                    var  errorBodyResponse = gson.fromJson(error, Erorrs::class.java)

                    // errorMassage returning true means the model handled this code itself, so no
                    // dialog is shown.
                    if (!cls.errorMassage(errorBodyResponse.status?.code,method,errorBodyResponse.status?.message)) {
                        if (MyApp.progressBarSt != null) {
                            crrContx.showErrorDialogEx(errorBodyResponse.status?.message)
                        }
                    }
                    if (errorBodyResponse.status != null) {
                        Log.e("RetrofitError ========= ",errorBodyResponse.status?.action.toString())
                    }
                    when (method.lowercase()) {
                        "login" -> {
                            error?.let {
                                val participant = it.substring(it.indexOf("[{")+1)
                                if (participant.length >20) {
                                    val clId = participant.substring(0,participant.indexOf("}]") + 1)

                                }
                            }
                        }
                    }
                    // A received response carries no throwable from enqueMainEx, so the general
                    // error text becomes the throwable. The parsed server status is passed along
                    // for the caller to inspect.
                    mCallback(call, response, throwable ?: Throwable(appCntx.getString(R.string.err_general)),errorBodyResponse.status)
                } catch (e: Exception) {
                    mCallback(call, response, e,null)
                }
            } else if (response.body() != null) {
                val data = response.body()
                if (data != null) {
                    // A 2xx body can still report failure through status.success being false. A
                    // missing status counts as success.
                    if (data.status != null && !data.status?.success!!) { // with any error string
                        var mThr = Throwable(data.status?.message)
                        if (!cls.errorMassage(data.status?.code,method,data.status?.message)) {
                            // Runs only when the model did not handle the code. It may open the
                            // profile screen for a matching result code.
                            handleErrorDirection(data.status?.code)
                            if (MyApp.progressBarSt != null) {
                                crrContx.showErrorDialogEx(data.status?.message)
                            }
                        }
                        mCallback(call, response, mThr,null)
                    } else {
                        if (!withOutSave) {
                            // An empty, non-null list means the server has no records, so nothing
                            // is inserted and only the deletion rules apply. A null list falls to
                            // the else branch instead.
                            if (data.data != null && data.data?.size == 0) {

                                try {
                                    sRealm.beginTransaction()
                                    if (isDeleteAll) {
                                        // A model with no id name cannot be filtered by id, so the
                                        // whole table goes through its own deleteAll.
                                        if (cls.getIdName() == null) {
                                            cls.deleteAll()
                                        } else {
                                            val all: RealmResults<T> =
                                                    sRealm.where(cls.javaClass).findAll()
                                            all.deleteEx()
                                        }
                                    } else {
                                        if (deleteIDs != null && deleteIDs.size > 0) {
                                            val lastIds =
                                                    ArrayList<Int>()

                                            deleteIDs.forEach { baseM: T ->
                                                if (baseM.getIdValue() != null) {
                                                    lastIds.add(baseM.getIdValue()!!)
                                                }
                                            }
                                            if (lastIds.size > 0) {
                                                // The query is seeded with an id of -1 so that every
                                                // real id can be chained with or(). Any record whose
                                                // id is -1 is deleted as well. With ids 4 and 7 the
                                                // filter reads id == -1 OR id == 4 OR id == 7.
                                                var realmQuery: RealmQuery<T> =
                                                        sRealm.where(cls.javaClass).equalTo(cls.getIdName()!!, -1)
                                                for (item in lastIds) {
                                                    realmQuery = realmQuery.or()
                                                            .equalTo(cls.getIdName()!!, item)
                                                }
                                                val allls: RealmResults<T>? = realmQuery.findAll()
                                                allls?.deleteEx()
                                            }
                                        }
                                    }
                                    // Commits only after every delete succeeded. Any exception
                                    // cancels the transaction in the catch below, so no partial
                                    // delete is kept.
                                    sRealm.commitTransaction()
                                    mCallback(call, response, null,null)
                                } catch (e: Exception) {
                                    try {
                                        sRealm.cancelTransaction()
                                    } catch (ex: Exception) {
                                    }
                                    Log.e("RetrofitError parse ========= ",e.message.toString())
                                    //on failure in insert into db
                                    if(MyApp.progressBarSt!=null) {
                                        crrContx.showErrorDialogEx(appCntx.getString(R.string.err_parse_data))
                                    }
                                    mCallback(call, response, e,null)
                                }
                            } else {
                                // Handles a non-empty list, and also a null list. With a null list
                                // no ids are collected, so isDeleteAll with an id name deletes
                                // every stored record.
                                try {
                                sRealm.beginTransaction()
                                // Ids of the incoming records. They decide which stored records
                                // survive in both deletion modes below.
                                val lastIds = ArrayList<Int>()
                                data.data?.forEach {
                                    if (it.getIdValue() != null) {
                                        lastIds.add(it.getIdValue()!!)
                                    }
                                }
                                if (isDeleteAll) {
                                    if (cls.getIdName() == null) {
                                        cls.deleteAll()
                                    } else {
                                        // keep only the records present in the new data
                                        val realmQuery: RealmQuery<T> = sRealm.where(
                                                cls.javaClass
                                        )
                                        // The return value is not kept, so this relies on
                                        // notEqualTo adding each condition to realmQuery itself.
                                        // The conditions combine with AND: new ids 3 and 5 give id
                                        // != 3 AND id != 5, which matches only records absent from
                                        // the response.
                                        for (id in lastIds) {
                                            realmQuery.notEqualTo(cls.getIdName()!!, id)
                                        }
                                        val all: RealmResults<T> = realmQuery.findAll()
                                        all.deleteEx()
                                    }
                                } else {
                                    // which was in last DB but not in new one
                                    if (deleteIDs != null && deleteIDs.size > 0) {

                                        // Without an id name there is no way to match old records
                                        // to new ones, so all of deleteIDs is removed.
                                        if (cls.getIdName() == null) {
                                            deleteIDs.deleteEx()
                                        } else {
                                            val lastIdsNotInNew =
                                                    ArrayList<Int>()
                                            // Keeps only the old ids that the response no longer
                                            // contains. For example, old 1,2,3 against new 2,3,4
                                            // leaves 1.
                                            deleteIDs.forEach { baseM: T ->
                                                if ((baseM.getIdValue() != null) && !lastIds.contains(
                                                                baseM.getIdValue()
                                                        )
                                                ) {
                                                    lastIdsNotInNew.add(baseM.getIdValue()!!)
                                                }
                                            }
                                            if (lastIdsNotInNew.size > 0) {
                                                var realmQuery: RealmQuery<T> =
                                                        sRealm.where(cls.javaClass)
                                                                .equalTo(cls.getIdName()!!, -1)
                                                for (item in lastIdsNotInNew) {
                                                    realmQuery =
                                                            realmQuery.or().equalTo(
                                                                    cls.getIdName()!!,
                                                                    item
                                                            )
                                                }
                                                val allls: RealmResults<T>? = realmQuery.findAll()
                                                allls?.deleteEx()
                                            }
                                        }
                                    }
                                }
                                // Inserts run after the deletes in the same transaction, so a
                                // record that is both deleted and re-sent ends up present.
                                data.data?.forEach {
                                    it.insert()
                                }
                                endInsertCallback?.invoke()
                                Thread.sleep(10)
                                // Deletes, inserts and endInsertCallback commit together. A
                                // failure in any of them, endInsertCallback included, cancels the
                                // whole transaction and reports the exception.
                                sRealm.commitTransaction()
                                mCallback(call, response, null,null)
                                } catch (e: Exception) {
                                    try {
                                        sRealm.cancelTransaction()
                                    } catch (ex: Exception) {
                                    }
                                    Log.e("RetrofitError parse ========= ",e.message.toString())
                                    if(MyApp.progressBarSt!=null) {
                                        crrContx.showErrorDialogEx(appCntx.getString(R.string.err_parse_data))
                                    }
                                    mCallback(call, response, e,null)
                                }
                            }
                        }else{
                            // If the callback itself throws, it is called a second time with that
                            // exception.
                            try {
                                mCallback(call, response, null,null)
                            } catch (e: Exception) {
                                try {
                                    sRealm.cancelTransaction()
                                } catch (ex: Exception) {
                                }
                                if(MyApp.progressBarSt!=null) {
                                    crrContx.showErrorDialogEx(appCntx.getString(R.string.err_parse_data))
                                }
                                mCallback(call, response, e,null)
                            }
                        }
                    }
                } else {
                    Log.e("RetrofitError ========= ","empty data error in server response")
                    if(MyApp.progressBarSt!=null) {
                        crrContx.showErrorDialogEx(appCntx.getString(R.string.err_server_error))
                    }
                    // body() was checked as non-null just above, so this branch only logs, shows
                    // the server error dialog and reports a generic failure.
                    mCallback(call, response, throwable ?: Throwable("error in server response"),null)
                }
            } else {
                // Reached for a 2xx/3xx response with no body, which cannot be parsed into
                // MainData.
                Log.e("RetrofitError ========= "," can't cast error in server response")
                if(MyApp.progressBarSt!=null) {
                    crrContx.showErrorDialogEx(appCntx.getString(R.string.err_server_error))
                }
                mCallback(call, response, throwable ?: Throwable("error in server response"),null)
            }
        } else {
            // A null response means enqueMainEx got onFailure, so throwable holds the network or
            // conversion error.
            Log.e("RetrofitError ========= ","Empty")
            Log.e("RetrofitError ========= ",throwable?.message.toString())
            if(MyApp.progressBarSt!=null) {
                crrContx.showErrorDialogEx(appCntx.getString(R.string.err_general))
            }
            mCallback(call, response, throwable ?: Throwable("error in server response"),null)
        }
    }
}

/**
 * Lighter handler for any response type: it hands back the decoded body instead of the Response
 * and never writes to Realm. status is only passed through from enqueMainEx.
 */
fun <T> Call<T>.enqueEx(mCallback: (call: Call<T>, response: T?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueMainEx { call, response, throwable,status ->
        if (response != null) {
            // not a 4xx / 5xx response
            if (response.code() % 400 >= 100 && response.code() % 500 >= 100) {
                if (response.body() != null) {
                    mCallback(call, response.body(), null,null)
                } else {
                    Log.e("RetrofitError ========= ","empty data error in server response")
                    if(MyApp.progressBarSt!=null) {
                        crrContx.showErrorDialogEx(appCntx.getString(R.string.err_server_error))
                    }
                    // A successful status with a null body is still a failure for the caller, who
                    // gets a null body and a throwable.
                    mCallback(call, response.body(), throwable ?: Throwable("error in server response"),null)
                }
            } else {
                // Reading errorBody here consumes it, so the body is not available to the callback
                // afterwards.
                Log.e("RetrofitError ========= 400500",response.errorBody()?.string().toStringEx())
                if(MyApp.progressBarSt!=null) {
                    crrContx.showErrorDialogEx(appCntx.getString(R.string.err_general))
                }
                // The throwable is always null for a received response, so the general error text
                // is used here.
                mCallback(call, response.body(), throwable ?: Throwable(appCntx.getString(R.string.err_general)),status)
            }
        } else {
            Log.e("RetrofitError ========= ","Empty")
            Log.e("RetrofitError ========= ",throwable?.message.toString())
            if(MyApp.progressBarSt!=null) {
                crrContx.showErrorDialogEx(appCntx.getString(R.string.err_general))
            }
            // No response exists, so the body argument is null and the failure throwable from
            // Retrofit is forwarded when present.
            mCallback(call, null, throwable ?: Throwable("error in server response"),null)
        }
    }
}

/**
 * Acts only when apiResultCode equals ResultStatusCode.GoToProfileWindow.value. Any other code,
 * including null, does nothing.
 */
private fun handleErrorDirection(apiResultCode: Int?) {
    val code : Int = ResultStatusCode.GoToProfileWindow.value
    when (apiResultCode) {
        code -> {
                    // Loads the current participant asynchronously. On success it swaps in the
                    // profile screen on the UI thread, and nothing happens if crrContx is not an
                    // Activity.
                    ParticipantDetailedInfo.getCurrentParticipant(){ success: Boolean, message: String?, _dbParticipantData: ParticipantInfo? ->
                        if (success) {
                            (crrContx as? Activity)?.runOnUiThread {
                                MainActivity.replaceFragment(
                                        ProfileFragment(
                                                crrContx.getString(R.string.str_profile),
                                                _dbParticipantData!!
                                        ) { }
                                )
                            }
                        }
                    }
        }
    }
}

/**
 * Base adapter over Retrofit's Callback: status is always null, response is null exactly when the
 * call failed, and throwable is null exactly when a response arrived.
 */
fun <T> Call<T>.enqueMainEx(mCallback: (call: Call<T>, response: Response<T>?, throwable: Throwable?,status :Status?) -> Unit) {
    this.enqueue(object : Callback<T> {
        // Covers network errors and failures to convert the body. HTTP error codes arrive in
        // onResponse instead.
        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.e("RetrofitError Main on Failure ========= ",t.message.toString())
            mCallback(call, null, t,null)
            // The waiting indicator is hidden after the callback returns, so any dialog or screen
            // change the callback makes happens while it is still shown. A callback that throws
            // skips this step.
            crrAct.runOnUiThread { MyApp.showWaiting(false) }
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            Log.e("RetrofitError Main ========= ","ok")
            // HTTP 4xx/5xx responses also arrive here. Telling them apart is left to the enqueEx
            // overloads.
            mCallback(call, response, null,null)

            crrAct.runOnUiThread { MyApp.showWaiting(false) }
        }
    })
}
