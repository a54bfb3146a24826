package app.ib.promolink

import binding.IbMaterialsPromoLinkBinding
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import links.LinkHolder
import shorturl.ShortUrlController

/** Runnable whose behaviour is selected by [kind]. */
class DispatchingRunnable(val kind: Int, val target: Any) : Runnable {
    /**
     * Kind selects how target is cast. Any value other than 0 to 2 is treated as a LinkHolder.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as IbMaterialsPromoLinkBinding
                // Scrolls to the share view's right and bottom edges so that the whole view ends
                // up in sight.
                binding.scrollView.scrollTo(binding.shareLinkView.right, binding.shareLinkView.bottom)
            }
            1 -> {
                (target as ShortUrlController).setEnabled(false)
            }
            2 -> {
                val fragment = target as ExperiencedRetailClassificationFragment
                fragment.classificationAdapter?.notifyDataSetChanged()
            }
            else -> {
                val holder = target as LinkHolder
                // Re-applies the holder's current link to refresh its views.
                holder.update(holder.state.link)
            }
        }
    }
}
