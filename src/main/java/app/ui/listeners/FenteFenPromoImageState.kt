/*
 * Holds the promo image screen's display state as an immutable value. A default-constructed
 * instance starts in progress with no data, no selections and no extra views visible, and later
 * states are made with copy.
 */
package app.ui.listeners

import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType

public data class FenteFenPromoImageState(
    public val isInProgress: Boolean = true,
    public val landingPage: IbPromoLandingPage? = null,
    public val isShareImageViewVisible: Boolean = false,
    public val selectedSize: IbPromoMaterialSize? = null,
    public val selectedType: IbPromoMaterialType? = null,
    public val promoMaterials: List<IbPromoMaterial>? = null,
    public val isNoResultsViewVisible: Boolean = false,
    public val isDownloadEnabled: Boolean = false,
)
