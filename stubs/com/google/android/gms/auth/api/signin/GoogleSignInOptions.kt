// Stand-in for Google sign-in's options: keeps what the caller asks for; the stand-in sign-in never
// gets that far.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    internal val idTokenClientId: String?,
    internal val requestsEmail: Boolean
) {

    class Builder(options: GoogleSignInOptions) {
        private var idTokenClientId = options.idTokenClientId
        private var requestsEmail = options.requestsEmail

        fun requestIdToken(serverClientId: String) = apply { idTokenClientId = serverClientId }

        fun requestEmail() = apply { requestsEmail = true }

        fun build() = GoogleSignInOptions(idTokenClientId, requestsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
