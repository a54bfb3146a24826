package app.support

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import app.ib.loyalty.SolvoViaProgramAction
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId

/**
 * A single listener that covers three distinct callback interfaces:
 *
 * - [FragmentResultListener] — invokes `target` as a `(String, Bundle) -> Unit` function.
 * - [Toolbar.OnMenuItemClickListener] — menu item selection of an
 *   [SolvoViaProgramFragment] `target`.
 * - [Continuation] — logs the outcome of enqueueing a Crashlytics
 *   report and deletes the report file on success.
 *
 * The result and menu callbacks cast `target` to the type they expect.
 */
class MenuAndReportListener(private val target: Any) :
    FragmentResultListener,
    Toolbar.OnMenuItemClickListener,
    Continuation<CrashlyticsReportWithSessionId, Boolean> {

    // --- FragmentResultListener ---

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    // --- Continuation ---

    override fun then(task: Task<CrashlyticsReportWithSessionId>): Boolean {
        // Returning true only when the task succeeded tells the caller whether the report reached
        // DataTransport.
        return if (task.isSuccessful) {
            val report = task.result
            Logger.getLogger().d(
                "Crashlytics report successfully enqueued to DataTransport: " + report.sessionId,
            )
            val reportFile = report.reportFile
            // A failed delete is only logged as a warning; the report still counts as enqueued, so
            // its file may remain on disk.
            if (reportFile.delete()) {
                Logger.getLogger().d("Deleted report file: " + reportFile.path)
            } else {
                Logger.getLogger().w(
                    "Crashlytics could not delete report file: " + reportFile.path,
                    null,
                )
            }
            true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception,
            )
            // The report file is kept when enqueueing fails.
            false
        }
    }

    // --- OnMenuItemClickListener ---

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Throws ClassCastException if target is not an SolvoViaProgramFragment.
        val fragment = target as SolvoViaProgramFragment
        return when {
            item.itemId == R.id.action_live_chat -> {
                // With no loaded user profile the click is consumed but no action is sent.
                fragment.viewModel.userProfile?.let { userProfile ->
                    fragment.viewModel.sendAction(
                        SolvoViaProgramAction.NavigateToLiveChat(
                            visitorName = userProfile.fullName,
                            visitorEmail = userProfile.email.orEmpty(),
                            groupId = userProfile.legalEntity.liveChatGroupId,
                        ),
                    )
                }
                // The live chat item is reported as handled whether or not navigation was
                // requested.
                true
            }
            else -> false
        }
    }
}
