package ui.selranex.reports

import com.bravenor.ui.register.lead.step4.LeadStep4Fragment

/**
 * Case 2 of StateActionMapper (lead step 4's Next flag), moved here unchanged: nothing constructs
 * this case and it names a view-model member (isNextEnabled) of another version of that screen that
 * the tree lacks, so this file stays out of the build.
 */
internal class StateActionMapperLeftOut(
    private val caseIndex: Int,
    private val argument: Any,
) : Function1<Any, Any> {
    override fun invoke(state: Any): Any =
        when (caseIndex) {
            2 -> {
                // Side effect only: writes the flag to the fragment's view model and returns Unit
                // instead of a new state.
                val isNextEnabled = state as Boolean
                val fragment = argument as LeadStep4Fragment
                fragment.viewModel.isNextEnabled = isNextEnabled
                Unit
            }
            else -> error("unknown case")
        }
}
