package app.ui.forms

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding2.FilterFormBinding
import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 of FilterStateObserver (IB clients filter commission amounts), moved here unchanged: only a
 * left-out registration constructs it and it names FilterFormBinding.customCommissionLayout of
 * another version of that filter screen that the tree lacks, so this file stays out of the build.
 */
internal class FilterStateObserverLeftOut(
    private val type: Int,
    private val receiver1: Fragment,
    private val receiver: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Triple order is visibility, min validity, max validity, matching
                // FieldTripleMapperTwo.
                val data = value as Triple<*, *, *>
                val isFirstEnabled = data.first as Boolean
                val isSecondValid = data.second as Boolean
                val isThirdValid = data.third as Boolean
                val fragment = receiver1 as CybeRoFilterFragment
                val binding = receiver as FilterFormBinding

                binding.customCommissionLayout.visibility = if (isFirstEnabled) View.VISIBLE else View.GONE

                val amountMinError =
                    if (!isSecondValid) fragment.getString(R.string.ib_clients_filter_screen_error_min_amount_positive) else null
                // The max-amount error reuses the same string resource as the min-amount error.
                val amountMaxError =
                    if (!isThirdValid) fragment.getString(R.string.ib_clients_filter_screen_error_min_amount_positive) else null

                // The min error goes to inputLayoutThree and the max error to inputLayoutOne;
                // isErrorEnabled follows whether a message was set.
                binding.inputLayoutThree.apply {
                    error = amountMinError
                    isErrorEnabled = amountMinError != null
                }
                binding.inputLayoutOne.apply {
                    error = amountMaxError
                    isErrorEnabled = amountMaxError != null
                }
            }
        }
    }
}
