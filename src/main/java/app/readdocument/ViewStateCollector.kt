/*
 * Applies emitted flow values to a binding or fragment fixed at construction. caseIndex picks the
 * target type and the effect. Most branches mirror a Boolean into enabled or visible, one passes
 * an IB program model to its view, and one reacts to an error. Indexes 0 to 4 have their own
 * branches, and any other index drives ChipFormBinding's custom date layout.
 */
package app.readdocument

import androidx.core.view.isVisible
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.ComposeProgressBinding
import app.ui.binding2.IbProgramBinding
import app.ui.binding2.PdfScreenBinding
import Vb.ClearAuthKeyErrorReducer
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController
import ui.util.showErrorSnackbar

// Collector shared by several screens; caseIndex selects how each value is applied.
class ViewStateCollector(val caseIndex: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val value = value as Boolean
                val binding = target as PdfScreenBinding
                // The first button's enabled state follows each emitted Boolean.
                binding.firstButton.isEnabled = value
            }
            1 -> {
                val value = value as Boolean
                val binding = target as ComposeProgressBinding
                // isVisible false hides the step view as GONE, so it takes no layout space.
                binding.stepView.isVisible = value
            }
            2 -> {
                val value = value as CompleteUserIbProgram
                val binding = target as IbProgramBinding
                // Every emission hands the whole program model to the view, not a diff.
                binding.programView.setCompleteUserIbProgram(value)
            }
            3 -> {
                val value = value as Exception?
                val fragment = target as AuthAppSetupFragment
                // A null exception does nothing, so only emissions that carry an error close the
                // screen.
                value?.let {
                    fragment.showErrorSnackbar(it)
                    // The error is cleared in state before leaving, so the same exception is not
                    // handled again on a later emission.
                    fragment.viewModel.setState(ClearAuthKeyErrorReducer)
                    fragment.findNavController().navigateUp()
                }
            }
            4 -> {
                val value = value as Boolean
                val binding = target as AccountFormBinding
                // The info view is shown only while the emitted value is true.
                binding.telraniaInfoView.isVisible = value
            }
            else -> {
                // Every caseIndex outside 0..4 lands here and needs a ChipFormBinding target.
                val value = value as Boolean
                val binding = target as ChipFormBinding
                binding.customDateLayout.isVisible = value
            }
        }
    }
}
