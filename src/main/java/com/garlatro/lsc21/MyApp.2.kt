package com.garlatro.lsc21

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

import com.garlatro.lsc21.MRetrofit.Api

import io.realm.Realm

/**
 * Every lateinit value here throws UninitializedPropertyAccessException if read before it is first
 * assigned.
 */
internal lateinit var _ApplicationContext: Context
private lateinit var _BaseActivity: Activity
private lateinit var _CurrentActivity: Activity
private lateinit var _CurrentContext: Context
internal lateinit var _sharedApi: Api
internal lateinit var _sharedRealm: Realm

val sApi: Api
    get() = _sharedApi

val sRealm: Realm
    get() = _sharedRealm

val appCntx: Context
    get() = _ApplicationContext

var crrAct: Activity
    get() = _CurrentActivity
    set(value) {
        _CurrentActivity = value
    }

var crrContx: Context
    get() = _CurrentContext
    set(value) {
        _CurrentContext = value
    }

/**
 * Holds an empty DisplayMetrics until appDis is assigned, so screen sizes read earlier are zero.
 */
private var _DisplayMetrics: DisplayMetrics = DisplayMetrics()

/**
 * For Device Screen Size
 */
var appDis: DisplayMetrics
    get() = _DisplayMetrics
    set(value) {
        _DisplayMetrics = value
    }

var activityVisible: Boolean = false
val TAG = "MyApp-TAG"
const val AlertsCount = "AlertsCount"
