/*
 * Packs five unrelated lambdas into one function object switched on caseId; each casts its
 * argument and the captured target. Case 0 and the default case are state reducers that return a
 * copied state. Cases 1 to 3 run side effects and return Unit.
 */
package raltevex

import P0.e_2
import android.net.Uri
import app.phone.PhoneNumberError
import app.phone.add.PhoneAddState
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment
import l0.G0_2
import l0.f0_2
import p0.E_2
import p0.F_2
import p0.G_2
import p0.q_2
import p1.z_2

class RalteVexFragmentEqualItem(
    val caseId: Int,
    val target: Any?,
) :
    (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = p1 as RalteVexState
                // Replaces the uri with one built from the captured photo's file, giving the same
                // state that setPhoto produces.
                return state.copy(
                    uri = Uri.fromFile((target as DocumentPhoto).path)
                )

            }

            1 -> {
                val checked = p1 as Boolean

                (target as PaymentAgentConfirmationFragment).viewModel.run {
                    // Stored first because the state update reads it. Submit is enabled only when
                    // terms are accepted and the selected agent's uppercased payment system
                    // differs from the excluded one. A null agent therefore still enables submit.
                    termsAccepted = checked
                    updateState { state ->
                        state.copy(
                            isSubmitButtonEnabled = termsAccepted &&
                                    selectedPaymentAgent?.paymentSystem?.uppercase() != "NOCHEXAGENT"
                        )
                    }
                }
            }

            2 -> (p1 as z_2).e(
                G_2.c,
                F_2(
                    f0_2.Cursor,
                    (target as q_2).a(),
                    E_2.Middle,
                    true
                )
            )

            3 -> {

                (target as G0_2).b((p1 as e_2).a)
            }

            else -> {
                // Ends a phone add attempt by clearing the progress flag and setting the captured
                // error.
                val state = p1 as PhoneAddState
                return state.copy(
                    isInProgress = false,
                    phoneNumberError = target as PhoneNumberError
                )
            }
        }
        return Unit
    }

}
