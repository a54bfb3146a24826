package com.bravenor.ui.register.lead.step4

import app.register.lead.LeadStep4State

object NationalIdSelector : (LeadStep4State) -> IdSection.NationalIdSection? {
    override fun invoke(state: LeadStep4State): IdSection.NationalIdSection? {
        // Null unless the state currently holds a national ID section.
        return state.idFieldsState as? IdSection.NationalIdSection
    }
}
