/*
 * Stand-in for AppsFlyer's licence-verification add-on (package com.appsflyer.lvl), which is not published where Maven
 * can fetch it: the AppsFlyer SDK asks it for Google Play's licensing answer and catches any failure. The JVM, unlike
 * Android's runtime, can't load the SDK class that calls it without these types. There is no Play licensing service
 * here, so every check reports a failure, as the add-on does on a device without one. Not AppsFlyer's library.
 */
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(exception: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) =
        listener.onLvlFailure(Exception("Google Play licensing is not available"))
}
