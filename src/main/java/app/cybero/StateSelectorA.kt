package app.cybero

/**
 * Projects CybeRoState to its in-progress flag for the IB program screen's progress view.
 */
object StateSelectorA : Function1<CybeRoState, Any?> {
    override fun invoke(it: CybeRoState): Any? = it.isInProgress
}
