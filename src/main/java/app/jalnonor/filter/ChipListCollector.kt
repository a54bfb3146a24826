package app.jalnonor.filter

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.SelectionFormBinding
import app.ui.forms.FilterItem
import com.google.android.material.chip.Chip
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import kotlinx.coroutines.flow.FlowCollector

class ChipListCollector(
    private val kind: Int,
    private val owner: Fragment,
    private val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 rebuilds the account chips; any other kind toggles the TIN error.
            0 -> emitAccountChipList(owner as JalnoNorFilterFragment, extra as ChipFilterFormBinding, value as List<FilterItem>)
            else -> {
                var tin = value as Boolean
                val message = if (tin) (owner as LeadStep4Fragment).getString(2131953251) else null
                (extra as SelectionFormBinding).tinLayoutView.run {
                    setError(message)
                    isErrorEnabled = message != null
                }
            }

        }
    }

    private fun emitAccountChipList(owner: JalnoNorFilterFragment, extra: ChipFilterFormBinding, accounts: List<FilterItem>) {
        // The header is hidden when there are no accounts, so an empty list leaves no label.
        extra.accountHeader.isVisible = accounts.isNotEmpty()

        extra.firstChipGroup.run {
            // Chips are rebuilt from scratch on every emission; removing old views first keeps
            // them from piling up.
            removeAllViews()

            accounts.forEach { account ->
                val chip = Chip(owner.context, null)
                // An item with a null name keeps the chip's default empty text.
                account.name?.let { chip.text = it }
                chip.isCloseIconVisible = account.isSelected
                chip.isChecked = account.isSelected

                // The listener is attached after isChecked is set, so building the chip does not
                // report a click.
                chip.setOnCheckedChangeListener(AccountCheckListener(owner, account))

                addView(chip)
            }
        }
    }
}
