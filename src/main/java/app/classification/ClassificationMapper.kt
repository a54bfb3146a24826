/*
 * Turns test status responses into TestStatusInfo items, newest dateTaken first, using false for a
 * missing allowRetake and an empty string for each missing name.
 */
package app.classification

import classification.TestStatusInfo
import com.bravenor.data.remote.entity.response.classification.ClassificationInfoTestStatusResponse

fun List<ClassificationInfoTestStatusResponse>.toItems(): List<TestStatusInfo> {
    // Sort type 0 makes the comparator order by dateTaken descending.
    return this
        .sortedWith(SortLetterComparator(0))
        .map {
            TestStatusInfo(
                allowRetake = it.allowRetake ?: false,
                name = it.test?.name.orEmpty(),
                dateTaken = it.dateTaken,
                outcome = it.outcome?.name.orEmpty(),
                testStatus = it.testStatus?.name.orEmpty()
            )
        }
}
