package app.ui.listeners

import app.addbankaccount.MultiCallback
import app.ralnonor.RalnoNorAdapter
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.FilterListScreenBinding
import app.ui.binding2.LeadStep3EmailContinuation
import app.ui.binding2.PasswordHolder
import app.ui.binding2.ProgressListBinding3
import app.wallet.TransactionCountUpdater
import app.wallet.WalletFragment
import com.bravenor.common.ApiError
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import account.addaccount.coroutines.AccountCategory
import Dc.ClassificationInput
import kotlinx.coroutines.flow.FlowCollector
import F9.CallbackLambda
import I2.SecondaryCallback
import ui.util.AppFormatters
import ui.util.attachSnapScrollListener

/**
 * Each branch casts target and secondary to a fixed pair of types chosen by the type code; both
 * have to match.
 */
class MultiStateBinder(
    private val type: Int,
    private val target: Any,
    private val secondary: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val size = value as IbPromoMaterialSize
                (target as FilterListScreenBinding).thirdDropdownField
                    .setText(
                        (secondary as FenteFenPromoImageFragment).getSizeLabel(size)
                    )
            }

            1 -> {
                val (isIndividual, documents) = value as Pair<Boolean, List<Nothing>?>
                val fragment = target as LeadStep2Fragment
                // A new adapter is built on every emission because isIndividual is passed to its
                // constructor. It is installed in the RecyclerView before any list is submitted.
                fragment.documentAdapter = RalnoNorAdapter(
                    MultiCallback(1, fragment),
                    SecondaryCallback(2, fragment),
                    CallbackLambda(3, fragment),
                    isIndividual
                )
                (secondary as LeadStep3EmailContinuation)
                    .recyclerView
                    .setAdapter(fragment.documentAdapter)
                (secondary as LeadStep3EmailContinuation)
                    .privacyPolicyLayoutView
                    .setVisibility(
                        if (documents?.isNotEmpty() == true) android.view.View.VISIBLE else android.view.View.GONE
                    )
                // A null documents value leaves the fresh adapter empty. Because the adapter was
                // just replaced, an empty list and null look the same.
                if (documents != null) {
                    fragment.documentAdapter.submitList(documents)
                }
            }

            2 -> {
                val error = value as ApiError?
                val fragment = target as ChangePasswordFragment
                val errorText = error?.let {
                    // A null error produces null text, which clears the field error and disables
                    // the error slot. A non-null error enables it.
                    AppFormatters.errorMessage(fragment.context, it, false)
                }

                (secondary as PasswordHolder).passwordLayout.setError(errorText)
                // Smart cast from the earlier cast: secondary is already known to be
                // PasswordHolder here.
                secondary.passwordLayout.setErrorEnabled(errorText != null)
            }

            3 -> {
                val classification = value as ClassificationInput
                val showIbChoice = classification.isIbChoiceVisible
                val category = classification.category
                val showMain = classification.isIbMainVisible
                val binding = secondary as AccountFormBinding

                // The label and the group always share the same visibility.
                binding.ibChoiceLabelView.setVisibility(if (showIbChoice) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibGroupView.setVisibility(if (showIbChoice) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibMainView.setVisibility(if (showMain) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibNewInputLayoutView.setVisibility(if (category == AccountCategory.NEW) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibMainInputLayoutView.setVisibility(if (category == AccountCategory.MAIN) android.view.View.VISIBLE else android.view.View.GONE)
                // secondRadio is checked only for NONE and ibMainView only for MAIN; for NEW both
                // end up unchecked.
                binding.secondRadio.setChecked(category == AccountCategory.NONE)
                binding.ibMainView.setChecked(category == AccountCategory.MAIN)
            }

            else -> {
                val walletItems = value as List<Nothing>

                target as WalletFragment
                secondary as ProgressListBinding3
                // Old scroll listeners are cleared on every emission so snap listeners do not pile
                // up. This still happens when the adapter is null, which leaves no listener
                // attached.
                secondary.walletsRecyclerView.clearOnScrollListeners()

                val adapter = target.adapter
                // While the adapter is null the items are dropped; no list is submitted and no
                // refresh is scheduled.
                if (adapter != null) {
                    adapter.submitList(walletItems)

                    secondary.walletsRecyclerView
                        .attachSnapScrollListener(
                            target.snapHelper,
                            target.viewModel::onVisibleWalletPositionChanged
                        )

                    // The transaction count refresh runs refreshDelayMs after submitting, and it
                    // works with the same walletItems snapshot.
                    secondary.walletsRecyclerView.postDelayed(
                        TransactionCountUpdater(target, walletItems),
                        target.refreshDelayMs
                    )
                }
            }
        }
    }
}
