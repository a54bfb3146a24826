/*
 * Rebuilds the platform and account chip groups from each collected (platforms, accounts) pair.
 * Both groups are cleared, and they are refilled only when the account list is non-empty. An empty
 * account list therefore hides the account header and group and leaves the platform group empty.
 * Each chip mirrors its item's selection and carries a listener that writes toggles back into the
 * view model.
 */
package history.filter.support

import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.bravenor.ui.history.filter.HistoryFilterFragment
import app.ui.binding2.ChipFormBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Account and platform chips.
 */
class AccountChipsRenderer(
    private val binding: ChipFormBinding,
    private val fragment: HistoryFilterFragment
) : FlowCollector<Pair<List<FilterItem>, List<FilterItem>>> {

    override suspend fun emit(value: Pair<List<FilterItem>, List<FilterItem>>) {
        val (platforms, accounts) = value
        // Both groups are cleared before the visibility check, so chips never pile up across
        // emissions.
        binding.accountsChipGroup.removeAllViews()
        binding.fourthChipGroup.removeAllViews()
        val isAccountListVisible = accounts.isNotEmpty()
        binding.accountHeader.isVisible = isAccountListVisible
        binding.accountsChipGroup.isVisible = isAccountListVisible
        if (isAccountListVisible) {
            // Platform chips are added only inside this branch, so no platform chips appear when
            // there are no accounts, even if platforms exist.
            platforms.forEach {
                val chip = Chip(fragment.requireContext(), null)
                it.name?.let { name ->
                    chip.text = name
                }
                chip.isCheckable = true
                chip.isCloseIconVisible = it.isSelected
                chip.isChecked = it.isSelected
                chip.setOnCheckedChangeListener(
                    PlatformCheckedListener(
                        fragment,
                        it
                    )
                )
                binding.fourthChipGroup.addView(chip)
            }
            accounts.forEach {
                val chip = Chip(fragment.requireContext(), null)
                chip.text = it.name
                chip.isCheckable = true
                chip.isCloseIconVisible = it.isSelected
                chip.isChecked = it.isSelected
                chip.setOnCheckedChangeListener(AccountCheckedListener(fragment, it))
                binding.accountsChipGroup.addView(chip)
            }
        }
    }
}
