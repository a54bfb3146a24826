/*
 * Events a promo material screen can emit: go back, open the size or type picker with the selected
 * index, show an error, copy generated HTML, or dismiss the copy. The class is not sealed, so a
 * `when` over it needs an else branch.
 */
package app.ui.listeners

import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType

abstract class PromoMaterialEvent {
    object NavigateBack : PromoMaterialEvent()

    data class NavigateToSizeDialog(
        val sizes: List<IbPromoMaterialSize>,
        val selectedIndex: Int,
    ) : PromoMaterialEvent()

    data class NavigateToTypeDialog(
        val types: List<IbPromoMaterialType>,
        val selectedIndex: Int,
    ) : PromoMaterialEvent()

    data class ShowError(
        val e: Exception,
    ) : PromoMaterialEvent()

    data class CopyPromoImageHtml(
        val promoImageHtml: String,
    ) : PromoMaterialEvent()

    object DismissCopy : PromoMaterialEvent()
}
