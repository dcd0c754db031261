// Stand-in for Firebase Auth: Firebase cannot be reached here, so every sign-in fails and there is
// never a current user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseAuth internal constructor() {
    val currentUser: FirebaseUser? get() = null

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Task(null, Exception("Firebase sign-in with ${credential.provider} is not available here"))

    fun signOut() {}
}
