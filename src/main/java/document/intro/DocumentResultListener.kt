/*
 * Routes a fragment result to the host fragment's view model, choosing the branch by the
 * fragment's type and ignoring the request key. On the intro screen it acts on the dialog request
 * code; on the document overview and payment transfer step screens it unpacks an uploaded Document
 * from the bundle and hands it on.
 */
package document.intro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import kotlin.Unit

internal class DocumentResultListener(
    private val fragment: Fragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (fragment) {
            is DocumentIntroFragment -> {
                val requestCode = bundle.getString("key_request_code")

                if (requestCode == "dialog_rc_skip") {
                    // With no required documents loaded yet, the skip answer does nothing.
                    fragment.viewModel.requiredDocuments?.let { requiredDocuments ->
                        fragment.viewModel.sendAction(
                            DocumentIntroEffect.NavigateToDocumentOverview(
                                requiredDocuments = requiredDocuments
                            )
                        )
                    }
                } else if (requestCode == "dialog_rc_cancel_flow") {
                    fragment.viewModel.onNavigateOutOfFlow()
                }
            }
            is DocumentOverviewFragment -> {
                extractDocument(bundle)?.let { document ->
                    fragment.viewModel.onDocumentUploaded(document)
                }
            }
            is PaTransferStep2Fragment -> {
                // Attaching runs in a new coroutine on the view model's scope and uses only the
                // document's front.
                extractDocument(bundle)?.let { document ->
                    fragment.viewModel.viewModelScope.launch { fragment.viewModel.attachProofOfPayment(document.front) }
                }
            }
        }
    }

    /**
     * Below API 33 the untyped getParcelable is used; either way the safe cast gives null when the
     * entry is missing or not a Document, and callers then skip.
     */
    private fun extractDocument(bundle: Bundle): Document? =
        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable<Parcelable>("document_create_result")
        } else {
            bundle.getParcelable("document_create_result", Document::class.java)
        }) as? Document

}
