/*
 * Collects flow values and writes them into views or adapters. A type code chosen at construction
 * decides how target, secondary and each value are cast. Code 0 sets a size label, code 2 sets a
 * password field error, and every other code, including 1, refreshes a wallet list. A mismatched
 * cast throws ClassCastException.
 */
package app.ui.listeners

import app.ralnonor.RalnoNorAdapter
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.FilterListScreenBinding
import app.ui.binding2.PasswordHolder
import app.ui.binding2.ProgressListBinding3
import app.wallet.SaveWalletPositionFunction
import app.wallet.TransactionCountUpdater
import app.wallet.WalletFragment
import com.bravenor.common.ApiError
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import account.addaccount.coroutines.AccountCategory
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters
import ui.util.attachSnapScrollListener

class MultiStateBinder(
    private val type: Int,
    private val target: Any,
    private val secondary: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Example: for code 0, each emitted size is turned into a label by the promo
                // fragment, and that label replaces the text of thirdDropdownField.
                val size = value as IbPromoMaterialSize
                (target as FilterListScreenBinding).thirdDropdownField
                    .setText(
                        (secondary as FenteFenPromoImageFragment).getSizeLabel(size)
                    )
            }

            2 -> {
                val error = value as ApiError?
                val fragment = target as ChangePasswordFragment
                // A null error gives null text, which clears the message and turns off the error
                // state.
                val errorText = error?.let {
                    AppFormatters.errorMessage(fragment.context, it, false)
                }

                (secondary as PasswordHolder).passwordLayout.setError(errorText)
                // After the cast above, secondary is smart-cast to PasswordHolder.
                secondary.passwordLayout.setErrorEnabled(errorText != null)
            }

            else -> {
                // This is an unchecked cast: the list's elements are not checked here.
                val walletItems = value as List<Nothing>

                target as WalletFragment
                secondary as ProgressListBinding3
                // Listeners are cleared before being reattached, so repeated emissions do not
                // stack snap listeners. If the adapter is null, they stay cleared.
                secondary.recyclerView.clearOnScrollListeners()

                val adapter = target.adapter
                // With no adapter, nothing is submitted and no delayed update is scheduled.
                if (adapter != null) {
                    adapter.submitList(walletItems)

                    secondary.recyclerView
                        .attachSnapScrollListener(
                            target.snapHelper,
                            SaveWalletPositionFunction(target.viewModel)
                        )

                    // The count update runs after the fragment's refreshDelayMs, once the list has
                    // been submitted.
                    secondary.recyclerView.postDelayed(
                        TransactionCountUpdater(target, walletItems),
                        target.refreshDelayMs
                    )
                }
            }
        }
    }
}
