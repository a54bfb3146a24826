package register.lead.step3

/**
 * Mode 0 selects the state field validity, any other mode marks the state as in progress.
 */
class LeadStep3StateMapper(private val mode: Int) : Function1<LeadStep3State, Any> {

    companion object {
        val NESTED = LeadStep3StateMapper(0)
        val COPY_FLAGS = LeadStep3StateMapper(1)
    }

    /**
     * Mode 0 returns a Boolean and any other mode returns a copied LeadStep3State, so callers must
     * cast the result according to the mode.
     */
    override fun invoke(state: LeadStep3State): Any {
        return when (mode) {
            0 -> state.isStateValid
            else -> state.copy(isInProgress = true)
        }
    }
}
