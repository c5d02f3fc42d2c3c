package com.garlatro.lsc21.SharedPref

/**
 * Built on first use of this file; appCntx must already be set.
 */
var shpGeneral = ShpGeneral()

// Java-accessor spelling some files call; renamed on the JVM so it does not clash with the getter.
@JvmName("getShpGeneralCall")
fun getShpGeneral() = shpGeneral
