/*
 * Holds the add-balance screen's entered amount and three UI flags, with value equality written by
 * hand over all four fields. Updaters build new states through copy, whose bit mask chooses which
 * flags keep their current value. Selectors each read one flag.
 */
package addbalance

class AddBalanceState(
    val amount: String,
    val isInProgress: Boolean,
    val showAmountError: Boolean,
    val confirmButtonEnabled: Boolean
) {

    /**
     * Delegates to the Int constructor, so this also yields the empty, idle, error-free state with
     * the confirm button disabled.
     */
    constructor() : this(0)

    // Empty initial state; the argument is ignored.
    constructor(mask: Int) : this("", false, false, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddBalanceState) {
            return false
        }
        return isInProgress == other.isInProgress && amount == other.amount && showAmountError == other.showAmountError && confirmButtonEnabled == other.confirmButtonEnabled
    }

    override fun hashCode(): Int {
        // Folds isInProgress, amount, showAmountError and confirmButtonEnabled with factor 31;
        // equals compares the same four fields, so equal states hash alike.
        return confirmButtonEnabled.hashCode() + ((((isInProgress.hashCode() * 31) + amount.hashCode()) * 31 + showAmountError.hashCode()) * 31)
    }

    override fun toString(): String {
        return "AddBalanceState(isInProgress=" + isInProgress + ", amount=" + amount + ", showAmountError=" + showAmountError + ", confirmButtonEnabled=" + confirmButtonEnabled + ")"
    }

    companion object {
        // A set bit in the mask keeps the state's current value (1: isInProgress, 4: showAmountError, 8: confirmButtonEnabled).
        @JvmStatic
        fun copy(
            addBalanceState: AddBalanceState,
            isInProgress: Boolean,
            showAmountError: Boolean,
            confirmButtonEnabled: Boolean,
            mask: Int
        ): AddBalanceState {
            // Bit 2 is never read, so mask 3 acts like mask 1. For example, mask 14 with
            // isInProgress=true replaces only isInProgress.
            val newInProgress = if ((mask and 1) != 0) addBalanceState.isInProgress else isInProgress
            // The amount always comes from the source state, because copy has no parameter to
            // replace it.
            val amount = addBalanceState.amount
            val newShowAmountError = if ((mask and 4) != 0) addBalanceState.showAmountError else showAmountError
            val newConfirmButtonEnabled = if ((mask and 8) != 0) addBalanceState.confirmButtonEnabled else confirmButtonEnabled
            return AddBalanceState(amount, newInProgress, newShowAmountError, newConfirmButtonEnabled)
        }
    }
}
