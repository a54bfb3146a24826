package app.ui.listeners

import app.ui.binding2.FilterListScreenBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The type code chooses the target cast; any code other than 0 or 1 expects a FragmentAddDemoAccountBinding.
 */
class VisibilityStateBinder(private val type: Int, private val target: Any) : FlowCollector<Any?> {

    /**
     * The Boolean or list is pushed straight into the target on each emission, without comparing
     * it to earlier values.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // True shows the no-results view, and false removes it from layout with GONE.
                val isVisible = value as Boolean
                (target as FilterListScreenBinding)
                    .promoMaterialsNoResultsView
                    .setVisibility(
                        if (isVisible) android.view.View.VISIBLE else android.view.View.GONE
                    )
            }

            1 -> {
                // This is an unchecked cast: the adapter receives the emitted list as is.
                val legalEntities = value as List<Nothing>
                (target as LeadStep2Fragment)
                    .countryAdapter
                    .submitList(legalEntities)
            }

            else -> {
                // This Boolean sets whether firstLayout is enabled, not whether it is visible.
                val isVisible = value as Boolean
                (target as FragmentAddDemoAccountBinding).firstLayout.setEnabled(isVisible)
            }
        }
    }
}
