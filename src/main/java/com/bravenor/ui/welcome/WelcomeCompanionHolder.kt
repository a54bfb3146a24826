package com.bravenor.ui.welcome

import app.ui.directions.DialogDirections

class WelcomeCompanionHolder {

    /**
     * The welcome screen's way to sign in: the login screen, with the email prefilled when given.
     */
    companion object {
        fun login(email: String = "") = DialogDirections.login(email = email, isTokenRefreshFailed = false)
    }
}
