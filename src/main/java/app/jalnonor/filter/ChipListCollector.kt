/*
 * Rebuilds a chip group from a list of filter items each time a flow emits: kind 0 fills the first
 * group with account chips, kind 1 fills the second group with country chips, and other kinds do
 * nothing. Each chip gets a listener bound to its own item that reports check changes back to the
 * fragment's view model.
 */
package app.jalnonor.filter

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding2.ChipFilterFormBinding
import app.ui.forms.FilterItem
import com.google.android.material.chip.Chip
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import kotlinx.coroutines.flow.FlowCollector

class ChipListCollector(
    private val kind: Int,
    private val owner: Fragment,
    private val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 rebuilds the account chips (the TIN error kind is in ChipListCollectorLeftOut.kt).
            0 -> emitAccountChipList(owner as JalnoNorFilterFragment, extra as ChipFilterFormBinding, value as List<FilterItem>)
            // Kind 1 rebuilds the country chips of the clients' countries (CountriesSelector).
            1 -> emitCountryChipList(owner as JalnoNorFilterFragment, extra as ChipFilterFormBinding, value as List<FilterItem>)
        }
    }

    private fun emitAccountChipList(owner: JalnoNorFilterFragment, extra: ChipFilterFormBinding, accounts: List<FilterItem>) {
        extra.accountHeader.isVisible = accounts.isNotEmpty()

        extra.firstChipGroup.run {
            // Clearing first makes each emission replace the chips instead of adding to them; an
            // empty list leaves the group empty and hides the account header.
            removeAllViews()

            accounts.forEach { account ->
                val chip = Chip(owner.context, null)
                // The theme's chip is not checkable: a tap would not pick the account.
                chip.isCheckable = true
                account.name?.let { chip.text = it }
                // A selected item shows both the checked state and the close icon; an item with a
                // null name keeps the chip's default text.
                chip.isCloseIconVisible = account.isSelected
                chip.isChecked = account.isSelected

                // The listener is attached after isChecked is set, so marking a chip from the
                // state is not reported back as a click.
                chip.setOnCheckedChangeListener(AccountCheckListener(owner, account))

                addView(chip)
            }
        }
    }

    private fun emitCountryChipList(owner: JalnoNorFilterFragment, extra: ChipFilterFormBinding, countries: List<FilterItem>) {
        extra.secondChipGroup.run {
            removeAllViews()
            countries.forEach { country ->
                val chip = Chip(owner.context, null)
                chip.isCheckable = true
                country.name?.let { chip.text = it }
                chip.isCloseIconVisible = country.isSelected
                chip.isChecked = country.isSelected
                chip.setOnCheckedChangeListener(CountryCheckListener(owner, country))
                addView(chip)
            }
        }
    }
}
