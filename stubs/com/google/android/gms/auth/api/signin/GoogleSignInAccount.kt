// Stand-in for a signed-in Google account; the stand-in sign-in never signs anyone in, so none is made.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount private constructor(val idToken: String?)
