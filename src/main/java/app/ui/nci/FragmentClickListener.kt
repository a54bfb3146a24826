/*
 * Routes a click to one of several screens by the integer kind, casting the held fragment to the
 * type that kind expects and calling into that screen or its view model. The cast relies on kind
 * and fragment being paired correctly at construction; a mismatch throws ClassCastException when
 * the click arrives.
 */
package app.ui.nci

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.splash.SplashFragment
import kotlinx.coroutines.launch

/** [kind] selects which fragment type [fragment] is and what a click does. */
class FragmentClickListener(
    val kind: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind without a branch here leaves the click with no effect.
        when (kind) {
            0 -> {
                val vm = (fragment as NciFailFragment).viewModel
                // Next runs only once a risk warning exists, and launch ties that work to the view
                // model's scope instead of the click.
                if (vm.hasRiskWarning()) {
                    vm.viewModelScope.launch { vm.onNextClicked() }
                }
            }
            1 -> {
                val vm = (fragment as DocumentOverviewFragment).viewModel
                vm.loadCategoryItems(DocumentCategory.ADDRESS)
            }
            2 -> {
                val vm = (fragment as SplashFragment).viewModel
                // The flag is set before checkDeviceRisk() so that this check is already marked as a retry.
                vm.isAppReady = true
                vm.checkDeviceRisk()
            }
            4 -> {
                (fragment as TransferOverviewFragment).navigateBack()
            }
            5 -> {
                (fragment as AlertSheetDialog).dismiss()
            }
        }
    }
}
