// Stand-in for the result of a Firebase sign-in; the stand-in sign-in always fails, so none is made.
package com.google.firebase.auth

interface AuthResult
