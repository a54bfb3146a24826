package app.cybero

/**
 * Projects FormState to its in-progress flag for the IB program screen's progress view.
 */
object StateSelectorA : Function1<FormState, Any?> {
    override fun invoke(it: FormState): Any? = it.isInProgress
}
