/*
 * Reduces settings state to a (biometrics supported, biometrics enabled) pair.
 */
package app.settings.tab

object OptionsPairMapper : (SettingsTabState) -> Pair<Boolean, Boolean> {
    override fun invoke(state: SettingsTabState) = state.run {
        Pair(isBiometricsSupported, isBiometricsEnabled)
    }
}
