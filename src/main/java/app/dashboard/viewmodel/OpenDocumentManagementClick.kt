/*
 * Click handler that sends a document-management navigation action with the expiration date, type
 * name and internal id all null, so the screen opens with no document details.
 */
package app.dashboard.viewmodel

import android.view.View
import app.dashboard.viewmodel.DashboardAction.NavigateToDocumentManagement
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda

internal class OpenDocumentManagementClick(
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
