/*
 * Overwrites the stored lead id and token with empty strings and sets the register flag false,
 * each as a separate preference edit.
 */
package register.lead.step5

import androidx.core.content.edit

fun LeadStep5ViewModel.clearUserDataFromLinks() {
    deleteUserDataFromLinksUseCase.apply {
        sharedPreferences.edit { putString("leadId", "") }
        sharedPreferences.edit { putString("leadToken", "") }
        sharedPreferences.edit { putBoolean("register", false) }
    }
}
