/*
 * Runs a deferred UI step chosen by kind. Kind 0 scrolls the promo-link scroll view to the
 * share-link view's right and bottom edges, and kind 2 refreshes the classification adapter if it
 * exists. Other kinds do nothing.
 */
package app.ib.promolink

import binding.IbMaterialsPromoLinkBinding
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment

/** Runnable whose behaviour is selected by [kind]. */
class DispatchingRunnable(val kind: Int, val target: Any) : Runnable {
    /**
     * Kind selects how target is cast.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as IbMaterialsPromoLinkBinding
                binding.scrollView.scrollTo(binding.shareLinkView.right, binding.shareLinkView.bottom)
            }
            2 -> {
                val fragment = target as ExperiencedRetailClassificationFragment
                fragment.classificationAdapter?.notifyDataSetChanged()
            }
        }
    }
}
