package com.bravenor.ui.register.lead.step4

import app.register.lead.LeadStep4State

object TaxFileNumberStateSelector : (LeadStep4State) -> IdFieldItem.IndiaIdField? {
    override fun invoke(state: LeadStep4State): IdFieldItem.IndiaIdField? {
        // Returns the section's taxFileNumber, or null when the state holds no India ID section.
        return (state.idFieldsState as? IdSection.IndiaIdSection)?.taxFileNumber
    }
}
