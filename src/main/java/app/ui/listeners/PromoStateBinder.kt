/*
 * Applies Boolean flow values to a toolbar menu item, a checkbox or a layout, depending on the
 * type code. Code 0 and any code other than 1 or 2 reach the layout branch.
 */
package app.ui.listeners

import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.QaListBinding
import com.bravenor.R
import kotlinx.coroutines.flow.FlowCollector

class PromoStateBinder(private val type: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            // Finds the clear-sorting menu item on every emission. findItem returns null if the
            // menu lacks it.
            1 -> {
                val isClearVisible = value as Boolean
                (target as ComposeToolbarBinding).toolbar.menu
                    .findItem(R.id.menuItemClearSortingParams)
                    .isVisible = isClearVisible
            }

            2 -> {
                // GONE removes the checkbox from layout instead of only hiding it.
                val isCopyVisible = value as Boolean
                (target as QaListBinding).checkbox.setVisibility(
                    if (isCopyVisible) android.view.View.VISIBLE else android.view.View.GONE
                )
            }

            else -> {
                // The value sets whether thirdLayout is enabled, not whether it is visible.
                val isVisible = value as Boolean
                (target as FragmentAddDemoAccountBinding).thirdLayout.setEnabled(isVisible)
            }
        }
    }
}
