package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState

// Selects the `progress` value of the AP test state.
object BrisaRenProgressSelector : (BrisaRenState) -> Any? {
    /**
     * Used with mapState so the observer reacts to progress alone.
     */
    override fun invoke(state: BrisaRenState): Any? = state.isFlowBlocked
}
