// Stand-in for the OneSignal push SDK: keeps what it is told (context, app id, log levels, whether
// push is disabled) and sends and receives nothing.
package com.onesignal

import android.content.Context

object OneSignal {
    enum class LOG_LEVEL { NONE, VERBOSE }

    private var keptAppId: String? = null

    var context: Context? = null
        private set
    val appId: String? get() = keptAppId
    var isPushDisabled = false
        private set
    var logLevel = LOG_LEVEL.NONE
        private set
    var visualLogLevel = LOG_LEVEL.NONE
        private set

    @JvmStatic
    fun setLogLevel(logLevel: LOG_LEVEL, visualLogLevel: LOG_LEVEL) {
        this.logLevel = logLevel
        this.visualLogLevel = visualLogLevel
    }

    @JvmStatic
    fun initWithContext(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun setAppId(appId: String) {
        keptAppId = appId
    }

    @JvmStatic
    fun disablePush(disable: Boolean) {
        isPushDisabled = disable
    }
}
