/*
 * Runs one of several screen actions from a single click handler, picking the action by the index
 * given at construction and casting the held fragment to the screen that index belongs to. The
 * index and the fragment must match. A wrong pair fails with a ClassCastException when the click
 * happens, not when the listener is built. Indices 0 to 5 each map to one screen. Any other index
 * treats the fragment as a MultiActionSheetDialog and dismisses it.
 */
package misalio

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.register.lead.IdFieldType as LeadDocumentType
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.luckydraw.LuckyDrawDialog
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment
import dashboard.account.AccountsFragment
import kotlinx.coroutines.launch

class ActionClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                with(fragment as MisaLioFragment) {
                    viewModel.apply {
                        // onNextClicked is launched in the view model's coroutine scope, so the
                        // click returns at once and the work follows the view model's lifetime
                        // rather than the view's.
                        viewModelScope.launch {
                            onNextClicked()
                        }
                    }
                }
            }
            1 -> {
                with(fragment as LuckyDrawDialog) {
                    this.dismiss()
                }
            }
            2 -> {
                with(fragment as IxraVexFragment) {
                    viewModel.apply {
                        // `form` is resolved through the `with` receiver, so it is read from the
                        // fragment at click time and wrapped in the navigation action.
                        sendAction(MenuAction.NavigateToSubmittedTelraNiaForm(form))
                    }
                }
            }
            3 -> {
                with(fragment as LeadStep4Fragment) {
                    viewModel.apply {
                        // This index always selects the driver's licence number type; any other
                        // document type needs its own branch.
                        setDocumentType(LeadDocumentType.DRIVERS_LICENCE_NUMBER)
                    }
                }
            }
            4 -> {
                with(fragment as LeadStep5Fragment) {
                    viewModel.onNextButtonClicked()
                }
            }
            5 -> {
                with(fragment as AccountsFragment) {
                    // Only the accounts view model is touched; the fragment itself does no refresh
                    // work here.
                    accountViewModel.reloadAccounts()
                }
            }
            else -> {
                with(fragment as MultiActionSheetDialog) {
                    this.dismiss()
                }
            }
        }
    }
}
