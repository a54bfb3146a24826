package phone2

/**
 * Reads the isAddPhoneButtonVisible flag of a [PhoneState].
 */
object PhoneAddButtonVisibleGetter : (PhoneState) -> Boolean {

    /**
     * Only reads the flag; nothing in these files ever sets it true.
     */
    override fun invoke(state: PhoneState): Boolean {
        return state.isAddPhoneButtonVisible
    }
}
