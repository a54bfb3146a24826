/*
 * Performs one action picked by token. Token 0 works on a chat view, token 1 reports a failed
 * camera session configuration, and any other token finishes a scheduled job without asking for a
 * reschedule. Target and arg are cast to the types each branch needs, so they must match the
 * token.
 */
package livechat

import android.app.job.JobParameters
import android.hardware.camera2.CameraCaptureSession
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.bravenor.ui.view.livechat.ChatWindowViewImpl
import qc.ChatEvent
import qc.ChatRequest

class DispatchRunnable (
    /** Selects the action performed by [run]. */
    val token: Int,
    /** Target instance of the event dispatch */
    val target: Any,
    /** The argument to the listener method calls */
    val arg: Any
) : Runnable {

    /**
     * This constructor always selects token 0, and the event argument is not stored.
     */
    constructor(target: ChatRequest, event: ChatEvent, arg: ChatWindowViewImpl) : this(0, target, arg)

    override fun run() {
        when (this.token) {
            0 -> {
                val target: ChatRequest = (this.target as ChatRequest)
                val arg: ChatWindowViewImpl = (this.arg as ChatWindowViewImpl)

                arg.isShown
            }
            1 -> {
                ((target as v.CaptureSessionCompat.CameraSessionCallback).stateCallback).onConfigureFailed(arg as CameraCaptureSession)
            }

            else -> {
                (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
            }
        }
    }
}
