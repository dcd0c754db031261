// Stand-in for the Google sign-in client: its sign-in intent opens GoogleSignInActivity, which ends
// at once without signing anyone in.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent

class GoogleSignInClient internal constructor(private val activity: Activity) {
    val signInIntent: Intent get() = Intent(activity, GoogleSignInActivity::class.java)
}
