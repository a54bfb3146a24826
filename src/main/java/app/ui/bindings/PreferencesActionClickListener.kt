/*
 * Dispatches clicks by the integer action for several fragments and for a bare callback, casting
 * target per branch. Most branches forward an event or call to the fragment's view model.
 */
package app.ui.bindings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.selranex.reports.income.JalnoNorFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import com.bravenor.ui.settings.ib.materials.promo.intro.FenteFenPromoIntroFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment
import jalnonor.ClearItemsStateReducer
import jalnonor.JalnoNorAction
import ui.clicks.ActionTypes
import settings.twofactorauth.AuthOperationResult

/**
 * Click listener for fragments, fields and callbacks; [action] selects the handler for [target].
 * */
class PreferencesActionClickListener(@JvmField val action: Int, @JvmField val target: Any) :
	View.OnClickListener {
	/**
	 * Actions 3, 5 and any value not listed fall to else, which needs an
	 * ExperiencedRetailClassificationFragment target.
	 */
	override fun onClick(v: View?) {
		when (action) {
			0 -> (target as PhoneVerifyFragment).run {
				with(viewModel) {
					// Sends nothing while leadUser is null.
					leadUser?.let { leadUser ->
						sendAction(PhoneVerifyEvent.NavigateToChangeNumber(leadUser))
					}
				}
			}

			1 -> (target as FenteFenPromoIntroFragment).run {
				viewModel.sendAction(ActionTypes.Close)
			}

			2 -> (target as JalnoNorFragment).run {
				with(viewModel) {
					appliedFilters = null
					setState(ClearItemsStateReducer)
					sendAction(JalnoNorAction.FilterCleared)
				}
			}

			4 -> (target as TwoFactorAuthSettingsConfirmationFragment).run {
				viewModel.sendAction(AuthOperationResult.AuthOperationSuccess)
			}

			// Any target passing the cast is called with no arguments; the function type's
			// generics are erased, so the runtime check is only against Function0.
			6 -> (target as () -> Unit).run { invoke() }
			7 -> (target as SettingsTabFragment).run {
				viewModel.loadBrisaRenQuestions()
			}

			else -> (target as ExperiencedRetailClassificationFragment).run {
				findNavController().navigateUp()
			}
		}
	}
}
