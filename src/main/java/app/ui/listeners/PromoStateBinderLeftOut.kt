package app.ui.listeners

import app.ui.binding2.ScrollFrameBinding
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 and 3 of PromoStateBinder (promo images list, maintenance overlay), moved here unchanged:
 * only a left-out registrar constructs kind 0 and nothing kind 3, and they name a submitList on
 * FenteFenPromoImageFragment.promoImageAdapter and ScrollFrameBinding.overlayLayout/deviceRiskLayout
 * of another version of those screens that the tree lacks, so this file stays out of the build.
 */
class PromoStateBinderLeftOut(private val type: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The list element type is erased, so the cast is unchecked and a wrong element
                // type is only caught later, inside the adapter.
                val images = value as List<Nothing>
                (target as FenteFenPromoImageFragment).promoImageAdapter.submitList(images)
            }

            3 -> {
                val isMaintenance = value as Boolean
                val binding = target as ScrollFrameBinding
                // These two layouts are mutually exclusive: maintenance shows deviceRiskLayout and
                // hides overlayLayout.
                binding.overlayLayout.setVisibility(
                    if (isMaintenance) android.view.View.GONE else android.view.View.VISIBLE
                )
                binding.deviceRiskLayout.setVisibility(
                    if (isMaintenance) android.view.View.VISIBLE else android.view.View.GONE
                )
            }
        }
    }
}
