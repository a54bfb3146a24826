/*
 * Forwards the event name and parameter map to AppsFlyer, passing the application singleton's
 * context with each call.
 */
package app.analytics

import com.appsflyer.AppsFlyerLib
import com.bravenor.BravenorApplication

class AppsFlyerLogger(
    private val analytics: AppsFlyerLib
) {
    fun logEvent(eventName: String, params: Map<String, Any?>) {
        analytics.logEvent(BravenorApplication.instance.applicationContext, eventName, params)
    }
}
