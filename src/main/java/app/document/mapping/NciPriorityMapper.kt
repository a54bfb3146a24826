package app.document.mapping

import app.classification.SortComparator
import com.bravenor.data.remote.entity.response.document.NciPriorityResponse
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciPriority

internal object NciPriorityMapper {

    fun toNciPriorities(priorities: List<NciPriorityResponse>) = priorities
        .sortedWith(SortComparator(1))
        .let { sorted ->
            // Takes items up to and including the first one the filter rejects.
            val taken = ArrayList<NciPriorityResponse>()
            // An item is added before its own check counts, so the first archived item is kept and
            // the loop stops after it. Example: active, active, archived, active keeps three.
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
                rulePriorityId = it.id,
                priority = it.priority.id,
                priorityName = it.priority.name,
                ruleId = it.rule.id,
                ruleDescription = it.rule.description,
                documentTypes = it.documentTypes.map { type -> DocumentType(type.id, type.name) },
            )
        }
}
