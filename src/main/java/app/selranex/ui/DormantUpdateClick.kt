/*
 * Click handler that sends the view model a navigation action opening the KycFlow UPDATE_DORMANT
 * flow.
 */
package app.selranex.ui

import android.view.View
import com.bravenor.ui.selranex.SelraNexFragment
import misalio.KycFlow

class DormantUpdateClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.sendAction(
            SelraNexAction.NavigateToMisaLio(KycFlow.UPDATE_DORMANT),
        )
    }
}
