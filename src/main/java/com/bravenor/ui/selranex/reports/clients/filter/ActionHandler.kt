/*
 * Maps each FilterAction from the clients filter screen to an effect on the fragment and its view
 * binding, and is itself a (FilterAction) -> Unit, so it can be passed wherever such a function is
 * expected. Going back stores the chosen AppliedFilters as a back stack result before leaving. The
 * two clear actions replace the fragment's watcher properties each time they run.
 */
package com.bravenor.ui.selranex.reports.clients.filter

import androidx.navigation.fragment.findNavController
import databinding.IbClientsFilterFragmentBinding
import app.ui.forms.AmountTextWatcher
import app.ui.forms.CommissionTextWatcher
import app.ui.forms.SearchTextWatcher
import app.ui.forms.VolumeTextWatcher
import ui.util.hideKeyboard
import ui.util.setBackStackResult

internal class ActionHandler(
	private val binding: IbClientsFilterFragmentBinding,
	private val fragment: CybeRoFilterFragment
) : (FilterAction) -> Unit {
	override fun invoke(action: FilterAction) {
		when (action) {
			is FilterAction.Dismiss -> fragment.requireActivity().hideKeyboard()
			is FilterAction.NavigateBack -> {
				fragment.findNavController().apply {
					// This runs before navigateUp, while this screen is still on the stack, and
					// the key must match the one the previous screen reads.
					setBackStackResult("CybeRoFilterFragment.result", action.result)
					navigateUp()
				}
			}
			is FilterAction.ClearAmountFilter -> {
				// Detach the watchers so that clearing the fields does not notify them
				binding.minVolumeView.removeTextChangedListener(fragment.minVolumeWatcher)
				binding.maxVolumeView.removeTextChangedListener(fragment.maxVolumeWatcher)
				binding.minVolumeView.setText("")
				binding.maxVolumeView.setText("")
				// New watchers are attached only once both fields are empty and are stored back on
				// the fragment, so the next clear removes these same instances.
				fragment.minVolumeWatcher = VolumeTextWatcher(fragment).apply { binding.minVolumeView.addTextChangedListener(this) }
				fragment.maxVolumeWatcher = AmountTextWatcher(fragment).apply { binding.maxVolumeView.addTextChangedListener(this) }
			}
			is FilterAction.ClearCommissionFilter -> {
				// Detach the watchers so that clearing the fields does not notify them
				binding.minCommissionView.removeTextChangedListener(fragment.minCommissionWatcher)
				binding.maxCommissionView.removeTextChangedListener(fragment.maxCommissionWatcher)
				binding.minCommissionView.setText("")
				binding.maxCommissionView.setText("")
				fragment.minCommissionWatcher = SearchTextWatcher(fragment).apply { binding.minCommissionView.addTextChangedListener(this) }
				fragment.maxCommissionWatcher = CommissionTextWatcher(fragment).apply { binding.maxCommissionView.addTextChangedListener(this) }
			}
			is FilterAction.FocusVolumeField -> {
				binding.minVolumeLayout.requestFocus()
				fragment.requireActivity().hideKeyboard()
			}
			is FilterAction.FocusCommissionField -> {
				binding.minCommissionLayout.requestFocus()
				fragment.requireActivity().hideKeyboard()
			}
		}
	}
}
