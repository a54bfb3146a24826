/*
 * Turns each one-shot action from the target-selection screen into a fragment result, then
 * navigates up, so the earlier destination receives either the chosen target and direction or a
 * request to contact support.
 */
package transfer.target

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment

class ActionHandler(private val fragment: TransferTargetFragment) : (TransferTargetAction) -> Unit {

    override fun invoke(action: TransferTargetAction) {
        when (action) {
            is TransferTargetAction.NavigateBackWithTransferTarget -> {
                // The result is stored under its request key before navigateUp, so it is already
                // there when the earlier screen is shown again.
                fragment.setFragmentResult(
                    requestKey = "rq_key_transfer_target",
                    result = bundleOf(
                        "key_transfer_target_item" to action.item,
                        "key_transfer_target_direction" to action.direction,
                    ),
                )
                fragment.findNavController().navigateUp()
            }
            is TransferTargetAction.NavigateToCustomerSupport -> {
                fragment.setFragmentResult(
                    requestKey = "rq_key_contact_support",
                    result = Bundle.EMPTY,
                )
                fragment.findNavController().navigateUp()
            }
        }
    }
}
