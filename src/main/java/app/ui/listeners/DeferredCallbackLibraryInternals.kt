package app.ui.listeners

import b.PendingRunnable
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1fSDK
import com.google.android.material.timepicker.c_2

/**
 * Kinds 1, 2 and the else kind of DeferredCallback, moved here unchanged: they reach obfuscated
 * library-private classes (b.PendingRunnable, appsflyer's AFLogger.a, material's timepicker c_2),
 * so this file stays out of the build.
 */
class DeferredCallbackLibraryInternals(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val pendingRunnable = target as PendingRunnable
                val runnable = pendingRunnable.runnable
                // The runnable is cleared after it runs, so a second call does nothing. If run()
                // throws, it is kept.
                if (runnable != null) {
                    runnable.run()
                    pendingRunnable.runnable = null
                }
            }

            2 -> {
                AFLogger.a(target as Array<AFg1fSDK>)
            }

            else -> {
                (target as c_2).q()
            }
        }
    }
}
