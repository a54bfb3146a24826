/*
 * Fragment result listener that ignores both of its arguments and opens the details of the current
 * user, doing nothing while `user` is null.
 */
package transfer

import android.os.Bundle
import com.bravenor.ui.payment.transfer.TransferAction
import com.bravenor.ui.payment.transfer.TransferFragment

class WalletPickListener(private val fragment: TransferFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val viewModel = fragment.viewModel
        val user = viewModel.user
        if (user != null) {
            viewModel.sendAction(TransferAction.OpenUserDetails(user.id))
        }
    }
}
