/*
 * Handles fragment results for two screens: on the lead step 2 screen an accepted-document result
 * records the agreement in the view model state, and on the document management screen an NCI
 * dialog result sends a NavigateToNci action. Each class is a function object taking the request
 * key and result bundle, and both read the fragment's viewModel inside invoke rather than keeping
 * their own reference.
 */
package lead

import android.os.Bundle
import app.document.ui.DocumentAction
import app.register.withAgreedOn
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.settings.document.DocumentManagementFragment
import java.time.Instant

object DocumentResultHandler {
    /** Handler: Document agreement dialog */
    class LeadStep2FragmentSideEffectsListener(private val fragment: LeadStep2Fragment) :
        (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            val viewModel = fragment.viewModel
            // A missing id becomes an empty string, and that empty id is still stored and recorded
            // as agreed.
            val documentId = bundle.getString("key_document_accepted").orEmpty()
            viewModel.setState { copy(acceptedDocumentId = documentId) }
            // The timestamp is the current instant in ISO-8601 form. The updated agreedRalnoNor is
            // read again in the next state update, so this assignment has to come before it.
            viewModel.agreedRalnoNor = viewModel.agreedRalnoNor.withAgreedOn(
                documentId,
                Instant.now().toString(),
            )
            viewModel.setState {
                copy(
                    isLegalAgreementRequired = true,
                    documents = documents.withAgreedOn(viewModel.agreedRalnoNor)
                )
            }
        }
    }

    /** Handler: NCI dialog result */
    class DocumentManagementFragmentSideEffectsListener(
        private val fragment: DocumentManagementFragment,
    ) : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            // Results with any other request code are ignored, and requestKey itself is never
            // checked.
            if (bundle.getString("key_request_code") != "dialog_document_nci") return
            val viewModel = fragment.viewModel
            // Navigation needs both the account state and the NCI priorities, so if either is
            // still null the result is dropped without any action.
            val user = viewModel.accountState ?: return
            val priorities = viewModel.requiredDocuments?.nciPriorities ?: return
            viewModel.sendAction(DocumentAction.NavigateToNci(legalEntity = user.legalEntity, nciPriorities = priorities))
        }
    }
}
