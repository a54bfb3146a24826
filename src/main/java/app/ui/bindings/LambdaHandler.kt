/*
 * Maps one argument to a result by kind, casting owner and extra to whatever that kind expects.
 * Kinds 0 and 4 return an updated copy of a screen state, while kind 2 and the fallback kind run
 * side effects and return Unit. A kind paired with the wrong owner, extra or value types throws
 * ClassCastException.
 */
package app.ui.bindings

import app.addbankaccount.AddBankAccountState
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.phone.verify.PhoneVerifyState
import app.ui.binding2.ExchangeTransferBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ui.util.StateObserverScope
import register.lead.step5.LeadStep5State
import register.lead.step5.LeadStep5ViewModel

internal class LambdaHandler(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : Function1<Any, Any>, Lambda<Any>(1) {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val state = value as PhoneVerifyState
            (owner as PhoneVerifyViewModel).let { viewModel ->
                val exception = extra as Exception?
                val isNextButtonEnabled = !viewModel.maxAttemptsReached
                val isLeadMode = viewModel.mode is PhoneVerificationMode.Lead
                // Outside lead mode the error is stored but never shown. In lead mode a null extra
                // or a non-API exception counts as visible.
                val isErrorVisible = when (isLeadMode) {
                    true -> {
                        when (extra) {
                            is ApiErrorException -> {
                                val apiError = extra.error
                                val errorCode = apiError.code
                                // In lead mode, errors whose code is in verificationFailedErrorCodes are
                                // kept hidden, while other API errors and non-API exceptions are
                                // shown.
                                !PhoneVerifyViewModel.verificationFailedErrorCodes.contains(errorCode)
                            }
                            else -> true
                        }
                    }
                    else -> false
                }
                // The new state always ends progress and records extra as the error, even when it
                // is null, and isCodeValid takes the lead-mode flag.
                state.copy(
                    error = exception,
                    isInProgress = false,
                    isNextButtonEnabled = isNextButtonEnabled,
                    isMaxAttemptsReached = viewModel.maxAttemptsReached,
                    isCodeValid = isLeadMode,
                    isErrorVisible = isErrorVisible,
                )
            }
        }
        2 -> {
            // The bank details are copied with the new name and handed to owner, and the state
            // held in extra is left unchanged.
            val bankName = value as String
            (extra as AddBankAccountState).bankDetails.copy(bankName = bankName).let { bankDetails ->
                (owner as Function1<Any, Unit>).invoke(bankDetails)
            }
            Unit
        }
        4 -> {
            val rememberModalBottomSheetState = value as LeadStep5State
            val countryPhoneInputDialog = owner as LeadStep5ViewModel
            // The mismatch error shows whenever the view model's password differs from extra, so a
            // null extra against a non-null password also shows it.
            rememberModalBottomSheetState.copy(
                isNextButtonEnabled = countryPhoneInputDialog.isFormComplete(),
                isConfirmPasswordMatchErrorVisible = countryPhoneInputDialog.password != extra as String?,
            )
        }
        // Kind 6; kinds 1 and 7 are in LambdaHandlerLibraryInternals, 3 and 5 in LambdaHandlerLeftOut.
        else -> {
            val rebrServerDate = value as androidx.activity.OnBackPressedCallback
            (owner as TransferFragment).hideKeyboard(extra as ExchangeTransferBinding)
            Unit
        }
    }
}
