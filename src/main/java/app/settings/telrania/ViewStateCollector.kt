/*
 * Collects flow values into a fragment's view binding, with the branch chosen by classId. Values
 * arrive untyped, so each branch casts the value and bindingRoot to the types it expects; a
 * mismatch throws a ClassCastException.
 */
package app.settings.telrania

import android.view.View
import app.selranex.ui.DashboardScreenContent
import app.toolbar.BaseToolbarFragment
import app.ui.binding2.FragmentSelraNexBinding
import app.ui.binding2.ProfileFormBinding
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem
import kotlinx.coroutines.flow.FlowCollector

// classId 0 collects the W8-BEN mailing address flag, any other value the IB dashboard carousel state.
class ViewStateCollector(
    val fragment: BaseToolbarFragment,
    val bindingRoot: Any,
    val classId: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val hasMailingAddress = value as Boolean
                val binding = bindingRoot as ProfileFormBinding
                // The checkbox is checked exactly when there is no mailing address, the opposite
                // of the group's visibility.
                binding.thirdCheckbox.setChecked(!hasMailingAddress)
                binding.mailingAddressGroup.visibility =
                    if (hasMailingAddress) View.VISIBLE else View.GONE
            }
            else -> {
                val triple = value as Triple<*, *, *>
                val isEnabled = triple.first as Boolean
                val items = triple.second as List<*>
                val isAvailable = triple.third as Boolean
                val dashboardFragment = fragment as SelraNexFragment
                // All three parts must hold: enabled and available with an empty list still stays
                // hidden.
                val showCarousel = isEnabled && items.isNotEmpty() && isAvailable
                val binding = bindingRoot as FragmentSelraNexBinding
                binding.ibSecondaryCarouselView.visibility =
                    if (showCarousel) View.VISIBLE else View.GONE
                if (showCarousel) {
                    // Content is set only while shown; hiding the view leaves earlier content in
                    // place.
                    binding.ibSecondaryCarouselView.setContent {
                        DashboardScreenContent(items as List<CarouselItem>, dashboardFragment)()
                    }
                }
            }
        }
    }
}
