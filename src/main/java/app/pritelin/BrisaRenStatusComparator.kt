/*
 * Sorts status responses by name, Z to A; arguments are swapped because compareValues sorts
 * ascending and ranks null lowest, so any null names come last.
 */
package app.pritelin

import com.bravenor.data.remote.entity.response.pritelin.PriteLinBrisaRenStatusResponse
import java.util.Comparator

/**
 * Orders [PriteLinBrisaRenStatusResponse] items by name in descending order.
 */
internal class BrisaRenStatusComparator : Comparator<PriteLinBrisaRenStatusResponse> {
    override fun compare(
        response1: PriteLinBrisaRenStatusResponse,
        response2: PriteLinBrisaRenStatusResponse
    ): Int {
        return compareValues(response2.name, response1.name)
    }
}
