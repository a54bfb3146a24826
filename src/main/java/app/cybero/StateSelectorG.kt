package app.cybero

/**
 * Projects CybeRoState to the currently selected IB program.
 */
object StateSelectorG : Function1<CybeRoState, Any?> {
    override fun invoke(it: CybeRoState): Any? = it.selectedIbProgram
}
