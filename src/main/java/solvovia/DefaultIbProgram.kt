/*
 * Picks the first program whose main scheme is DEFAULT, otherwise the first program, or null when
 * empty.
 */
package solvovia

import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.ib.UserIbProgram

fun List<UserIbProgram>.findDefaultProgram(): UserIbProgram? {
    return firstOrNull { it.mainIbScheme == IbScheme.DEFAULT } ?: firstOrNull()
}
