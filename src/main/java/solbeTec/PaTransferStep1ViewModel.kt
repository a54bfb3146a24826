/*
 * Backs the first transfer step. It stores the client name and client wallet name as the user
 * types them, enables Next only when both are non-blank, and on Next validates them against the PA
 * wallet in a coroutine. Success becomes a NavigateToStep2 action, an ApiErrorException becomes
 * form state, and any other error becomes a ShowError action.
 */
package solbeTec

import androidx.lifecycle.viewModelScope

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.wallet.Wallet

import app.config.FeatureFlags

import kotlinx.coroutines.launch

import app.toolbar.MainToolbarMenuViewModel

import app.pa.usecase.ValidateClientDetailsUseCase

import app.signin.UserSessionFactory

internal class PaTransferStep1ViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    private val validateClientDetailsUseCase: ValidateClientDetailsUseCase,
) : MainToolbarMenuViewModel<PaTransferStep1State, PaTransferStep1Action>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = PaTransferStep1State()
) {

    /**
     * This must be set through setupPaWallet before validateClientDetails runs, because reading
     * paWallet.id before that throws.
     */
    lateinit var paWallet: Wallet
    var clientName: String = ""
    var clientWalletName: String = ""

    init {
        observeUser()
    }

    override fun updateToolbar() {
        // DO NOTHING
    }

    fun setupPaWallet(wallet: Wallet) {
        paWallet = wallet
    }

    fun onClientWalletIdEntered(walletId: String) {
        // The entered value is stored as the wallet name, and isNextEnabled is then recomputed
        // from both fields. For example, the name "Ann" with a blank wallet name gives false.
        clientWalletName = walletId
        setState { copy(isNextEnabled = clientName.isNotBlank() && clientWalletName.isNotBlank()) }
    }

    fun onClientNameEntered(name: String) {
        clientName = name
        setState { copy(isNextEnabled = clientName.isNotBlank() && clientWalletName.isNotBlank()) }
    }

    fun onNextButtonClicked() = validateClientDetails()

    // Back asks for confirmation before the transfer is discarded.
    fun onBackPressed() = sendAction(PaTransferStep1Action.Dismiss)

    fun validateClientDetails() {
        viewModelScope.launch {
            // Progress is raised before the suspending validate call and lowered after whichever
            // result branch runs.
            setState { copy(isInProgress = true) }

            when (val clientValidation = validateClientDetailsUseCase.validate(
                paWallet.id,
                clientName,
                clientWalletName,
            )) {
                is ValidateClientDetailsUseCase.ValidateClientResult.Success -> {
                    sendAction(
                        PaTransferStep1Action.NavigateToStep2(
                            clientWalletId = clientValidation.id,
                            clientName = clientName,
                            clientWalletName = clientWalletName
                        )
                    )
                }
                is ValidateClientDetailsUseCase.ValidateClientResult.Error -> {
                    // An ApiErrorException is kept in state for the screen to show. Any other
                    // exception is sent once as an action, which turns into a snackbar.
                    when (val error = clientValidation.e) {
                        is ApiErrorException -> setState { copy(validationError = error.error) }
                        else -> {
                            sendAction(PaTransferStep1Action.ShowError(error))
                        }
                    }
                }
            }

            setState { copy(isInProgress = false) }
        }
    }
}
