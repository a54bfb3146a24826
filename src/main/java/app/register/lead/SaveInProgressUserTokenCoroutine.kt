/*
 * Chooses the user's token: a non-blank argument wins, then the existing non-blank token, then the
 * "leadToken" shared preference.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel

fun LeadStep4ViewModel.saveInProgressUserTokenCoroutine(token: String) {
    user = when {
        token.isNotBlank() -> user.copy(token = token)
        user.token.isNotBlank() -> user.copy(token = user.token)
        else -> user.copy(
            token = sharedPreferencesHolder.sharedPreferences
                .getString("leadToken", "") ?: ""
        )
    }
}
