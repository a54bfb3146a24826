package com.bravenor.ui.register.lead.step4

import app.register.lead.LeadStep4State

object HasVoterIdStateFilter : (LeadStep4State) -> Boolean {
    override fun invoke(state: LeadStep4State): Boolean {
        // True only for the India section, which holds the three India ID fields.
        return state.idFieldsState is IdSection.IndiaIdSection
    }
}
