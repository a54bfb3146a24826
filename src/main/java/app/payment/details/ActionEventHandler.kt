/*
 * Turns each PaymentEffect emitted for the payment details screen into one UI step on the fragment
 * or its checkout form binding. These steps include focusing or clearing the amount input, showing
 * snackbars, opening dialogs through the navigation controller, and starting other apps. The
 * handler keeps the binding and fragment it was built with and reads nothing else, so every branch
 * depends on those two objects. Apart from list-to-array copies for dialog calls, each branch
 * passes the effect's fields on unchanged.
 */
package app.payment.details

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.payment2.showPaymentProviderInfo
import app.ui.binding2.CheckoutFormBinding
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import kotlin.jvm.internal.Lambda
import ui.util.dialPhoneNumber
import ui.util.navigateSafely
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction
import ui.util.showKeyboard

/**
 * Lambda<Unit>(1) declares arity one, matching Function1, so an instance can be passed wherever a
 * (PaymentEffect) -> Unit callback is expected.
 */
class ActionEventHandler(val binding: CheckoutFormBinding, val fragment: PaymentDetailsBaseFragment) :
    Lambda<Unit>(1), Function1<PaymentEffect, Unit> {
    override fun invoke(action: PaymentEffect) {
        when (action) {
            is PaymentEffect.ShowKeyboard -> {
                binding.amountView.showKeyboard()
            }

            is PaymentEffect.ClearAmount -> {
                // setText with an empty string empties the field, and any TextWatcher attached to
                // it is notified as for other edits.
                binding.amountField.setText("")
            }
            is PaymentEffect.ShowError -> {
                // The action lambda runs only if the user taps the snackbar's action, and it opens
                // contact support.
                fragment.showErrorSnackbarWithAction(action.e) {
                    fragment.showContactSupport()
                }
            }

            is PaymentEffect.ShowExchangeRateError -> {
                // For exchange rate failures, tapping the action clears the input through
                // clearInput instead of opening support.
                fragment.showErrorSnackbarWithAction(action.e) {
                    fragment.clearInput()
                }
            }

            is PaymentEffect.ShowPaymentError -> {
                // This snackbar has no action button, so the user can only dismiss it.
                fragment.showErrorSnackbar(action.e)
            }

            is PaymentEffect.ShowPaymentPspError -> {
                // The effect's errorMessage is what openUrl receives as the address to open.
                fragment.openUrl(action.errorMessage)
            }

            is PaymentEffect.NavigateBack -> {
                fragment.clearInput()
            }

            is PaymentEffect.NavigateToLiveChat -> {
                // The visitor name, visitor email, group id and provider name are passed by
                // position, so their order must match showContactInfo's parameters.
                fragment.showContactInfo(
                    action.visitorName,
                    action.visitorEmail,
                    action.groupId,
                    action.pspName,
                )
            }

            is PaymentEffect.NavigateToCancelFlowDialog -> {
                fragment.resetSelection()
            }

            is PaymentEffect.NavigateToRegulatorInformation -> {
                // showPaymentProviderInfo is an app.payment2 extension called on the fragment with
                // the provider carried by the effect.
                fragment.showPaymentProviderInfo(action.paymentProvider)
            }

            is PaymentEffect.NavigateToChooseCurrencyDialog -> {
                // Passes the preselected index together with the currency list to the options
                // dialog.
                fragment.showOptions(action.selectedIndex, action.currencies)
            }

            is PaymentEffect.NavigateToTermsAndConditionsDialog -> {
                // toTypedArray copies the terms list into a new array for showTerms, and
                // action.data is passed alongside it.
                fragment.showTerms(
                    action.termsAndConditions.toTypedArray(),
                    action.data,
                )
            }

            is PaymentEffect.NavigateBackToProviderSelection -> {
                fragment.refreshData()
            }

            is PaymentEffect.NavigateToRedirectUrl -> {
                // A redirect by URL goes to onTransferSuccess, while a redirect by form below goes
                // to onTransferError, and both receive the transaction and provider target.
                fragment.onTransferSuccess(
                    action.url,
                    action.transaction,
                    action.providerTarget,
                )
            }

            is PaymentEffect.NavigateToRedirectForm -> {
                fragment.onTransferError(
                    action.form,
                    action.transaction,
                    action.providerTarget,
                )
            }

            is PaymentEffect.NavigateToSuccess -> {
                fragment.showTransaction(action.transaction)
            }

            is PaymentEffect.NavigateToOverview -> {
                // The overview step passes the transaction, provider target, provider and provider
                // type, in that order, to submitTransfer.
                fragment.submitTransfer(
                    action.transaction,
                    action.providerTarget,
                    action.provider,
                    action.providerType,
                )
            }

            is PaymentEffect.ShowProviderInfo -> {
                // Blank texts are left out of the message.
                val message = listOf(action.description, action.instructions, action.notes).filter { it.isNotBlank() }.joinToString("\n\n")
                // The alert uses the fixed request key "provider_info" and the provider name as
                // title. For example, description "A", blank instructions and notes "C" give the
                // message "A\n\nC".
                fragment.findNavController().navigateSafely(DialogDirections.alertDialog("provider_info", action.name, message))
            }

            is PaymentEffect.NavigateToWhatsApp -> {
                // ACTION_SENDTO with an smsto: URI addresses the given phone number, so any app
                // that handles that scheme may appear in the chooser.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:${action.phone}")
                }
                // The chooser's title comes from the unable_to_access_whatsapp string resource.
                val chooser = Intent.createChooser(intent, fragment.getString(R.string.unable_to_access_whatsapp))

                // startActivity throws when no activity can handle the intent, and the catch turns
                // that failure or any other into an error snackbar rather than a crash.
                try {
                    fragment.startActivity(chooser)
                } catch (e: Exception) {
                    fragment.showErrorSnackbar(e)
                }
            }

            is PaymentEffect.NavigateToCallApp -> {
                fragment.dialPhoneNumber(action.phone)
            }

            is PaymentEffect.ShowSelectionDialog -> {
                // The item id, title, items copied to an array, and checked item id are passed in
                // that order.
                fragment.showPickerDialog(
                    action.itemId,
                    action.title,
                    action.items.toTypedArray(),
                    action.checkedItemId,
                )
            }

            is PaymentEffect.NavigateToUnionPayDialog -> {
                fragment.showLoading()
            }

            is PaymentEffect.NavigateToWebsite -> {
                // The URL is opened in the web view dialog reached through the navigation graph.
                fragment.findNavController().navigateSafely(
                    DialogDirections.showWebView(action.url),
                )
            }
            is PaymentEffect.SetFormOption -> fragment.selectFormOption(action.field, action.optionIndex)
            is PaymentEffect.NavigateToBankAccountsBottomSheet -> {
                // The selected index, account names and bank accounts are handed to updateItems
                // together.
                fragment.updateItems(
                    action.selectedIndex,
                    action.accountNames,
                    action.bankAccounts,
                )
            }
        }
    }
}
