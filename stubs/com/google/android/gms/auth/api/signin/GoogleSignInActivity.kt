// Stand-in for Google's sign-in screen: Google sign-in cannot be reached here, so it finishes at once
// with RESULT_CANCELED and no account.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.os.Bundle

class GoogleSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
