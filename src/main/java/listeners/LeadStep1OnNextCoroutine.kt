/*
 * Saves the in-progress lead record through the view model's save use case.
 */
package listeners

import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.ui.register.lead.step1.LeadStep1ViewModel

suspend fun LeadStep1ViewModel.saveInProgressRecord(user: InProgressLeadRecord) {
    saveInProgressLeadRecordUseCase(user)
}
