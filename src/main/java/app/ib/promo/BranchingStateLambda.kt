/*
 * Runs one of several single-argument behaviours, chosen by the integer kind, with obj as the
 * callback argument and target as the object the branch reads or acts on. Kinds 0, 9 and 10 are
 * state reducers: they cast obj to an immutable state and return a copy whose fields come from
 * target. The other branches cause side effects and return Unit: launching a mark-all-read job,
 * building and showing dialogs, forwarding a click or action, or registering state observers. Both
 * kind and target are fixed at construction, so one instance always takes the same branch. A
 * branch's casts throw ClassCastException if an instance pairs a kind with objects of other types.
 */
package app.ib.promo

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.viewModelScope
import app.ui.binding2.ProgressBinding2
import app.notification.list.MarkAllReadHandler
import app.notification.list.NotificationListFragment
import app.notification.list.NotificationListViewModel
import app.cybero.IbProgramObserver
import app.ui.bindings.ViewUpdater
import app.ui.forms.StateBinder
import app.ui3.BaseViewModel
import walletlist.WalletAdapter
import app.settings.tab.SettingsAction
import app.settings.tab.AboutFragment
import app.account.adddemoaccount.AddDemoAccountState
import app.account.adddemoaccount.AddDemoAccountViewModel
import app.limits.Limits
import app.campaign.RebateCampaignInfo
import app.ib.loyalty.HeaderStateSelector
import app.ib.loyalty.LoadingSelector
import app.ib.loyalty.RedeemErrorSelector
import app.ib.loyalty.TcLinkSelector
import app.ib.loyalty.TierListSelector
import app.ib.loyalty.TiersErrorSelector
import campaign.results.RebateCampaignResultsState
import pa.transfer.overview.InProgressSelector
import trading.product.TradingPlatform
import lead.ViewVisibilityConsumer
import ui.util.StateObserverScope
import ui.util.navigateWhenResumed
import notification.details.StateBinder as StateBinderDetails
import notification.preferences.NavigationEvent
import com.bravenor.R
import com.bravenor.domain.model.register.Language
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.notification.preferences.NotificationDialogs
import com.bravenor.ui.notification.preferences.NotificationPreferencesFragment
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose behaviour is selected by [kind], applied to [target].
 */
