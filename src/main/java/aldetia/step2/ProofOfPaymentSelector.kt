/*
 * Picks the proof-of-payment photo from the step-two state; it stays null until one is attached.
 */
package aldetia.step2

import com.bravenor.domain.model.document.DocumentPhoto

object ProofOfPaymentSelector : (PaTransferStep2State) -> DocumentPhoto? {

    override fun invoke(state: PaTransferStep2State): DocumentPhoto? {
        return state.proofOfPayment
    }
}
