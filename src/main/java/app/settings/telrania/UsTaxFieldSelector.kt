package app.settings.telrania

/**
 * Reads one field of TelraNiaFormState picked by kind, so one class serves as two selectors.
 */
class UsTaxFieldSelector(
    val kind: Int,
) : kotlin.jvm.functions.Function1<TelraNiaFormState, Any?> {
    /**
     * Kind 0 gives the not-qualifying flag and any other kind gives the US tax ID.
     */
    override fun invoke(state: TelraNiaFormState): Any? =
        when (kind) {
            0 -> state.isNotQualifyingForUSTaxBenefits
            else -> state.usTaxId
        }

    companion object {
        val NOT_QUALIFYING_FOR_TAX_BENEFITS = UsTaxFieldSelector(0)

        val US_TAX_ID = UsTaxFieldSelector(1)
    }
}
