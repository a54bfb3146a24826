/*
 * Applies an NCI change picked on another screen. It reads an NciHistory.ActiveOrPending from the
 * result Bundle and stores it as the viewModel's pendingNci. It then republishes the upload lists
 * with that document number set on identification items. A result without a matching value is
 * ignored.
 */
package document.overview.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment

class NciChangeResultListener(
    private val fragment: DocumentOverviewFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val f = fragment
        // From API 33 the bundle is read with the typed getParcelable; older versions read
        // "key_nci_change" and get null for any other type.
        val nci = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("key_nci_change", NciHistory.ActiveOrPending::class.java) else bundle.getParcelable<Parcelable>("key_nci_change") as? NciHistory.ActiveOrPending
        // Returns before touching the viewModel when the key is missing or holds a value of
        // another type.
        val pendingNci = nci ?: return

        f.viewModel.apply {
            this.pendingNci = pendingNci
            // Only items whose category is IDENTIFICATION get the new number through copy; other
            // items keep their own number.
            val newIds = identificationItems.map {
                if (it.category == DocumentCategory.IDENTIFICATION) {
                    it.copy(documentNumber = pendingNci.documentNumber)
                } else {
                    it
                }
            }
            // Address items are passed back as they are, since setUploadLists takes both lists
            // together.
            setUploadLists(identifications = newIds, addresses = addressItems)
        }
    }
}
