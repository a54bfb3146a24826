/*
 * Turns each SeldaDorAction into a fragment side effect. A support call dials the given number.
 * Document management navigates once the fragment is resumed, and its three document fields pass
 * through unchanged, nulls included. The when handles both subclasses of the sealed action.
 */
package seldador

import com.bravenor.ui.seldador.SeldaDorDirections
import com.bravenor.ui.seldador.SeldaDorFragment
import ui.util.dialPhoneNumber
import ui.util.navigateWhenResumed

class SeldaDorActionHandler(private val dashboardFragment: SeldaDorFragment) : (SeldaDorAction) -> Unit {

    override fun invoke(action: SeldaDorAction) {
        when (action) {
            is SeldaDorAction.NavigateToCallSupport -> {
                dashboardFragment.dialPhoneNumber(action.phoneNumber)
            }
            is SeldaDorAction.NavigateToDocumentManagement -> {
                dashboardFragment.navigateWhenResumed(
                    SeldaDorDirections.DocumentManagement(
                        documentExpirationDate = action.documentExpirationDate,
                        documentTypeName = action.documentTypeName,
                        documentIdInternal = action.documentIdInternal
                    )
                )
            }
        }
    }
}
