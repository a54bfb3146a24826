package com.bravenor.ui.register.lead.step2

import android.os.Bundle

/**
 * The values the country picker and the document reader hand back to the second lead step.
 */
data class RegisterResultBundle(val selectedCountry: String?, val documentAccepted: String?) {
    companion object {
        fun fromBundle(bundle: Bundle) = RegisterResultBundle(
            bundle.getString("key_selected_country_id"),
            bundle.getString("key_document_accepted"),
        )
    }
}
