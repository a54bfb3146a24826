/*
 * Turns each add-account event from the view model into one UI effect for AddAccountFragment:
 * navigation to a dialog or screen, a snackbar, an external email, phone or URL intent, or a step
 * back. Alert dialogs are built through AddAccountDialogs.createDialog, and choice lists go
 * through showListDialog, which wraps AddAccountDialogs.createListDialog. Each dialog carries a
 * string request code, so results for several branches can arrive under one shared key. One info
 * dialog embeds a clickable link whose tap calls back into the fragment's viewModel rather than
 * opening a page directly.
 */
package com.bravenor.ui.dashboard.account.addaccount

import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import app.eldevex.ClickHandler
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.settings.SettingsNavigation
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import app.ui.directions.DialogDirections
import ui.util.AppFormatters
import ui.util.composeEmail
import ui.util.dialPhoneNumber
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction
import ui.util.showSnackbar

/**
 * The returned lambda captures the fragment receiver, so every getString, requireContext and
 * navigation call inside it runs against this fragment; requireContext throws if the fragment is
 * not attached when an event arrives.
 */
internal inline fun AddAccountFragment.AddAccountActionHandler(): (AddAccountEvent) -> Unit =
    { action ->
        when (action) {
            is AddAccountEvent.ShowSuccess -> {
                // A plain success leaves the flow for the dashboard destination with
                // navigateToAccounts set to true. The trader variant below shows its own success
                // dialog instead.
                navigateWhenResumed(DialogDirections.Dashboard(navigateToAccounts = true))
            }

            is AddAccountEvent.ShowSuccessBravenorTrader -> {
                // platformId and isChina are copied unchanged into ShowCreateAccountSuccess, which
                // writes them into the navigation bundle.
                navigateWhenResumed(
                    AddAccountDialogs.ShowCreateAccountSuccess(
                        action.platformId,
                        action.isChina
                    )
                )
            }

            is AddAccountEvent.ShowErrorAndRetry -> {
                // Retry reloads everything after a platform error, otherwise the fees and leverages.
                showErrorSnackbarWithAction(action.e, ClickHandler(2, this, action))
            }

            is AddAccountEvent.NavigateToEmail -> {
                // The address comes from the event as is, and composeEmail receives it unchanged.
                composeEmail(action.email)
            }

            is AddAccountEvent.ShowError -> {
                // Not the agreement step, so only a message derived from the
                // throwable itself counts. This choice decides between the dialog and the snackbar
                // fallback below.
                val errorMessage = AppFormatters.throwableMessage(
                    context = requireContext(),
                    e = action.e,
                    isForAgreementStep = false
                )

                // A null result means no readable message could be derived from the throwable. In
                // that case no dialog opens, and the generic error snackbar is shown instead.
                if (errorMessage != null) {
                    // The request code "dialog_error" is also used by the broker error branch, so
                    // results from both dialogs come back under the same key. Here "more details"
                    // is the primary button and OK the secondary.
                    navigateWhenResumed(
                        AddAccountDialogs.createDialog(
                            requestCode = "dialog_error",
                            title = getString(R.string.dialog_error_title),
                            message = errorMessage,
                            primaryButtonLabel = R.string.button_label_more_details,
                            secondaryButtonLabel = android.R.string.ok
                        )
                    )
                } else {
                    // The raw throwable is passed so showErrorSnackbar can build its own text when
                    // no dialog message exists.
                    showErrorSnackbar(action.e)
                }
            }

            is AddAccountEvent.ShowMaxTradingAccountsError -> {
                showSnackbar(getString(R.string.error_max_trading_accounts))
            }

            is AddAccountEvent.NavigateToBrokerError -> {
                // The message is chosen by legal entity: EU, UK and AS each have their own text.
                // Any other entity falls through to the authorised-countries text.
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_error",
                        title = getString(R.string.dialog_error_title),
                        message = when (action.legalEntity) {
                            LegalEntity.EU -> getString(R.string.dialog_broker_error_not_applicable_for_residence)
                            LegalEntity.UK -> getString(R.string.dialog_broker_error_uk_clients_only)
                            LegalEntity.AS -> getString(R.string.dialog_broker_error_australian_residents_only)
                            else -> getString(R.string.dialog_broker_error_authorised_countries_only)
                        },
                        primaryButtonLabel = R.string.button_label_more_details,
                        secondaryButtonLabel = android.R.string.ok
                    )
                )
            }

            is AddAccountEvent.NavigateToGeneralTypeChoiceDialog -> {
                // Campaign entries show their own name, and any other selection shows the generic
                // trading-account label. The mapping is one-to-one, so the list keeps the order
                // and length of action.items and selectedIndex still points at the same entry.
                showListDialog(
                    requestCode = "dialog_select_general_account_type",
                    titleRes = R.string.dropdown_label_account_type,
                    items = action.items.map {
                        when (it) {
                            is CampaignSelection.Campaign -> it.name
                            else -> getString(R.string.account_type_select_trading_account)
                        }
                    },
                    checkedItemPosition = action.selectedIndex
                )
            }

            is AddAccountEvent.NavigateToPlatformChoiceDialog -> {
                showListDialog(
                    requestCode = "dialog_select_platform",
                    titleRes = R.string.dropdown_label_platform,
                    items = action.items,
                    checkedItemPosition = action.selectedIndex
                )
            }

            is AddAccountEvent.NavigateToWalletChoiceDialog -> {
                showListDialog(
                    requestCode = "dialog_select_wallet",
                    titleRes = R.string.dialog_wallet_selection_title,
                    items = action.items,
                    checkedItemPosition = action.selectedIndex
                )
            }

            is AddAccountEvent.NavigateToCurrencyChoiceDialog -> {
                showListDialog(
                    requestCode = "dialog_select_currency",
                    titleRes = R.string.dialog_currency_selection_title,
                    items = action.items,
                    checkedItemPosition = action.selectedIndex
                )
            }

            is AddAccountEvent.NavigateToTradingTypeChoiceDialog -> {
                // The mapping keeps order and length, so checkedItemPosition still lines up with
                // action.items after the label change.
                showListDialog(
                    requestCode = "dialog_select_account_type",
                    titleRes = R.string.dialog_account_type_selection_title,
                    items = action.items.map {
                        // Account type id "2" gets the Islamic label appended
                        if (it.id == "2") {
                            "${it.name} ${getString(R.string.accounts_tab_label_islamic)}"
                        } else {
                            it.name
                        }
                    },
                    checkedItemPosition = action.selectedIndex
                )
            }

            is AddAccountEvent.NavigateToLeverageChoiceDialog -> {
                showListDialog(
                    requestCode = "dialog_select_leverage",
                    titleRes = R.string.dialog_leverage_selection_title,
                    items = action.items,
                    checkedItemPosition = action.selectedIndex
                )
            }

            is AddAccountEvent.NavigateToDynamicLeverageInfoDialog -> {
                // The link label is read once because it is both inserted into the message and
                // then searched for to place the span. For example, if the message renders as "See
                // Details here", the span starts at the index of "Details" and covers its 7
                // characters.
                val infoLink = getString(R.string.accounts_dynamic_leverage_info_dialog_link_label)
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_dynamic_leverage_info",
                        title = getString(R.string.accounts_dynamic_leverage_info_dialog_title),
                        messageSpannable = SpannableWrapper(
                            spannable = SpannableString(
                                getString(
                                    R.string.accounts_dynamic_leverage_info_dialog_message,
                                    infoLink
                                )
                            ).apply {
                                // Tapping the span calls viewModel.navigateToDynamicLeverage. Only
                                // this part of the text reacts to taps; the rest of the message is
                                // static.
                                setClickableSpan(
                                    start = indexOf(string = infoLink),
                                    count = infoLink.length,
                                    true,
                                    action = { viewModel.navigateToDynamicLeverage() }
                                )
                            }
                        ),
                        primaryButtonLabel = android.R.string.ok
                    )
                )
            }

            is AddAccountEvent.NavigateToDynamicLeverageInfo -> {
                // The URL comes from the event, so this branch and the terms branch open whatever
                // address the view model supplies.
                openUrl(action.url)
            }

            is AddAccountEvent.NavigateToLeverageInfoDialog -> {
                // Unlike the error dialogs, OK is the primary button here and "more details" the
                // secondary.
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_leverage_info",
                        title = getString(R.string.dialog_leverage_selection_info_title),
                        message = getString(R.string.dialog_leverage_selection_info_message),
                        primaryButtonLabel = android.R.string.ok,
                        secondaryButtonLabel = R.string.button_label_more_details
                    )
                )
            }

            is AddAccountEvent.NavigateToIbInfoDialog -> {
                // Only the defaults apply here: a single OK button, no secondary resource (0) and
                // a dismissible dialog.
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_ib_info",
                        title = getString(R.string.dialog_ib_selection_info_title),
                        message = getString(R.string.dialog_ib_selection_info_message)
                    )
                )
            }

            is AddAccountEvent.NavigateToCallSupport -> {
                dialPhoneNumber(action.phoneNumber)
            }

            is AddAccountEvent.NavigateToTermsAndConditions -> {
                openUrl(action.url)
            }

            is AddAccountEvent.NavigateToCampaignAccountLimitDialog -> {
                // cancelable is false, so the dialog cannot be dismissed without pressing one of
                // its two buttons.
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_campaign_account_limit",
                        title = getString(R.string.dialog_campaign_limit_title),
                        message = getString(R.string.dialog_campaign_limit_message),
                        primaryButtonLabel = android.R.string.ok,
                        secondaryButtonLabel = R.string.button_label_more_details,
                        cancelable = false
                    )
                )
            }

            is AddAccountEvent.NavigateToCampaignAccountSuccess -> {
                // The event's currencyId is passed as the currencyCode argument of the
                // destination.
                navigateWhenResumed(
                    AddAccountDialogs.ShowCreateCampaignAccountSuccess(action.currencyId)
                )
            }

            is AddAccountEvent.NavigateToCampaignNotApplicableDialog -> {
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_campaign_not_applicable",
                        title = getString(R.string.dialog_salary_campaign_not_applicable_title),
                        message = getString(R.string.dialog_salary_campaign_not_applicable_message)
                    )
                )
            }

            is AddAccountEvent.NavigateBack -> {
                // This branch pops the back stack directly through the NavController and does not
                // go through navigateWhenResumed.
                findNavController().navigateUp()
            }

            is AddAccountEvent.NavigateToTelraNiaForm -> {
                // The form opens with type DEFAULT and the fixed arguments true and null; nothing
                // from the event is passed.
                navigateWhenResumed(SettingsNavigation.TelraNiaFormView(TelraNiaFormType.DEFAULT, true, null))
            }

            is AddAccountEvent.NavigateToMissingWalletDialog -> {
                // The title reuses the salary-campaign not-applicable title string; only the
                // message differs from that dialog.
                navigateWhenResumed(
                    AddAccountDialogs.createDialog(
                        requestCode = "dialog_missing_wallet",
                        title = getString(R.string.dialog_salary_campaign_not_applicable_title),
                        message = getString(R.string.dialog_add_wallet_message)
                    )
                )
            }
        }
    }

/**
 * Opens the single-choice list dialog of this screen; the result comes back under [requestCode].
 */
internal fun AddAccountFragment.showListDialog(
    requestCode: String,
    titleRes: Int,
    items: List<String>,
    checkedItemPosition: Int,
) {
    // The list is converted to an array because createListDialog takes Array<String>. The title
    // resource is resolved here, so callers only pass a resource id.
    navigateWhenResumed(
        AddAccountDialogs.createListDialog(
            requestCode = requestCode,
            title = getString(titleRes),
            items = items.toTypedArray(),
            checkedItemPosition = checkedItemPosition
        )
    )
}
