/*
 * Builds Crashlytics ProcessDetails records for this app's processes. getCurrentProcessInfo first
 * looks for the current pid among running processes that share the app's uid, as listed by
 * ActivityManager. When none matches, it builds a record from the process name the platform
 * reports, which is empty before Android P.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessHelper {
    /**
     * Records built here are never marked as the default process, and importance is 0 unless
     * given.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(false)
            .build()
    }

    fun getProcessesWithSameUid(context: Context): List<ProcessDetails> {
        val appUid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list yields an empty result rather than
        // failing.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()

        return runningAppProcesses
            .filterNotNull()
            .filter { it.uid == appUid }
            .map {
                ProcessDetails.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == processName)
                    .build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val currentPid = Process.myPid()

        val activeProcesses = getProcessesWithSameUid(context)
        val matchingByPid = activeProcesses.find { it.pid == currentPid }

        // A match from the running list keeps its real importance and default flag.
        if (matchingByPid != null) {
            return matchingByPid
        }

        val processName = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }

        // The fallback record has importance 0 and is never marked default, because
        // createProcessInfo sets both that way.
        return createProcessInfo(processName, currentPid)
    }
}
