/*
 * State reducer that marks KYC as required and keeps every other field unchanged.
 */
package app.settings.tab

internal object ClearDocumentsState : (SettingsTabState) -> SettingsTabState {
    override fun invoke(state: SettingsTabState) = state.copy(
        isKycRequired = true
    )
}
