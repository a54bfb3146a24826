package history.filter.support

import com.google.android.material.chip.Chip
import com.bravenor.ui.history.filter.HistoryFilterFragment
import app.ui.binding2.ChipFormBinding
import app.wallet.PaymentMethodType
import ui.util.AppFormatters
import kotlinx.coroutines.flow.FlowCollector

/**
 * Chips whose text is formatted according to the payment method type; each chip keeps the item id as its tag.
 */
class TagChipsRenderer(
    private val binding: ChipFormBinding,
    private val fragment: HistoryFilterFragment
) : FlowCollector<List<FilterItem>> {

    override suspend fun emit(value: List<FilterItem>) {
        binding.seventhChipGroup.removeAllViews()
        value.forEach { filterItem ->
            val chip = Chip(fragment.requireContext(), null)
            filterItem.name?.let { name ->
                val resources = chip.resources
                // Formatting depends on the navigation argument's payment method type, not on the
                // item; crypto and voucher differ, others use the plain currency name.
                chip.text = when (PaymentMethodType.fromValue(fragment.args.walletFlow)) {
                    PaymentMethodType.IB_WALLET -> AppFormatters.currencyDescription(resources, name, null)
                    PaymentMethodType.PA_WALLET -> AppFormatters.currencyTitle(resources, name, null)
                    else -> AppFormatters.currencyName(resources, name)
                }
            }
            chip.isCheckable = true
            chip.isCloseIconVisible = filterItem.isSelected
            // Uses selected rather than checked and attaches no listener; the item id in the tag
            // lets the group's checked-state listener map a tapped chip back to its wallet.
            chip.isSelected = filterItem.isSelected
            chip.tag = filterItem.id
            binding.seventhChipGroup.addView(chip)
        }
    }
}
