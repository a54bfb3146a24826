package app.ui.nci

import android.hardware.camera2.CaptureRequest
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.q_2
import androidx.camera.core.impl.r_2
import com.bravenor.R
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import app.toolbar.MainToolbarMenuViewModel
import app.toolbar.ToolbarAction
import u.C_2
import u.k0_2
import java.util.Collections

/** [kind] selects which target this listener serves: 0 is [NciFailFragment], anything else [MainToolbarMenuViewModel]. */
class ToolbarMenuItemListener(
    val kind: Int,
    val target: Any,
) : Toolbar.OnMenuItemClickListener, I1.b_2.c_2<Void> {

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

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as NciFailFragment
                when (menuItem.itemId) {
                    R.id.action_warning -> {
                        val vm = fragment.viewModel
                        val riskWarningText = vm.riskWarningLabel
                        vm.sendAction(NciFailAction.NavigateToRiskWarning(riskWarningText))
                    }
                    R.id.action_live_chat -> {
                        val vm = fragment.viewModel
                        // Without user info the click is still consumed, so nothing else handles
                        // it and no chat opens.
                        val userInfo = vm.userInfo ?: return true
                        vm.sendAction(
                            NciFailAction.NavigateToLiveChat(
                                visitorName = userInfo.firstName,
                                visitorEmail = userInfo.email,
                                groupId = userInfo.realMT4AccountId,
                            )
                        )
                    }
                    else -> return false
                }
                // Only the recognised item ids reach this point. Unknown ids return false so the
                // toolbar can pass them on.
                return true
            }
            else -> {
                val vm = target as MainToolbarMenuViewModel
                when (menuItem.itemId) {
                    R.id.action_live_chat -> {
                        val userInfo = vm.userInfo ?: return true
                        vm.events.post(
                            ToolbarAction.NavigateToLiveChat(
                                userInfo.firstName,
                                userInfo.email,
                                userInfo.realMT4AccountId,
                            )
                        )
                    }
                    R.id.action_profile -> {
                        // Profile does nothing without user info but still reports the click as
                        // handled.
                        if (vm.userInfo != null) {
                            vm.events.post(ToolbarAction.OpenProfile)
                        }
                    }
                    else -> return false
                }
                return true
            }
        }
    }
}
