package app.classification

import com.bravenor.data.remote.entity.response.classification.ClassificationInfoTestStatusResponse
import com.bravenor.data.remote.entity.response.document.NciPriorityResponse

/**
 * Comparator for:
 * - sorting list of type [ClassificationInfoTestStatusResponse] by date taken, descending (sort type 0)
 * - sorting list of type [NciPriorityResponse] by priority, ascending (any other sort type)
 */
class SortLetterComparator(
    val sortType: Int,
) : Comparator<Any?> {

    /**
     * Each sort type expects one element class; mixing classes throws ClassCastException from the
     * casts.
     */
    override fun compare(o1: Any?, o2: Any?): Int = when (sortType) {
        0 -> {
            val item1 = o1 as ClassificationInfoTestStatusResponse
            val item2 = o2 as ClassificationInfoTestStatusResponse

            // Arguments are swapped to sort newest first; compareValues orders nulls before
            // non-null values.
            compareValues(item2.dateTaken, item1.dateTaken)
        }

        else -> {
            val item1 = o1 as NciPriorityResponse
            val item2 = o2 as NciPriorityResponse

            // Ascending by priority, with null priorities first.
            compareValues(item1.priority, item2.priority)
        }
    }
}
