// Stand-in for a Facebook access token; the stand-in login never succeeds, so none is made.
package com.facebook

class AccessToken private constructor(val token: String)
