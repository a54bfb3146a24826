package app.support

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import app.ib.loyalty.SolvoViaProgramAction
import process.Logger
import results.ResultListener
import tasks.AsyncOperation
import tasks.ReportEnqueueListener

/**
 * A single listener that covers three distinct callback interfaces:
 *
 * - [ResultListener] — invokes `target` as a `(String, Bundle) -> Unit` function.
 * - [Toolbar.OnMenuItemClickListener] — menu item selection of an
 *   [SolvoViaProgramFragment] `target`.
 * - [ReportEnqueueListener] — logs the outcome of enqueueing a Crashlytics
 *   report and deletes the report file on success.
 *
 * The result and menu callbacks cast `target` to the type they expect.
 */
class MenuAndReportListener(private val target: Any) :
    ResultListener,
    Toolbar.OnMenuItemClickListener,
    ReportEnqueueListener {

    // --- ResultListener ---

    override fun onResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    // --- ReportEnqueueListener ---

    override fun enqueueReport(task: AsyncOperation<*>): Boolean {
        // Returning true only when the task succeeded tells the caller whether the report reached
        // DataTransport.
        return if (task.isSuccessful()) {
            val report = task.getResult() as QueuedReport
            Logger.debug(
                "Crashlytics report successfully enqueued to DataTransport: " + report.getId(),
            )
            val reportFile = report.getReportFile()
            // A failed delete is only logged as a warning; the report still counts as enqueued, so
            // its file may remain on disk.
            if (reportFile.delete()) {
                Logger.debug("Deleted report file: " + reportFile.path)
            } else {
                Logger.warning(
                    "Crashlytics could not delete report file: " + reportFile.path,
                    null,
                )
            }
            true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.getException(),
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
                            id = userProfile.id,
                            email = userProfile.email,
                            tradingAccountId = userProfile.tradingAccountId,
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
