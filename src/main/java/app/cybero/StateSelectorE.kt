package app.cybero

/**
 * Projects FormState to whether the IB program can be selected.
 */
object StateSelectorE : Function1<FormState, Any?> {
    override fun invoke(it: FormState): Any? = it.isIbProgramSelectionEnabled
}
