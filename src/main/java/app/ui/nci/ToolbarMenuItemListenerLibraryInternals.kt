package app.ui.nci

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.q_2
import androidx.camera.core.impl.r_2
import u.C_2
import u.k0_2
import java.util.Collections

/**
 * The camera part of ToolbarMenuItemListener, moved here unchanged: it resolves the AE precapture
 * completer through CameraX's camera2 internals (obfuscated, private to that library), so this
 * file stays out of the build.
 */
class ToolbarMenuItemListenerLibraryInternals(
    val kind: Int,
    val target: Any,
) : I1.b_2.c_2<Void> {

    // Submits the AE precapture trigger request if the camera is active and marks it as triggered.
    override fun d(completer: I1.b_2.a_2<Void>): Any? {
        // Either branch sets the triggered flag on task.b, even when the completer was just
        // cancelled because the camera is inactive.
        val task = target as C_2.a_2
        val control = task.a.h
        if (!control.b) {
            completer.b(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            val builder = androidx.camera.core.impl.g_2.a_2()
            builder.c = control.c
            builder.f = true
            val options = q_2.O()
            // A value of 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START. The completer is handed to the
            // request callback, so it completes when this capture request does.
            options.R(t.a_2.N(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1)
            builder.c(t.a_2(r_2.N(options)))
            builder.b(k0_2(completer))
            control.a.p(Collections.singletonList(builder.d()))
        }
        task.b.b = true
        // This string is only a label describing the pending operation.
        return "AePreCapture"
    }
}
