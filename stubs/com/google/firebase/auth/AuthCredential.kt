// Stand-in for a Firebase Auth credential: names the provider it came from.
package com.google.firebase.auth

class AuthCredential internal constructor(val provider: String)
