/*
 * Stand-in for AppsFlyer's license-verification add-on (com.appsflyer.lvl), which the app doesn't ship and the
 * AppsFlyer SDK links to: the JVM refuses the SDK's in-app event path without these types, where Android only
 * skips them. There is no Play licence service here, so every check reports a failure, as the add-on would
 * without one. Not the real library.
 */
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(exception: Exception?)
    }

    @JvmStatic
    fun checkLicense(timestamp: Long, context: Context, listener: resultListener) =
        listener.onLvlFailure(IllegalStateException("No licence service on this device"))
}
