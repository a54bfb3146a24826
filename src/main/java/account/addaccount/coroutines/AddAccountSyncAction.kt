/*
 * Runs a no-argument click action that asks a screen's view model to open a picker. For the
 * add-account screen it sends the wallet currency list and the current wallet's position; for the
 * phone screen it asks for navigation to the country choice.
 */
package account.addaccount.coroutines

import androidx.fragment.app.Fragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.phone.add.PhoneAddFragment
import kotlin.jvm.internal.Lambda
import app.phone.add.PhoneAddAction

// kind 0 works on an AddAccountFragment, any other kind on a PhoneAddFragment
class AddAccountSyncAction(val kind: Int, val fragment: Fragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = (fragment as AddAccountFragment).viewModel
                // Currency codes follow wallet order, so idx below points into this list; a null
                // wallet list gives an empty list and an idx of -1.
                val items = vm.wallets?.map { it.currency.currencyCode } ?: emptyList()
                val selectedWallet = vm.wallets
                // -1 when the selected wallet is not among the available ones
                val idx = selectedWallet?.indexOfFirst { it.id == vm.selectedWallet?.id } ?: -1
                vm.sendAction(AddAccountEvent.NavigateToWalletChoiceDialog(items, idx))
            }
            else -> {
                val vm = (fragment as PhoneAddFragment).viewModel
                vm.sendAction(PhoneAddAction.NavigateToCountry)
            }
        }
    }
}
