package app.ui.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import com.bravenor.ui.twofactorauthlogin.trustdevice.TrustDeviceDialog
import kotlinx.coroutines.launch
import pa.transfer.overview.CreateTransactionCoroutine
import app.settings.tab.SettingsAction
import app.settings.tab.AboutFragment
import trustdevice.TrustDeviceAction

/**
 * Actions 4, 5 and the else action of FragmentActionClickListener (PA transfer create, trust device
 * and settings FAQ), moved here unchanged: nothing constructs these actions and they name
 * CreateTransactionCoroutine, TrustDeviceAction and SettingsAction.NavigateToFaq of another version
 * of those screens that the tree lacks, so this file stays out of the build.
 */
class FragmentActionClickListenerLeftOut(@JvmField val action: Int, @JvmField val target: Fragment) :
	View.OnClickListener {
	/**
	 * Each branch casts target to the type that goes with action, and a mismatched pair throws
	 * ClassCastException.
	 */
	override fun onClick(v: View?) {
		when (action) {
			4 -> (target as PaTransferOverviewFragment).run {
				viewModel.let { it.viewModelScope.launch(block = CreateTransactionCoroutine(it, null)) }
			}

			5 -> (target as TrustDeviceDialog).run {
				viewModel.sendAction(TrustDeviceAction.Trust)
			}

			else -> (target as AboutFragment).viewModel.run {
				// Nothing is sent until a user is loaded; the FAQ link goes through linkFormatter
				// first.
				user?.let { sendAction(SettingsAction.NavigateToFaq(linkFormatter.format(it.legalEntity.faqLink))) }
			}
		}
	}
}
