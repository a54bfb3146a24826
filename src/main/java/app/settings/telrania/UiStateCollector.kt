/*
 * A FlowCollector that pushes each emitted value into one screen's views. kind chooses the screen
 * and how the value and state are cast: 0 for the TelraNia city error, 1 for the lead step 4
 * referral code, 2 for the dashboard document-expiry banner, and any other value for the transfer
 * target account. state must be that screen's binding.
 */
package app.settings.telrania

import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import app.ui.binding2.ExchangeTransferBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SelectionFormBinding
import app.ui.binding2.TabsScreenBinding
import com.bravenor.R
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import kotlinx.coroutines.flow.FlowCollector
import seldador.DashboardFragmentLambda
import transfer.ToTargetState
import transfer.TransferLabels

class UiStateCollector<T>(val kind: Int, val fragment: Fragment, val state: Any) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                (fragment as TelraNiaFormFragment).updateError(
                    (state as ProfileFormBinding).mailingAddressCityLayoutView,
                    value as Boolean
                )
            }
            1 -> {
                val referralCode = value as String?
                val fragment = fragment as LeadStep4Fragment
                val binding = state as SelectionFormBinding
                // A non-empty code is written in, locked, and saved to the view model, and its
                // layout is hidden. Null or empty leaves the field editable.
                if (!referralCode.isNullOrEmpty()) {
                    binding.thirdInput.setText(referralCode)
                    // Disable referral input when referral code provided
                    binding.thirdInput.isEnabled = false
                    binding.thirdLayout.visibility = View.GONE
                    // Store in view model
                    fragment.viewModel.referralCode = referralCode
                } else {
                    // Fall back to the main IB code of the in-progress user
                    fragment.navArgs.inProgressUser?.mainIbCode?.let {
                        // With no in-progress user or no main IB code, the input is left
                        // unchanged.
                        binding.thirdInput.setText(it)
                    }
                }
            }

            2 -> {
                // The value must be a Triple of expired flag, pending flag and item list, or these
                // casts throw.
                val triple = value as Triple<*, *, *>
                val expired = triple.first as Boolean
                val pending = triple.second as Boolean
                val items = triple.third as List<*>
                val fragment = fragment as DashboardFragment
                val binding = state as TabsScreenBinding
                // Expired takes precedence. For example, expired=true with pending=true shows the
                // banner. expired=false, pending=true with two items makes it INVISIBLE, so it
                // keeps its space. Pending with no items, or neither flag, removes it with GONE.
                when {
                    expired -> {
                        binding.documentExpirationView.visibility = View.VISIBLE
                        binding.documentExpirationView.setContent {
                            DashboardFragmentLambda(1, fragment)
                        }
                    }
                    pending && !items.isEmpty() -> {
                        binding.documentExpirationView.visibility = View.INVISIBLE
                    }
                    else -> {
                        binding.documentExpirationView.visibility = View.GONE
                    }
                }
            }

            else -> {
                // With no target item, the dropdown shows the select-account prompt. The helper
                // text and currency code become null, which clears any earlier balance.
                val targetState = value as ToTargetState
                val fragment = fragment as TransferFragment
                val binding = state as ExchangeTransferBinding
                binding.targetAccountDropdown.setText(targetState.item
                    ?.let {
                        TransferLabels.displayTitle(fragment.resources, it)
                    }
                    ?: fragment.getString(R.string.withdrawalAmount_shared_select_account))
                val balance = targetState.item?.let {
                    TransferLabels.balanceText(fragment.resources, it)
                }
                binding.targetAmountLayout.helperText = balance
                binding.targetAmountInput.currencyCode = targetState.item?.currency?.currencyCode
            }
        }
    }

}
