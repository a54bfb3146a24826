package app.document.mapping

import com.bravenor.data.remote.entity.response.document.NciPriorityResponse
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciPriority

internal object NciPriorityMapper {

    fun toNciPriorities(priorities: List<NciPriorityResponse>) = priorities
        .sortedBy { it.priority }
        .let { sorted ->
            // Takes items up to and including the first one the filter rejects.
            val taken = ArrayList<NciPriorityResponse>()
            // An item is added before its own check counts, so the first final item is kept and
            // the loop stops after it. Example: open, open, final, open keeps three.
            var previousMatched = true
            for (item in sorted) {
                val matched = NciPriorityFilter.invoke(item)
                if (!previousMatched) break
                taken.add(item)
                previousMatched = matched
            }
            taken
        }
        .map {
            NciPriority(
                id = it.id,
                countryId = it.country.id,
                countryName = it.country.name,
                name = it.nciRule.name,
                shortName = it.nciRule.shortName,
                documentTypes = it.documentTypes.map { type -> DocumentType(type.documentTypeId, type.name) },
            )
        }
}
