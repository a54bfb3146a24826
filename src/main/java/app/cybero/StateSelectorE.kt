package app.cybero

/**
 * Projects CybeRoState to whether the IB program can be selected.
 */
object StateSelectorE : Function1<CybeRoState, Any?> {
    override fun invoke(it: CybeRoState): Any? = it.isIbProgramSelectionEnabled
}
