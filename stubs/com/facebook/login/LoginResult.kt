// Stand-in for the result of a Facebook login; the stand-in login never succeeds, so none is made.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult private constructor(val accessToken: AccessToken)
