// Stand-in for a Firebase user: the profile a signed-in user would have. Nobody signs in here, so
// none is made.
package com.google.firebase.auth

import android.net.Uri

abstract class FirebaseUser {
    abstract val uid: String
    abstract val displayName: String?
    abstract val email: String?
    abstract val phoneNumber: String?
    abstract val photoUrl: Uri?
}
