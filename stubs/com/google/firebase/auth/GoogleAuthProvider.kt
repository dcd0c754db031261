// Stand-in for Firebase Auth's Google provider: turns a Google id token into a credential.
package com.google.firebase.auth

object GoogleAuthProvider {
    /**
     * Both tokens are ignored; Firebase throws when neither is given.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com")
}
