/*
 * Turns a complete promo materials response into a list of domain materials, one per item and in
 * the response's order. Each item's size is copied, its category and type ids are matched against
 * enum constants with UNKNOWN as the fallback, its landing page goes to IbPromoLandingPageMapper,
 * and its company is reduced to its name.
 */
package app.ib.promo3

import com.bravenor.data.remote.entity.response.ib.promo.CompleteIbPromoMaterialsResponse
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType
import com.bravenor.domain.model.register.Language

internal object IbPromoMaterialMapper {
    fun toDomainMaterials(response: CompleteIbPromoMaterialsResponse): ArrayList<IbPromoMaterial> {
        val iterable = response.items
        // Presizes the list to the item count when items is a Collection, else to 10; an empty
        // response yields an empty list.
        val arrayList = ArrayList<IbPromoMaterial>(if (iterable is Collection<*>) iterable.size else 10)
        for (item in iterable) {
            val id = item.id
            val promoMaterialSize = item.promoMaterialSize
            val ibPromoMaterialSize = IbPromoMaterialSize(promoMaterialSize.id, promoMaterialSize.name)
            val id2 = item.promoMaterialCategory.id
            // Ids are checked in the order BANNER, LOGO, LINK, so an id the app does not know maps
            // to UNKNOWN instead of failing.
            val ibPromoMaterialCategory = if (id2 == IbPromoMaterialCategory.BANNER.id) {
                IbPromoMaterialCategory.BANNER
            } else {
                if (id2 == IbPromoMaterialCategory.LOGO.id) {
                    IbPromoMaterialCategory.LOGO
                } else {
                    if (id2 == IbPromoMaterialCategory.LINK.id) {
                        IbPromoMaterialCategory.LINK
                    } else {
                        IbPromoMaterialCategory.UNKNOWN
                    }
                }
            }

            val id3 = item.promoMaterialType.id
            // Same chain as in IbPromoMaterialOptionsMapper; keep the two in step when a type is
            // added.
            val ibPromoMaterialType = if (id3 == IbPromoMaterialType.ALL_TYPES.id) {
                IbPromoMaterialType.ALL_TYPES
            } else {
                if (id3 == IbPromoMaterialType.STATIC.id) {
                    IbPromoMaterialType.STATIC
                } else {
                    if (id3 == IbPromoMaterialType.HTML.id) {
                        IbPromoMaterialType.HTML
                    } else {
                        IbPromoMaterialType.UNKNOWN
                    }
                }
            }

            // The nested landing page goes through the shared mapper, so its base URL and company
            // also become names.
            val domainLandingPage = IbPromoLandingPageMapper.toDomainLandingPage(item.landingPage)
            val name = item.bravenorCompany.name
            val language = item.language
            arrayList.add(
                IbPromoMaterial(
                    id = id,
                    name = item.name,
                    enabled = item.enabled,
                    size = ibPromoMaterialSize,
                    category = ibPromoMaterialCategory,
                    type = ibPromoMaterialType,
                    landingPage = domainLandingPage,
                    imagePath = item.imagePath,
                    bravenorCompanyName = name,
                    language = Language(id = language.id, name = language.name)
                )
            )
        }
        return arrayList
    }
}
