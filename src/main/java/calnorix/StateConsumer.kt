/*
 * A flow collector writes each emitted value into one view or fragment, picked by type code. Types
 * 0, 4 and the default branch set a button's enabled flag. Type 3 switches a progress layout
 * between VISIBLE and GONE. Type 1 sets an answer text, type 5 gives a legal entity to a payment
 * adapter, and type 2 turns a recovery-code save result into a snackbar. The target and the value
 * must have the types the branch expects, because every cast is unchecked.
 */
package calnorix

import databinding.FragmentIbRegistrationBinding
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.QaListBinding
import app.ui.binding2.RecyclerProgressBinding
import android.view.View
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesSaveResult
import ui.util.showSnackbar
import kotlinx.coroutines.flow.FlowCollector
import deposit.provider.PaymentProviderBaseFragment

internal class StateConsumer(private val type: Int, private val target: Any) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> (target as FragmentIbRegistrationBinding).applyNowButton
                .isEnabled = value as Boolean

            1 -> (target as QaListBinding).qaItem7.answerText = value as String
            2 -> {
                val saveResult = value as RecoveryCodesSaveResult?
                val recoveryFragment = target as RecoveryCodesFragment

                // A null value means there is no pending save result, so nothing is shown.
                if (saveResult != null) {
                    // fileSaveResult is cleared in state before the message is shown, so the
                    // result is handled only once. Any later null value is skipped by the check
                    // above.
                    recoveryFragment.viewModel.setState { copy(fileSaveResult = null) }

                    // This when has no else branch. As an expression, it compiles only while it
                    // covers every RecoveryCodesSaveResult case.
                    val messageRes = when (saveResult) {
                        RecoveryCodesSaveResult.Success -> R.string.recovery_code_submitted
                        RecoveryCodesSaveResult.Failure -> R.string.file_save_failed
                    }
                    recoveryFragment.showSnackbar(recoveryFragment.getString(messageRes))
                }
            }

            3 -> (target as RecyclerProgressBinding).progressLayout
                .visibility = if (value as Boolean) View.VISIBLE else View.GONE

            4 -> (target as FragmentAddDemoAccountBinding).button
                .isEnabled = value as Boolean

            // A null value is passed through and clears the adapter's legal entity.
            5 -> (target as PaymentProviderBaseFragment)
                .adapter.legalEntity = value as LegalEntity?

            else -> (target as ChipFormBinding).submitButton
                .isEnabled = value as Boolean
        }
    }
}
