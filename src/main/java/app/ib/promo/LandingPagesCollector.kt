/*
 * Renders the landing page slice of the state: a null list hides the list view, and otherwise the
 * items go to the adapter and the fragment is told which page is selected, along with the legal
 * entity and IB code.
 */
package app.ib.promo

import androidx.core.view.isVisible
import com.bravenor.common.LegalEntity
import kotlinx.coroutines.flow.FlowCollector

/** Shows the landing pages and the promo for the selected one. */
class LandingPagesCollector(
    val fragment: IbPromoMaterialsFragment,
) : FlowCollector<Triple<LegalEntity?, String?, List<FenteFenPromoState.PromoLandingPageItem>?>> {
    override suspend fun emit(
        value: Triple<LegalEntity?, String?, List<FenteFenPromoState.PromoLandingPageItem>?>,
    ) {
        val (legalEntity, selectedIbCode, landingPages) = value
        with(fragment) {
            // When the list is null, the rest is skipped, so the adapter keeps what it last
            // showed.
            recyclerView.isVisible = landingPages != null
            landingPages?.let {
                landingPageAdapter.submitList(it)

                // find takes the first selected item; if none is flagged, null is passed as the
                // page.
                onLandingPageSelected(
                    legalEntity,
                    selectedIbCode,
                    it.find { item -> item.isSelected }?.landingPage,
                )
            }
        }
    }
}
