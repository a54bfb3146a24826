/*
 * Collects a flow of loosely typed values and applies each one to a screen chosen by kind. Kind 0
 * enables a bottom-sheet row, kind 1 writes a balance header, kind 2 fills the SMS selector of the
 * two-factor settings, kind 3 rebuilds a Compose transaction history from paging data and any
 * other kind shows a filter count on a chip. In kind 3 and in the else branch, owner holds the
 * binding and binding holds the fragment, the reverse of the other kinds. A kind paired with the
 * wrong types throws ClassCastException on the first emission.
 */
package app.ui.click

import androidx.core.view.isVisible
import app.history.ui.TransactionHistoryScreen
import app.ui.binding2.BottomSheetBinding
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ChipComposeBinding
import app.ui.binding2.ProgressButtonBinding
import androidx.paging.PagingData
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import java.math.BigDecimal
import settings.twofactorauth.TwoFAFieldState
import ui.util.formatAmount
import ui.util.formatCurrency

class SecondaryStateObserver(
    val kind: Int,
    val owner: Any,
    val binding: Any,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val b = binding as BottomSheetBinding
                b.rowThree.setEnabled(enabled)
                b.rowThree.setViewAlpha(enabled)
            }
            1 -> {
                val value = value as Pair<List<Wallet>?, java.math.BigDecimal>
                val (wallets, balance) = value
                val b = binding as FormScreenBinding
                // A null wallet list leaves the header unchanged. An empty list formats the
                // balance as a plain two-decimal amount, and otherwise the first wallet's currency
                // is used.
                if (wallets != null) {
                    if (wallets.isNotEmpty()) {
                        b.headerText.text = formatCurrency(balance, wallets[0].currency, null)
                    } else {
                        b.headerText.text = formatAmount(balance, 2)
                    }
                }
            }
            2 -> {
                val state = value as TwoFAFieldState
                val b2 = binding as ProgressButtonBinding
                val f = owner as TwoFactorAuthSettingsFragment

                b2.thirdSelector.rootLayout.isVisible = state.isVisible
                b2.thirdSelector.statusText.text = f.getString(com.bravenor.R.string.two_fa_auth_sms_title)
                b2.thirdSelector.descriptionText.text = state.subtitle
                b2.thirdSelector.titleText.isVisible = state.isChangeButtonVisible
                b2.thirdSelector.toggleSwitch.isEnabled = state.isEnabled
                b2.thirdSelector.toggleSwitch.isChecked = state.isActivated
                // The listener captures this emission's state, and each new emission replaces it,
                // so editing always uses the latest state.
                b2.thirdSelector.iconImage.setOnClickListener {
                    f.editPhoneNumber(state)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val transactions = value as PagingData<Transaction>
                val b = owner as ChipComposeBinding
                // This cast works as a statement that smart-casts binding to the fragment for the
                // call below.
                binding as TransactionHistoryFragment
                b.composeContent.apply {
                    // Every emission resets the content, rebuilding the screen with the new
                    // page list.
                    setContent {
                        TransactionHistoryScreen(transactions = transactions, fragment = binding, navigator = b)
                    }
                }
            }
            else -> {
                val count = value as Int
                val b = owner as ChipFormBinding
                val f = binding as HistoryFilterFragment
                // For example, a count of 3 gives the count string with 3 and shows the footer; a
                // count of 0 or below gives the default text and hides the footer.
                b.selectedChip.text = when {
                    count > 0 -> f.getString(com.bravenor.R.string.history_filter_transaction_filters_count, count)
                    else -> f.getString(com.bravenor.R.string.history_filter_transactions_default)
                }
                b.footerText.isVisible = count > 0
            }
        }
    }
}
