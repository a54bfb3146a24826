/*
 * Orders sections ascending by their order field using compareValues. GetPriteLinUseCase relies on
 * it to sort the fetched sections.
 */
package app.usecase

import com.bravenor.domain.model.pritelin.PriteLinSection

class PriteLinSectionOrderComparator : Comparator<PriteLinSection> {

    override fun compare(a: PriteLinSection, b: PriteLinSection): Int {
        return compareValues(a.order, b.order)
    }
}
