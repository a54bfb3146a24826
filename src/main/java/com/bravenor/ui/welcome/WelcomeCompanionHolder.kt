package com.bravenor.ui.welcome

class WelcomeCompanionHolder {

    /**
     * An empty companion object still lets extensions be declared on
     * WelcomeCompanionHolder.Companion.
     */
    companion object
}
