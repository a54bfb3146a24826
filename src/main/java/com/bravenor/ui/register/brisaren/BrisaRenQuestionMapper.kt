/*
 * Maps a screen state to its adapter rows by returning state.items unchanged.
 */
package com.bravenor.ui.register.brisaren

import com.bravenor.ui.register.brisaren.BrisaRenState.BrisaRenItem

object BrisaRenQuestionMapper : (BrisaRenState) -> List<BrisaRenItem> {
    override fun invoke(state: BrisaRenState) = state.items
}
