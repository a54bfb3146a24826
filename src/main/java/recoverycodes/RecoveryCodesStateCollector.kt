/*
 * Collects values for two screens, chosen by id. Id 0 receives a list of recovery codes and
 * rebuilds the codes container. Any other id receives a pair of validity flags and sets or clears
 * the errors on two input layouts of a history filter form. The value, fragment and binding are
 * all cast unchecked, so each id must come with the matching flow, fragment and binding types.
 */
package recoverycodes

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import databinding.FragmentRecoveryCodesBinding
import app.ui.binding2.ChipFormBinding
import kotlinx.coroutines.flow.FlowCollector
import auth.twofactor.RecoveryCode

@Suppress("UNCHECKED_CAST")
class RecoveryCodesStateCollector(
    private val id: Int,
    private val fragment: Fragment,
    private val binding: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val recoveryCodes = value as List<RecoveryCode>
                val recoveryCodesFragment = fragment as RecoveryCodesFragment
                val recoveryCodesBinding = binding as FragmentRecoveryCodesBinding
                // Removing old views first makes each emission replace the list instead of
                // appending to it.
                recoveryCodesBinding.recoveryCodesContainer.removeAllViews()
                // Each code is shown as a numbered line, starting at 1
                recoveryCodes.mapIndexed { index, recoveryCode ->
                    val view = recoveryCodesFragment.layoutInflater.inflate(
                        2131493200,
                        recoveryCodesBinding.root,
                        false
                    ) as TextView
                    view.text = "${index + 1}. ${recoveryCode.code}"
                    // The view is inflated against the binding root with attachToRoot false, only
                    // for layout params, and then added to the container.
                    recoveryCodesBinding.recoveryCodesContainer.addView(view)
                }
            }

            else -> {
                // First flag covers the start date, second the end date; both share one error message.
                val (isAmountValid, isAmountCurrencyValid) = value as Pair<Boolean, Boolean>
                val errorMessage = (fragment as HistoryFilterFragment).getString(2131953415)
                // The first flag drives fourthInputLayout and the second drives firstInputLayout.
                // A false flag sets the message, and a true flag clears it.
                val amountError = if (!isAmountValid) errorMessage else null
                val amountCurrencyError = if (isAmountCurrencyValid) null else errorMessage
                val filterBinding = binding as ChipFormBinding
                filterBinding.fourthInputLayout.error = amountError
                // isErrorEnabled follows whether a message is set, so a valid field drops its
                // error area.
                filterBinding.fourthInputLayout.isErrorEnabled = amountError != null
                filterBinding.firstInputLayout.error = amountCurrencyError
                filterBinding.firstInputLayout.isErrorEnabled = amountCurrencyError != null
            }
        }
    }

}
