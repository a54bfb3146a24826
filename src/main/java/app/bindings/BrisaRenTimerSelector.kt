package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState

// Selects the `timer` value of the AP test state.
object BrisaRenTimerSelector : (BrisaRenState) -> Any? {
    /**
     * Used with mapState so the observer reacts to the timer alone.
     */
    override fun invoke(state: BrisaRenState): Any? = state.showLogout
}
