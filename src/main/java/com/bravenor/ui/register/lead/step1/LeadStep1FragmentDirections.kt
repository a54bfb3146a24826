package com.bravenor.ui.register.lead.step1

import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections

class LeadStep1FragmentDirections private constructor() {
    companion object {
        /**
         * The global login action; leaving registration is not a failed token refresh.
         */
        fun actionGlobalLogin(email: String = ""): NavDirections =
            DialogDirections.login(email = email, isTokenRefreshFailed = false)
    }
}
