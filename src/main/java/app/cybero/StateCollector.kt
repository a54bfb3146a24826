/*
 * Handles flow emissions for several screens, using kind to pick the binding or fragment. The
 * value is cast to the type that kind expects: a nullable String, a Boolean, a Pair of numbers, or
 * a String.
 */
package app.cybero

import android.view.View
import app.dashboard.viewmodel.SetEnabledReducer
import app.ui.binding2.AuthAppSetupFragmentBinding
import app.ui.binding2.IbProgramBinding
import app.ui.binding2.StepFormBinding
import app.ui.binding2.TextPairBinding
import dashboard.account.AccountsFragment
import kotlinx.coroutines.flow.FlowCollector

/** Shared flow collector for several screens; [kind] selects the screen and [target] is its owner. */
class StateCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * A value or target of the wrong type for its kind throws ClassCastException inside the
     * collecting coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as IbProgramBinding).programView.referralUrl = value as String?
            1 -> {
                val visible = value as Boolean
                val binding = target as StepFormBinding
                val registerStepView: View = binding.registerStepView
                // Both views share one flag, so they always show or hide together. GONE also frees
                // their layout space.
                registerStepView.visibility = if (visible) View.VISIBLE else View.GONE
                val registerDescView: View = binding.registerDescView
                registerDescView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            2 -> {
                // Both pair parts are read as Number and converted with toInt, so any numeric type
                // works. For example, Pair(2L, 5) gives step 2 of 5.
                val pair = value as Pair<*, *>
                (target as StepFormBinding).stepBar.updateSteps(
                    step = (pair.first as Number).toInt(),
                    max = (pair.second as Number).toInt()
                )
            }
            4 -> (target as AuthAppSetupFragmentBinding).submitButton.isEnabled = value as Boolean
            5 -> (target as TextPairBinding).valueText.text = value as String
            6 -> {
                val enabled = value as Boolean
                val viewModel = (target as AccountsFragment).dashboardViewModel
                // Account enablement goes through a reducer on the dashboard state, not straight
                // to a view.
                viewModel.setState(SetEnabledReducer(enabled))
            }
        }
    }
}
