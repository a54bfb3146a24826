/*
 * Cancels a lead's phone verification on the server and, after a successful response, clears the
 * verification id and its creation time from the stored lead record. Exceptions from either step
 * are logged as non-fatal and returned as Result.Error rather than thrown.
 */
package registration2

import app.remote.MapiApi
import app.user.db.LeadRecordDao
import app.util2.TaskAwait

class CancelLeadPhoneVerificationUseCase(
    private val apiService: MapiApi,
    private val leadRecordDao: LeadRecordDao
) {
    suspend operator fun invoke(leadId: String, phoneVerificationId: String): Result {
        return try {
            val response = apiService.cancelPhoneVerification(leadId = leadId, verificationId = phoneVerificationId)
            if (response.isSuccessful) {
                // With no stored lead record, there is nothing local to clear.
                leadRecordDao.getLeadRecord()?.let { leadRecord ->
                    leadRecordDao.updateLeadRecord(
                        leadRecord.copy(phoneVerificationId = null, phoneVerificationCreatedAt = null)
                    )
                }
            }
            Result.Success
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }
    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    companion object {
        private const val TAG = "CancelLeadPhoneVerificationUseCase"
    }
}
