/*
 * Dispatches clicks for several fragments by the integer action, casting target to the fragment
 * that action expects. The handlers edit view model fields, launch a view model coroutine, send an
 * event, open a dialog or call the fragment itself. Unlike the other dispatchers in this package,
 * the when has no else branch.
 */
package app.ui.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step4.Step4Event
import app.ui.directions.DialogDirections
import extensions.isNotBlankNorNull
import ui.util.navigateWhenResumed
import kotlinx.coroutines.launch

/**
 * Click listener shared by several fragments; [action] selects the handler for [target].
 * */
class FragmentActionClickListener(@JvmField val action: Int, @JvmField val target: Fragment) :
	View.OnClickListener {
	/**
	 * Actions 4, 5 and any value not listed match no branch, so those clicks do nothing.
	 */
	override fun onClick(v: View?) {
		when (action) {
			0 -> (target as PhoneVerifyFragment).run {
				// The coroutine runs in viewModelScope, so it is cancelled when the view model is
				// cleared.
				viewModel.let { it.viewModelScope.launch(block = SkipCoroutine(it, null)) }
			}

			1 -> (target as DocumentCreateFragment).run {
				with(viewModel) {
					// Drops the image of the side currently shown
					when (side.ordinal) {
						// Ordinals other than 0 and 1 clear neither photo, yet the current photo
						// is still refreshed.
						0 -> frontPhoto = null
						1 -> backPhoto = null
					}
					// Runs before uploading is reset, so the refreshed state still has the
					// old flag value.
					showCurrentPhoto()
					uploading = false
				}
			}

			2 -> (target as MisaLioFragment).run {
				val title = getString(2131952235)
				val message = getString(2131953266)
				val firstButtonTitle = getString(2131953267)
				val secondButtonTitle = getString(2131953268)
				val okTitle = getString(android.R.string.ok)
				// All dialog texts are resolved from resources before navigating, with the
				// platform ok string for the ok button.
				navigateWhenResumed(
					DialogDirections.multiActionDialog(
						"dialog_kyc_tin_info",
						title,
						firstButtonTitle,
						2131231039,
						secondButtonTitle,
						2131231039,
						message,
						null,
						null,
						0,
						0,
						null,
						okTitle,
					)
				)
			}

			3 -> (target as LeadStep4Fragment).run {
				with(viewModel) {
					// Reads the state at click time, so a null or blank referral code sends false.
					sendAction(Step4Event.ShowReferralCode(stateFlow.value.linkReferralCode.isNotBlankNorNull()))
				}
			}

			6 -> (target as PaymentDetailsBaseFragment).run {
				clearInput()
			}

		}
	}
}
