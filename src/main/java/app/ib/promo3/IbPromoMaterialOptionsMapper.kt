/*
 * Maps the promo material options response into domain options: every size is copied into an
 * IbPromoMaterialSize and every type id is resolved to an IbPromoMaterialType, keeping list order.
 */
package app.ib.promo3

import com.bravenor.data.remote.entity.response.ib.promo.IbPromoMaterialOptionsResponse
import com.bravenor.domain.model.ib.promo.IbPromoMaterialOptions
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType

internal object IbPromoMaterialOptionsMapper {
    fun toDomainOptions(response: IbPromoMaterialOptionsResponse): IbPromoMaterialOptions {
        val iterable = response.sizes
        val arrayList = ArrayList<IbPromoMaterialSize>(if (iterable is Collection<*>) iterable.size else 10)
        for (item in iterable) {
            arrayList.add(IbPromoMaterialSize(id = item.id, name = item.name))
        }
        val iterable2 = response.types
        val arrayList2 = ArrayList<IbPromoMaterialType>(if (iterable2 is Collection<*>) iterable2.size else 10)
        for (item2 in iterable2) {
            val id = item2.id
            // Ids matching none of ALL_TYPES, STATIC or HTML become UNKNOWN rather than being
            // dropped, so the types list has one entry per response type, duplicates included.
            val ibPromoMaterialType = if (id == IbPromoMaterialType.ALL_TYPES.id) {
                IbPromoMaterialType.ALL_TYPES
            } else {
                if (id == IbPromoMaterialType.STATIC.id) {
                    IbPromoMaterialType.STATIC
                } else {
                    if (id == IbPromoMaterialType.HTML.id) {
                        IbPromoMaterialType.HTML
                    } else {
                        IbPromoMaterialType.UNKNOWN
                    }
                }
            }
            arrayList2.add(ibPromoMaterialType)
        }
        // Sizes are passed first and types second.
        return IbPromoMaterialOptions(arrayList, arrayList2)
    }
}
