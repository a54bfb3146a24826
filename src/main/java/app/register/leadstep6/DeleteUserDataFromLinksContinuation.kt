package app.register.leadstep6

import androidx.core.content.edit

/**
 * Clears the lead id, lead token and register flag that were stored from links.
 */
suspend fun LeadStep6ViewModel.deleteUserDataFromLinks() {
    // Each key is overwritten with an empty or false value rather than removed, each in its own
    // edit.
    deleteUserDataFromLinksUseCase.sharedPreferences.edit { putString("leadId", "")}
    deleteUserDataFromLinksUseCase.sharedPreferences.edit { putString("leadToken", "") }
    deleteUserDataFromLinksUseCase.sharedPreferences.edit { putBoolean("register", false) }
}
