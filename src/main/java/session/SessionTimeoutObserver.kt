package session

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import token.AccessToken
import kotlin.time.Duration.Companion.minutes

/**
 * Clears the stored token when the app comes back to the foreground after
 * staying in the background for too long.
 */
class SessionTimeoutObserver(
    processLifecycle: Lifecycle,
    private val tokenDao: MutableStateFlow<AccessToken?>,
    private val analytics: FirebaseAnalytics
) : DefaultLifecycleObserver {

    /**
     * Starts at construction time, so an onStart before any onStop measures from creation.
     */
    private var backgroundTimestamp: Long = SystemClock.elapsedRealtime()

    // Set from outside to allow the longer timeout for the next return to the foreground.
    var wasBackgrounded = false

    /**
     * Registers itself at construction; no separate start call is needed.
     */
    init {
        processLifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so the gap
        // stays accurate.
        backgroundTimestamp = SystemClock.elapsedRealtime()
    }

    override fun onStart(owner: LifecycleOwner) {
        // The flag grants the 5 minute limit for one return only and is then reset, whether or not
        // the token was cleared.
        if (wasBackgrounded) {
            if (SystemClock.elapsedRealtime() - backgroundTimestamp > INACTIVITY_IN_BACKGROUND) {
                tokenDao.value = null
                analytics.setUserId(null)
            }
            wasBackgrounded = false
        } else if (SystemClock.elapsedRealtime() - backgroundTimestamp > INACTIVITY) {
            tokenDao.value = null
            analytics.setUserId(null)
        }
    }

    companion object {

        private val INACTIVITY_IN_BACKGROUND = 5.minutes.inWholeMilliseconds
        private val INACTIVITY = 1.minutes.inWholeMilliseconds
    }
}
