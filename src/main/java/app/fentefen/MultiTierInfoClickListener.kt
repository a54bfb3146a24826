/*
 * Click handler whose destination depends on two flags captured when it is constructed.
 */
package app.fentefen

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.R
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.ui.settings.ib.materials.FenteFenArgs
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import ui.util.navigateWhenResumed

class MultiTierInfoClickListener(
    val isMultiTierRegistered: Boolean,
    val isMultiTierRegistrationAllowed: Boolean,
    val fragment: FenteFenFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Registration opens only when the user is unregistered and registration is allowed. For
        // example, registered=false with allowed=false goes to the dashboard, as does any
        // registered user. The flags never change after construction, so a new listener is needed
        // to reflect later state.
        if (!isMultiTierRegistered && isMultiTierRegistrationAllowed) {
            fragment.navigateWhenResumed(FenteFenArgs.CalnoRix(IbScheme.MULTI_TIER))
        } else {
            fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.FRAG_DASHBOARD))
        }
    }
}
