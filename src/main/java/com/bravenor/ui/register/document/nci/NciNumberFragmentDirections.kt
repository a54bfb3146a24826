/*
 * Bundles the step counters, priorities, inactive history entries and legal entity into one
 * NciNumberArgsValue for the next screen; the private constructor leaves only the companion
 * factory.
 */
package com.bravenor.ui.register.document.nci

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority

class NciNumberFragmentDirections private constructor() {
    companion object {
        fun newNciScreen(
            totalSteps: Int,
            currentStep: Int,
            priorities: Array<NciPriority>,
            history: Array<NciHistory.Inactive>,
            legalEntity: LegalEntity,
        ) = NciNumberArgs.NciNumberArgsValue(totalSteps, currentStep, priorities, history, legalEntity)
    }
}
