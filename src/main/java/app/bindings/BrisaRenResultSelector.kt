package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState

// Selects the `result` value of the AP test state.
object BrisaRenResultSelector : (BrisaRenState) -> Any? {
    /**
     * Used with mapState so the observer reacts to the result alone.
     */
    override fun invoke(state: BrisaRenState): Any? = state.isNextEnabled
}
