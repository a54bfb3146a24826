/*
 * Holds the nationalities to display; the list stays empty until a load succeeds.
 */
package nationality

import com.bravenor.domain.model.Nationality

data class NationalityState(
  val items: List<Nationality> = emptyList()
)
