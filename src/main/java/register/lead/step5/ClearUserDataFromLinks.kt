package register.lead.step5

/**
 * Each key is blanked or set false rather than removed, with one editor per write.
 */
fun LeadStep5ViewModel.clearUserDataFromLinks() {
    deleteUserDataFromLinksUseCase.apply {
        sharedPreferences.withEditor { putString("leadId", "") }
        sharedPreferences.withEditor { putString("leadToken", "") }
        sharedPreferences.withEditor { putBoolean("register", false) }
    }
}
