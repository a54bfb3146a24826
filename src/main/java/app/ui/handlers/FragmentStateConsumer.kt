/*
 * Pushes each emitted value into a fragment's views, picking the screen by kind. The targets are
 * the first KYC address selector, a mailing-state error, the lead step-four field, the dashboard
 * main carousel, a settings badge or, for any other kind, the transfer source account and amount.
 * The fragment is typed, but the binding and value are cast per branch, so kind must match the
 * binding and value shape the creator supplies. Each emission overwrites text, errors and
 * visibility rather than merging with earlier state.
 */
package app.ui.handlers

import android.view.View
import androidx.fragment.app.Fragment
import app.dashboard.viewmodel.DashboardContentSection
import app.ui.binding2.SettingsRowsBinding
import app.theme.AppTheme
import app.ui.binding2.ExchangeTransferBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SelectionFormBinding
import app.ui.binding2.TabsScreenBinding
import app.ui.binding2.ToolbarScreenBinding
import app.wallet.PaymentMethodType
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import dashboard.carousel.CarouselItem
import kotlinx.coroutines.flow.FlowCollector
import transfer.ErrorType
import transfer.FromTargetState
import transfer.TransferLabels
import ui.util.AppFormatters
import java.math.BigDecimal

/**
 * Коллектор состояний экранов; [kind] выбирает экран,
 * [fragment] и [binding] — его фрагмент и привязка.
 */
internal class FragmentStateConsumer(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            KIND_KYC_UPLOAD_ADDRESS -> (fragment as KycUploadAddressFragment).displayDocuments((binding as ToolbarScreenBinding).firstSelector, value as Document?)
            KIND_TELRANIA -> (fragment as TelraNiaFormFragment).updateError((binding as ProfileFormBinding).mailingAddressStateLayoutView, value as Boolean)
            KIND_LEAD_STEP4 -> {
                // The value must be a Pair of two Booleans read as (next enabled, loading).
                val (isNextEnabled, isLoading) = value as Pair<*, *>
                val isNextEnabledBool = isNextEnabled as Boolean
                val isLoadingBool = isLoading as Boolean
                val binding = binding as SelectionFormBinding
                // Disabled only while loading with next disabled: (false, true) disables, while
                // (false, false) and (true, true) enable.
                binding.thirdLayout.isEnabled = (isNextEnabledBool || !isLoadingBool)
                // Error text appears exactly when next is enabled, and isErrorEnabled follows it,
                // so clearing the text also turns error display off.
                val error = if (isNextEnabledBool) {
                    fragment.getString(2131953254)
                } else {
                    null
                }
                binding.thirdLayout.error = error
                binding.thirdLayout.isErrorEnabled = error != null
            }
            KIND_DASHBOARD -> {
                @Suppress("UNCHECKED_CAST") val triple = value as Triple<Boolean, List<CarouselItem>, Boolean>
                val (isVisible, widgets, isAvailable) = triple
                val dashboardFragment = fragment as DashboardFragment
                // Shown only if all three are true; for example (true, items, false) hides the
                // carousel.
                val shouldShow = isVisible && widgets.isNotEmpty() && isAvailable
                (binding as TabsScreenBinding).mainCarouselView.run {
                    visibility = if (shouldShow) View.VISIBLE else View.GONE
                    if (shouldShow) {
                        setContent { AppTheme { DashboardContentSection(widgets, dashboardFragment) } }
                    }
                }
            }
            KIND_SETTINGS -> {
                (binding as SettingsRowsBinding).row9.setBadgeVisible(value as Boolean)
            }
            else -> {
                val state = value as FromTargetState
                val transferFragment = fragment as TransferFragment
                val binding = binding as ExchangeTransferBinding
                // With no account selected, the dropdown falls back to a fixed string resource
                // instead of staying blank.
                binding.sourceAccountDropdown.setText(
                    state.item?.let { TransferLabels.displayTitle(transferFragment.resources, it) }
                        ?: transferFragment.getString(2131953501),
                )
                val targetItem = state.item
                // Balance helper text becomes null when no account is selected.
                binding.sourceAmountLayout.helperText = targetItem?.let { TransferLabels.balanceText(transferFragment.resources, it) }
                // The wallet type comes from the fragment's navigation arguments, not from the
                // emitted state.
                val walletType = PaymentMethodType.fromValue(transferFragment.args.walletFlow)
                // Подсказка о минимальной сумме 50 в валюте выбранного счёта
                binding.sourceAmountInput.helperText =
                    if (walletType == PaymentMethodType.IB_WALLET && !state.insufficientFunds && targetItem != null) {
                        transferFragment.resources.getString(
                            2131953478,
                            AppFormatters.formatCurrency(BigDecimal(50), targetItem.currency, null),
                        )
                    } else {
                        null
                    }
                // currencyCode becomes null when no account is selected.
                binding.sourceAmountInput.currencyCode = targetItem?.currency?.currencyCode
                val amountError = state.amountError
                // Only the two listed error types produce text; a null error or any other type
                // clears the field error.
                binding.sourceAmountInput.error = when (amountError?.type) {
                    ErrorType.AMOUNT_INSUFFICIENT_FUNDS -> transferFragment.getString(2131953477)
                    // The error's message is passed as the format argument of this resource.
                    ErrorType.AMOUNT_OVER_MIN_AMOUNT -> transferFragment.getString(2131952867, amountError?.message)
                    else -> null
                }
            }
        }
    }

    /**
     * The constants are private, so creators pass raw integers; anything outside 0 to 4 takes the
     * transfer branch.
     */
    companion object {
        private const val KIND_KYC_UPLOAD_ADDRESS = 0
        private const val KIND_TELRANIA = 1
        private const val KIND_LEAD_STEP4 = 2
        private const val KIND_DASHBOARD = 3
        private const val KIND_SETTINGS = 4
    }
}
