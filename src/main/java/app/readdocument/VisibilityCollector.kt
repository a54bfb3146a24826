/*
 * Applies emitted Boolean flow values to a binding or fragment fixed at construction. caseIndex
 * selects the target type and which view property follows the flag. Every branch casts the value
 * to Boolean, so other types throw during collection. Indexes 0 to 5 have their own branches, and
 * any other index toggles ChipFormBinding's custom amount layout.
 */
package app.readdocument

import androidx.core.view.isVisible
import app.ui.binding2.AmountPaymentBinding
import databinding.FragmentIbRegistrationBinding
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.PdfScreenBinding
import app.ui.binding2.StepFormBinding
import Vb.ResetSetupSuccessReducer
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController

class VisibilityCollector(val caseIndex: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val value = value as Boolean
                val binding = target as PdfScreenBinding
                // True shows the progress overlay on the PDF screen, and false removes it from
                // layout.
                binding.progressLayout.isVisible = value
            }
            1 -> {
                val isEnabled = value as Boolean
                val binding = target as FragmentIbRegistrationBinding
                // This toggles isEnabled rather than visibility, so the select layout stays on
                // screen when false.
                binding.ibProgramSelectLayoutView.isEnabled = isEnabled
            }
            2 -> {
                val value = value as Boolean
                val binding = target as StepFormBinding
                // The extra address button is shown only while the value is true.
                binding.addressAddExtraButton.isVisible = value
            }
            3 -> {
                val value = value as Boolean
                val fragment = target as AuthAppSetupFragment
                // Only true acts. False emissions leave the screen open and the state untouched.
                if (value) {
                    // The success flag is reset before navigating up, so the same success is not
                    // acted on again on a later emission.
                    fragment.viewModel.setState(ResetSetupSuccessReducer)
                    fragment.findNavController().navigateUp()
                }
            }
            4 -> {
                val value = value as Boolean
                val binding = target as FormScreenBinding
                // The nested button inside buttonLayout is the one toggled, not the layout itself.
                binding.buttonLayout.button.isEnabled = value
            }
            5 -> {
                val value = value as Boolean
                val binding = target as AmountPaymentBinding
                // The payment progress indicator follows the flag, shown on true and gone on
                // false.
                binding.progress.isVisible = value
            }
            else -> {
                // Every caseIndex outside 0..5 lands here, so target must be a ChipFormBinding.
                val value = value as Boolean
                val binding = target as ChipFormBinding
                binding.customAmountLayout.isVisible = value
            }
        }
    }
}
