package misalio

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.misalio.MisaLioFragment

/**
 * Document results of the KYC update form; [kind] 0 takes the created proof of address.
 */
class DocumentResultListener(private val kind: Int, private val fragment: MisaLioFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val document = BundleCompat.getParcelable(bundle, "document_create_result", Document::class.java) ?: return
                fragment.viewModel.onDocumentCreated(document)
            }
        }
    }
}
