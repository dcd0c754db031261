// Stand-in for the Facebook login button: an empty view that shows nothing. A tap runs its click
// listener and then the login, which cannot reach Facebook here and ends in the registered
// callback's onError.
package com.facebook.login.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var readPermissions = listOf<String>()
    private var callback: FacebookCallback<LoginResult>? = null
    private var clickListener: OnClickListener? = null

    init {
        // The button's own click handler: the caller's listener first, then the login.
        super.setOnClickListener {
            clickListener?.onClick(it)
            logIn()
        }
    }

    fun setReadPermissions(vararg permissions: String) {
        readPermissions = permissions.toList()
    }

    /**
     * The manager is ignored here; the real button delivers the login result through it.
     */
    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    private fun logIn() {
        val callback = callback ?: return
        Handler(Looper.getMainLooper()).post {
            callback.onError(FacebookException("Facebook login is not available here"))
        }
    }
}
