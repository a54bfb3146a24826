/*
 * Changes the max volume box background on focus by passing that layout and the focus flag to the
 * fragment's applyBoxBackgroundColor.
 */
package app.ui.forms

import android.view.View
import databinding.IbClientsFilterFragmentBinding
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class MaxVolumeFocusListener(
    private val bindings: IbClientsFilterFragmentBinding,
    private val fragment: CybeRoFilterFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.applyBoxBackgroundColor(bindings.maxVolumeLayout, hasFocus)
    }
}
