/*
 * Continues after lead record creation by calling onCreateLeadRecordSuccess with null.
 */
package register.lead.step3

internal suspend fun LeadStep3ViewModel.onCreateLeadRecordSuccessContinuation() = onCreateLeadRecordSuccess(null)
