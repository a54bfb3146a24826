/*
 * Reads the nationality list out of NationalityState for observers that need only the items.
 */
package nationality

import com.bravenor.domain.model.Nationality

object NationalityItemsSelector : (NationalityState) -> List<Nationality> {

  override fun invoke(state: NationalityState) = state.items
}
