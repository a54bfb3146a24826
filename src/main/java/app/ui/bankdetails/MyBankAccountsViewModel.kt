/*
 * Loads bank account details and uploaded bank statements once, when the view model is created,
 * and then publishes them together. The two fetches run one after the other. Each fetch stores its
 * result in a field on success or sends a ShowError action on failure. The state is set only after
 * both fetches return, so a failed fetch leaves its list at the previous value, which is empty on
 * the first load.
 */
package app.ui.bankdetails

import androidx.lifecycle.viewModelScope
import app.document.usecase.GetDocumentsUseCase
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import bank.account.BankAccountDetails
import bankaccount.usecase.GetBankAccountDetailsUseCase
import app.document.model.UploadedDocument
import kotlinx.coroutines.launch

class MyBankAccountsViewModel(
    private val getBankAccountDetailsUseCase: GetBankAccountDetailsUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase
) : BaseViewModel<MyBankAccountsState, MyBankAccountsAction>(MyBankAccountsState()) {
    /**
     * These hold the last successful results until fetchData combines them into the state.
     */
    internal var uploadedBankStatements: List<UploadedDocument> = emptyList()
    internal var bankAccountsDetails: List<BankAccountDetails> = emptyList()

    init {
        // The fetch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { fetchData() }

    }


    private suspend fun fetchData() {
        getBankAccountDetails()
        getDocuments()
        setState(ProceedWithFetchData(bankAccountsDetails, uploadedBankStatements))

    }

    internal suspend fun getBankAccountDetails() {
        when (val result = getBankAccountDetailsUseCase(Unit)) {
            is UseCase.Result.Success -> bankAccountsDetails = result.output
            is UseCase.Result.Error -> sendAction(MyBankAccountsAction.ShowError(result.exception))
        }
    }

    internal suspend fun getDocuments() {
        // The filter is passed as the search parameter, limiting the results to bank statements.
        val parameters = GetDocumentsUseCase.Params(search = BANK_DOCUMENT_SEARCH_STRING)
        when (val result = getDocumentsUseCase(parameters)) {
            is UseCase.Result.Success -> uploadedBankStatements = result.output
            is UseCase.Result.Error -> sendAction(MyBankAccountsAction.ShowError(result.exception))
        }

    }

    companion object {
        // Document search filter selecting uploaded bank statements
        private const val BANK_DOCUMENT_SEARCH_STRING = "Type == 11"
    }
}
