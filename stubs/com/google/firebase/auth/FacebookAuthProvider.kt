// Stand-in for Firebase Auth's Facebook provider: turns a Facebook access token into a credential.
package com.google.firebase.auth

object FacebookAuthProvider {
    /**
     * The token is dropped here; Firebase's credential carries it.
     */
    @JvmStatic
    fun getCredential(accessToken: String) = AuthCredential("facebook.com")
}
