package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState

// Selects the `answer` value of the AP test state.
object BrisaRenAnswerSelector : (BrisaRenState) -> Any? {
    /**
     * Used with mapState so the observer reacts to the answer alone.
     */
    override fun invoke(state: BrisaRenState): Any? = state.showEscButton
}
