/*
 * Orders Nationality values by name via compareValues, which puts null before any non-null.
 */
package app.register.lead

import com.bravenor.domain.model.Nationality

class NationalityNameComparator : Comparator<Nationality> {

    override fun compare(o1: Nationality, o2: Nationality): Int {
        return compareValues(o1.name, o2.name)
    }
}
