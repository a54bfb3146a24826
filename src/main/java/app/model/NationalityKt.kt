/*
 * Finds the first Nationality with a matching id, or null.
 */
package app.model

import com.bravenor.domain.model.Nationality

fun List<Nationality>.findNationalityById(id: String): Nationality? =
    firstOrNull { it.id == id }
