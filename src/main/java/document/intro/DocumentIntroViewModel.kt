package document.intro

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.RequiredDocuments
import kotlinx.coroutines.launch
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.signin.LogoutUseCase
import app.document.usecase.GetDocumentsGeneralStatusUseCase
import app.document.usecase.GetRequiredDocumentsUseCase

/**
 * ViewModel for [DocumentIntroFragment].
 *
 * @property refreshUserUseCase refreshes the user
 * @property observeUserUseCase subscribes to user updates
 * @property getDocumentsGeneralStatusUseCase gets document general status
 * @property getRequiredDocumentsUseCase gets the list of the not uploaded documents
 * @property logoutUseCase logout use case
 */
internal class DocumentIntroViewModel(
    val refreshUserUseCase: RefreshUserUseCase,
    val observeUserUseCase: UserSessionFactory,
    val getDocumentsGeneralStatusUseCase: GetDocumentsGeneralStatusUseCase,
    val getRequiredDocumentsUseCase: GetRequiredDocumentsUseCase,
    val logoutUseCase: LogoutUseCase
) : BaseViewModel<DocumentIntroState, DocumentIntroEffect>(DocumentIntroState()) {

    /**
     * Set from each observed user; null if no user or no legal entity.
     */
    var legalEntity: LegalEntity? = null
    /**
     * Null until loaded; it gates the buttons and skip navigation.
     */
    var requiredDocuments: RequiredDocuments? = null

    /**
     * Observation starts when the view model is created and lasts as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            ObserveUserLoader(this@DocumentIntroViewModel).load()
        }
    }

    /**
     * Started from the cancel-flow dialog answer.
     */
    fun onNavigateOutOfFlow() {
        viewModelScope.launch {
            NavigateOutOfFlowAction(this@DocumentIntroViewModel).load()
        }
    }

    fun handleAction(action: UiAction) {
        when (action) {
            // Waits for the required documents, as the skip answer does in DocumentResultListener.
            UiAction.UploadDocumentClicked -> requiredDocuments?.let {
                sendAction(DocumentIntroEffect.NavigateToDocumentOverview(requiredDocuments = it))
            }
            UiAction.SkipDocumentClicked -> sendAction(DocumentIntroEffect.ShowSkipDialog)
            UiAction.BackClicked -> sendAction(DocumentIntroEffect.ShowCancelFlowDialog)
        }
    }
}
