/*
 * Converts one landing-page response into a domain landing page, copying fields one to one except
 * the base URL and company, which are reduced to their name strings.
 */
package app.ib.promo3

import com.bravenor.data.remote.entity.response.ib.promo.IbPromoLandingPagesResponse
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage

internal object IbPromoLandingPageMapper {
    fun toDomainLandingPage(response: IbPromoLandingPagesResponse): IbPromoLandingPage {
        return IbPromoLandingPage(
            id = response.id,
            name = response.name,
            promoMaterialBaseUrl = response.promoMaterialBaseUrl.name,
            url = response.url,
            enabled = response.enabled,
            imagePath = response.imagePath,
            bravenorCompanyName = response.bravenorCompany.name,
            order = response.order
        )
    }
}
