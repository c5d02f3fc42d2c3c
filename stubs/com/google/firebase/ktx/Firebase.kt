// Stand-in for firebase-common's com.google.firebase.ktx.Firebase (the Kotlin entry object that
// Firebase.database hangs on). firebase-common is not in the build (firebase-messaging was taken
// out of the pom), so this plain object takes its place; the database itself is stubs/.../database.
package com.google.firebase.ktx

object Firebase
