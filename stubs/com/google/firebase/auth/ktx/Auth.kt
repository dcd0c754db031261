// Stand-in for Firebase Auth's Kotlin extension: the one FirebaseAuth of the app.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

private val defaultAuth = FirebaseAuth()

val Firebase.auth: FirebaseAuth get() = defaultAuth