class BranchingStateLambda(val kind: Int, val target: Any) : Lambda<Any?>(1),
        Function1<Any?, Any?> {
    /**
     * Every branch casts obj and target to its own expected types, so the caller must build each
     * instance with a kind that matches the values it will pass.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val state = obj as FenteFenPromoState
                // A null selected language becomes an empty selectedLanguage string in the copied
                // state.
                val language: Language? = (target as IbPromoMaterialViewModel).selectedLanguage

                return state.copy(selectedLanguage = language?.name ?: "")
            }
            2 -> {
                val fragment = target as NotificationListFragment
                val viewModel: NotificationListViewModel = fragment.viewModel
                // The adapter snapshot is taken before the coroutine is launched, so the handler
                // receives the items that were present when this callback ran.
                val items =
                        fragment.notificationAdapter.snapshot()

                // The job runs in the view model's scope, so it is cancelled when the view model
                // is cleared, not when the fragment's view goes away.
                viewModel.viewModelScope.launch { MarkAllReadHandler(items, viewModel)() }

                return Unit
            }
            3 -> {
                val navEvent = obj as NavigationEvent
                val fragment = target as NotificationPreferencesFragment

                // This when is used as a statement, so any NavigationEvent subtype without a
                // branch here does nothing.
                when (navEvent) {
                    is NavigationEvent.NavigateToFetchError -> {
                        fragment.showErrorDialog(fragment, "10")
                    }
                    is NavigationEvent.NavigateToUpdateError -> {
                        fragment.showErrorDialog(fragment, "11")
                    }
                    is NavigationEvent.NavigateBack -> {
                        val title = fragment.getString(R.string.notification_localization_not_updated_title)
                        val messagePrefix =
                            fragment.getString(R.string.notification_localization_not_updated_status)
                        val bold =
                            fragment.getString(R.string.notification_localization_not_updated_bold)
                        val messagePostfix =
                            fragment.getString(R.string.notification_localization_update_profile)
                        // With title T, prefix P, bold B and postfix Q, the message is
                        // "T\nP\n\nB\nQ".
                        val message = title + "\n" + messagePrefix + "\n\n" + bold + "\n" + messagePostfix

                        val spannableBuilder = SpannableString(message)
                        // indexOf returns the first occurrence. In the example above, B is found
                        // at index 5, giving a bold span from 5 to 6. If the bold text also
                        // appears earlier in the message, that earlier occurrence is the one
                        // styled.
                        val boldPosition = spannableBuilder.indexOf(bold)

                        // The message always starts with the title, so the range from 0 to
                        // title.length covers exactly the title.
                        spannableBuilder.setSpan(
                            StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (boldPosition != -1) {
                            spannableBuilder.setSpan(
                                StyleSpan(Typeface.BOLD), boldPosition, boldPosition + bold.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        val spannable = SpannableWrapper(spannableBuilder)

                        val okText = fragment.getString(R.string.ok_text)
                        val marginDialog = NotificationDialogs.Companion
                            .createDialog(
                                "13",
                                title = okText,
                                messageWithClickableSpans = spannable,
                                okText = android.R.string.ok,
                                cancelText = 0
                            )

                        navigateWhenResumed(fragment, marginDialog)
                    }
                }

                return Unit
            }
            4 -> {
                val onNameClicked = (target as WalletAdapter).onNameClicked

                // The safe call skips evaluating its argument when no listener is set. So the
                // String cast of obj is only performed when onNameClicked is non-null.
                onNameClicked?.invoke(obj as String)

                return Unit
            }
            6 -> {
                val sendAction = obj as StateObserverScope
                // mapState derives a narrower stream through InProgressSelector, and the observer
                // passed below is registered against that derived stream rather than the whole
                // state.
                val takeActionWhen = sendAction.mapState(InProgressSelector)
                val stateBinder = target as ProgressBinding2

                sendAction.observe(takeActionWhen, IbProgramObserver(2, stateBinder))

                return Unit
            }
            8 -> {
                val it = obj as String
                val viewModel = (target as AboutFragment).viewModel

                // The string is forwarded unchanged as a NavigateToUrl action; no checking of it
                // happens here.
                viewModel.sendAction(SettingsAction.NavigateToUrl(it))

                return Unit
            }
            9 -> {
                val oldState = obj as AddDemoAccountState
                val target = target as AddDemoAccountViewModel

                // Each flag depends on the previous step's selection and on the next list having
                // more than one entry. For example, with a platform selected and only one
                // currency, the currency field stays disabled. Each name describes the step it
                // depends on, not the field it enables.
                val canSelectPlatform = target.selectedPlatform != null && target.currencies.size > 1
                val canSelectCurrency = target.selectedCurrency != null && target.accountTypes.size > 1
                val canSelectLeverage = target.selectedAccountType != null && target.leverages.size > 1
                val canSelectClassification = target.selectedLeverage != null && target.classifications.size > 1

                // MT4 and MT5 share one info resource; any other platform, or no selection, yields
                // null.
                val selectedPlatformInfoRes = when (target.selectedPlatform) {
                    TradingPlatform.MT4, TradingPlatform.MT5 -> R.string.add_demo_account_platform_mt_info
                    TradingPlatform.FX_PRIME -> R.string.add_demo_account_platform_fx_prime_info
                    else -> null
                }
                // Missing selections are shown as empty text rather than null.
                val selectedPlatform = target.selectedPlatform?.name ?: ""
                val selectedCurrency = target.selectedCurrency?.currencyCode ?: ""
                val selectedAccountType = target.selectedAccountType?.name ?: ""
                val selectedLeverage = target.selectedLeverage?.name ?: ""
                val selectedClassificationRes = target.selectedClassification?.labelRes
                val isClassificationSelectionVisible = target.isCreatingAccount
                // This is true only when the selected leverage's id equals the string "100"; a
                // null leverage gives false.
                val isDynamicLeverageInfoVisible = target.selectedLeverage?.id == "100"

                val defaultDepositAmount = target.defaultDepositAmount
                val hasAmount = defaultDepositAmount.isNotEmpty()
                // The bounds are inclusive on both ends. Non-numeric text makes toBigDecimal throw
                // NumberFormatException, since the only check before it is that the string is
                // non-empty.
                val isValidAmount = if (hasAmount) {
                    val depositAmount = defaultDepositAmount.toBigDecimal()
                    depositAmount <= Limits.FIVE_MILLION && depositAmount >= Limits.ONE_HUNDRED
                } else {
                    false
                }
                // A classification is required only while creating an account; otherwise a valid
                // amount and the four other selections are enough.
                val isCreateAccountButtonEnabled = isValidAmount && target.selectedPlatform != null &&
                        target.selectedCurrency != null && target.selectedAccountType != null &&
                        target.selectedLeverage != null &&
                        (!target.isCreatingAccount || target.selectedClassification != null)
                // showAmountError needs typed text that is invalid, so an empty amount disables
                // the create button without showing an error. Platform selection is enabled only
                // when more than one platform exists.
                return oldState.copy(
                    isPlatformSelectionEnabled = target.platforms.size > 1,
                    isCurrencyEnabled = canSelectPlatform,
                    isAccountTypeEnabled = canSelectCurrency,
                    isLeverageEnabled = canSelectLeverage,
                    isClassificationEnabled = canSelectClassification,
                    selectedPlatformInfoRes = selectedPlatformInfoRes,
                    selectedPlatformText = selectedPlatform,
                    selectedCurrencyText = selectedCurrency,
                    selectedAccountTypeText = selectedAccountType,
                    selectedLeverageText = selectedLeverage,
                    selectedClassificationRes = selectedClassificationRes,
                    isClassificationVisible = isClassificationSelectionVisible,
                    isDynamicLeverageInfoVisible = isDynamicLeverageInfoVisible,
                    showAmountError = hasAmount && !isValidAmount,
                    isCreateButtonEnabled = isCreateAccountButtonEnabled,
                )
            }
            10 -> {
                val campaign = obj as RebateCampaignResultsState
                val state: RebateCampaignInfo = target as RebateCampaignInfo

                // Only these four fields are overwritten; the rest of the results state is kept.
                // The platform is stored as its enum name.
                return campaign.copy(
                    campaignName = state.name,
                    totalRebate = state.totalRebate,
                    currency = state.currency,
                    platformName = state.tradingPlatform.name
                )
            }
            else -> {
                // Any kind not matched above lands here, including values with no branch of their
                // own. So obj must be a StateObserverScope and target a SolvoViaProgramFragment.
                val resultState = obj as StateObserverScope
                val rootView = target as SolvoViaProgramFragment

                // Each call derives one slice of the state with a selector and registers a
                // consumer bound to the same fragment. There are six registrations in all, one per
                // selector.
                resultState.observe(resultState.mapState(HeaderStateSelector.INSTANCE), StateBinder(6, rootView))
                resultState.observe(
                    resultState.mapState(TierListSelector.INSTANCE),
                    ViewVisibilityConsumer(5, rootView)
                )
                resultState.observe(resultState.mapState(LoadingSelector.INSTANCE), StateBinderDetails(6, rootView))
                resultState.observe(resultState.mapState(TiersErrorSelector.INSTANCE), ViewUpdater(8, rootView))
                resultState.observe(
                    resultState.mapState(RedeemErrorSelector.INSTANCE),
                    PaymentValidationError(6, rootView)
                )
                // Two registrations use PaymentValidationError with different kinds. Each is tied
                // to its own selector, so the two do not share a derived stream.
                resultState.observe(resultState.mapState(TcLinkSelector.INSTANCE), PaymentValidationError(4, rootView))

                return Unit
            }
        }
    }
}
