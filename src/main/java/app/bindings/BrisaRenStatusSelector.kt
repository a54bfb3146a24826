package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState

// Selects the `status` value of the AP test state.
object BrisaRenStatusSelector : (BrisaRenState) -> Any? {
    /**
     * Used with mapState so the observer reacts to the status alone.
     */
    override fun invoke(state: BrisaRenState): Any? = state.isLastStep
}
