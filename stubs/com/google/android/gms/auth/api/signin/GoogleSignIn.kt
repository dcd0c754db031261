// Stand-in for Google sign-in: hands out the client, and reads every sign-in result as a failure,
// since nobody can sign in here.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {
    // The status code Google sign-in uses for a failed sign-in.
    private const val SIGN_IN_FAILED = 12500

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)

    /**
     * data is ignored here; the SDK reads the sign-in result from it.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Task(null, ApiException(SIGN_IN_FAILED, "Google sign-in is not available here"))
}
