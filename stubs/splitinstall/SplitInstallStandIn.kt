/*
 * Stand-in for Google Play's split install (com.google.android.play.core.splitinstall), which installs an app's language
 * files only through the Play Store app, which the JVM doesn't have: a Robolectric shadow of SplitInstallManagerFactory,
 * named in src/test/resources/robolectric.properties, whose manager installs each requested language at once (the device
 * keeps it: [languagesOnDevice]) and reports the session's states, pending to installed, to the registered listeners
 * on the main thread, as Play does. Not Play Core.
 */
package stubs.splitinstall

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.Tasks
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SplitInstallManagerFactory::class)
class SplitInstallStandIn {
    companion object {
        /** The languages installed on the device. */
        val languagesOnDevice: MutableSet<String> = CopyOnWriteArraySet()
        private val sessions = AtomicInteger()

        @JvmStatic
        @Implementation
        fun create(@Suppress("UNUSED_PARAMETER") context: Context): SplitInstallManager = Manager()
    }

    private class Manager : SplitInstallManager {
        private val listeners = CopyOnWriteArraySet<SplitInstallStateUpdatedListener>()

        override fun registerListener(listener: SplitInstallStateUpdatedListener) { listeners += listener }
        override fun unregisterListener(listener: SplitInstallStateUpdatedListener) { listeners -= listener }
        override fun a(listener: SplitInstallStateUpdatedListener) = registerListener(listener)
        override fun b(listener: SplitInstallStateUpdatedListener) = unregisterListener(listener)

        override fun startInstall(request: SplitInstallRequest): Task<Int> {
            val session = sessions.incrementAndGet()
            val languages = request.languages.map { it.language }
            val main = Handler(Looper.getMainLooper())
            // Play can also report DOWNLOADED, FAILED, CANCELED or REQUIRES_USER_CONFIRMATION;
            // this stub posts only these four states in this order, so every request installs
            // successfully.
            listOf(SplitInstallSessionStatus.PENDING, SplitInstallSessionStatus.DOWNLOADING, SplitInstallSessionStatus.INSTALLING,
                SplitInstallSessionStatus.INSTALLED).forEach { status ->
                main.post {
                    if (status == SplitInstallSessionStatus.INSTALLED) languagesOnDevice += languages
                    // The states carry no error code and zero bytes downloaded out of zero, unlike
                    // Play, whose states report the download's progress.
                    val state = SplitInstallSessionState.create(session, status, 0, 0, 0, emptyList(), languages)
                    listeners.forEach { it.onStateUpdate(state) }
                }
            }
            return Tasks.a(session)
        }

        override fun getInstalledLanguages(): Set<String> = languagesOnDevice.toSet()
        /**
         * In this stub this is always empty, while Play lists the feature modules installed.
         */
        override fun getInstalledModules(): Set<String> = emptySet()

        override fun startConfirmationDialogForResult(state: SplitInstallSessionState, activity: android.app.Activity, code: Int) = false
        override fun startConfirmationDialogForResult(state: SplitInstallSessionState, starter: com.google.android.play.core.common.IntentSenderForResultStarter, code: Int) = false
        override fun cancelInstall(session: Int): Task<Void> = throw UnsupportedOperationException("not called by the app")
        override fun getSessionState(session: Int): Task<SplitInstallSessionState> = throw UnsupportedOperationException("not called by the app")
        override fun getSessionStates(): Task<List<SplitInstallSessionState>> = throw UnsupportedOperationException("not called by the app")
        override fun deferredUninstall(modules: List<String>): Task<Void> = throw UnsupportedOperationException("not called by the app")
        override fun deferredInstall(modules: List<String>): Task<Void> = throw UnsupportedOperationException("not called by the app")
        override fun deferredLanguageInstall(languages: List<Locale>): Task<Void> = throw UnsupportedOperationException("not called by the app")
        override fun deferredLanguageUninstall(languages: List<Locale>): Task<Void> = throw UnsupportedOperationException("not called by the app")
    }
}
