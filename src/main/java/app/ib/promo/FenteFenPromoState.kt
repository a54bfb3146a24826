/*
 * Holds the promo screen's state, which handlers replace through copy inside setState while
 * collectors read separate slices of it.
 */
package app.ib.promo

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage

data class FenteFenPromoState constructor(
    val isInProgress: Boolean = true,
    val legalEntity: LegalEntity? = null,
    val selectedLanguage: String = "",
    val selectedIbCode: String? = null,
    val isIbCodeSelectionEnabled: Boolean = false,
    val landingPages: List<PromoLandingPageItem>? = null,
) {
    /**
     * Pairs a landing page with its selection flag; collectors use the first item flagged
     * selected.
     */
    data class PromoLandingPageItem(
        val landingPage: IbPromoLandingPage,
        val isSelected: Boolean,
    )
}
