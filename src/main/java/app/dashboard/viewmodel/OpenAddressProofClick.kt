/*
 * Click handler for the dashboard's address-proof entry. It ignores the clicked view and sends
 * NavigateToDocumentManagement to the fragment's view model with all three document fields null.
 */
package app.dashboard.viewmodel

import android.view.View
import app.dashboard.viewmodel.DashboardAction.NavigateToDocumentManagement
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda

/**
 * Opens document management for the pending proof of address; nothing is preselected.
 */
internal class OpenAddressProofClick(
    private val fragment: DashboardFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.sendAction(
            action = NavigateToDocumentManagement(
                documentExpirationDate = null,
                documentTypeName = null,
                documentIdInternal = null,
            ),
        )
    }
}
