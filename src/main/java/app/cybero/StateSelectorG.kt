package app.cybero

/**
 * Projects FormState to the currently selected IB program.
 */
object StateSelectorG : Function1<FormState, Any?> {
    override fun invoke(it: FormState): Any? = it.selectedIbProgram
}
