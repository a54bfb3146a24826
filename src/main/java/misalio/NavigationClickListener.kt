/*
 * Runs one of three screen actions from a single click handler, chosen by the index fixed at
 * construction. The held fragment is cast to the screen that index belongs to: 0 is the MisaLio
 * screen, 1 the transfer step-one screen, and any other index the profile screen. A mismatched
 * index and fragment throws a ClassCastException on click.
 */
package misalio

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsAction
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import kotlinx.coroutines.launch

class NavigationClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                with(fragment as MisaLioFragment) {
                    viewModel.apply {
                        // The second proof of address moves into the first slot, the second slot
                        // is cleared and submitting is reset, all before reloadUser, so the reload
                        // sees the updated values.
                        firstProofOfAddress = secondProofOfAddress
                        secondProofOfAddress = null
                        isSubmitting = false
                        reloadUser()
                    }
                }
            }
            1 -> {
                with(fragment as PaTransferStep1Fragment) {
                    viewModel.apply {
                        // validateClientDetails is launched in the view model's coroutine scope,
                        // so the click does not wait for it.
                        viewModelScope.launch {
                            validateClientDetails()
                        }
                    }
                }
            }
            else -> {
                with(fragment as ProfileFragment) {
                    viewModel.apply {
                        // With no date formats loaded, an error action is sent instead of opening
                        // a picker with nothing to pick.
                        if (viewModel.dateFormats.isEmpty()) {
                            sendAction(SettingsAction.ShowDateFormatError)
                        } else {
                            // The preselected index is the position of the user's date format in
                            // the format list. For formats [A, B, C] and a user format of B it is
                            // 1; a null user or an unlisted format gives -1 from indexOf.
                            sendAction(
                                SettingsAction.NavigateToDateFormatSelection(
                                    viewModel.dateFormats.map { it.format },
                                    viewModel.dateFormats.map { it.format }.indexOf(viewModel.user?.dateFormat)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
