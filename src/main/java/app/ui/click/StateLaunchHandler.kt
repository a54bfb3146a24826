/*
 * A function object whose behaviour kind selects. Kind 0 wires up the phone actions bottom sheet
 * by observing four slices of its state, kind 1 passes an edited account number on as a copy of
 * the current bank details, and kind 2 returns a copy of a form state. Kinds 0 and 1 return Unit,
 * so only kind 2's result carries data.
 */
package app.ui.click

import app.addbankaccount.AddBankAccountState
import app.settings.telrania.TelraNiaFormState
import app.settings.telrania.TelraNiaFormViewModel
import app.ui.binding2.BottomSheetBinding
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import ui.util.StateObserverScope

class StateLaunchHandler(
    /** Dispatch key. */
    val kind: Int,
    /** First captured reference. */
    val receiver: Any,
    /** Second captured reference. */
    val state: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as StateObserverScope
                val binding = receiver as BottomSheetBinding
                // Each observer built with kind 0 writes to a different row or view of the same
                // binding, so the four registrations do not overwrite each other.
                scope.observe(scope.mapState(FirstFieldGetter.INSTANCE), ViewStateObserver(0, binding))
                val dialog = state as PhoneActionsDialog
                scope.observe(scope.mapState(SecondFieldGetter.INSTANCE), PhoneStateObserver(0, dialog, binding))
                scope.observe(scope.mapState(VerifyButtonEnabledSelector), SecondaryStateObserver(0, dialog, binding))
                scope.observe(scope.mapState(DeleteButtonEnabledSelector), TertiaryStateObserver(0, dialog, binding))
                return Unit
            }

            1 -> {
                val it = p1 as String
                (receiver as Function1<BankDetails, Unit>).invoke((state as AddBankAccountState).bankDetails.copy(bankAccount = it))
                return Unit
            }

            2 -> {
                val it: TelraNiaFormState = p1 as TelraNiaFormState
                // Submit visibility is checked against the same name that is stored, so the two
                // fields stay consistent within one copy.
                return it.copy(nameOfSigner = receiver as String, isSubmitButtonVisible = (state as TelraNiaFormViewModel).isValidInput(receiver))
            }

            else -> error("unknown kind")
        }
    }
}
