package account.addaccount.coroutines

// One class serves two functions, chosen by type: reading the terms check box visibility,
// or returning the state marked as in progress.
class TermsCheckBoxOrProgressSelector private constructor(
    private val type: Int
) : (AddAccountState) -> Any {
    companion object {
        /**
         * Returns the Boolean visibility of the terms check box.
         */
        val TERMS_CHECK_BOX_VISIBLE = TermsCheckBoxOrProgressSelector(type = 0)

        /**
         * Returns a copy with isInProgress set; the input state stays unchanged.
         */
        val SET_IN_PROGRESS = TermsCheckBoxOrProgressSelector(type = 1)
    }

    override fun invoke(state: AddAccountState): Any = when (type) {
        // Any type other than 0 takes the copy branch.
        0 -> state.isTermsCheckBoxVisible
        else -> state.copy(isInProgress = true)
    }
}
