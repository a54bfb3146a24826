/*
 * Stand-in for the install-referrer client of Xiaomi's GetApps store (package com.miui.referrer.api), which is not published
 * where Maven can fetch it: the AppsFlyer SDK asks it where the install came from, as it asks Google Play's install
 * referrer. The JVM, unlike Android's runtime, can't load the SDK class that calls it (AppsFlyerLib.init reaches it)
 * without these types. There is no GetApps store here, so the connection reports the service unavailable, as the client
 * does on a device without that store. Not Xiaomi's library.
 */
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)

class GetAppsReferrerClient private constructor() {

    class Builder(private val context: Context) {
        fun build() = GetAppsReferrerClient()
    }

    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)

    fun isReady() = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("Not connected to the GetApps store")

    fun endConnection() {}

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder(context)
    }
}
