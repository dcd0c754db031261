// Stand-in for the Facebook SDK's callback manager: no Facebook screen is ever opened here, so no
// activity result is ever Facebook's.
package com.facebook

import android.content.Intent

interface CallbackManager {
    // Whether the result was Facebook's; never, here.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
