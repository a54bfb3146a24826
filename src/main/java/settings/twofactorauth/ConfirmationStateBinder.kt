/*
 * Writes each value emitted by a state flow into one view binding; the kind number decides which
 * binding type the target is cast to and which view receives the value. Both the value and the
 * target are cast unchecked, so the kind must match what the caller passes, or the first emission
 * throws ClassCastException. ConfirmationStateCollector creates kind 0 for the password field of
 * the confirmation screen.
 */
package settings.twofactorauth

import androidx.core.view.isVisible
import app.ui.binding2.IbProgramSettingsBinding
import app.ui.binding2.InputFieldBinding
import app.ui.binding2.ListScreenBinding
import app.ui.binding2.ListScreenBinding2
import app.ui.binding2.ProfileFormBinding
import com.bravenor.R
import com.bravenor.domain.model.ib.UserIbProgram
import com.bravenor.ui.payment.transfer.TargetDirection
import kotlinx.coroutines.flow.FlowCollector

public class ConfirmationStateBinder(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?> {

  public override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val value = value as String
        val binding = target as InputFieldBinding
        // Skipping the write while the field has focus stops the state echo of text the user just
        // typed, which PasswordTextWatcher pushes into state, from resetting the field and its
        // cursor.
        if (!binding.inputEdit.isFocused) {
          binding.inputEdit.setText(value)
        }
      }

      1 -> {
        val value = value as String
        val binding = target as ProfileFormBinding
        binding.thirteenthInputEdit.setText(value)
      }

      2 -> {
        val value = value as Boolean
        val binding = target as ListScreenBinding2
        binding.legalEntityLayoutView.isVisible = value
      }

      3 -> {
        val value = value as TargetDirection
        val binding = target as ListScreenBinding
        binding.toolbar.setTitle(when (value) {
          TargetDirection.FROM -> R.string.transfer_from
          TargetDirection.TO -> R.string.transfer_to
        })
      }

      else -> {
        // Every kind other than 0 to 3 lands here, so an unexpected number is treated as the IB
        // program settings binding.
        val userIbProgram = value as UserIbProgram
        val binding = target as IbProgramSettingsBinding
        binding.ibProgramView.userIbProgram = userIbProgram
      }
    }
  }
}
