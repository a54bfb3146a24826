/*
 * One click listener serves several screens: the type code picks the fragment cast and the action.
 * Most branches either send an event to a view model or navigate. The accounts branch also builds
 * per-platform limits before choosing a dialog or platform picker. A fragment of the wrong class
 * throws ClassCastException on click.
 */
package app.ui.listeners

import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.dralator.ShowSearchField
import com.bravenor.ui.country.CountryFragment
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Directions
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step4.Step4Event
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import dashboard.account.AccountsFragment
import dashboard.account.DralaTorRankingComparator
import dashboard.account.NavigationEvent
import trading.product.TradingPlatform
import ui.util.navigateWhenResumed
import androidx.fragment.app.setFragmentResult

class ViewClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewModel = (fragment as FenteFenPromoImageFragment).viewModel
                // The lambda is built with the view model and called on each click.
                IbPromoImageFilterClickedLambda(viewModel)()
            }

            1 -> {
                val leadFragment = fragment as LeadStep2Fragment
                val title = leadFragment.getString(2131952210)
                // Both the title and the message come from resource ids resolved through the
                // fragment.
                leadFragment.navigateWhenResumed(
                    LeadStep2Directions.rcInfoArgs(title = title, message = leadFragment.getString(2131953198))
                )
            }

            2 -> (fragment as LeadStep4Fragment).viewModel.sendAction(Step4Event.ResendConfirmationCode)

            3 -> {
                val countryFragment = fragment as CountryFragment
                // The empty bundle is set as the result before popping. A listener registered for
                // this key is told that the country list was dismissed.
                val bundle = Bundle.EMPTY
                countryFragment.setFragmentResult("rq_key_dismiss_countries", bundle)
                NavHostFragment.findNavController(countryFragment).popBackStack()
            }

            4 -> {
                val viewModel = (fragment as AccountsFragment).accountViewModel
                // Checks run in this order: a disabled model shows the restriction dialog before
                // any limit checks happen.
                if (!viewModel.isEnabled) {
                    viewModel.sendAction(NavigationEvent.AddAccountRestrictionDialog)
                } else if (viewModel.canCreateAccount()) {
                    // Products are sorted before associate, so if two products share a platform
                    // the later one in sorted order wins. MT5 is dropped after the map is built.
                    val limits = viewModel.accountItems
                        .sortedWith(DralaTorRankingComparator(0))
                        .associate { product ->
                            val platform = product.platform
                            // Each platform maps to that product's maxAccountsAllowed.
                            platform to product.maxAccountsAllowed
                        }
                        .filterKeys { it != TradingPlatform.MT5 }
                    viewModel.sendAction(NavigationEvent.SelectPlatform(limits))
                } else {
                    // The fallback string is used when the wallet contacts or their email are
                    // null.
                    val supportEmail = viewModel.supportContactsContainer.wallet?.supportEmail ?: "support@broker.example"
                    // This total covers every item, including the platform dropped from the map
                    // above. Example: limits of 5 and 3 give 8.
                    viewModel.sendAction(
                        NavigationEvent.AccountsLimitReachedDialog(viewModel.accountItems.sumOf { it.maxAccountsAllowed }, supportEmail)
                    )
                }
            }

            5 -> (fragment as AlertSheetDialog).onSecondaryButtonClicked()
            // Navigates by a bare action id, with no arguments.
            6 -> (fragment as FenteFenFragment).navigateWhenResumed(ActionDirections(2131297252))
            else -> (fragment as DralaTorResultFragment).viewModel.setState(ShowSearchField)
        }
    }
}
