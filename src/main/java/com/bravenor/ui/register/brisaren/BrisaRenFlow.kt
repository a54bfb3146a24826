package com.bravenor.ui.register.brisaren

import androidx.annotation.Keep

/**
 * Defines the context in which the AP test is taken.
 */
@Keep
enum class BrisaRenFlow(val id: Int) {
    /** The apt test is taken during account registration. */
    REGISTRATION(1),

    /** User has to take a new Ap test for the KYC update. */
    KYC_UPDATE(2),

    /** User retakes a failed AP test. */
    RETAKE_FAILED_BRISAREN(3),

    /** User's dormant closed account needs the test to be taken before activation. */
    DORMANT_CLOSED_ACCOUNT_ACTIVATION(4);

    companion object {
        /**
         * The list order decides which flow wins if two share an id; unknown ids such as 0 or a
         * missing argument fall back to REGISTRATION.
         */
        private val brisaRenFlows = listOf(
            REGISTRATION,
            KYC_UPDATE,
            RETAKE_FAILED_BRISAREN,
            DORMANT_CLOSED_ACCOUNT_ACTIVATION
        )

        /**
         * Returns the flow with the given [id], or [REGISTRATION] if none matches.
         */
        fun fromId(id: Int): BrisaRenFlow = brisaRenFlows.firstOrNull { it.id == id } ?: REGISTRATION
    }
}
