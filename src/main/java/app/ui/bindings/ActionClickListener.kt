/*
 * Turns a click into one of several screen-specific responses, chosen by the integer action given
 * at construction. onClick ignores the clicked view and casts target to the fragment type that
 * action expects, then mostly forwards an event or call to that fragment's view model. A target
 * that does not match its action's type throws ClassCastException on click.
 */
package app.ui.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.notification.details.NotificationDetailsFragment
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import notification.details.NotificationDetailsAction
import app.payment.details.PaymentEffect
import app.settings.tab.SettingsAction
import app.settings.tab.AboutFragment

/**
 * Click listener shared by several fragments; [action] selects the handler for [target].
 * */
class ActionClickListener(@JvmField val action: Int, @JvmField val target: Fragment) :
	View.OnClickListener {
	/**
	 * Actions 1 and any value not listed fall to the else branch, so they need a
	 * DepositPellaTraFragment target.
	 */
	override fun onClick(v: View?) {
		when (action) {
			0 -> (target as PhoneVerifyFragment).run {
				// With no mode set yet the click sends nothing; otherwise the flag tells whether
				// the mode is the User mode.
				viewModel.mode?.let {
					viewModel.sendAction(PhoneVerifyEvent.NavigateToCancelDialog(it is PhoneVerificationMode.User))
				}
			}

			2 -> (target as MisaLioFragment).run {
				with(viewModel) {
					documentTypes = documentTypes
					secondProofOfAddress = null
					isSubmitting = false
					reloadUser()
				}
			}

			3 -> (target as NotificationDetailsFragment).run {
				// A null ctaUrl returns from onClick, so no event is sent.
				with(viewModel) { sendAction(NotificationDetailsAction.NavigateToUrl(notification.ctaUrl ?: return)) }
			}

			4 -> (target as PaTransferOverviewFragment).findNavController().navigateUp()
			5 -> (target as PaymentDetailsBaseFragment).run {
				getViewModel().sendAction(PaymentEffect.NavigateBack)
			}

			6 -> (target as AboutFragment).viewModel.run {
				// Sends nothing while user is null.
				user?.let { sendAction(SettingsAction.NavigateToRiskWarning(it.legalEntity, riskWarning)) }
			}

			else -> (target as DepositPellaTraFragment).viewModel.onContinueClicked()
		}
	}
}
