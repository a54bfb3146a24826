/*
 * Orders test questions by their order value in ascending order, using compareValues.
 */
package app.bindings

import com.bravenor.domain.model.register.brisaren.TestQuestion
import java.util.Comparator

class TestQuestionOrderComparator : Comparator<TestQuestion> {
    override fun compare(o1: TestQuestion, o2: TestQuestion): Int {
    return compareValues(o1.order, o2.order)
}}
