/*
 * One click listener serves three screens, picked by an integer type code. Type 0 asks the
 * CalnoRixFragment view model to open the IB questionnaire. Type 1 asks the SelraNexFragment view
 * model to open the user's demo account URL. Any other value runs SubmitPhoneNumberJob for the
 * PhoneChangeFragment view model. Each branch casts the fragment without a check, so a type code
 * paired with the wrong fragment throws ClassCastException on the first click.
 */
package calnorix

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.selranex.ui.SelraNexAction
import app.phonechange.SubmitPhoneNumberJob
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.settings.ib.registration.CalnoRixAction
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import kotlinx.coroutines.launch

internal class FragmentClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val calnoRixFragment = fragment as CalnoRixFragment
                val viewModel = calnoRixFragment.viewModel
                val ibTest = viewModel.selectedTest
                // Navigation needs both a selected test and a selected scheme; if either is null
                // the click does nothing. The !! below depends on this check, because a property
                // read twice is not smart-cast.
                if (ibTest != null && viewModel.selectedIbScheme != null) {
                    viewModel.sendAction(
                        CalnoRixAction.NavigateToIBQuestionnaire(
                            ibTest,
                            viewModel.selectedIbScheme!!
                        )
                    )
                }
            }

            1 -> {
                val selraNexFragment = fragment as SelraNexFragment
                val viewModel = selraNexFragment.viewModel
                // The safe calls turn a missing user, legal entity or URL into null, and the click
                // is then ignored.
                val demoAccountUrl = viewModel.user?.legalEntity?.demoAccountUrl
                if (demoAccountUrl != null) {
                    viewModel.sendAction(SelraNexAction.NavigateToUrl(demoAccountUrl))
                }
            }

            else -> {
                val phoneChangeFragment = fragment as PhoneChangeFragment
                val viewModel = phoneChangeFragment.viewModel
                // The job runs in viewModelScope, so it lasts longer than the click callback and
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    SubmitPhoneNumberJob(viewModel)
                }
            }
        }
    }
}
