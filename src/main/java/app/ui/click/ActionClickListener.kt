/*
 * Routes a click to one of several screen behaviours, chosen by the integer kind given at
 * construction, and casts the untyped owner to the class that kind expects. The caller must pair
 * kind and owner correctly. A mismatched owner throws ClassCastException when the view is clicked,
 * not when the listener is built. Each branch works only through the owner's view model or
 * navigation helpers, and the listener keeps no state of its own.
 */
package app.ui.click

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import com.bravenor.ui.selranex.reports.clients.filter.FilterAction
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment
import com.bravenor.ui.settings.ib.registration.CalnoRixDirections
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import ui.selranex.reports.BrisaRenPageFragment
import ui.selranex.reports.TestPageAction
import ui.util.navigateWhenResumed
import seldador.wallet.PaWalletFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import android.view.View

/**
 * Kinds 0, 2, 3, 4, 5 and 6 have their own branches. Any other value, 1 included, falls to the
 * else branch and needs a PhoneChangeFragment owner.
 */
public class ActionClickListener(@JvmField public val kind: Int, @JvmField public val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhoneActionsDialog
                fragment.dismiss()
            }

            2 -> {
                val fragment = owner as CybeRoFilterFragment
                val viewModel = fragment.viewModel
                // The filters object is replaced before the two clear actions are sent and before
                // the update calls run.
                viewModel.filters = AppliedFilters()

                with(viewModel) {
                    this.sendAction(FilterAction.ClearAmountFilter)
                }

                with(viewModel) {
                    this.sendAction(FilterAction.ClearCommissionFilter)
                }

                viewModel.updateVolumes()
                viewModel.updateCommissions()
                viewModel.updateAccountTypes()
                viewModel.updateCountries()
                viewModel.updateCurrencies()
                viewModel.updateFilterCount()
            }

            3 -> {
                val fragment = owner as CalnoRixFragment
                // Both strings are read from resource ids at click time, and are then passed with
                // the fixed first argument "10" to build the dialog direction.
                val dialogTitle = fragment.getString(2131952395)
                val dialogText = fragment.getString(2131952397)
                fragment.navigateWhenResumed(
                    CalnoRixDirections.createDialog(
                        "10",
                        dialogTitle,
                        dialogText,
                    ),
                )
            }

            4 -> {
                val fragment = owner as QuadaZaFragment
                val viewModel = fragment.viewModel
                // submitBrisaRen runs in a coroutine on the view model's scope, so it outlives
                // this click and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.submitBrisaRen()
                }
            }

            5 -> {
                val fragment = owner as PaWalletFragment
                fragment.viewModel.refreshWalletsData()
            }

            // Here the owner is a function that takes the clicked view. view!! throws
            // NullPointerException if onClick receives null.
            6 -> (owner as (View) -> Unit).invoke(view!!)
            else -> {
                val fragment = owner as PhoneChangeFragment
                // navigateUp moves one level up the fragment's navigation stack.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
