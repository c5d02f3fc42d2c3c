// Stand-in for firebase-database-ktx (com.google.firebase.database.ktx, not served here):
// Firebase.database gives the in-process FirebaseDatabase (stubs/com/google/firebase/database).
// The Firebase object itself is the real one from firebase-common (in the pom).
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
