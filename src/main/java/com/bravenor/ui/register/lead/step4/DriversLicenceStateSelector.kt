package com.bravenor.ui.register.lead.step4

import app.register.lead.LeadStep4State

object DriversLicenceStateSelector : (LeadStep4State) -> IdFieldItem.IndiaIdField? {
    override fun invoke(state: LeadStep4State): IdFieldItem.IndiaIdField? {
        // Returns driversLicenseNumber, or null for any section other than India.
        return (state.idFieldsState as? IdSection.IndiaIdSection)?.driversLicenseNumber
    }
}
