// Stand-in for the Google Play services API failure: the failure a Google sign-in ends in here.
package com.google.android.gms.common.api

class ApiException(statusCode: Int, reason: String) : Exception("$statusCode: $reason")
