/*
 * Maps the state to its scheme, which stays null until set.
 */
package ib.materials.info

import com.bravenor.domain.model.ib.IbScheme

object StateIbSchemeMapper : (FenteFenInfoState) -> IbScheme? {
    override fun invoke(state: FenteFenInfoState) = state.ibScheme
}
