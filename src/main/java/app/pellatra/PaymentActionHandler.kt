/*
 * Turns each one-off screen action into a UI step on the deposit fragment. Regulator information
 * opens the provider info view, live chat opens the chat dialog with the visitor's details and a
 * screen label, and success moves to the success destination.
 */
package app.pellatra

import app.payment2.showPaymentProviderInfo
import app.ui.directions.DialogDirections
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import com.bravenor.ui.payment.pellatra.PellaTraDirections
import ui.util.navigateWhenResumed

class PaymentActionHandler(
    private val fragment: DepositPellaTraFragment
) : (DepositPellaTraFragmentPellaTraAction) -> Unit {
    override fun invoke(action: DepositPellaTraFragmentPellaTraAction) {
        when (action) {
            is DepositPellaTraFragmentPellaTraAction.NavigateToRegulatorInformation -> {
                fragment.showPaymentProviderInfo(action.getPaymentProvider())
            }

            is DepositPellaTraFragmentPellaTraAction.NavigateToLiveChat -> {
                // Builds the chat's screen label from the provider name; a pspName of "X" gives
                // "Screen=Deposit - X".
                val screen = String.format(
                    "Screen=Deposit - %s",
                    action.getPspName()
                )
                navigateWhenResumed(
                    fragment, DialogDirections.liveChat(
                        action.getVisitorName(),
                        action.getVisitorEmail(),
                        action.getGroupId(),
                        screen
                    )
                )
            }

            else -> {
                // Of the three subclasses, only NavigateToSuccess can reach this branch; the type
                // check also smart-casts action so that getTransaction can be called.
                if (action !is DepositPellaTraFragmentPellaTraAction.NavigateToSuccess) {
                    return
                }
                // The wallet flow and the provider description come from the fragment's own
                // navigation args, not from the action.
                navigateWhenResumed(
                    fragment, PellaTraDirections.Success(
                        action.getTransaction(),
                        fragment.navArgs.walletFlow,
                        fragment.navArgs.provider.description
                    )
                )
            }
        }
    }
}
