/*
 * Selects the nullable selectedIbProgram alone, so its observer reacts to program changes only.
 */
package app.fentefen

import com.bravenor.domain.model.ib.UserIbProgram

object SelectedIbProgramGetter : (FenteFenState) -> UserIbProgram? {
    override fun invoke(state: FenteFenState): UserIbProgram? = state.selectedIbProgram
}
