/*
 * Sorts test sections in ascending order of their order field.
 */
package app.settings.tab

import com.bravenor.domain.model.register.brisaren.TestSection

internal class TestSectionOrderComparator : Comparator<TestSection> {
    override fun compare(o1: TestSection, o2: TestSection) = compareValues(o1.order, o2.order)
}
