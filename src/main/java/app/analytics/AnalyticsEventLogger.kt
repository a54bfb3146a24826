/*
 * Sends each event to both analytics services: Firebase gets the pairs packed into a Bundle, and
 * AppsFlyer gets them as a map.
 */
package app.analytics

import androidx.core.os.bundleOf

class AnalyticsEventLogger(
    private val logFirebaseAnalyticsEventUseCase: FirebaseLogger,
    private val logAppsflyerAnalyticsUseCase: AppsFlyerLogger
) {
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) {
        // Firebase
        logFirebaseAnalyticsEventUseCase.logEvent(eventName, bundleOf(*params))

        // AppsFlyer
        val afParams = params.toMap()
        logAppsflyerAnalyticsUseCase.logEvent(
            eventName = eventName,
            params = afParams
        )
    }
}
