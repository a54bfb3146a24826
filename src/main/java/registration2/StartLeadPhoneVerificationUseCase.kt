/*
 * Starts phone verification for a lead through the remote API and, on success, saves the returned
 * verification id and a local start time on the stored lead record. The outcome comes back as a
 * Result: a non-2xx status, a missing body or any exception becomes Error, and exceptions are also
 * logged as non-fatal.
 */
package registration2

import app.remote.MapiApi
import app.user.db.LeadRecordDao
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.phoneverification.StartLeadPhoneVerificationRequest
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.user.UserPhoneNumber
import java.time.Instant

class StartLeadPhoneVerificationUseCase(
        private val apiService: MapiApi,
        private val leadRecordDao: LeadRecordDao,
) {

    sealed class Result {
        data class Success(val verification: UserPhoneNumber.Verification.Started) : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend fun startVerification(user: LeadRecordUser, workflowId: String): Result {
        return try {
            val request = StartLeadPhoneVerificationRequest(
                    workflowId = workflowId,
                    leadId = user.id,
                    countryCode = user.countryCode,
                    phoneNumber = user.phoneNumber,
                    countryId = user.countryId
            )
            val response = apiService.startPhoneVerification(user.id, request)
            val responseBody = response.body()

            // Success needs both a 2xx status and a body, so a successful response with a null
            // body goes to the Error branch.
            if (response.isSuccessful && responseBody != null) {
                // createdAt is the device clock at the moment the response is handled, not a time
                // supplied by the server.
                val verification = UserPhoneNumber.Verification.Started(
                        id = responseBody.phoneVerificationId,
                        createdAt = Instant.now()
                )

                // Store the started verification on the saved lead record, if there is one
                val lead = leadRecordDao.getLeadRecord()
                // With no saved lead, the verification is still returned as Success but is not
                // persisted.
                if (lead != null) {
                    // The start time is stored through Instant.toString, which gives ISO-8601
                    // text.
                    val updatedLead = lead.copy(
                            phoneVerificationId = verification.id,
                            phoneVerificationCreatedAt = verification.createdAt.toString()
                    )
                    leadRecordDao.updateLeadRecord(updatedLead)
                }

                Result.Success(verification)
            } else {
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            // DAO failures after a successful API call also end up here, so a verification the
            // server has already started can still be reported as Error.
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "StartLeadPhoneVerificationUseCase"
    }
}
