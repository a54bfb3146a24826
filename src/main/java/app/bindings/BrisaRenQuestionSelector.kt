package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState

// Selects the `question` value of the AP test state.
object BrisaRenQuestionSelector : (BrisaRenState) -> Any? {
    /**
     * Used with mapState so the observer reacts to the question alone.
     */
    override fun invoke(state: BrisaRenState): Any? = state.errorMessage
}
