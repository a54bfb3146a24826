/*
 * Passes the event name and Bundle straight to FirebaseAnalytics, with no filtering or renaming.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseLogger(
    private val analytics: FirebaseAnalytics
) {
    fun logEvent(eventName: String, bundle: Bundle) {
        analytics.logEvent(eventName, bundle)
    }
}
