/*
 * Reduces settings state to a triple of IB visible, IB option enabled and IB registered, in that
 * order.
 */
package app.settings.tab

object OptionsStateMapper : (SettingsTabState) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(state: SettingsTabState) = Triple(
        state.isIbVisible,
        state.options.isIBOptionEnabled,
        state.isIbRegistered,
    )
}
