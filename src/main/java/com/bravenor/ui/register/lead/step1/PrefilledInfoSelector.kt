/*
 * Picks the prefill data out of a step-1 state, which is the value type LeadStep1StateRenderer
 * collects.
 */
package com.bravenor.ui.register.lead.step1

object PrefilledInfoSelector : (LeadStep1State) -> LeadStep1State.PrefilledUser? {

    override fun invoke(state: LeadStep1State): LeadStep1State.PrefilledUser? {
        return state.prefilledInfo
    }
}
