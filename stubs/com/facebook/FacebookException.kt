// Stand-in for the Facebook SDK's failure.
package com.facebook

class FacebookException(message: String) : RuntimeException(message)
