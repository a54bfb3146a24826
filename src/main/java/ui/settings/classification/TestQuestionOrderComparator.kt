/*
 * Sorts TestQuestion values in ascending order of their order field; equal orders compare as 0, so
 * they keep no set order between them.
 */
package ui.settings.classification

import com.bravenor.domain.model.register.brisaren.TestQuestion

class TestQuestionOrderComparator : Comparator<TestQuestion> {
    override fun compare(o1: TestQuestion, o2: TestQuestion): Int {
        return compareValues(o1.order, o2.order)
    }
}
