/*
 * Dispatches clicks by the integer action for fragments, a view holder, a dialog and a bare
 * callback, casting target per branch. Action 0 mirrors action 0 of ObjectActionClickListener but
 * with codeLength "7".
 */
package app.ui.bindings

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import campaign.results.CampaignResultViewHolder
import com.bravenor.ui.general.dialogs.SortOptionsDialog
import com.bravenor.ui.selranex.reports.income.JalnoNorFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import jalnonor.JalnoNorAction
import kotlinx.coroutines.launch
import misalio.OnNextClicked

/**
 * Click listener for fragments, view holders and callbacks; [action] selects the handler for [target].
 * */
class SettingsActionClickListener(@JvmField val action: Int, @JvmField val target: Any) :
	View.OnClickListener {
	/**
	 * Actions 1, 4 and any value not listed fall to else and dismiss a SortOptionsDialog target.
	 */
	override fun onClick(v: View?) {
		when (action) {
			0 -> (target as PhoneVerifyFragment).run {
				with(viewModel) {
					codeLength = "7"
					startVerification()
				}
			}

			2 -> (target as JalnoNorFragment).run {
				// Passes the filters as they stand at click time, which may be null after
				// PreferencesActionClickListener action 2 clears them.
				with(viewModel) { sendAction(JalnoNorAction.OpenFilter(appliedFilters, filterOptions)) }
			}

			3 -> (target as MisaLioFragment).run {
				// OnNextClicked is built with the view model and invoked inside a viewModelScope
				// coroutine.
				viewModel.let { it.viewModelScope.launch { OnNextClicked(it)() } }
			}

			5 -> (target as () -> Unit).run { invoke() }
			6 -> (target as SettingsTabFragment).run {
				viewModel.onUpdateMyProfileClicked()
			}

			7 -> (target as CampaignResultViewHolder).run {
				onAccumulatedRebateInfoClicked.invoke()
			}

			8 -> (target as ExperiencedRetailClassificationFragment).run {
				findNavController().navigateUp()
			}

			else -> (target as SortOptionsDialog).dismiss()
		}
	}
}
