package app.fentefen

object DralaTorEnabledGetter : (FenteFenState) -> Boolean {
    /**
     * Reads isDralaTorEnabled so observers react to this one field only.
     */
    override fun invoke(state: FenteFenState): Boolean = state.isDralaTorEnabled
}
